/*
 * Shows a yes/no exit prompt from a layout and strings looked up by name through ResUtil, and
 * reports the choice to a listener. The confirm button sets a flag before dismissing, and dismiss
 * reports onConfirm or onCancel depending on that flag; show clears the flag each time so the
 * dialog can be shown again.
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

public class SinaGameExitDialog extends Dialog {
	
	public static interface SinaGameExitListener {
		public void onConfirm();
		public void onCancel();
	}

	/**
	 * Set only by the confirm button and read by dismiss, so every other route out of the dialog
	 * counts as a cancel.
	 */
	private boolean confirm = false;

	private TextView mExitMsgTv;
	private Button mCancelButton;
	private Button mConfirmButton;

	private SinaGameExitListener sinaGameExitListener;

	public SinaGameExitDialog(Context context) {
		super(context, android.R.style.Theme_Dialog);
		setContentView(ResUtil.getLayout(context, "sina_game_ever_exit_dialog"));
		initView();
		setParameter();
	}

	private void initView() {

		// The view ids and string names must exist in the host's resources, or findViewById
		// returns null and the setText calls below fail.
		mExitMsgTv = findViewById(ResUtil.getId(getContext(),"sina_game_exit_confirmtext_view"));
		mConfirmButton = findViewById(ResUtil.getId(getContext(),"sina_game_exit_confirm_button"));
		mCancelButton = findViewById(ResUtil.getId(getContext(),"sina_game_exit_cancel_button"));
		
		mExitMsgTv.setText(ResUtil.getStringID(getContext(), "sina_game_exit_confirm"));
		mConfirmButton.setText(ResUtil.getString(getContext(), "sina_game_exit_button_exit"));
		mCancelButton.setText(ResUtil.getStringID(getContext(), "sina_game_exit_button_cancel"));
		
		mConfirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm = true;
				dismiss();
			}
		});

		mCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	public void setSinaGameExitListener(SinaGameExitListener sinaGameExitListener) {
		this.sinaGameExitListener = sinaGameExitListener;
	}

	private void setParameter() {
		setCancelable(true);
		// Back presses and outside touches close the dialog through Android's dismiss path, which
		// reports onCancel because confirm is still false.
		setCanceledOnTouchOutside(true);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		int orientation = getContext().getResources().getConfiguration().orientation;
		// In landscape the content is narrowed to half the screen width; for example, 1920 pixels
		// gives 960.
		if(orientation!=Configuration.ORIENTATION_PORTRAIT){
			LinearLayout dialog_lay = findViewById(ResUtil.getId(getContext(),"sina_game_exit_dialog_linerlayout"));
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog_lay.getLayoutParams();
			int width = getContext().getResources().getDisplayMetrics().widthPixels;
			params.width = (int) (0.5*width);
			dialog_lay.setLayoutParams(params);
		}
	}

	/**
	 * Calls the listener after the window has closed, and at most one of the two callbacks runs
	 * per dismissal.
	 */
	public void dismiss() {
		super.dismiss();
		if(confirm){
			if (sinaGameExitListener != null) {
				sinaGameExitListener.onConfirm();
			}
		}else{
			if (sinaGameExitListener != null) {
				sinaGameExitListener.onCancel();
			}
		}
	}

	public void show() {
		super.show();
		// Clears the flag left by an earlier confirm so reopening the same dialog does not report
		// a stale confirmation.
		confirm = false;
	}

}
