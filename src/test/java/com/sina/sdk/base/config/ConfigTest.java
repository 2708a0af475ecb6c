/*
 * Checks that GameConfig and WyxSdkConfig return the values configured for the test build, and an
 * empty string for a key that has no value.
 */
package com.sina.sdk.base.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigTest {

    @Test
    public void configsReadTheirAssetsAndGiveEmptyForAnAbsentKey() {
        assertEquals("1000000001", GameConfig.getInstance().getAppKey());
        assertEquals("0", GameConfig.getInstance().getOrientation());
        assertEquals("", GameConfig.getInstance().getInvitation());
        assertEquals("demo-reyun-key", WyxSdkConfig.getInstance().getRyAppKey());
        assertEquals("demo-ta-app-id", WyxSdkConfig.getInstance().getTaAppId());
        assertEquals("", WyxSdkConfig.getInstance().getWxAppId());
    }
}
