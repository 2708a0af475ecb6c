/*
 * Checks which public and user-once properties TaConvertUtils adds to a JSON object, depending on
 * Config.CURRENT_CHANEL. setUp stores sub-channel, divide-channel and channel-uid values and sets
 * a current user "42". tearDown restores the channel and clears the user, since both are static
 * and would leak into other tests.
 */
package com.weibo.game.eversdk.tanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.config.StoreKey;
import com.sina.sdk.base.store.StoreUtils;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaConvertUtilsTest {
    /**
     * Captured when the instance is created, so tearDown can restore the channel that other tests
     * expect.
     */
    private final String channel = Config.CURRENT_CHANEL;

    @Before
    public void setUp() {
        ContextProvider.init(RuntimeEnvironment.getApplication());
        StoreUtils.setStore(StoreKey.KEY_SUB_CHANNEL, "sub");
        StoreUtils.setStore(StoreKey.KEY_DIVIDE_CHANNEL, "divide");
        StoreUtils.setStore(StoreKey.KEY_CHANNEL_UID, "cuid");
        GameInfo.setCurrentEverUser(new EverUser("42"));
    }

    @After
    public void tearDown() {
        Config.CURRENT_CHANEL = channel;
        GameInfo.setCurrentEverUser(null);
    }

    @Test
    public void publicPropertiesFollowTheChannel() throws Exception {
        // For this channel, the stored sub and divide values are used. The sdk_version the caller
        // put in is overwritten.
        Config.CURRENT_CHANEL = "10961003";
        JSONObject obj = new JSONObject().put("sdk_version", "caller's");
        TaConvertUtils.setPublicProperty(obj);
        assertEquals("sub", obj.getString("subchannel"));
        assertEquals("divide", obj.getString("divide_channel"));
        assertEquals("42", obj.getString("account"));
        assertEquals("1.0.6", obj.getString("sdk_version"));

        // For other channels, the channel itself fills both fields.
        Config.CURRENT_CHANEL = "123";
        obj = new JSONObject();
        TaConvertUtils.setPublicProperty(obj);
        assertEquals("123", obj.getString("subchannel"));
        assertEquals("123", obj.getString("divide_channel"));

        // With no channel and no user, no channel or account keys are added, leaving only appkey
        // and sdk_version.
        Config.CURRENT_CHANEL = "";
        GameInfo.setCurrentEverUser(null);
        obj = new JSONObject();
        TaConvertUtils.setPublicProperty(obj);
        assertEquals("{\"appkey\":\"1000000001\",\"sdk_version\":\"1.0.6\"}", obj.toString());
    }

    @Test
    public void userOnceAddsTheChannelUidButNoVersion() throws Exception {
        Config.CURRENT_CHANEL = "10961003";
        JSONObject obj = new JSONObject();
        // Unlike setPublicProperty, this adds the channel uid and leaves out divide_channel and
        // sdk_version.
        TaConvertUtils.setUserOnce(obj);
        assertEquals("sub", obj.getString("subchannel"));
        assertEquals("cuid", obj.getString("channel_uid"));
        assertFalse(obj.has("divide_channel") || obj.has("sdk_version"));
    }
}
