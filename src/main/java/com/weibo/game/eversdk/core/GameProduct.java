/*
 * Mutable payment data the game fills in. EverSDK.pay logs the order id and amount, then passes
 * the whole object to the channel adapter.
 */
package com.weibo.game.eversdk.core;

/**
 * The product of one payment.
 */
public class GameProduct {
	private String orderId;
	/**
	 * A long, logged as given; no range or sign is checked here.
	 */
	private long amount;
	private String productDesc;
	private String productId;
	private String productName;
	private String pt;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPt(String pt) {
		this.pt = pt;
	}
}
