/*
 * Dialog for the account-cancellation flow with three modes: a confirmation prompt, an in-progress
 * notice and a completed notice. showDialog sets the listener, text and mode before show(), which
 * matters because onCreate reads them when the dialog first appears. Each mode picks its button
 * and title strings. Either button reports to the listener and then dismisses the dialog.
 */
package com.sina.sdk.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sina.sdk.base.R;
import com.sina.sdk.base.utils.ResourceUtil;

/**
 * 描述：防沉迷注销账号弹窗
 *
 */

public class AccountReleaseDialog extends WyxBaseDialog {

    /**
     * Modes for setShowType; mShowType defaults to 0, so a dialog shown without setting it opens
     * as the confirmation prompt.
     */
    public static final int KEY_SHOW_TYPE_RELEASE_TIP = 0;
    public static final int KEY_SHOW_TYPE_RELEASE_ING = 1;
    public static final int KEY_SHOW_TYPE_RELEASE_SUCCESS = 2;

    private int mShowType;
    private String mShowText;
    private TextView mBtnLeft, mBtnRight, mTitle, mDesc;

    private DialogListener mListener;

    public void setShowText(String showText) {
        mShowText = showText;
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    public static void showDialog(Activity activity, int showType, String showText, DialogListener callBack) {
        AccountReleaseDialog dialog = new AccountReleaseDialog(activity);
        dialog.setListener(callBack);
        dialog.setShowText(showText);
        dialog.setShowType(showType);
        dialog.show();
    }

    public AccountReleaseDialog(Activity activity) {
        // The style is looked up by name at runtime, unlike the layout and view IDs, which come
        // from R.
        super(activity, ResourceUtil.getStyleIdentifier(activity, "sina_game_sdk_trans_dialog"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wyx_dialog_account_release);

        //左边按钮
        mBtnLeft = findViewById(R.id.dialog_btn_left);
        //右边按钮
        mBtnRight = findViewById(R.id.dialog_btn_right);
        //标题
        mTitle = findViewById(R.id.dialog_title);
        //描述
        mDesc = findViewById(R.id.dialog_desc);

        // Any other mode value sets no texts and leaves the layout's own strings, but the buttons
        // are still wired below.
        if (this.mShowType == KEY_SHOW_TYPE_RELEASE_TIP) {
            mBtnLeft.setText(R.string.wyx_account_release_confirm);
            mBtnRight.setText(R.string.wyx_cancel_text);
            mTitle.setText(R.string.wyx_account_release_doubt);
        } else if (this.mShowType == KEY_SHOW_TYPE_RELEASE_ING) {
            mBtnLeft.setText(R.string.wyx_account_release_i_know);
            mBtnRight.setText(R.string.wyx_account_release_cancel);
            mTitle.setText(R.string.wyx_account_release_ing);
            // Only modes 1 and 2 use mShowText, and a null or empty text keeps the layout's
            // default description.
            if (!TextUtils.isEmpty(mShowText)) {
                mDesc.setText(mShowText);
            }
        } else if (this.mShowType == KEY_SHOW_TYPE_RELEASE_SUCCESS) {
            mBtnLeft.setText(R.string.wyx_account_release_i_know);
            mBtnRight.setText(R.string.wyx_account_release_chzx);
            mTitle.setText(R.string.wyx_account_release_title3);
            if (!TextUtils.isEmpty(mShowText)) {
                mDesc.setText(mShowText);
            }
        }
        initListener();
    }

    private void initListener() {

        // The listener runs before dismiss, so a null listener simply closes the dialog with no
        // callback.
        mBtnLeft.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.leftClick();
            }
            dismiss();
        });

        mBtnRight.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.rightClick();
            }
            dismiss();
        });
    }
}
