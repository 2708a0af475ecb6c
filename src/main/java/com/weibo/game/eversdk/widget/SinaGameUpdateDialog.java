/*
 * Shows a new-version prompt with update and close buttons that cannot be cancelled, reusing the
 * exit dialog's layout and view ids with fixed Chinese text. Button clicks only notify the
 * registered listener; the dialog does not close itself, so the listener or caller must dismiss
 * it.
 */
package com.weibo.game.eversdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.game.eversdk.utils.ResUtil;

/**
 * 更新弹框
 */
public class SinaGameUpdateDialog extends Dialog {

	public static interface SinaGameUpdateListener {
		public void onConfirm();
		public void onCancel();
	}

	private TextView mExitMsgTv;
	private Button mCancelButton;
	private Button mConfirmButton;

	private SinaGameUpdateListener sinaGameUpdateListener;

	public SinaGameUpdateDialog(Context context) {
		super(context, android.R.style.Theme_Dialog);
		setContentView(ResUtil.getLayout(context, "sina_game_ever_exit_dialog"));
		initView();
		setParameter();
	}

	private void initView() {
		// Depends on the same view ids as SinaGameExitDialog because both inflate the same layout.
		mExitMsgTv = findViewById(ResUtil.getId(getContext(),"sina_game_exit_confirmtext_view"));
		mConfirmButton = findViewById(ResUtil.getId(getContext(),"sina_game_exit_confirm_button"));
		mCancelButton = findViewById(ResUtil.getId(getContext(),"sina_game_exit_cancel_button"));
		
		mExitMsgTv.setText("发现新版本，请更新");
		mConfirmButton.setText("更新");
		mCancelButton.setText("关闭");

		mConfirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener a click does nothing and the dialog stays open.
				if(sinaGameUpdateListener!=null){
					sinaGameUpdateListener.onConfirm();
				}
			}
		});

		mCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(sinaGameUpdateListener!=null){
					sinaGameUpdateListener.onCancel();
				}
			}
		});

	}

	public void setDialogListener(SinaGameUpdateListener sinaGameUpdateListener) {
		this.sinaGameUpdateListener = sinaGameUpdateListener;
	}

	private void setParameter() {
		// Back presses and outside touches are ignored, so the user cannot leave the prompt
		// without pressing one of the buttons.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		int orientation = getContext().getResources().getConfiguration().orientation;
		// In landscape the content is narrowed to half the screen width, for example 2400 pixels
		// to 1200.
		if(orientation!=Configuration.ORIENTATION_PORTRAIT){
			LinearLayout dialog_lay = findViewById(ResUtil.getId(getContext(),"sina_game_exit_dialog_linerlayout"));
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog_lay.getLayoutParams();
			int width = getContext().getResources().getDisplayMetrics().widthPixels;
			params.width = (int) (0.5*width);
			dialog_lay.setLayoutParams(params);
		}
	}

}
