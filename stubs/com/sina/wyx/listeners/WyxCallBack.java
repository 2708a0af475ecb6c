package com.sina.wyx.listeners;

/**
 * Stand-in for the outside SDK's result callback that LogoutCallback implements.
 */
public interface WyxCallBack {
    void onResult(int result, Object data);
}
