/*
 * Immutable holder of the uid taken from the server's verify answer; toString shows it for logs.
 */
package com.weibo.game.eversdk.core;

/**
 * The user that the SDK server verified.
 */
public class EverUser {
	private final String uid;

	public EverUser(String uid) {
		this.uid = uid;
	}

	public String getUID() {
		return uid;
	}

	@Override
	public String toString() {
		return "EverUser{uid=" + uid + "}";
	}
}
