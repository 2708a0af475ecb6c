/*
 * Base class for screen-level tests. Before each test it clears the SDK user, the analytics and
 * the tracking through reflection, then points Config.SERVER_URL at a new SdkServer. After each
 * test it stops the server and resets MiCommplatform's static codes. Subclasses call start or
 * startAgreed and then tap views by id. Each tap runs settle, which drains the main looper until
 * no loading dialog shows, so assertions see the callback's final toast. find looks in showing
 * dialogs, top first, before looking in the activity.
 */
package com.sina.sdk.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.tanalytics.AnalyticsInitTest;
import com.weibo.game.eversdk.widget.SinaGameLoadingDialog;
import com.weibo.game.server.SdkServer;
import com.wyx.ysr.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Runs WyxActivity as its host would, against the SDK server stand-in, and taps it as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** The version the server announces; the app's own is 1. */
	protected int newestVersion = 1;
	protected SdkServer server;
	/**
	 * Kept so tests can pause, resume or recreate the same activity.
	 */
	protected ActivityController<WyxActivity> controller;
	protected WyxActivity activity;

	/** Starts the server; the SDK, the analytics and the tracking start uninitialised, as in a new process. */
	@Before
	public void startServer() throws Exception {
		AnalyticsInitTest.resetInit();
		// Nulls EverSDK's private user field so that a login from an earlier test does not carry
		// over.
		AnalyticsInitTest.set(EverSDK.class, EverSDK.getInstance(), "user", null);
		// newestVersion is read here, so a subclass must set it before @Before runs, for example
		// in an instance initializer as WyxStart does.
		server = new SdkServer(newestVersion);
		Config.SERVER_URL = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
		// These are the values the other tests assume: login code 0 and exit code 10001, not paid
		// and not verified.
		MiCommplatform.setLoginCode(0);
		MiCommplatform.setExitCode(10001);
		MiCommplatform.setPaid(false);
		MiCommplatform.setRealNameVerified(false);
	}

	protected WyxActivity start() {
		controller = Robolectric.buildActivity(WyxActivity.class).setup();
		activity = controller.get();
		settle();
		return activity;
	}

	/** Starts the app and agrees to the agreement when it asks. */
	protected WyxActivity startAgreed() {
		start();
		if (find(R.id.tv_wyx_agreement_confirm) != null) {
			tap(R.id.tv_wyx_agreement_confirm);
		}
		return activity;
	}

	/** Runs the main looper until no request is in flight, that is until no loading dialog shows. */
	protected void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Caps the wait at 10 seconds so that a dialog that never closes cannot hang the run.
		// After the cap the method just returns, and the test's assertions decide the outcome.
		long end = System.currentTimeMillis() + 10000;
		do {
			while (!looper.isIdle()) {
				looper.runOneTask();
				afterTask();
			}
			try {
				// Sleeping between passes leaves time for tasks posted from other threads, such as
				// a request's reply, to reach the looper before the condition is checked again.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		} while ((loading() || !looper.isIdle()) && System.currentTimeMillis() < end);
	}

	/** Called after each task that the main looper ran. */
	protected void afterTask() {
	}

	private static boolean loading() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof SinaGameLoadingDialog && dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/** The view in the top showing dialog that holds it, else in the activity. */
	protected View find(int id) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// The list runs from oldest to newest, so the loop walks it backwards to prefer the newest
		// dialog. Dismissed dialogs stay in the list, which is why isShowing is checked first.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
			if (view != null) {
				return view;
			}
		}
		return activity.findViewById(id);
	}

	protected void tap(int id) {
		// If find returns null, this throws, so tapping a view that is not on screen fails the
		// test.
		find(id).performClick();
		settle();
	}

	/**
	 * Matches a substring of any message under the tag. An empty text matches any message, so
	 * logged(tag, "") means something was logged under that tag at all.
	 */
	protected static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
