/*
 * SDK version string plus the addresses of the user agreement and privacy policy pages; the
 * addresses are not final, so code may reassign them.
 */
package com.sina.sdk.base.config;

public class WyxBaseConfig {

    public static final String KEY_SDK_VERSION = "1.0.6";

    public static class LocalUrl {
        //用户协议
        public static String USER_AGREEMENT_URL = "https://www.portal.example/agreement.html";
        //隐私政策
        public static String PRIVACY_AGREEMENT_URL = "https://www.portal.example/privacy.html";
    }
}
