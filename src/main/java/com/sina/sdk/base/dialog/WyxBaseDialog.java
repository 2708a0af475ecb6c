/*
 * A Dialog subclass that only passes the activity and theme resource on to Dialog's constructor.
 */
package com.sina.sdk.base.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * Base of the SDK's own dialogs: a Dialog on the given activity and theme.
 */
public class WyxBaseDialog extends Dialog {

    public WyxBaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
