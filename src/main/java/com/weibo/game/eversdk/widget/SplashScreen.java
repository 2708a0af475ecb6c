/*
 * Shows a full-screen image view over an Activity's content and later fades it out and removes it.
 * show adds the view once; dismissDelayed waits delayMillis, then fades from opaque to transparent
 * over durationMillis and detaches the view when the fade ends. With the defaults, showOneTime
 * leaves the splash on screen for about 2.8 seconds in total.
 */
package com.weibo.game.eversdk.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class SplashScreen extends View {

   /**
    * How long the splash stays fully visible before the fade starts, in milliseconds.
    */
   public long delayMillis = 2500;
   /**
    * Length of the fade-out, in milliseconds.
    */
   public long durationMillis = 300;
   private Context mContext;

   public SplashScreen(Context context, int backgroundResourceID) {
       super(context);
       setBackgroundResource(backgroundResourceID);
       mContext = context;
   }

   public SplashScreen(Context context, int backgroundResourceID, long splashDisplayMillis, long splashAnimDuration) {
       super(context);
       setBackgroundResource(backgroundResourceID);
       mContext = context;
       delayMillis = splashDisplayMillis;
       durationMillis = splashAnimDuration;
   }

   public void show() {
       // The context must be an Activity, since the view is added to its content; the isShown
       // check keeps a visible splash from being added twice.
       if (!isShown()) {
           ((Activity) mContext).addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
       }
   }

   public void dismissDelayed() {
       // The no-argument Handler needs a looper on the calling thread, so this must be called from
       // the main thread or another looper thread.
       new Handler().postDelayed(new Runnable(){
           public void run() {
               AlphaAnimation alpha = new AlphaAnimation(1.0f,0.0f);
               alpha.setDuration(durationMillis);
               alpha.setAnimationListener(new Animation.AnimationListener() {
                       @Override
                       public void onAnimationStart(Animation animation) {

                       }

                       @Override
                       public void onAnimationEnd(Animation animation) {
                           try {
                               // Skips removal when the view is no longer shown; a failure while
                               // removing it is printed instead of being thrown.
                               if(isShown()) {
                                   setVisibility(View.GONE);
                                   ((ViewGroup)getParent()).removeView(SplashScreen.this);
                               }
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                       }

                       @Override
                       public void onAnimationRepeat(Animation animation) {

                       }

                   });
               startAnimation(alpha);
           }
       }, delayMillis);
   }

    public void showOneTime() {
       show();
       dismissDelayed();
    }
}
