/*
 * Shows a loading dialog that cannot be cancelled, with a message and a spinning image, on a
 * transparent window with no visible dimming. When the delay option is on, show keeps the content
 * invisible for 700 ms and reveals it only if the dialog is still showing then, so short loads
 * close without flashing the spinner. The message can be changed at any time with setContent.
 */
package com.weibo.game.eversdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.game.eversdk.utils.ResUtil;

public class SinaGameLoadingDialog extends Dialog {
	
	private static final long SHOW_DELAY_TIME = 700l;
	private static final long ANIMATION_DUR = 900l;

	private TextView mContentTv;
	private boolean mShowDelay = true;
	private View mViewContainer;
	/**
	 * Made with the no-argument constructor, so it posts to the looper of the thread that built
	 * the dialog.
	 */
	private Handler mHandler = new Handler();
	private RotateAnimation rotateAnimation;
	private ImageView mDialogIv;

	public SinaGameLoadingDialog(Context context, boolean showdelay) {
		super(context,android.R.style.Theme_Dialog);
		mShowDelay = showdelay;
		setContentView(ResUtil.getLayout(context, "sina_game_ever_loadingdialog"));
		mContentTv = findViewById(ResUtil.getId(context, "sina_game_loadingmsg_tv"));
		mViewContainer = findViewById(ResUtil.getId(context, "sina_game_progress_dlg_layout"));
		mDialogIv = findViewById(ResUtil.getId(context, "sina_game_progressdialog_iv"));
		mContentTv.setText(ResUtil.getStringID(context, "sina_game_loadding"));
		// Rotates the image about its own centre, one full turn every 900 ms at constant speed,
		// repeating until the view is cleared.
		rotateAnimation = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		rotateAnimation.setDuration(ANIMATION_DUR);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		setDialogParameter(context);
	}


	private void setDialogParameter(Context context) {
		// A dim amount of zero with the dim flag set leaves the content behind the dialog fully
		// visible.
		getWindow().getAttributes().dimAmount = 0f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Not cancellable, so the back key and outside touches do not close it; only a dismiss
		// call does.
		setCancelable(false);
	}
	
	public void setContent(String content){
		mContentTv.setText(content);
	}
	
	public void setContent(int contentId){
		mContentTv.setText(contentId);
	}
	
	public void dismiss() {
		super.dismiss();
	}
	
	public void show() {
		super.show();
		if(mShowDelay){
			mViewContainer.setVisibility(View.INVISIBLE);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The posted reveal is not removed on dismiss, so this check stops a dialog
					// closed within 700 ms from starting the animation.
					if(isShowing()){
						mViewContainer.setVisibility(View.VISIBLE);
						mDialogIv.startAnimation(rotateAnimation);
					}
				}
			}, SHOW_DELAY_TIME);
		}else{
			mViewContainer.setVisibility(View.VISIBLE);
			mDialogIv.startAnimation(rotateAnimation);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
