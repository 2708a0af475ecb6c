/*
 * Callbacks the dialogs invoke for a left or right button press, before dismissing.
 */
package com.sina.sdk.base.dialog;

public interface DialogListener {

    /**
     * 左边按钮
     */
    void leftClick();

    /**
     * 右边按钮
     */
    void rightClick();
}
