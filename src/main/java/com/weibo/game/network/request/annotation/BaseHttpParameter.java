/*
 * Turns a parameter object into a form body by reflection, so a request type only has to declare
 * fields.
 */
package com.weibo.game.network.request.annotation;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

/**
 * Base of a request's parameters: each non-static field of the subclass is one parameter.
 * NetUtils.getSign signs the fields that stand below this class.
 */
public class BaseHttpParameter {

    /**
     * The non-null fields of the subclass as a form body, "name=value&...", values URL-encoded.
     */
    public String toQuery() throws IllegalAccessException, UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        // Only the runtime class's own fields are listed, not inherited ones, and the JVM does not
        // promise any order for them.
        for (Field f : getClass().getDeclaredFields()) {
            // Lets the package-private fields of a nested subclass be read.
            f.setAccessible(true);
            Object o = f.get(this);
            // Static fields and null values are skipped, while an empty string is kept as "name=".
            // Example: uid "a b" with token null gives "uid=a+b".
            if (Modifier.isStatic(f.getModifiers()) || o == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(f.getName()).append('=').append(URLEncoder.encode(o.toString(), "UTF-8"));
        }
        return builder.toString();
    }
}
