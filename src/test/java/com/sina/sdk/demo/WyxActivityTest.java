/*
 * Covers each demo button on WyxActivity from the tap through to the toast the demo shows for its
 * callback. It runs on AppTest's server, looper handling and view lookup. Some tests also check
 * the stored agreement flag, the login state in EverSDK, or the log lines written under the
 * analytics, tracking and SDK tags.
 */
package com.sina.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.sina.sdk.base.config.StoreKey;
import com.sina.sdk.base.store.StoreUtils;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.utils.NetUtils;
import com.weibo.game.eversdk.widget.SinaGameExitDialog;
import com.weibo.game.server.SdkServer;
import com.wyx.ysr.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job of the demo screen, each from its button to the callback that the demo toasts.
 */
public class WyxActivityTest extends AppTest {

	/**
	 * Only the latest toast, so each assertion must follow the tap that caused it.
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private void login() {
		tap(R.id.tv_title_password);
	}

	@Test
	public void startAsksForTheAgreementThenInitialises() {
		start();
		TextView content = (TextView) find(R.id.tv_wyx_agreement_content);
		assertTrue(content.getText().toString().contains("《用户协议》"));
		tap(R.id.tv_wyx_agreement_confirm);
		assertEquals("执行onInitSuccess", toast());
		assertTrue(StoreUtils.getStore(StoreKey.KEY_IS_AGREEMENT, false));
		assertTrue(logged("Tracking", "initWithKeyAndChannelId"));

		// Clears the old dialogs so that find cannot see the first agreement dialog. The second
		// start then reads the stored agreement and shows no dialog.
		ShadowDialog.reset();
		start();
		assertNull(find(R.id.tv_wyx_agreement_confirm));
		assertEquals("执行onInitSuccess", toast());
	}

	@Test
	public void refusingTheAgreementFailsInitButTheChannelWorks() {
		start();
		tap(R.id.tv_wyx_agreement_cancel);
		assertEquals("执行onInitFailed用户未同意用户协议和隐私政策", toast());
		// The default passed here is true, so a false result proves a stored false, not a missing
		// value.
		assertFalse(StoreUtils.getStore(StoreKey.KEY_IS_AGREEMENT, true));

		login();
		String uid = GameInfo.getCurrentEverUser().getUID();
		assertEquals("[Call Back] onLoginSuccess，user:EverUser{uid=" + uid + "}，透传参数:登入透传参数:pt", toast());
		// An empty text matches any line, so these assert that nothing at all reached analytics or
		// tracking.
		assertFalse(logged("ThinkingAnalytics", ""));
		assertFalse(logged("Tracking", ""));
	}

	@Test
	public void olderVersionShowsTheUpdateNotice() throws Exception {
		// Replaces the server with one announcing version 2, newer than the app's 1, so init shows
		// the update notice.
		server.stop();
		server = new SdkServer(2);
		Config.SERVER_URL = server.url();
		startAgreed();
		Dialog notice = ShadowDialog.getLatestDialog();
		tap(R.id.sina_game_exit_confirm_button);
		// Confirming reports update 1 with the server's download URL for version 2. Cancelling on
		// the next start reports update 0.
		assertEquals("[Call Back] onNeedUpdate，update：1，url：" + server.url() + "download/2", toast());
		assertFalse(notice.isShowing());

		startAgreed();
		tap(R.id.sina_game_exit_cancel_button);
		assertTrue(toast().startsWith("[Call Back] onNeedUpdate，update：0，url："));
	}

	@Test
	public void currentVersionShowsNoNotice() {
		startAgreed();
		assertEquals("执行onInitSuccess", toast());
		assertNull(find(R.id.sina_game_exit_confirm_button));
	}

	@Test
	public void loginVerifiesWithTheServer() {
		startAgreed();
		login();
		String uid = GameInfo.getCurrentEverUser().getUID();
		assertEquals("[Call Back] onLoginSuccess，user:EverUser{uid=" + uid + "}，透传参数:登入透传参数:pt", toast());
		assertTrue(EverSDK.getInstance().isLogin(activity));
		assertTrue(logged("ThinkingAnalytics", "login " + uid));
		assertTrue(logged("Tracking", "setLoginSuccessBusiness[" + uid + "]"));

		// Recreating the activity must keep the login.
		controller.recreate();
		settle();
		assertTrue(EverSDK.getInstance().isLogin(controller.get()));
	}

	@Test
	public void refusedVerificationFailsLogin() {
		String secret = NetUtils.APPKEY;
		// A different key makes the client's signature disagree with the server's, so verification
		// answers "sign error". The finally block puts the key back even if the calls throw, so
		// later tests still sign correctly.
		NetUtils.APPKEY = "another secret";
		try {
			startAgreed();
			login();
		} finally {
			NetUtils.APPKEY = secret;
		}
		assertEquals("[Call Back] onLoginFailed，error:sign error，透传参数:登入透传参数:pt", toast());
		assertFalse(EverSDK.getInstance().isLogin(activity));
	}

	@Test
	public void logoutEndsTheLogin() {
		startAgreed();
		login();
		tap(R.id.tv_uname);
		assertEquals("[Call Back] onLogout，data:用户登出", toast());
		assertFalse(EverSDK.getInstance().isLogin(activity));
		assertNull(GameInfo.getCurrentEverUser());
	}

	@Test
	public void payGoesToTheChannelBilling() {
		startAgreed();
		tap(R.id.tv_wb);
		// Paying before login shows the login prompt, then logs in by itself, so the latest toast
		// is onLoginSuccess.
		assertTrue(ShadowToast.showedToast("请先登入"));
		assertTrue(toast().startsWith("[Call Back] onLoginSuccess"));

		((EditText) find(R.id.tv_phone_num)).setText("250");
		tap(R.id.tv_wb);
		assertTrue(logged("Wyx-Sdk-Log", "amount：250"));
		assertTrue(toast().matches("\\[Call Back] onPayFailed，orderId:orderID:\\d+，error：未支付"));

		MiCommplatform.setPaid(true);
		((EditText) find(R.id.tv_phone_num)).setText("99999999999999999999");
		tap(R.id.tv_wb);
		assertTrue(logged("Wyx-Sdk-Log", "amount：1"));
		assertTrue(toast().matches("\\[Call Back] onPaySuccess，orderId:orderID:\\d+"));
	}

	@Test
	public void openSomeAsksToReleaseTheAccount() {
		startAgreed();
		// The first tap only prompts for and performs the login. The second opens the release
		// dialog, and its left button dismisses it.
		tap(R.id.tv_pay);
		assertTrue(ShadowToast.showedToast("请先登入"));
		tap(R.id.tv_pay);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.wyx_account_release_doubt),
				((TextView) find(R.id.dialog_title)).getText().toString());
		tap(R.id.dialog_btn_left);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitAsksAndFinishesOnConfirm() {
		startAgreed();
		// tv_submit opens the exit dialog. Cancelling keeps the activity running.
		tap(R.id.tv_submit);
		tap(R.id.sina_game_exit_cancel_button);
		assertEquals("onExitFailed:取消退出", toast());
		assertFalse(activity.isFinishing());

		// Back on the activity opens the same dialog, and Back on the dialog reports the same
		// cancel failure.
		activity.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog() instanceof SinaGameExitDialog);
		ShadowDialog.getLatestDialog().onBackPressed();
		settle();
		assertEquals("onExitFailed:取消退出", toast());

		tap(R.id.tv_submit);
		tap(R.id.sina_game_exit_confirm_button);
		assertEquals("执行onExitSuccess", toast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void roleReportsReachTheAnalytics() {
		startAgreed();
		// Creating a role, levelling up and entering the game each produce their own tracked
		// events, with role id 110110 once the game has been entered.
		tap(R.id.tv_phone);
		assertEquals("创建角色：测试成功", toast());
		assertTrue(logged("ThinkingAnalytics", "track create_role"));
		assertTrue(logged("ThinkingAnalytics", "wyx_sdk_create_role_time"));
		tap(R.id.tv_title_note);
		assertTrue(logged("ThinkingAnalytics", "track level_up"));
		tap(R.id.tv_set_password);
		assertEquals("进入游戏：测试成功", toast());
		assertTrue(logged("ThinkingAnalytics", "\"role_id\":\"110110\""));
		assertTrue(logged("ThinkingAnalytics", "wyx_sdk_last_login_time"));
	}

	@Test
	public void eventsReachTheAnalytics() {
		startAgreed();
		tap(R.id.tv_wx_bind);
		assertEquals("埋点上报：测试成功", toast());
		assertTrue(logged("ThinkingAnalytics", "track game-test-1 "));
		assertTrue(logged("ThinkingAnalytics", "\"point_name\":\"-1\""));
		assertTrue(logged("ThinkingAnalytics", "\"ClassField\":\"msg：game-test-2\""));
		assertTrue(logged("ThinkingAnalytics", "track game-test "));
	}

	@Test
	public void realNameCheckGoesToTheChannel() {
		startAgreed();
		// With the agreement dialog gone after startAgreed, find falls through to the activity's
		// view with this id, which here starts the real-name check.
		tap(R.id.tv_wyx_agreement_cancel);
		assertEquals("[Call Back] onVerifyFailed，message：未实名认证", toast());
		MiCommplatform.setRealNameVerified(true);
		tap(R.id.tv_wyx_agreement_cancel);
		assertEquals("[Call Back] onVerifySuc", toast());
	}

	@Test
	public void pauseAndResumeAreReported() {
		startAgreed();
		// Driving the lifecycle directly, without settle, is enough for the background and
		// foreground events to be logged.
		controller.pause();
		assertTrue(logged("ThinkingAnalytics", "track background"));
		controller.resume();
		assertTrue(logged("ThinkingAnalytics", "track foreground"));
	}
}
