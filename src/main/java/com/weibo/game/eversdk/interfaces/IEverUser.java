/*
 * Contract of a channel adapter. EverSDK calls setListener on every initSDK, then forwards login,
 * logout, pay, verify, the role reports and account closing together with the activity.
 * DefaultEverUserImpl supplies the login state and routes login to realLogin.
 */
package com.weibo.game.eversdk.interfaces;

import android.app.Activity;

import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverNewPluginListener;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;

/**
 * What EverSDK asks of a channel adapter.
 */
public interface IEverUser {
	void setListener(IEverUserListener listener);

	void login(Activity activity, Object callbackData);

	/**
	 * EverSDK never calls this directly; in DefaultEverUserImpl, login calls it.
	 */
	void realLogin(Activity activity, Object callbackData);

	void logout(Activity activity, Object callbackData);

	boolean isLogin(Activity activity);

	void pay(Activity activity, GameUser gameUser, GameProduct product, IEverPaymentListener payListener);

	void verify(Activity activity, IEverNewPluginListener pluginListener);

	void reportCreateRole(Activity activity, GameUser gameUser);

	void reportEnterGame(Activity activity, GameUser gameUser);

	void reportLevelUp(Activity activity, GameUser gameUser);

	void closeAccount(Activity activity, GameUser gameUser);
}
