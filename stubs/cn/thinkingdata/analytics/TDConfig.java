package cn.thinkingdata.analytics;

import android.content.Context;

/**
 * Stand-in for ThinkingData analytics' configuration: the project's app id and receiver address.
 */
public class TDConfig {
    final String appId;
    final String serverUrl;

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(appId, serverUrl);
    }
}
