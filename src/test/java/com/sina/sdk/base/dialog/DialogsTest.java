/*
 * Robolectric tests of AgreementDialog and AccountReleaseDialog. Each test opens a real dialog on
 * a started activity, clicks its buttons, and checks the texts, the layout and what the listener
 * saw. ContextProvider is initialised first because the listener reads the stored agreement
 * through StoreUtils. The orientation is reset afterwards because GameConfig is a shared
 * singleton.
 */
package com.sina.sdk.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.R;
import com.sina.sdk.base.config.GameConfig;
import com.sina.sdk.base.config.StoreKey;
import com.sina.sdk.base.store.StoreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Click log filled by the listener; tests assert on its exact contents.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextProvider.init(activity.getApplication());
    }

    @After
    public void tearDown() {
        // GameConfig outlives each test, so the orientation change in orientationPicksTheLayout is
        // undone here for the tests that follow.
        GameConfig.getInstance().setOrientation("0");
    }

    /** Records each click with the agreement stored at that moment. */
    private final DialogListener listener = new DialogListener() {
        @Override
        public void leftClick() {
            // The default is the opposite of the expected value, so "left false" can only come
            // from a stored false, and "right true" below only from a stored true.
            calls.add("left " + StoreUtils.getStore(StoreKey.KEY_IS_AGREEMENT, true));
        }

        @Override
        public void rightClick() {
            calls.add("right " + StoreUtils.getStore(StoreKey.KEY_IS_AGREEMENT, false));
        }
    };

    /**
     * Reads the text of the TextView with the given id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void agreementStoresTheChoiceBeforeTheListenerAndIgnoresBack() {
        AgreementDialog.showDialog(activity, "<a href=\"https://a.example\">协议</a>", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs pending main-looper work so the dialog has finished showing before the keys are
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        // A full back press, down then up, after which the dialog must still be open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and triggers leftClick, which must see a stored false.
        dialog.findViewById(R.id.tv_wyx_agreement_cancel).performClick();
        assertFalse(dialog.isShowing());
        // A second dialog is confirmed, so the log ends as cancel followed by confirm, each seeing
        // its own stored choice.
        AgreementDialog.showDialog(activity, "协议", listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wyx_agreement_confirm).performClick();
        assertEquals("[left false, right true]", calls.toString());
    }

    @Test
    public void orientationPicksTheLayout() {
        // Orientation "1" must lay the two buttons side by side, and "portrait" must stack them.
        GameConfig.getInstance().setOrientation("1");
        AgreementDialog.showDialog(activity, "协议", listener);
        // The cancel button's parent is the row that holds both buttons.
        LinearLayout buttons = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.tv_wyx_agreement_cancel).getParent();
        assertEquals(LinearLayout.HORIZONTAL, buttons.getOrientation());
        GameConfig.getInstance().setOrientation("portrait");
        AgreementDialog.showDialog(activity, "协议", listener);
        buttons = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.tv_wyx_agreement_cancel).getParent();
        assertEquals(LinearLayout.VERTICAL, buttons.getOrientation());
    }

    @Test
    public void accountReleaseTypesSetTheirTexts() {
        // The release-tip type ignores the description argument, so "ignored" must not appear.
        AccountReleaseDialog.showDialog(activity, AccountReleaseDialog.KEY_SHOW_TYPE_RELEASE_TIP, "ignored", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.wyx_account_release_doubt), text(dialog, R.id.dialog_title));
        assertEquals(activity.getString(R.string.wyx_account_release_confirm), text(dialog, R.id.dialog_btn_left));
        assertEquals("", text(dialog, R.id.dialog_desc));
        // A left click closes the dialog and counts as one listener call.
        dialog.findViewById(R.id.dialog_btn_left).performClick();
        assertFalse(dialog.isShowing());

        // The in-progress type shows the given description.
        AccountReleaseDialog.showDialog(activity, AccountReleaseDialog.KEY_SHOW_TYPE_RELEASE_ING, "七天后注销", listener);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.wyx_account_release_ing), text(dialog, R.id.dialog_title));
        assertEquals("七天后注销", text(dialog, R.id.dialog_desc));
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        assertFalse(dialog.isShowing());

        // The success type sets its own right-button label and an empty description. It is never
        // clicked, so calls stays at 2.
        AccountReleaseDialog.showDialog(activity, AccountReleaseDialog.KEY_SHOW_TYPE_RELEASE_SUCCESS, "", listener);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.wyx_account_release_chzx), text(dialog, R.id.dialog_btn_right));
        assertEquals("", text(dialog, R.id.dialog_desc));
        assertEquals(2, calls.size());
    }
}
