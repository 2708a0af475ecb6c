package cn.thinkingdata.analytics;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ThinkingData analytics: one instance per app id keeps the distinct id, the account
 * id and the super properties, and logs the receiver, each event, with the super properties merged
 * in, and each user property set, instead of sending them to the receiver.
 */
public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END
    }

    private final TDConfig config;
    private final JSONObject superProperties = new JSONObject();
    private String distinctId;
    private String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        Log.i(TAG, "sharedInstance [" + config.appId + "] " + config.serverUrl);
        ThinkingAnalyticsSDK instance = INSTANCES.get(config.appId);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(config);
            INSTANCES.put(config.appId, instance);
        }
        return instance;
    }

    public void identify(String identify) {
        distinctId = identify;
    }

    public String getStatusIdentifyId() {
        return distinctId;
    }

    public void login(String loginId) {
        accountId = loginId;
        Log.i(TAG, "login " + loginId);
    }

    public void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public void user_set(JSONObject properties) {
        Log.i(TAG, "user_set " + ids() + properties);
    }

    /**
     * This logs the properties exactly as user_set does. In ThinkingData, a property sent through
     * user_setOnce is dropped when the user already has it, but this stub keeps no user
     * properties, so every call is logged alike.
     */
    public void user_setOnce(JSONObject properties) {
        Log.i(TAG, "user_setOnce " + ids() + properties);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        merge(event, superProperties);
        merge(event, properties);
        Log.i(TAG, "track " + eventName + " " + ids() + event);
    }

    /**
     * This only logs the list. The ThinkingData SDK starts collecting the listed install, start
     * and end events on its own once this is called, but here those events are never tracked
     * unless track is called for them.
     */
    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        Log.i(TAG, "enableAutoTrack " + eventTypeList);
    }

    private String ids() {
        return "[" + config.appId + "] distinct_id=" + distinctId + " account_id=" + accountId + " ";
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) {
            return;
        }
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, from.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
