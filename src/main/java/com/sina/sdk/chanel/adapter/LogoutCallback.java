/*
 * Handles a logout result: code 1 clears the owner's isLogin flag and sends "sdk_logout" to its
 * listener, and any non-null data is shown as a toast.
 */
package com.sina.sdk.chanel.adapter;

import com.sina.sdk.base.utils.WyxToastUitls;
import com.sina.wyx.listeners.WyxCallBack;

 class LogoutCallback implements WyxCallBack  {

    final UserWyxApi owner;
    LogoutCallback(UserWyxApi owner) {
        this.owner = owner;
    }

    public void onResult(int result, Object data) {
        if(result == 1) {
        	owner.isLogin=false;
        	owner.listener.onLogout("sdk_logout");
        }
        if(data != null) {
            WyxToastUitls.show(data.toString());
        }
    }
}
