/*
 * Shows each widget on a bare Activity and records its listener calls, in order, in a shared list.
 * Timing behaviour is checked by advancing the main looper's clock by set amounts. The exit dialog
 * reports confirm only from its button and treats Back as cancel. The update dialog stays shown
 * and ignores Back. The loading content and the splash appear or go away only after their delays.
 */
package com.weibo.game.eversdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.wyx.ysr.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * A new list for each test, because JUnit creates a new instance per test, so the order of
     * calls is checked within one test only.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private SinaGameExitDialog exitDialog() {
        SinaGameExitDialog dialog = new SinaGameExitDialog(activity);
        dialog.setSinaGameExitListener(new SinaGameExitDialog.SinaGameExitListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void exitReportsConfirmOnlyFromItsButton() {
        // Each exitDialog call shows a new dialog. Back on the third one dismisses it and reports
        // cancel, giving two cancels in all.
        exitDialog().findViewById(R.id.sina_game_exit_confirm_button).performClick();
        exitDialog().findViewById(R.id.sina_game_exit_cancel_button).performClick();
        SinaGameExitDialog dialog = exitDialog();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertEquals("[confirm, cancel, cancel]", calls.toString());
    }

    @Test
    public void updateButtonsCallTheListenerAndStay() {
        SinaGameUpdateDialog dialog = new SinaGameUpdateDialog(activity);
        dialog.setDialogListener(new SinaGameUpdateDialog.SinaGameUpdateListener() {
            @Override
            public void onConfirm() {
                calls.add("update");
            }

            @Override
            public void onCancel() {
                calls.add("close");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.sina_game_exit_confirm_button).performClick();
        dialog.findViewById(R.id.sina_game_exit_cancel_button).performClick();
        // Back neither closes this dialog nor calls the listener, so only the two button calls are
        // recorded.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("[update, close]", calls.toString());
    }

    @Test
    public void loadingContentHidesUntilTheDelayPasses() {
        SinaGameLoadingDialog dialog = new SinaGameLoadingDialog(activity, true);
        dialog.show();
        View content = dialog.findViewById(R.id.sina_game_progress_dlg_layout);
        // With the delay flag set, the content is still invisible at 699 ms and becomes visible at
        // 700 ms. Without the flag it is visible as soon as the dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertEquals(View.INVISIBLE, content.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, content.getVisibility());

        dialog = new SinaGameLoadingDialog(activity, false);
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sina_game_progress_dlg_layout).getVisibility());
    }

    @Test
    public void splashIsRemovedAfterTheDelayAndFade() {
        // A 1000 ms delay and a 300 ms fade. The splash is still attached at 999 ms and gone by
        // 1399 ms, after the delay plus the fade.
        SplashScreen splash = new SplashScreen(activity, android.R.color.black, 1000, 300);
        splash.showOneTime();
        ViewGroup parent = (ViewGroup) splash.getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertSame(parent, splash.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(splash.getParent());
    }
}
