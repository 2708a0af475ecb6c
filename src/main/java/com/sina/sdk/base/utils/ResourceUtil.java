/*
 * Looks up resource ids at runtime by name in the calling activity's own package, so code can
 * reach layouts, strings, drawables, ids and styles without compiled constants. Each public method
 * fixes the type string and delegates to one private lookup.
 */
package com.sina.sdk.base.utils;

import android.app.Activity;

/**
 * resource util
 */
public class ResourceUtil {
    /**
     * Resources.getIdentifier returns 0 when no resource has that name and type, so callers should
     * treat 0 as not found.
     */
    private static int getIdentifier(Activity act, String name, String type) {
        String pkgName = act.getPackageName();
        return act.getResources().getIdentifier(name, type, pkgName);
    }

    public static int getLayoutIdentifier(Activity act, String name) {
        return getIdentifier(act, name, "layout");
    }

    public static int getStringIdentifier(Activity act, String name) {
        return getIdentifier(act, name, "string");
    }

    public static int getDrawableIdentifier(Activity act, String name) {
        return getIdentifier(act, name, "drawable");
    }

    public static int getIDIdentifier(Activity act, String name) {
        return getIdentifier(act, name, "id");
    }

    public static int getStyleIdentifier(Activity act, String name) {
        return getIdentifier(act, name, "style");
    }
}
