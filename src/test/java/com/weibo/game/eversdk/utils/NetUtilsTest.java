/*
 * Checks NetUtils.getSign on parameter classes. The fields of the class and all its superclasses
 * are gathered and sorted by name. Fields that are null, and the field named as the sign field,
 * are dropped. If nothing is left, the result is null.
 */
package com.weibo.game.eversdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weibo.game.network.request.annotation.BaseHttpParameter;

import org.junit.Test;

public class NetUtilsTest {
    /**
     * Parent's b is inherited into Child's signed string, and its null z is left out.
     */
    static class Parent extends BaseHttpParameter {
        String b = "2";
        String z = null;
    }

    static class Child extends Parent {
        String sign = "old";
        String c = "x";
        /**
         * Declared after c, yet signed first, because fields are sorted by name: a, b, c.
         */
        String a = "1";
    }

    /**
     * Only the sign field and a null field, so nothing remains to sign.
     */
    static class Unsigned extends BaseHttpParameter {
        String sign = "old";
        String n = null;
    }

    @Test
    public void signsTheSortedFieldsOfTheClassAndItsSuperclasses() throws Exception {
        // md5("a=1&b=2&c=x|" + md5("key" + "APP_SECRET_PLACEHOLDER")), worked out apart from the code
        assertEquals("49757f6926b0d0bc35956a53862b06ff", NetUtils.getSign(new Child(), "key", "sign"));
    }

    @Test
    public void noFieldToSignGivesNull() throws Exception {
        assertNull(NetUtils.getSign(new Unsigned(), "key", "sign"));
    }
}
