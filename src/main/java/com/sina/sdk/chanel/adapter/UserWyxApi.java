/*
 * Adapts the EverSDK user interface to MiCommplatform for login, logout, payment and real-name
 * checks. A successful channel login is followed by a server verify call, and only that call's
 * result reaches onLoginSuccess or onLoginFailed. The callbackData given to realLogin reaches the
 * listener in every login branch, and the channel's boolean results map onto success or failure
 * callbacks.
 */
package com.sina.sdk.chanel.adapter;

import android.app.Activity;

import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.config.TaConfig;
import com.sina.sdk.base.utils.WyxLog;
import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.impl.DefaultEverUserImpl;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.eversdk.interfaces.IEverUser;
import com.weibo.game.eversdk.interfaces.listener.IEverNewPluginListener;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.network.other.ErrorObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class UserWyxApi extends DefaultEverUserImpl implements IEverUser{
	/**
	 * Set by the constructor, so it holds the most recently created instance; each new object
	 * replaces it.
	 */
	public static UserWyxApi instance;

	public UserWyxApi(){
		instance=this;
	}

	@Override
	public void realLogin(final Activity activity, final Object callbackData) {
		WyxLog.debug("[Ever] 开始渠道登录");
		MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(final int code, final MiAccountInfo info) {
				WyxLog.debug("[Ever] [Call Back] 渠道登录，code：" + code);
				// The outcome is handled in a Runnable posted to the global handler, not inside
				// the channel callback itself.
				ContextProvider.getGlobalHandler().post(new Runnable() {
					@Override
					public void run() {
						// Code 0 is success and -12 is a cancel; default comes before case -12 in
						// the source but still matches only other codes, so code 3 logs a failure
						// and calls onLoginFailed with text ending in 3.
						switch (code) {
							case 0: // 登陆成功
							WyxLog.debug("[Ever] [Call Back] 渠道登录成功");
									EverSDK.getInstance().reportEvent(TaConfig.PointId.POINT_ID_ACTIVATE, TaConfig.PointName.AUTH_SUCCESS);
									// The channel uid and session id go to the server check;
									// success is reported only from loginVerify's onSuccess.
									loginVerify(activity, info.getUid(), info.getSessionId(), callbackData);
									break;
							default: // 登陆失败
								WyxLog.debug("[Ever] [Call Back] 渠道登录失败");
									EverSDK.getInstance().reportEvent(TaConfig.PointId.POINT_ID_ACTIVATE, TaConfig.PointName.AUTH_FAILED, "渠道登录失败，code：" + code);
									listener.onLoginFailed("渠道登录失败，code：" + code, callbackData);
									break;
							case -12: // 取消登录
							WyxLog.debug("[Ever] [Call Back] 渠道登录取消");
									listener.onLoginCancel(callbackData);
									break;
						}
					}
				});
			}
		});
	}

	@Override
	public void logout(Activity activity, Object callbackData) {
		// The base logout runs first, then the channel exit call; only exit code 10001 sends
		// onLogout, and any other code is just logged.
		super.logout(activity,callbackData);
		WyxLog.debug("[Ever] [Call Back] 游戏登出");
		MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
			@Override
			public void onExit(int code) {
				WyxLog.debug("[Ever] 渠道 onExit，code：" + code);
				if (code == 10001) {
					WyxLog.debug("[Ever] 渠道登出");
					listener.onLogout("用户登出");
				}
			}
		});

	}

	private void loginVerify(final Activity activity, String uid, String token, final Object data) {
		WyxLog.debug("[Ever] [distsvc/1/user/verify] Request，uid：" + uid);
		// Each branch calls the super handler first and then the game listener, passing data back
		// as received.
		getRequest().verify(uid, token, new SinaGameUIHttpListener<EverUser>(activity) {
			@Override
			public void onFailure(ErrorObject obj) {
				super.onFailure(obj);
				WyxLog.debug("[Ever] [distsvc/1/user/verify] onFailure：" + obj.toString());
				listener.onLoginFailed(obj.getError(), data);
			}

			@Override
			public void onSuccess(EverUser obj) {
				super.onSuccess(obj);
				WyxLog.debug("[Ever] [distsvc/1/user/verify] onSuccess：" + obj.toString());
				listener.onLoginSuccess(obj, data);
			}
		});
	}

	@Override
	public void pay(Activity activity, GameUser gameUser, final GameProduct product, final IEverPaymentListener payListener) {
		// The same order id goes to the channel and comes back in both result callbacks, so the
		// game can match a result to its order.
		MiCommplatform.getInstance().pay(activity, product.getOrderId(), product.getAmount(), new MiCommplatform.ResultListener() {
			@Override
			public void onResult(boolean ok, String message) {
				if (ok) {
					payListener.onPaySuccess(product.getOrderId());
				} else {
					payListener.onPayFailed(product.getOrderId(), message);
				}
			}
		});
	}

	@Override
	public void verify(Activity activity, final IEverNewPluginListener pluginListener) {
		// A true ok maps to onVerifySuc and false to onVerifyFailed with the channel message; this
		// method never calls onVerifyCancel.
		MiCommplatform.getInstance().checkRealName(activity, new MiCommplatform.ResultListener() {
			@Override
			public void onResult(boolean ok, String message) {
				if (ok) {
					pluginListener.onVerifySuc();
				} else {
					pluginListener.onVerifyFailed(message);
				}
			}
		});
	}

	@Override
	public void reportCreateRole(Activity activity, GameUser gameUser) {

	}

	@Override
	public void reportEnterGame(Activity activity, GameUser gameUser) {

	}

	@Override
	public void reportLevelUp(Activity activity, GameUser gameUser) {

	}

	@Override
	public void closeAccount(Activity activity, GameUser gameUser) {
		
	}

}
