/*
 * Loads the game's settings once from a properties resource on the classpath and shares them
 * through a lazily created singleton. The private constructor copies five keys into string fields,
 * and each falls back to an empty string when missing. The first getInstance call triggers that
 * load through the holder class. Setters change only the in-memory copy, so every caller sharing
 * the instance sees the change, but the resource itself is not rewritten.
 */
package com.sina.sdk.base.config;

import com.sina.sdk.base.utils.PropertyUtils;

import java.util.Properties;

public class GameConfig {
    private static final String CONFIG_PATH = "/assets/game_config.properties";
    private static final String WYX_APP_KEY = "appkey";
    private static final String WYX_ORIENTATION = "orientation";
    private static final String WYX_APP_NAME = "appname";
    private static final String WYX_SANDBOX = "sandbox";
    private static final String WYX_INVITATION = "invitetarg";

    private Properties mProperties;

    private String appKey;
    private String orientation;
    private String appName;
    private String sandbox;
    private String invitation;

    private GameConfig() {
        // The resource path starts with a slash, so it resolves from the classpath root rather
        // than from this class's package.
        this.mProperties = PropertyUtils.createFromInputstream(getClass().getResourceAsStream(CONFIG_PATH));
        this.appKey = this.mProperties.getProperty(WYX_APP_KEY, "");
        this.orientation = this.mProperties.getProperty(WYX_ORIENTATION, "");
        this.appName = this.mProperties.getProperty(WYX_APP_NAME, "");
        this.sandbox = this.mProperties.getProperty(WYX_SANDBOX, "");
        this.invitation = this.mProperties.getProperty(WYX_INVITATION, "");
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Orientation is kept as text; AgreementDialog parses it as an integer and shows portrait for
     * 0, empty or non-numeric values, and landscape otherwise.
     */
    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSandbox() {
        return sandbox;
    }

    public void setSandbox(String sandbox) {
        this.sandbox = sandbox;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public static GameConfig getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        public static final GameConfig instance = new GameConfig();
    }
}
