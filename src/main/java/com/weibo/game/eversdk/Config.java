/*
 * Static settings: the channel name of this build and the server base URL to which EverRequest
 * appends each request path.
 */
package com.weibo.game.eversdk;

public class Config {
	/**
	 * The channel this build is made for.
	 */
	public static String CURRENT_CHANEL = "xiaomi";

	/**
	 * The SDK server's address, ending in "/". Not final, so a start or a test can point it
	 * elsewhere.
	 */
	public static String SERVER_URL = "https://game-api.portal.example/";
}
