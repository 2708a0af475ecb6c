/*
 * Constants for analytics reporting: a fully qualified class name, a receiver URL, and two groups
 * of event identifiers, PointId and PointName. Nothing here has behaviour, and callers pass these
 * strings on, so changing a value changes what gets reported, not just the Java name.
 */
package com.sina.sdk.base.config;

public class TaConfig {
    /**
     * The class is named by a string rather than a class reference, so nothing here links against
     * it.
     */
    public static final String REFLEX_NAME = "com.weibo.game.eversdk.tanalytics.TAnalytics";
    public static final String KEY_CLASS_FIELD = "ClassField";
    public static final String SERVER_URL = "https://ta-data-receiver.portal.example";
    public static final String KEY_POINT_NAME = "point_name";

    /**
     * Identifiers for lifecycle and payment events such as activation, role creation, level-up and
     * moving to the foreground or background.
     */
    public static class PointId {
        public static final String POINT_ID_ACTIVATE = "activate";
        public static final String POINT_ID_CREATE_ROLE = "create_role";
        public static final String POINT_ID_LEVEL_UP = "level_up";
        public static final String POINT_ID_START_PAY = "start_pay";
        public static final String POINT_ID_EXIT_PAY = "exit_pay";
        public static final String POINT_ID_FOREGROUND = "foreground";
        public static final String POINT_ID_BACKGROUND = "background";
    }

    /**
     * Names for the login, phone-code, real-name and channel-initialisation steps; constant names
     * and values do not always match, so look them up by value.
     */
    public static class PointName {
        public static final String SHOW_PHONECODE = "show_phonecode";
        public static final String SHOW_REALNAME = "show_realname";
        public static final String ACTION_SENDPHONECODE = "action_sendphonecode";
        public static final String ACTION_CLOSEVIEW = "action_closeview";
        public static final String PHONE_CODE_AUTH = "phone_code_auth";
        public static final String ENTER_GAME = "enter_game";
        public static final String INVOKE_LOGIN = "invoke_login";
        public static final String LOGIN_FAILED = "login_failed";
        /**
         * The value is "login"; the "login_success" string belongs to LOGIN_SUCCESS_CALLBACK
         * below.
         */
        public static final String LOGIN_SUCCESS = "login";
        public static final String PHONE_QUICK_AUTH = "phone_quick_auth";
        public static final String REALNAME_FAILED = "realname_failed";
        public static final String REALNAME_SUCCESS = "realname_success";
        public static final String ALLOW_POLICY = "allow_policy";
        public static final String CHANNEL_INIT_FAILED = "channel_init_failed";
        public static final String CHANNEL_INIT_SUCCESS = "channel_init_success";
        public static final String SHOW_PHONEQUICK = "show_phonequick";
        public static final String GET_PHONEQUICK_FAILED = "get_phonequick_failed";
        public static final String INIT_PHONEQUICK_FAILED = "init_phonequick_failed";
        public static final String START_AUTH = "start_auth";
        public static final String AUTH_FAILED = "auth_failed";
        public static final String AUTH_SUCCESS = "auth_success";
        public static final String LOGIN_SUCCESS_CALLBACK = "login_success";
    }
}
