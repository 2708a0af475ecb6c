/*
 * Builds a request signature from an object's fields by reflection. getSign walks from the
 * object's class up to, but not including, BaseHttpParameter, gathers every declared field, sorts
 * the fields by name, joins the non-null ones as name=value pairs, and returns the MD5 of that
 * string joined to the MD5 of the app key plus the APPKEY field. Any failure yields null instead
 * of an exception.
 */
package com.weibo.game.eversdk.utils;

import com.weibo.game.network.request.annotation.BaseHttpParameter;
import com.weibo.game.security.MD5;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

public class NetUtils {
    public static String APPKEY= "APP_SECRET_PLACEHOLDER";
    /**
     * Builds "name=value&..." from the non-null fields declared below BaseHttpParameter,
     * sorted by name and skipping fieldIgnore, then signs it with MD5.
     */
    public static String getSign(Object obj, String appKey, String fieldIgnore) throws Exception {
        try {
            Class<?> cls = obj.getClass();
            Field[] field = null;
            // The walk stops at BaseHttpParameter, so its own fields and those of its superclasses
            // never enter the signature; an object whose class is BaseHttpParameter itself leaves
            // the field array null and the method returns null.
            while (cls != BaseHttpParameter.class) { // 到达BaseHttpParameter时停止
                if (null == field) {
                    field = cls.getDeclaredFields();
                } else {
                    // 获取类实例的所有字段，包括public、protected、private
                    Field[] fieldNew = cls.getDeclaredFields();
                    if (fieldNew.length != 0) {
                        int len1=field.length;
                        // Grows the array and appends the superclass fields after those already
                        // gathered; fields with the same name from different levels are all kept.
                        field = Arrays.copyOf(field,fieldNew.length + len1);
                        System.arraycopy(fieldNew,0,field,len1,fieldNew.length);
                    }
                }

                cls = cls.getSuperclass();
            }
            if (null == field) {
                return null;
            } else {
                // Sorting by name makes the string independent of declaration order; for example,
                // fields b="2" and a="1" give "a=1&b=2".
                Arrays.sort(field, new Comparator<Field>() {

                    @Override
                    public int compare(Field field1, Field field2) {
                        return field1.getName().compareTo(field2.getName());
                    }

                });


                StringBuilder builder = new StringBuilder();
                for (Field f : field) {
                    f.setAccessible(true);
                    Object o = f.get(obj);
                    // fieldIgnore must be non-null, because a null one throws inside the try and
                    // the method returns null.
                    if (fieldIgnore.equals(f.getName()) || o == null) {
                        continue;
                    }
                    builder.append(f.getName());
                    builder.append("=");
                    builder.append(o.toString());
                    builder.append("&");
                }

                if (builder.length() > 0) {
                    // Drops the trailing '&'; when no field qualifies the builder stays empty and
                    // the method returns null.
                    builder.deleteCharAt(builder.length() - 1);

                    // The result is md5("a=1&b=2|" + md5(appKey + APPKEY)), so both the field
                    // values and the key pair change the signature.
                    return MD5.md5sum(builder.append("|").append(MD5.md5sum(appKey + APPKEY)).toString());

                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
