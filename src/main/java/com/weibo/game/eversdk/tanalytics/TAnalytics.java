/*
 * Wraps the ThinkingData analytics SDK in a single process-wide instance that game code uses to
 * report events and user properties. init must run first: it builds the SDK from the configured
 * app id and server URL, identifies the visitor by the device id, and registers the public and
 * set-once properties and automatic install/start/end tracking. Every other method goes through
 * checkInit, so before a successful init each call only logs and returns. The track overloads wrap
 * point names and messages into a JSONObject and all end in the same SDK track call.
 */
package com.weibo.game.eversdk.tanalytics;

import android.content.Context;
import android.text.TextUtils;

import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import com.sina.sdk.base.config.TaConfig;
import com.sina.sdk.base.config.WyxSdkConfig;
import com.sina.sdk.base.utils.WyxDeviceUtils;
import com.sina.sdk.base.utils.WyxLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TAnalytics {
    /**
     * Stays null until init finds a non-empty app id; checkInit treats null as "not initialised".
     */
    private ThinkingAnalyticsSDK mTaInstance;

    /**
     * The holder class builds the instance lazily on first access, and class-loading rules make
     * that creation happen once.
     */
    public static TAnalytics getInstance(){
        return TaHolder.INSTANCE;
    }

    public void init(Context context) {
        String ta_app_id = WyxSdkConfig.getInstance().getTaAppId();
        // An empty or null app id skips all setup, so mTaInstance stays null and later calls
        // become logged no-ops.
        if (!TextUtils.isEmpty(ta_app_id)) {
            TDConfig config = TDConfig.getInstance(context, ta_app_id, TaConfig.SERVER_URL);
            mTaInstance = ThinkingAnalyticsSDK.sharedInstance(config);
            if (mTaInstance != null) {
                // Identifies the visitor by the device id before any property or event is sent, so
                // those are tied to that id.
                mTaInstance.identify(WyxDeviceUtils.getSuuId());
                WyxLog.high("[数数] SDK初始化成功，访客ID:" + mTaInstance.getStatusIdentifyId());
                // Starts from an empty object because setSuperProperties fills in the channel,
                // account, appkey and sdk_version fields itself.
                setSuperProperties(new JSONObject());
                setUserOnce(new JSONObject());
                enableAutoTrack();
            }
        }else {
            WyxLog.high("[数数] SDK初始化失败，appId:" + ta_app_id);

        }
    }


    public void setAccountId(String userId) {
        if (!checkInit()) return;
        WyxLog.high("[数数] [setAccountId] id："+ userId);
        // Binds later events to this user id as the account, alongside the visitor id set in init.
        TAnalytics.getInstance().mTaInstance.login(userId);
    }

    /**
     * 设置公共事件属性
     * @param properties 公共属性
     */
    public void setSuperProperties(JSONObject properties){
        if (!checkInit()) return;
        if (properties != null){

            // Adds the shared fields into the caller's own object, so the caller sees the added
            // keys after the call.
            TaConvertUtils.setPublicProperty(properties);
            WyxLog.high("[数数] [setSuperProperties] properties："+ properties);
            TAnalytics.getInstance().mTaInstance.setSuperProperties(properties);
        }
    }

    /**
     * 直接设置用户属性的值
     * @param jsonObject 用户属性
     */
    public void setUser(JSONObject jsonObject){
        if (!checkInit()) return;
        WyxLog.high("[数数] [user_set] jsonObject："+ jsonObject);
        TAnalytics.getInstance().mTaInstance.user_set(jsonObject);
    }

    /**
     * 设置仅有一次的用户属性您可以使用该接口对渠道来源等场景进行统计。
     * @param jsonObject 用户属性
     */
    public void setUserOnce(JSONObject jsonObject){
        if (!checkInit()) return;
        // Adds the channel and account fields before sending, so every set-once call also carries
        // them.
        TaConvertUtils.setUserOnce(jsonObject);
        WyxLog.high("[数数] [user_setOnce] jsonObject："+ jsonObject);
        TAnalytics.getInstance().mTaInstance.user_setOnce(jsonObject);
    }

    public void track(String eventName){
        WyxLog.high("[数数] [track] eventName："+ eventName);
        if (!checkInit()) return;
        TAnalytics.getInstance().mTaInstance.track(eventName);
    }



    /**
     * For example, track("login", "btn") sends event "login" with one property whose key is
     * TaConfig.KEY_POINT_NAME and whose value is "btn".
     */
    public void track(String eventName, String pointName){
        WyxLog.high("[数数] [track] eventName："+ eventName+"，pointName："+ pointName);
        if (!checkInit()) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TaConfig.KEY_POINT_NAME, pointName);
        } catch (JSONException e) {
            // A JSONException here is rethrown unchecked instead of being skipped, so the event is
            // not sent.
            throw new RuntimeException(e);
        }
        track(eventName,jsonObject);
    }


    public void track(String eventName, String pointName, String msg){
        WyxLog.high("[数数] [track] eventName："+ eventName+"，pointName："+ pointName+"，msg："+ msg);
        if (!checkInit()) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TaConfig.KEY_POINT_NAME, pointName);
            // A null msg leaves the class field out, so the event then carries only the point
            // name.
            if (msg != null)
            jsonObject.put(TaConfig.KEY_CLASS_FIELD, msg);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        track(eventName,jsonObject);
    }

    /**
     * 上报事件
     * @param jsonObject 事件属性
     */
    public void track(String eventName,JSONObject jsonObject){
        WyxLog.high("[数数] [track] eventName："+ eventName+"，properties："+ jsonObject);
        if (!checkInit()) return;
        TAnalytics.getInstance().mTaInstance.track(eventName,jsonObject);
    }


    /**
     * 自动采集事件,开启 APP_INSTALL,APP_START,APP_END
     */
    public void enableAutoTrack(){
        if (!checkInit()) return;
        WyxLog.high("[数数] [enableAutoTrack] 开启自动采集事件");
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventList = new ArrayList<>();
        eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        TAnalytics.getInstance().mTaInstance.enableAutoTrack(eventList);
    }

    private static class TaHolder {
        private static final TAnalytics INSTANCE = new TAnalytics();
    }

    /**
     * Reads the field through the singleton rather than this, which matches because the holder is
     * the only instance.
     */
    private boolean checkInit(){
        boolean result = true;
        if (TAnalytics.getInstance().mTaInstance == null) {
            result = false;
            WyxLog.high("[数数] SDK未初始化");
        }
        return result;
    }

}
