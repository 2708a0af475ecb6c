/*
 * Fills JSONObjects with the channel, account and app fields that TAnalytics sends as public event
 * properties and set-once user properties, and builds the timestamped user properties for entering
 * the game and creating a role. setPublicProperty and setUserOnce change the object they are given
 * and are called by TAnalytics before it hands that object to the SDK. The two timestamp helpers
 * send their objects through TAnalytics, so they report nothing until it has been initialised.
 */
package com.weibo.game.eversdk.tanalytics;

import android.text.TextUtils;

import com.sina.sdk.base.config.StoreKey;
import com.sina.sdk.base.config.WyxBaseConfig;
import com.sina.sdk.base.store.StoreUtils;
import com.sina.sdk.base.utils.WyxDeviceUtils;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverUser;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TaConvertUtils {
    public static void setPublicProperty(JSONObject obj){
        if (obj!= null) {
            // No logged-in user leaves the account null, and the empty check below then leaves the
            // account key out.
            EverUser user = GameInfo.getCurrentEverUser();
            String account = null;
            if (user != null) {
                account = user.getUID();
            }
            // When the current channel equals the literal code 10961003, subchannel and divide
            // channel come from the store with an empty default; for any other channel both simply
            // repeat the channel id.
            String subchannel = "10961003".equals(Config.CURRENT_CHANEL) ? StoreUtils.getStore(StoreKey.KEY_SUB_CHANNEL, "") : Config.CURRENT_CHANEL;
            String divideChannel = "10961003".equals(Config.CURRENT_CHANEL) ? StoreUtils.getStore(StoreKey.KEY_DIVIDE_CHANNEL, "") : Config.CURRENT_CHANEL;

            // Each field is added only when non-empty, so a missing value drops its key instead of
            // sending an empty string; sdk_version alone is always written.
            try {
                if (!TextUtils.isEmpty(Config.CURRENT_CHANEL)) {
                    obj.put("channel_id", Config.CURRENT_CHANEL);
                }
                if (!TextUtils.isEmpty(account)) {
                    obj.put("account", account);
                }
                if (!TextUtils.isEmpty(GameInfo.getAppKey())) {
                    obj.put("appkey", GameInfo.getAppKey());
                }
                if (!TextUtils.isEmpty(subchannel)) {
                    obj.put("subchannel", subchannel);
                }
                if (!TextUtils.isEmpty(divideChannel)) {
                    obj.put("divide_channel", divideChannel);
                }

                obj.put("sdk_version", WyxBaseConfig.KEY_SDK_VERSION);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setUserOnce(JSONObject obj){
        if (obj!= null) {
            EverUser user = GameInfo.getCurrentEverUser();
            String account = null;
            if (user != null) {
                account = user.getUID();
            }
            String subchannel = "10961003".equals(Config.CURRENT_CHANEL) ? StoreUtils.getStore(StoreKey.KEY_SUB_CHANNEL, "") : Config.CURRENT_CHANEL;
            // Read from the store with an empty default, so an absent channel uid is left out
            // below.
            String channelUid = StoreUtils.getStore(StoreKey.KEY_CHANNEL_UID, "");

            try {
                if (!TextUtils.isEmpty(Config.CURRENT_CHANEL)) {
                    obj.put("channel_id", Config.CURRENT_CHANEL);
                }
                if (!TextUtils.isEmpty(subchannel)) {
                    obj.put("subchannel", subchannel);
                }
                if (!TextUtils.isEmpty(account)) {
                    obj.put("account", account);
                }
                if (!TextUtils.isEmpty(channelUid)) {
                    obj.put("channel_uid", channelUid);
                }
                if (!TextUtils.isEmpty(GameInfo.getAppKey())) {
                    obj.put("appkey", GameInfo.getAppKey());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setUserWithEnterGame(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("device_id", WyxDeviceUtils.getSuuId());
            // Formats the local time with millisecond precision, for example 2024-01-31
            // 09:05:07.123, using the default locale and time zone.
            obj.put("wyx_sdk_last_login_time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        } catch (JSONException e) {
                e.printStackTrace();
            }
        // Sent through user_set, which overwrites the stored values on each entry into the game.
        TAnalytics.getInstance().setUser(obj);
    }

    public static void setUserOnceWithCreateRole(){

        JSONObject obj = new JSONObject();
        try {
            // Sent through setUserOnce, which also adds the channel and account fields, so the
            // first recorded creation time is the one that is kept.
            obj.put("wyx_sdk_create_role_time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TAnalytics.getInstance().setUserOnce(obj);
    }

}
