/*
 * Checks small helpers of the base utils through Robolectric's shadows: log-level filtering read
 * back from ShadowLog, colouring the first match in a TextView, dip and px rounding at hdpi, the
 * log left by the privacy call, and the role id read from the stored game user. All tests share
 * the GlobalData singleton, so tearDown puts its log level back to 1 and clears the user after
 * each one. This keeps the tests independent of the order they run in.
 */
package com.sina.sdk.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.config.GlobalData;
import com.sina.sdk.base.thirdParty.WyxGdtActionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @After
    public void tearDown() {
        // Level 1 is the state that the first assertion of eachLevelShowsItselfAndTheLevelsBelow
        // relies on, where only the "l" message gets through.
        GlobalData.getInstance().logLevel = 1;
        GlobalData.getInstance().setGameUser(null);
    }

    /**
     * Logs one single-letter message at each level, then reads back what reached the "Wyx-Sdk-Log"
     * tag, in call order. For example, at level 7 it returns "ldn". The reset at the end leaves
     * the next call only its own output.
     */
    private static String logAll() {
        WyxLog.log("l");
        WyxLog.debug("d");
        WyxLog.net("n");
        WyxLog.high("h");
        WyxLog.test("t");
        WyxLog.max("m");
        StringBuilder shown = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Wyx-Sdk-Log")) {
            // Only the last character is taken, so the check does not depend on whatever the
            // logger puts before the letter.
            shown.append(item.msg.charAt(item.msg.length() - 1));
        }
        ShadowLog.reset();
        return shown.toString();
    }

    @Test
    public void eachLevelShowsItselfAndTheLevelsBelow() {
        assertEquals("l", logAll());
        GlobalData.getInstance().logLevel = 6;
        assertEquals("ld", logAll());
        GlobalData.getInstance().logLevel = 7;
        assertEquals("ldn", logAll());
        // At 9 every level but max passes. The extra test call below lets the priority of that
        // level's line be checked on its own.
        GlobalData.getInstance().logLevel = 9;
        WyxLog.test("t");
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Wyx-Sdk-Log").get(0).type);
        // Clears that single line so logAll counts only its own six calls.
        ShadowLog.reset();
        assertEquals("ldnht", logAll());
        GlobalData.getInstance().logLevel = 10;
        assertEquals("ldnhtm", logAll());
    }

    @Test
    public void onlyTheFirstOccurrenceIsColoured() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("abc123abc");
        // In "abc123abc", only the match at 0..3 gets a span. The second "abc" at 6..9 stays
        // uncoloured, as the span count of 1 shows.
        WyxSpannableUtils.setPositionParamColor(view, "abc", android.R.color.holo_red_dark);
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));

        // A word that does not occur leaves the text as it was set, not converted to a Spanned.
        view.setText("abc");
        WyxSpannableUtils.setPositionParamColor(view, "xyz", android.R.color.holo_red_dark);
        assertFalse(view.getText() instanceof Spanned);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dipAndPxRoundToTheNearestPixel() {
        // The conversions read the density through ContextProvider, so it must be initialised
        // first. At hdpi the density is 1.5: 11 dip gives 16.5, which rounds to 17; 10 dip gives
        // exactly 15; 17 px gives 11.33, which rounds to 11.
        ContextProvider.init(RuntimeEnvironment.getApplication());
        assertEquals(17, WyxDeviceUtils.dip2px(11));
        assertEquals(15, WyxDeviceUtils.dip2px(10));
        assertEquals(11, WyxDeviceUtils.px2dip(17));
    }

    @Test
    public void gdtPrivacyKeepsTheChoiceAndGivesNoImei() {
        WyxGdtActionSDK.setPrivateController(true);
        // Expects the chosen flag as the first argument and null as the second, in the first line
        // under the "GDTAction" tag.
        assertEquals("setPrivateController[true, null]", ShadowLog.getLogsForTag("GDTAction").get(0).msg);
    }

    @Test
    public void roleIdIsEmptyWithoutAUserOrRoleId() throws Exception {
        // No user is set here because tearDown cleared it. Both a missing user and a user without
        // "role_id" must give "", not null.
        assertEquals("", GlobalData.getInstance().getGameRoleId());
        GlobalData.getInstance().setGameUser(new JSONObject().put("role_name", "石头"));
        assertEquals("", GlobalData.getInstance().getGameRoleId());
        GlobalData.getInstance().setGameUser(new JSONObject().put("role_id", "110110"));
        assertEquals("110110", GlobalData.getInstance().getGameRoleId());
    }
}
