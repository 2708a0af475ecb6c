/*
 * Login outcomes. DefaultEverUserImpl wraps the game's listener to record a login success before
 * passing it on.
 */
package com.weibo.game.eversdk.interfaces.listener;

import com.weibo.game.eversdk.core.EverUser;

public interface IEverUserListener {
	void onLogout(Object data);

	void onLoginSuccess(EverUser user, Object pt);

	void onLoginFailed(String error, Object pt);

	void onLoginCancel(Object pt);
}
