/*
 * Static holder of the logged-in EverUser, which DefaultEverUserImpl sets on login success and
 * clears on logout. Also a shortcut to GameConfig's app key, which EverRequest puts into every
 * request.
 */
package com.weibo.game.eversdk;

import com.sina.sdk.base.config.GameConfig;
import com.weibo.game.eversdk.core.EverUser;

/**
 * The logged-in user, set at login success and cleared at logout, and the game's app key.
 */
public class GameInfo {
	private static EverUser currentEverUser;

	public static EverUser getCurrentEverUser() {
		return currentEverUser;
	}

	public static void setCurrentEverUser(EverUser user) {
		currentEverUser = user;
	}

	public static String getAppKey() {
		return GameConfig.getInstance().getAppKey();
	}
}
