/*
 * Base of the channel adapters. It wraps the game's user listener so that a login success first
 * updates isLogin, GameInfo, the analytics account id and tracking, and only then reaches the
 * game. login hands off to the subclass's realLogin, and logout only clears local state.
 */
package com.weibo.game.eversdk.impl;

import android.app.Activity;

import com.sina.sdk.base.utils.WyxTrackingUtils;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.interfaces.IEverUser;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.eversdk.tanalytics.TAnalytics;

/**
 * The login state that every channel adapter shares. A channel supplies realLogin and reports
 * its results to listener.
 */
public abstract class DefaultEverUserImpl implements IEverUser {
	/**
	 * Public so a subclass can report through it; it stays null until setListener runs.
	 */
	public IEverUserListener listener;
	public boolean isLogin;
	private final EverRequest request = new EverRequest();

	/**
	 * listener records a login success before handing every result on to the game's listener.
	 */
	@Override
	public void setListener(final IEverUserListener gameListener) {
		// Only login success does bookkeeping here. Logout, failure and cancel pass straight
		// through, so a channel's onLogout leaves isLogin as it was; logout() below is what clears
		// it.
		listener = new IEverUserListener() {
			@Override
			public void onLogout(Object data) {
				gameListener.onLogout(data);
			}

			@Override
			public void onLoginSuccess(EverUser user, Object pt) {
				isLogin = true;
				GameInfo.setCurrentEverUser(user);
				TAnalytics.getInstance().setAccountId(user.getUID());
				WyxTrackingUtils.setLoginSuccessBusiness(user.getUID());
				gameListener.onLoginSuccess(user, pt);
			}

			@Override
			public void onLoginFailed(String error, Object pt) {
				gameListener.onLoginFailed(error, pt);
			}

			@Override
			public void onLoginCancel(Object pt) {
				gameListener.onLoginCancel(pt);
			}
		};
	}

	@Override
	public void login(Activity activity, Object callbackData) {
		realLogin(activity, callbackData);
	}

	@Override
	public abstract void realLogin(Activity activity, Object callbackData);

	@Override
	public void logout(Activity activity, Object callbackData) {
		// Makes no request and calls no listener.
		isLogin = false;
		GameInfo.setCurrentEverUser(null);
	}

	@Override
	public boolean isLogin(Activity activity) {
		return isLogin;
	}

	public EverRequest getRequest() {
		return request;
	}
}
