/*
 * Payment outcomes from the channel adapter, each keyed by order id.
 */
package com.weibo.game.eversdk.interfaces.listener;

public interface IEverPaymentListener {
	void onPaySuccess(String orderId);

	void onPayFailed(String orderId, String error);

	void onPayCancel(String orderId);
}
