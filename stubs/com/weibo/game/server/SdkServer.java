package com.weibo.game.server;

import android.text.TextUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.weibo.game.eversdk.utils.NetUtils;
import com.weibo.game.security.MD5;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

/**
 * Stand-in for the SDK's server, on 127.0.0.1 at a free port. It answers distsvc/1/user/verify
 * with the user of the uid it was sent, and distsvc/1/app/version with an update and its url when
 * the version sent is older than the one it was started with. A request whose sign does not
 * follow NetUtils' rule, or a verification without uid or token, gets an error.
 */
public class SdkServer {
    private final HttpServer server;
    private final int latestVersion;
    /** The app secret that the server shares with the SDK. */
    private final String secret = NetUtils.APPKEY;

    public SdkServer(int latestVersion) throws IOException {
        this.latestVersion = latestVersion;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/distsvc/1/user/verify", exchange -> answer(exchange, true));
        server.createContext("/distsvc/1/app/version", exchange -> answer(exchange, false));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean verify) throws IOException {
        Map<String, String> params = new TreeMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject out = new JSONObject();
        int status = 400;
        try {
            if (!signed(params)) {
                out.put("error_code", 10002).put("error", "sign error");
            } else if (verify && (TextUtils.isEmpty(params.get("uid")) || TextUtils.isEmpty(params.get("token")))) {
                out.put("error_code", 10001).put("error", "uid or token missing");
            } else if (verify) {
                status = 200;
                out.put("uid", params.get("uid"));
            } else {
                status = 200;
                boolean update = Integer.parseInt(params.get("version")) < latestVersion;
                out.put("update", update ? 1 : 0);
                if (update) {
                    out.put("url", url() + "download/" + latestVersion);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            out = new JSONObject();
            try {
                out.put("error_code", 10000).put("error", e.toString());
            } catch (JSONException ignored) {
            }
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * NetUtils' rule: md5 of the other parameters sorted by name, "name=value&...", then "|" and
     * md5(appkey + the secret that NetUtils.APPKEY held at the start).
     */
    private boolean signed(Map<String, String> params) {
        Map<String, String> signedParams = new TreeMap<>(params);
        String sign = signedParams.remove("sign");
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : signedParams.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        String expected = MD5.md5sum(builder + "|" + MD5.md5sum(params.get("appkey") + secret));
        return expected.equals(sign);
    }
}
