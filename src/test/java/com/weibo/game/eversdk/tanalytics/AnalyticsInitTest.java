/*
 * Checks that calls to the analytics and tracking wrappers produce no log line until init
 * succeeds, and that init needs a non-empty app id or key. resetInit and set are public and static
 * so AppTest can use them to start each screen test uninitialised. restore puts back the config
 * values that the tests blank out.
 */
package com.weibo.game.eversdk.tanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.config.TaConfig;
import com.sina.sdk.base.config.WyxSdkConfig;
import com.sina.sdk.base.utils.WyxTrackingUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * Nothing reaches the analytics or tracking library before its init, and init needs its id or key.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitTest {
    /**
     * These fields are read when the test instance is created, before any test changes the config,
     * so restore can put the original values back.
     */
    private final WyxSdkConfig config = WyxSdkConfig.getInstance();
    private final String taAppId = config.getTaAppId();
    private final String ryAppKey = config.getRyAppKey();

    @Before
    public void uninitialise() throws Exception {
        // Initialised before resetInit and the calls that follow, which may need the application
        // context.
        ContextProvider.init(RuntimeEnvironment.getApplication());
        resetInit();
    }

    /** Leaves the analytics and the tracking uninitialised, as in a new process. */
    public static void resetInit() throws Exception {
        set(TAnalytics.class, TAnalytics.getInstance(), "mTaInstance", null);
        set(WyxTrackingUtils.class, null, "isInit", false);
    }

    @After
    public void restore() {
        config.setTaAppId(taAppId);
        config.setRyAppKey(ryAppKey);
    }

    /**
     * Writes a declared, possibly private, field of exactly that class. A null target is used for
     * static fields, such as the tracking isInit flag.
     */
    public static void set(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static boolean reached(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    @Test
    public void analyticsNeedInitWithAnAppId() {
        // Calls made before init, then an init with an empty id, must leave nothing under the
        // analytics tag.
        TAnalytics.getInstance().track("early");
        TAnalytics.getInstance().setAccountId("1");
        config.setTaAppId("");
        TAnalytics.getInstance().init(RuntimeEnvironment.getApplication());
        TAnalytics.getInstance().track("late");
        assertFalse(reached("ThinkingAnalytics"));

        config.setTaAppId(taAppId);
        TAnalytics.getInstance().init(RuntimeEnvironment.getApplication());
        TAnalytics.getInstance().track("late");
        // After a real init, the first line logged is the init itself, carrying the app id and
        // TaConfig's server URL.
        assertEquals("sharedInstance [demo-ta-app-id] " + TaConfig.SERVER_URL,
                ShadowLog.getLogsForTag("ThinkingAnalytics").get(0).msg);
    }

    @Test
    public void trackingNeedsInitWithAKey() {
        // With an empty key, neither preInit nor init lets calls through. A later init with the
        // key is enough, without another preInit.
        WyxTrackingUtils.setLoginSuccessBusiness("1");
        WyxTrackingUtils.setEvent("7", "6");
        config.setRyAppKey("");
        WyxTrackingUtils.preInit();
        WyxTrackingUtils.init();
        WyxTrackingUtils.setLoginSuccessBusiness("1");
        assertFalse(reached("Tracking"));

        config.setRyAppKey(ryAppKey);
        WyxTrackingUtils.init();
        WyxTrackingUtils.setLoginSuccessBusiness("1");
        assertTrue(reached("Tracking"));
    }
}
