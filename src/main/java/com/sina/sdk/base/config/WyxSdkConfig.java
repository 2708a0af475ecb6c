/*
 * Singleton holding application identifiers for third-party services, read once from an SDK
 * properties resource on the classpath. The holder class builds the instance on the first
 * getInstance call. The constructor copies five keys into fields, each defaulting to an empty
 * string when missing, and then writes a debug log. Setters replace values in memory only, and the
 * resource file stays unchanged.
 */
package com.sina.sdk.base.config;

import com.sina.sdk.base.utils.PropertyUtils;
import com.sina.sdk.base.utils.WyxLog;

import java.util.Properties;

/**
 * SDK配置类
 *
 */

public class WyxSdkConfig {
    private static final String CONFIG_PATH = "/assets/sdk_config.properties";

    //SDK使用的KEY
    private static final String RANGERS_APP_ID = "rangersAppId";
    private static final String RY_APP_KEY = "ryAppKey";
    private static final String ONE_KEY_APP_KEY = "oneKeyAppKey";
    private static final String TA_APP_ID = "taAppId";
    private static final String WX_APP_ID = "wxAppId";

    //属性读取类
    private Properties mProperties;

    private String rangersAppId;
    private String ryAppKey;
    private String oneKeyAppKey;
    private String taAppId;
    private String wxAppId;

    private WyxSdkConfig() {
        // The path is absolute and resolves from the classpath root; the Properties object is
        // kept, but only this constructor reads it.
        this.mProperties = PropertyUtils.createFromInputstream(getClass().getResourceAsStream(CONFIG_PATH));
        this.rangersAppId = this.mProperties.getProperty(RANGERS_APP_ID, "");
        this.ryAppKey = this.mProperties.getProperty(RY_APP_KEY, "");
        this.oneKeyAppKey = this.mProperties.getProperty(ONE_KEY_APP_KEY, "");
        this.taAppId = this.mProperties.getProperty(TA_APP_ID, "");
        this.wxAppId = this.mProperties.getProperty(WX_APP_ID, "");

        // This runs once, since the JVM initialises the holder class a single time, on first
        // access.
        WyxLog.debug("[Library] SDK配置初始化成功");
    }

    public static WyxSdkConfig getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        /**
         * The JVM initialises classes under a lock, so concurrent first calls still build only one
         * instance.
         */
        public static final WyxSdkConfig instance = new WyxSdkConfig();
    }

    public String getRangersAppId() {
        return rangersAppId;
    }

    public void setRangersAppId(String rangersAppId) {
        this.rangersAppId = rangersAppId;
    }

    public String getRyAppKey() {
        return ryAppKey;
    }

    public void setRyAppKey(String ryAppKey) {
        this.ryAppKey = ryAppKey;
    }

    public String getOneKeyAppKey() {
        return oneKeyAppKey;
    }

    public void setOneKeyAppKey(String oneKeyAppKey) {
        this.oneKeyAppKey = oneKeyAppKey;
    }

    public String getTaAppId() {
        return taAppId;
    }

    public void setTaAppId(String taAppId) {
        this.taAppId = taAppId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
