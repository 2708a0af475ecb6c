/*
 * Builds each request from an EverParameter and a path, then sends it as a form-encoded POST on a
 * daemon thread. A Converter turns a good JSON answer into the listener's type, so verify and
 * checkVersion only set their own fields and pick a path.
 */
package com.weibo.game.eversdk.impl;

import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.utils.WyxLog;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.utils.NetUtils;
import com.weibo.game.network.other.ErrorObject;
import com.weibo.game.network.request.annotation.BaseHttpParameter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The SDK server's requests. Each is signed, sent off the main thread to Config.SERVER_URL, and
 * its answer handed to the listener on the main thread.
 */
public class EverRequest {

	/**
	 * The request's parameters; null ones are neither signed nor sent.
	 */
	static class EverParameter extends BaseHttpParameter {
		String appkey;
		String uid;
		String token;
		String version;
		String sign;
	}

	/**
	 * Called only for answers without "error". A JSONException it throws, for example when uid is
	 * missing, becomes a failure with code -1.
	 */
	interface Converter<T> {
		T convert(JSONObject json) throws JSONException;
	}

	public void verify(String uid, String token, SinaGameUIHttpListener<EverUser> listener) {
		EverParameter params = new EverParameter();
		params.uid = uid;
		params.token = token;
		post("distsvc/1/user/verify", params, listener, json -> new EverUser(json.getString("uid")));
	}

	/**
	 * Asks whether versionCode is the newest; the answer holds "update" (1 or 0) and the "url".
	 */
	public void checkVersion(int versionCode, SinaGameUIHttpListener<JSONObject> listener) {
		EverParameter params = new EverParameter();
		params.version = String.valueOf(versionCode);
		post("distsvc/1/app/version", params, listener, json -> json);
	}

	private <T> void post(final String path, final EverParameter params, final SinaGameUIHttpListener<T> listener,
			final Converter<T> converter) {
		// onStart runs on the calling thread before the work begins; success and failure always
		// arrive on the main thread.
		listener.onStart();
		params.appkey = GameInfo.getAppKey();
		Thread thread = new Thread(() -> {
			T result = null;
			ErrorObject error = null;
			try {
				// The sign is computed while params.sign is still null, then stored, so toQuery
				// sends it together with the other fields.
				params.sign = NetUtils.getSign(params, params.appkey, "sign");
				String body = params.toQuery();
				WyxLog.net("[" + path + "] " + body);
				HttpURLConnection conn = (HttpURLConnection) new URL(Config.SERVER_URL + path).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
				// Statuses of 400 and up are read from the error stream, so a JSON error body
				// still becomes an ErrorObject rather than an exception.
				InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
				JSONObject json;
				try (Scanner scanner = new Scanner(in, "UTF-8")) {
					// The \A delimiter makes next() return the whole body as one token. An empty
					// body makes next() throw, which the catch below turns into code -1.
					json = new JSONObject(scanner.useDelimiter("\\A").next());
				}
				WyxLog.net("[" + path + "] " + json);
				// Any "error" key means failure, whatever the status; a missing error_code becomes
				// 0.
				if (json.has("error")) {
					error = new ErrorObject(json.optInt("error_code"), json.optString("error"));
				} else {
					result = converter.convert(json);
				}
			} catch (Exception e) {
				// Network, parsing and conversion failures all land here as code -1 with the
				// exception's text.
				error = new ErrorObject(-1, e.toString());
			}
			final T answer = result;
			final ErrorObject failure = error;
			ContextProvider.getGlobalHandler().post(() -> {
				if (failure != null) {
					listener.onFailure(failure);
				} else {
					listener.onSuccess(answer);
				}
			});
		}, "ever-request");
		thread.setDaemon(true);
		thread.start();
	}
}
