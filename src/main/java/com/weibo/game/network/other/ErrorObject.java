/*
 * Immutable failure value that EverRequest hands to onFailure. Only the message has a getter;
 * toString shows both the code and the message.
 */
package com.weibo.game.network.other;

/**
 * A failed request: the server's error code and message, or -1 and the cause when no answer came.
 */
public class ErrorObject {
    private final int errorCode;
    private final String error;

    public ErrorObject(int errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ErrorObject{error_code=" + errorCode + ", error=" + error + "}";
    }
}
