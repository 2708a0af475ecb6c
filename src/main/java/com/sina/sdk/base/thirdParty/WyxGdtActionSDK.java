package com.sina.sdk.base.thirdParty;

import android.content.Context;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.qq.gdt.action.PrivateController;
import com.sina.sdk.base.ContextProvider;

import org.json.JSONObject;

/**
 * Static pass-throughs to GDTAction and ActionUtils. Nothing is stored or checked here, so every
 * argument reaches the library exactly as the caller gave it.
 */
public class WyxGdtActionSDK {

	public static void init(Context context, String userActionSetId,
			String appKey, String channelId) {
		// The context argument is ignored and ContextProvider.getContext() is passed instead, so
		// the caller's context has no effect on initialisation.
		GDTAction.init(ContextProvider.getContext(),
				userActionSetId,
				appKey, channelId);
	}

	/*
	 * 设置组件是否可以读取手机状态信息，不提供IMEI
	 */
	public static void setPrivateController(final boolean isOpen) {
		// Each call installs a new controller that captures isOpen at that moment. To change the
		// phone-state permission later, this method must be called again.
		GDTAction.setPrivateController(new PrivateController() {
			@Override
			public boolean isCanUsePhoneState() {
				return isOpen;
			}

			@Override
			public String getDevImei() {
				// Always null, so no IMEI is handed over even when isOpen is true.
				return null;
			}
		});
	}

	/*
	 * 通知腾讯系统对应行为所对应的用户
	 */
	public static void setUserUniqueId(String uniqueId) {
		GDTAction.setUserUniqueId(uniqueId);
	}

	public static void logAction(String actionType) {
		GDTAction.logAction(actionType);
	}

	/**
	 * The final modifier only stops reassignment here; the JSON object itself is forwarded
	 * unchanged.
	 */
	public static void logAction(String actionType, final JSONObject actionParam) {
		GDTAction.logAction(actionType, actionParam);
	}

	// ************************* 用户注册 *************************
	// @param accountType 用来区别注册方式
	// @param succeeded 此次注册是否成功
	public static void onRegister(String accountType, boolean succeeded) {
		ActionUtils.onRegister(accountType, succeeded);
	}

	// ************************** 用户登录 **************************
	// @param accountType 用来区别登陆方式，同onRegister
	// @param succeeded 此次登陆是否成功
	public static void onLogin(String accountType, boolean succeeded) {
		ActionUtils.onLogin(accountType, succeeded);
	}

	// **************************** 账号绑定相关 ****************************
	// @param accountType 用来区别账号绑定方式，同onRegister
	// @param succeeded 此次绑定账号是否成功
	public static void onBindAccount(String accountType, boolean succeeded) {
		ActionUtils.onBindAccount(accountType, succeeded);
	}

	// ************************* 创建游戏角色 *************************
	// @param role 角色
	public static void onCreateRole(String role) {
		ActionUtils.onCreateRole(role);
	}

	// ************************** 升级/闯关 **************************
	// @param level 角色等级
	public static void onUpdateLevel(int level) {
		ActionUtils.onUpdateLevel(level);
	}

	// ************************** 下单Checkout **************************
	// @param contentType 商品内容类型
	// @param contentName 商品内容名称
	// @param contentID 内容ID，标识具体内容或者商品ID
	// @param num 商品个数
	// @param isVirtualCurrency 是否属于虚拟币种
	// @param virtualCurrencyType 虚拟币种类型
	// @param currencyType 货币类型
	// @param succeeded 此次下单是否成功
	public static void onCheckout(String contentType, String contentName,
			String contentID, int num, boolean isVirtualCurrency,
			String virtualCurrencyType, String currencyType, boolean succeeded) {
		// No argument is validated; a zero or negative num and null strings reach ActionUtils as
		// they are.
		ActionUtils.onCheckout(contentType, contentName, contentID, num,
				isVirtualCurrency, virtualCurrencyType, currencyType, succeeded);
	}

	// ************************** 购买行为，传入支付结果 **************************
	// @param contentType 商品内容类型
	// @param contentName 商品内容名称
	// @param contentID 内容ID，标识具体内容或者商品ID
	// @param num 商品个数
	// @param paymentChannel 付款渠道
	// @param currencyType 货币类型
	// @param cost_money 消费金额
	// @param succeeded 此次购买是否成功
	public static void onPurchase(String contentType, String contentName,
			String contentID, int num, String paymentChannel,
			String currencyType, int cost_money, boolean succeeded) {
		// cost_money is an int, so a fractional amount must be converted by the caller before this
		// call.
		ActionUtils.onPurchase(contentType, contentName, contentID, num,
				paymentChannel, currencyType, cost_money, succeeded);
	}

	// ************************** 绑定支付渠道 **************************
	// @param paymentChannel 付款渠道
	// @param succeeded 此次绑定支付渠道是否成功
	public static void onAddPaymentChannel(String paymentChannel,
			boolean succeeded) {
		ActionUtils.onAddPaymentChannel(paymentChannel, succeeded);
	}

	// ************************** 完成任务 **************************
	// @param contentID 内容ID
	// @param contentType 内容种类
	// @param contentName 内容名称
	// @param progress 任务进度
	// @param description 描述信息
	// @param succeeded 此次任务是否成功
	public static void onQuestFinish(String contentID, String contentType,
			String contentName, int progress, String description,
			boolean succeeded) {
		ActionUtils.onQuestFinish(contentID, contentType, contentName,
				progress, description, succeeded);
	}

	// ************************** 分享行为 **************************
	// @param channel 分享渠道
	// @param succeeded 此次分享是否成功
	public static void onShare(String channel, boolean succeeded) {
		ActionUtils.onShare(channel, succeeded);
	}

	// ************************** 应用评分相关 **************************
	// @param value 评分值
	public static void onRateApp(float value) {
		// The rating is forwarded without any range check.
		ActionUtils.onRateApp(value);
	}

	// **************************** 观看内容 *****************************
	// @param contentType 商品内容类型
	// @param contentName 商品内容名称
	// @param contentID 商品ID
	public static void onViewContent(String contentType, String contentName,
			String contentID) {
		ActionUtils.onViewContent(contentType, contentName, contentID);
	}

	// **************************** 加入购物车相关 *****************************
	// @param contentType 商品内容类型
	// @param contentName 商品内容名称
	// @param contentID 商品ID
	// @param num 商品个数
	// @param succeeded 标识该商品是否成功
	public static void onAddToCart(String contentType, String contentName,
			String contentID, int num, boolean succeeded) {
		ActionUtils.onAddToCart(contentType, contentName, contentID, num,
				succeeded);
	}
}
