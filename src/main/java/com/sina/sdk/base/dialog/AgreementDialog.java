/*
 * Modal prompt that asks the user to accept the user agreement, shown as HTML with tappable links.
 * showDialog sets the listener and text before show(), since onCreate reads the text when the
 * dialog first appears. The layout is chosen from the orientation in GameConfig. Cancel stores
 * false and confirm stores true under KEY_IS_AGREEMENT; each then calls the listener's left or
 * right method and dismisses. The back key and outside touches are blocked, so a button press is
 * the only way out.
 */
package com.sina.sdk.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sina.sdk.base.config.GameConfig;
import com.sina.sdk.base.config.StoreKey;
import com.sina.sdk.base.store.StoreUtils;
import com.sina.sdk.base.utils.ResourceUtil;

/**
 * 描述：用户协议是否同意弹窗
 *
 */

public class AgreementDialog extends Dialog {

    private String mAgreementText;
    private DialogListener mListener;
    private TextView mAgreementTv;
    private TextView mCancelBtn;
    private TextView mConfirmBtn;
    private Activity mActivity;

    public void setAgreementText(String agreementText) {
        mAgreementText = agreementText;
    }

    public static void showDialog(Activity activity, String agreementText, DialogListener callBack) {
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.setListener(callBack);
        dialog.setAgreementText(agreementText);
        dialog.show();
    }

    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    public AgreementDialog(Activity activity) {
        // Layouts, views and the style here are resolved by name through ResourceUtil rather than
        // from compiled R IDs.
        super(activity, ResourceUtil.getStyleIdentifier(activity, "wyx_sdk_base_dialog_bg"));
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setWindow();

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A parse failure leaves 0: for example, "" or "land" give portrait, while "1" or "2" give
        // landscape.
        int orientation = 0;
        try {
            orientation = Integer.valueOf(GameConfig.getInstance().getOrientation());
        } catch (Exception e) {
        }
        if (orientation == 0) {
            setContentView(ResourceUtil.getLayoutIdentifier(mActivity, "wyx_dialog_agreement_portrait"));
        } else {
            setContentView(ResourceUtil.getLayoutIdentifier(mActivity, "wyx_dialog_agreement_landscape"));
        }

        //協議内容
        mAgreementTv = findViewById(ResourceUtil.getIDIdentifier(mActivity, "tv_wyx_agreement_content"));
        //取消按鈕
        mCancelBtn = findViewById(ResourceUtil.getIDIdentifier(mActivity, "tv_wyx_agreement_cancel"));
        //确定按鈕
        mConfirmBtn = findViewById(ResourceUtil.getIDIdentifier(mActivity, "tv_wyx_agreement_confirm"));
        //展示协议
        mAgreementTv.setText(Html.fromHtml(mAgreementText));
        // Without a movement method, links in the HTML would render but would not respond to taps.
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());

        initListener();
    }

    /**
     * 设置窗口
     */
    private void setWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dim level only takes effect together with FLAG_DIM_BEHIND, which is added below.
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 初始化按钮点击事件
     */
    private void initListener() {
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored before the callback, so the listener can already read the
                // saved flag.
                StoreUtils.setStore(StoreKey.KEY_IS_AGREEMENT, false);
                if (mListener != null) {
                    mListener.leftClick();
                }
                dismiss();
            }
        });

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StoreUtils.setStore(StoreKey.KEY_IS_AGREEMENT, true);
                if (mListener != null) {
                    mListener.rightClick();
                }
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming back stops the default cancel, so the dialog closes only through a button.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
