/*
 * Demo activity that drives the EverSDK facade: it registers five listeners, initialises the SDK
 * in onCreate, maps each button to one SDK call and forwards lifecycle events to the SDK. The
 * listeners only log and toast what the SDK reports back, so each button's effect shows up as a
 * toast. The pay and openSome buttons first check isLogin and start a login instead when no user
 * is logged in. The pay amount comes from the text field read by getEditTextAmount.
 */
package com.sina.sdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.sina.sdk.base.utils.WyxLog;
import com.sina.sdk.base.utils.WyxToastUitls;
import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.EverUpdateListener;
import com.weibo.game.eversdk.interfaces.listener.IEverNewPluginListener;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.wyx.ysr.mi.R;

import org.json.JSONObject;

public class WyxActivity extends Activity {
	/**
	 * Login and logout outcomes; pt is the pass-through object given when the login was started,
	 * shown in each toast next to the result.
	 */
	private IEverUserListener userListener = new IEverUserListener() {
		@Override
		public void onLogout(Object data) {
			WyxLog.log("[Call Back] 登出，data：" + data.toString());
			WyxToastUitls.show("[Call Back] onLogout，data:" + data.toString());
		}

		@Override
		public void onLoginSuccess(EverUser user, Object pt) {
			WyxLog.log("[Call Back] 登录成功，user：" + user.toString() + "，pt:" + pt);
			WyxToastUitls.show("[Call Back] onLoginSuccess，user:" + user + "，透传参数:" + pt);
		}

		@Override
		public void onLoginFailed(String error, Object pt) {
			WyxLog.log("[Call Back] 登录失败，error:" + error + "，pt:" + pt);
			WyxToastUitls.show("[Call Back] onLoginFailed，error:" + error + "，透传参数:" + pt);
		}

		@Override
		public void onLoginCancel(Object pt) {
			WyxLog.log("[Call Back] 取消登录，pt:" + pt);
			WyxToastUitls.show("[Call Back] onLoginCancel，pt:" + pt);
		}
	};

	/**
	 * Init and exit outcomes; going by its log text, onExitFailed also covers the user cancelling
	 * the exit.
	 */
	private IEverSystemListener systemListener = new IEverSystemListener() {
		@Override
		public void onInitSuccess() {
			WyxLog.log("[Call Back] 初始化成功");
			WyxToastUitls.show("执行onInitSuccess");
		}

		@Override
		public void onInitFailed(String msg) {
			WyxLog.log("[Call Back] 初始化失败-message:"+msg);
			WyxToastUitls.show("执行onInitFailed" + msg);
		}

		@Override
		public void onExitSuccess() {
			WyxLog.log("[Call Back] 退出游戏成功");
			WyxToastUitls.show("执行onExitSuccess");
		}

		@Override
		public void onExitFailed(String msg) {
			WyxLog.log("[Call Back] 退出游戏失败(取消退出)");
			WyxToastUitls.show("onExitFailed:" + msg);
		}
	};

	/**
	 * Payment outcomes, keyed by the order id built in the pay button branch.
	 */
	private IEverPaymentListener payListener = new IEverPaymentListener() {
		@Override
		public void onPaySuccess(String orderId) {
			WyxLog.log("[Call Back] 支付成功，orderId:" + orderId);
			WyxToastUitls.show("[Call Back] onPaySuccess，orderId:" + orderId);
		}

		@Override
		public void onPayFailed(String orderId, String error) {
			WyxLog.log("[Call Back] 支付失败，orderId:" + orderId + "，error：" + error);
			WyxToastUitls.show("[Call Back] onPayFailed，orderId:" + orderId + "，error：" + error);
		}

		@Override
		public void onPayCancel(String orderId) {
			WyxLog.log("[Call Back] 支付取消，orderId:" + orderId);
			WyxToastUitls.show("[Call Back] onPayCancel，orderId:" + orderId);
		}
	};

	/**
	 * Real-name check outcomes for the verify button.
	 */
	private IEverNewPluginListener newPluginListener = new IEverNewPluginListener() {
		@Override
		public void onVerifySuc() {
			WyxLog.log("[Call Back] 实名认证成功");
			WyxToastUitls.show("[Call Back] onVerifySuc");
		}

		@Override
		public void onVerifyFailed(String error) {
			WyxLog.log("[Call Back] 实名认证失败，message：" + error);
			WyxToastUitls.show("[Call Back] onVerifyFailed，message：" + error);
		}

		@Override
		public void onVerifyCancel(String error) {
			WyxLog.log("[Call Back] 实名认证取消，message：" + error);
			WyxToastUitls.show("[Call Back] onVerifyCancel，message：" + error);
		}
	};

	EverUpdateListener updateListener = new EverUpdateListener() {
		@Override
		public void onNeedUpdate(int isUpdate, String url) {
			WyxLog.log("[Call Back] 版本更新，update：" + isUpdate + "，url：" + url);
			WyxToastUitls.show("[Call Back] onNeedUpdate，update：" + isUpdate + "，url：" + url);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain every id bound below, since findViewById(id) is dereferenced
		// directly and a missing view throws a NullPointerException.
		setContentView(R.layout.applog_activity_simulate);
		// The SDK is set up before any button is bound, so no click can reach EverSDK before
		// initSDK has run.
		initSinaEverSdk();
		this.bindButton(R.id.tv_switch);
		this.bindButton(R.id.tv_title_password);
		this.bindButton(R.id.tv_uname);
		this.bindButton(R.id.tv_wb);
		this.bindButton(R.id.tv_wyx_agreement_cancel);
		this.bindButton(R.id.tv_pay);
		this.bindButton(R.id.tv_submit);
		this.bindButton(R.id.tv_phone);
		this.bindButton(R.id.tv_title_note);
		this.bindButton(R.id.tv_set_password);
		this.bindButton(R.id.tv_wx_bind);
	}

	private void initSinaEverSdk() {
		// All listeners are registered before initSDK and onCreate are called, so they are set
		// before the SDK starts work.
		EverSDK.getInstance().setUserListener(userListener);
		EverSDK.getInstance().setSystemListener(systemListener);
		EverSDK.getInstance().setPayListener(payListener);
		EverSDK.getInstance().setNewPluginListener(newPluginListener);
		EverSDK.getInstance().setUpdateListener(updateListener);
		EverSDK.getInstance().initSDK(this);
		EverSDK.getInstance().onCreate(this);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key does not finish the activity by
		// itself; closing is left to EverSDK.exit.
		EverSDK.getInstance().exit(this);
	}

	private void bindButton(final int id) {
		// Each button gets its own listener instance, but each one switches on the clicked view's
		// id, so every bound id is routed through the same table.
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					// Layout ids do not describe the actions: tv_title_password logs in, tv_uname
					// logs out, tv_wb pays, tv_pay calls openSome, tv_submit exits,
					// tv_wyx_agreement_cancel starts the real-name check, and tv_switch does
					// nothing.
					case R.id.tv_switch:
						break;
					// 登录按钮
					case R.id.tv_title_password:
						EverSDK.getInstance().login(WyxActivity.this, "登入透传参数:pt");
						break;
					// 登出按钮
					case R.id.tv_uname:
						EverSDK.getInstance().logout(WyxActivity.this, "登出透传参数:pt");
						break;
					// 支付按钮
					case R.id.tv_wb:
						if (EverSDK.getInstance().isLogin(WyxActivity.this)) {
							GameUser user = new GameUser();
							GameProduct product = new GameProduct();
							// The millisecond clock gives each click a different order id:
							// "orderID:" followed by the current time in milliseconds.
							product.setOrderId("orderID:" + System.currentTimeMillis());
							product.setAmount(getEditTextAmount());
							product.setProductDesc("物品描述");
							product.setProductId("-1");
							product.setProductName("物品标题");
							product.setPt("透传参数");
							EverSDK.getInstance().pay(WyxActivity.this, user, product);
						} else {
							// Without a login the payment is not sent and a login starts instead;
							// the user has to press pay again after logging in.
							WyxToastUitls.show("请先登入");
							EverSDK.getInstance().login(WyxActivity.this, "登入透传参数:pt");
						}
						break;
					case R.id.tv_pay:
						if (EverSDK.getInstance().isLogin(WyxActivity.this)) {
							EverSDK.getInstance().openSome(WyxActivity.this);
						} else {
							WyxToastUitls.show("请先登入");
							EverSDK.getInstance().login(WyxActivity.this, "登入透传参数:pt");
						}
						break;
					// 退出
					case R.id.tv_submit:
						EverSDK.getInstance().exit(WyxActivity.this);
						break;
					case R.id.tv_phone:
						// The report buttons send empty GameUser objects, except tv_set_password,
						// which fills every role field; the toast says success whatever the SDK
						// does with the report.
						GameUser userCreate = new GameUser();
						EverSDK.getInstance().reportCreateRole(WyxActivity.this, userCreate);
						WyxToastUitls.show("创建角色：测试成功");
						break;
					case R.id.tv_title_note:
						GameUser userLevel = new GameUser();
						EverSDK.getInstance().reportLevelUp(WyxActivity.this, userLevel);
						WyxToastUitls.show("角色升级：测试成功");
						break;
					case R.id.tv_set_password:
						GameUser userEnter = new GameUser();
						userEnter.setServerId("1");
						userEnter.setServerName("服务器1");
						userEnter.setRoleId("110110");
						userEnter.setRoleName("石头");
						userEnter.setProfessionId("33");
						userEnter.setProfession("法师");
						userEnter.setRoleGender("男");
						userEnter.setRolLevel(8);
						userEnter.setRolePower("100");
						userEnter.setVipLevel(3);
						userEnter.setPartyId("1234");
						userEnter.setPartyName("联盟");
						userEnter.setPartyRoleId("11");
						userEnter.setPartyRoleName("帮主");
						userEnter.setFriendList("无");
						EverSDK.getInstance().reportEnterGame(WyxActivity.this, userEnter);
						WyxToastUitls.show("进入游戏：测试成功");
						break;
					case R.id.tv_wx_bind:
						// Calls each reportEvent overload: name only, name with code, name with
						// code and message, and name with an empty JSONObject.
						EverSDK.getInstance().reportEvent("game-test-1");
						EverSDK.getInstance().reportEvent("game-test-2", "-1");
						EverSDK.getInstance().reportEvent("game-test-3", "-2", "msg：game-test-2");
						JSONObject jsonObject = new JSONObject();
						EverSDK.getInstance().reportEvent("game-test", jsonObject);
						WyxToastUitls.show("埋点上报：测试成功");
						break;
					case R.id.tv_wyx_agreement_cancel:
						EverSDK.getInstance().verify(WyxActivity.this);
						break;
				}
			}
		});
	}

	/**
	 * Returns 1 when the field is missing, its text is null or it is empty. Any other text goes to
	 * Long.parseLong. "250" gives 250 and "-3" gives -3, while " 5", "1.5" or a value beyond the
	 * long range can't be read and give 1 as well.
	 */
	private long getEditTextAmount() {
		EditText text = findViewById(R.id.tv_phone_num);
		if (text != null) {
			Editable editable = text.getText();
			if (editable != null) {
				String content = editable.toString();
				if (!content.isEmpty()) {
					try {
						return Long.parseLong(content);
					} catch (NumberFormatException e) {
						// Unreadable: falls back to 1 below.
					}
				}
			}
		}
		return 1;
	}

	@Override
	protected void onPause() {
		// Each lifecycle override calls super first and then passes the same event to EverSDK
		// along with this activity.
		super.onPause();
		EverSDK.getInstance().onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		EverSDK.getInstance().onRestart(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		EverSDK.getInstance().onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EverSDK.getInstance().onResume(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the intent is forwarded here, unlike the other callbacks, which also pass the
		// activity.
		EverSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EverSDK.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EverSDK.getInstance().onDestroy(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is forwarded with its request and result codes as received; the
		// activity filters no code itself.
		EverSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
}
