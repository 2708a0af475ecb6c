/*
 * Drives the demo screen through AppTest with the channel's static result codes changed before
 * each tap. It checks that login codes other than 0 end in the cancel or failure callback and
 * leave no login. It also checks that exit code 10002 reports no logout. AppTest's tearDown puts
 * the codes back afterwards.
 */
package com.sina.sdk.chanel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sina.sdk.demo.AppTest;
import com.weibo.game.eversdk.core.EverSDK;
import com.wyx.ysr.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The Xiaomi codes that do not end in a verified login or a reported logout.
 */
public class UserWyxApiTest extends AppTest {

    @Test
    public void loginCodesOtherThanSuccess() {
        startAgreed();
        // -12 is expected to come back as onLoginCancel. -18006 comes back as onLoginFailed, with
        // the code inside the message.
        MiCommplatform.setLoginCode(-12);
        tap(R.id.tv_title_password);
        assertEquals("[Call Back] onLoginCancel，pt:登入透传参数:pt", ShadowToast.getTextOfLatestToast());
        MiCommplatform.setLoginCode(-18006);
        tap(R.id.tv_title_password);
        assertEquals("[Call Back] onLoginFailed，error:渠道登录失败，code：-18006，透传参数:登入透传参数:pt",
                ShadowToast.getTextOfLatestToast());
        assertFalse(EverSDK.getInstance().isLogin(activity));
    }

    @Test
    public void onlyExitCode10001ReportsLogout() {
        startAgreed();
        // This login uses the default code 0, which AppTest restores after every test.
        tap(R.id.tv_title_password);
        MiCommplatform.setExitCode(10002);
        tap(R.id.tv_uname);
        assertFalse(ShadowToast.getTextOfLatestToast().contains("onLogout"));
        assertFalse(EverSDK.getInstance().isLogin(activity));
    }
}
