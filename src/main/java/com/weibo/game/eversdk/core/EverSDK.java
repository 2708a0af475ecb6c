/*
 * Singleton facade the game calls. It stores the game's listeners, builds the channel adapter on
 * initSDK and forwards login, logout, payment, verification, role reports and account closing to
 * it. Alongside that it sends analytics events and shows the agreement, update, exit and
 * account-release dialogs itself. initSDK must run before login, pay, verify and the reports,
 * because they call user, which initSDK creates. Every role report remembers its role so that a
 * later account release can name it.
 */
package com.weibo.game.eversdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.config.StoreKey;
import com.sina.sdk.base.config.TaConfig;
import com.sina.sdk.base.config.WyxBaseConfig;
import com.sina.sdk.base.dialog.AccountReleaseDialog;
import com.sina.sdk.base.dialog.AgreementDialog;
import com.sina.sdk.base.dialog.DialogListener;
import com.sina.sdk.base.store.StoreUtils;
import com.sina.sdk.base.utils.WyxLog;
import com.sina.sdk.base.utils.WyxTrackingUtils;
import com.sina.sdk.chanel.adapter.UserWyxApi;
import com.weibo.game.eversdk.impl.EverRequest;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.eversdk.interfaces.EverUpdateListener;
import com.weibo.game.eversdk.interfaces.IEverUser;
import com.weibo.game.eversdk.interfaces.listener.IEverNewPluginListener;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.eversdk.tanalytics.TAnalytics;
import com.weibo.game.eversdk.tanalytics.TaConvertUtils;
import com.weibo.game.eversdk.widget.SinaGameExitDialog;
import com.weibo.game.eversdk.widget.SinaGameUpdateDialog;

import org.json.JSONObject;

/**
 * The SDK's entry point: the game sets its listeners, calls initSDK, and then each call goes to
 * the channel adapter, the analytics or the SDK's own dialogs.
 */
public class EverSDK {
	/**
	 * Eager singleton; all the state below lives on this one instance.
	 */
	private static final EverSDK INSTANCE = new EverSDK();

	/**
	 * Each listener is read only when its callback fires, so replacing one takes effect for later
	 * callbacks. userListener is the exception: initSDK hands it to the adapter, so it must be set
	 * before initSDK.
	 */
	private IEverUserListener userListener;
	private IEverSystemListener systemListener;
	private IEverPaymentListener payListener;
	private IEverNewPluginListener newPluginListener;
	private EverUpdateListener updateListener;

	/**
	 * The channel adapter. Once created it is never cleared, so every later call goes to the same
	 * object.
	 */
	private IEverUser user;
	/**
	 * The role of the last report, which closing the account refers to.
	 */
	private GameUser lastGameUser;

	public static EverSDK getInstance() {
		return INSTANCE;
	}

	public void setUserListener(IEverUserListener userListener) {
		this.userListener = userListener;
	}

	public void setSystemListener(IEverSystemListener systemListener) {
		this.systemListener = systemListener;
	}

	public void setPayListener(IEverPaymentListener payListener) {
		this.payListener = payListener;
	}

	public void setNewPluginListener(IEverNewPluginListener newPluginListener) {
		this.newPluginListener = newPluginListener;
	}

	public void setUpdateListener(EverUpdateListener updateListener) {
		this.updateListener = updateListener;
	}

	/**
	 * Until the user has agreed to the user agreement and the privacy policy, the agreement dialog
	 * asks first; refusing it reports onInitFailed. The channel adapter stands from the first call
	 * on, and a recreated activity's call keeps it and its login, so the channel's calls run either
	 * way; the analytics and the tracking start only on agreement.
	 */
	public void initSDK(final Activity activity) {
		// Refreshed on every call, so StoreUtils below can read the agreement flag.
		ContextProvider.init(activity.getApplication());
		// Only the first call builds the adapter, but setListener below runs every time and
		// rewraps whatever userListener is current.
		if (user == null) {
			user = new UserWyxApi();
		}
		user.setListener(userListener);
		// The flag is false until something stores it. DialogsTest shows the agreement dialog
		// storing true before rightClick runs, so once the user accepts, later starts skip the
		// dialog.
		if (StoreUtils.getStore(StoreKey.KEY_IS_AGREEMENT, false)) {
			realInit(activity);
			return;
		}
		// The dialog shows this text, and its two anchors point at the local agreement page and
		// the privacy page.
		String agreement = "欢迎使用！请阅读并同意<a href=\"" + WyxBaseConfig.LocalUrl.USER_AGREEMENT_URL
				+ "\">《用户协议》</a>和<a href=\"" + WyxBaseConfig.LocalUrl.PRIVACY_AGREEMENT_URL + "\">《隐私政策》</a>";
		AgreementDialog.showDialog(activity, agreement, new DialogListener() {
			@Override
			public void leftClick() {
				// Refusal ends init here: analytics, tracking and the update check never start,
				// and the dialog has stored false.
				systemListener.onInitFailed("用户未同意用户协议和隐私政策");
			}

			@Override
			public void rightClick() {
				realInit(activity);
			}
		});
	}

	/**
	 * Runs only once the agreement exists. It starts analytics, runs tracking's preInit before its
	 * init, reports success to the game, and only then checks for an update.
	 */
	private void realInit(Activity activity) {
		TAnalytics.getInstance().init(activity);
		WyxTrackingUtils.preInit();
		WyxTrackingUtils.init();
		systemListener.onInitSuccess();
		checkUpdate(activity);
	}

	/**
	 * Asks the server whether the app's version code is the newest; if not, the update notice
	 * shows and reports the user's choice to the update listener.
	 */
	private void checkUpdate(final Activity activity) {
		// If the app's own package cannot be found, the update check is skipped without a report;
		// init has already succeeded by then.
		int versionCode;
		try {
			versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		// The listener's loading dialog shows while the request runs. On failure the inherited
		// onFailure only closes that dialog, so nothing else happens.
		new EverRequest().checkVersion(versionCode, new SinaGameUIHttpListener<JSONObject>(activity) {
			@Override
			public void onSuccess(JSONObject obj) {
				// super closes the loading dialog before the update notice may open.
				super.onSuccess(obj);
				// optInt gives 0 when "update" is absent or not numeric, so only 1 opens the
				// notice; any other answer does nothing.
				if (obj.optInt("update") == 1) {
					showUpdate(activity, obj.optString("url"));
				}
			}
		});
	}

	/**
	 * Either button closes the notice and passes the same url on: confirm reports 1 and cancel
	 * reports 0.
	 */
	private void showUpdate(Activity activity, final String url) {
		final SinaGameUpdateDialog dialog = new SinaGameUpdateDialog(activity);
		dialog.setDialogListener(new SinaGameUpdateDialog.SinaGameUpdateListener() {
			@Override
			public void onConfirm() {
				dialog.dismiss();
				updateListener.onNeedUpdate(1, url);
			}

			@Override
			public void onCancel() {
				dialog.dismiss();
				updateListener.onNeedUpdate(0, url);
			}
		});
		dialog.show();
	}

	public void login(Activity activity, Object callbackData) {
		user.login(activity, callbackData);
	}

	public void logout(Activity activity, Object callbackData) {
		user.logout(activity, callbackData);
	}

	/**
	 * Returns false rather than calling into a missing adapter when initSDK has not run.
	 */
	public boolean isLogin(Activity activity) {
		return user != null && user.isLogin(activity);
	}

	/**
	 * The order id and amount are logged first; the payment result then reaches payListener
	 * through the adapter.
	 */
	public void pay(Activity activity, GameUser gameUser, GameProduct product) {
		WyxLog.log("[Ever] 支付，orderId：" + product.getOrderId() + "，amount：" + product.getAmount());
		user.pay(activity, gameUser, product, payListener);
	}

	/**
	 * Opens the account release notice; confirming it closes the account of the last reported
	 * role.
	 */
	public void openSome(final Activity activity) {
		// Per DialogsTest, this type labels the left button with the confirm text and ignores the
		// description, hence null here. closeAccount receives the role from the latest create,
		// level-up or enter report, or null if none has come.
		AccountReleaseDialog.showDialog(activity, AccountReleaseDialog.KEY_SHOW_TYPE_RELEASE_TIP, null, new DialogListener() {
			@Override
			public void leftClick() {
				user.closeAccount(activity, lastGameUser);
			}

			// The other button does nothing beyond closing the dialog.
			@Override
			public void rightClick() {
			}
		});
	}

	/**
	 * Confirm reports exit success and then finishes the activity. Cancel reports a failure with a
	 * cancellation message and leaves the activity running.
	 */
	public void exit(final Activity activity) {
		SinaGameExitDialog dialog = new SinaGameExitDialog(activity);
		dialog.setSinaGameExitListener(new SinaGameExitDialog.SinaGameExitListener() {
			@Override
			public void onConfirm() {
				systemListener.onExitSuccess();
				activity.finish();
			}

			@Override
			public void onCancel() {
				systemListener.onExitFailed("取消退出");
			}
		});
		dialog.show();
	}

	public void verify(Activity activity) {
		user.verify(activity, newPluginListener);
	}

	/**
	 * Each report first records the role in lastGameUser, then tracks its JSON in analytics, and
	 * forwards to the adapter last.
	 */
	public void reportCreateRole(Activity activity, GameUser gameUser) {
		lastGameUser = gameUser;
		TAnalytics.getInstance().track(TaConfig.PointId.POINT_ID_CREATE_ROLE, gameUser.toJson());
		// Only the create-role report makes this call, and only the enter-game report makes
		// setUserWithEnterGame.
		TaConvertUtils.setUserOnceWithCreateRole();
		user.reportCreateRole(activity, gameUser);
	}

	public void reportLevelUp(Activity activity, GameUser gameUser) {
		lastGameUser = gameUser;
		TAnalytics.getInstance().track(TaConfig.PointId.POINT_ID_LEVEL_UP, gameUser.toJson());
		user.reportLevelUp(activity, gameUser);
	}

	public void reportEnterGame(Activity activity, GameUser gameUser) {
		lastGameUser = gameUser;
		// Enter game is tracked under a point name, while create role and level up use point ids.
		TAnalytics.getInstance().track(TaConfig.PointName.ENTER_GAME, gameUser.toJson());
		TaConvertUtils.setUserWithEnterGame();
		user.reportEnterGame(activity, gameUser);
	}

	/**
	 * These pass straight through to TAnalytics and need neither a login nor the adapter.
	 */
	public void reportEvent(String eventName) {
		TAnalytics.getInstance().track(eventName);
	}

	public void reportEvent(String eventName, String pointName) {
		TAnalytics.getInstance().track(eventName, pointName);
	}

	public void reportEvent(String eventName, String pointName, String msg) {
		TAnalytics.getInstance().track(eventName, pointName, msg);
	}

	public void reportEvent(String eventName, JSONObject properties) {
		TAnalytics.getInstance().track(eventName, properties);
	}

	/**
	 * Lifecycle hooks the game forwards. Only onResume and onPause act, tracking the foreground
	 * and background points.
	 */
	public void onCreate(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
		TAnalytics.getInstance().track(TaConfig.PointId.POINT_ID_FOREGROUND);
	}

	public void onPause(Activity activity) {
		TAnalytics.getInstance().track(TaConfig.PointId.POINT_ID_BACKGROUND);
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
