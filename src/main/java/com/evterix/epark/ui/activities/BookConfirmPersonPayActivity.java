/*
 * Runs the payment step for a meeting-room booking. It takes the order id and booking details from
 * the launching Intent, loads the account balance and then the order, and lets the user pay from
 * the balance with a trade password typed on a custom keyboard, or pay through WeChat or Alipay
 * using parameters from the presenter. Presenter results come back through the view-contract
 * callbacks: account info triggers the order request, and order info starts the countdown and may
 * force WeChat when the balance is too low. The listener set in initListener receives the external
 * payment results, and onDestroy clears it.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.OrderInfoDto;
import com.evterix.epark.bean.UserAccountInfoDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookConfirmPersonContract;
import com.evterix.epark.mvp.presenters.BookConfirmPersonPresenter;
import com.evterix.epark.payutil.AliPayUtil;
import com.evterix.epark.payutil.PayCallBaceIntance;
import com.evterix.epark.payutil.PayCallBackListener;
import com.evterix.epark.payutil.WxPayUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.CustomerKeyboard;
import com.evterix.epark.widget.PasswordEditText;
import com.evterix.epark.widget.dialogs.CommonDialog;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息支付
 */
public class BookConfirmPersonPayActivity extends BaseActivity implements BookConfirmPersonContract.BookConfirmPersonView,
		CustomerKeyboard.CustomerKeyboardClickListener, PasswordEditText.PasswordFullListener {
	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.pay_time_tv)
	TextView payTimeTv;//支付剩余时间
	@BindView(R.id.pay_person_balance_tv)
	TextView payPersonBalanceTv;//账户余额
	@BindView(R.id.pay_person_img)
	ImageView payPersonImg;
	@BindView(R.id.pay_person_rl)
	RelativeLayout payPersonRl;
	@BindView(R.id.pay_wx_img)
	ImageView payWxImg;
	@BindView(R.id.pay_wx_rl)
	RelativeLayout payWxRl;
	@BindView(R.id.pay_zfb_img)
	ImageView payZfbImg;
	@BindView(R.id.pay_zfb_rl)
	RelativeLayout payZfbRl;
	@BindView(R.id.pay_type_name_tv)
	TextView payTypeNameTv;//支付方式
	@BindView(R.id.pay_money_tv)
	TextView payMoneyTv;//支付金额
	@BindView(R.id.pay_rl)
	RelativeLayout payRl;
	/**
	 * Kept in a field so that both the dialog's close button and passwordFull dismiss the same
	 * keyboard dialog.
	 */
	CommonDialog.Builder builder;
	CustomerKeyboard mCustomerKeyboard; // 自定义键盘
	PasswordEditText mPasswordEditText; // 自定义密码框
	/**
	 * showSetPwdInfo sends this as the payment password.
	 */
	String pass;
	String passowrdRepeat;
	private BookConfirmPersonPresenter personPresenter; // MVP模式
	private int payType = 0; // 支付方式 0: 个人支付，1微信支付，2 支付宝支付
	private String amount; // 总价
	/**
	 * The order id stays text here and is parsed with Integer.parseInt before each presenter call
	 * and for the order-detail screen, so a missing or non-numeric extra throws
	 * NumberFormatException at those points.
	 */
	private String oderId;
	private String address;
	private String floor;
	private String roomName;
	private String meetingType;
	/**
	 * Only the value "0" makes the back dialog cancel the order; any other value, including null,
	 * just closes the screen.
	 */
	private String from;
	/**
	 * Created only when order info arrives and null until then, which is why onDestroy checks it.
	 */
	private TimeCount time;
	private OrderInfoDto orderInfoDto; // 订单信息
	private UserAccountInfoDto userAccountInfoDto; // 用户账户信息


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 软键盘不影响布局
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.book_confirm_person_pay_activity);
		// Binding must follow setContentView so that the annotated views exist; initView below
		// already uses them.
		ButterKnife.bind(this);
		personPresenter = new BookConfirmPersonPresenter(this);
		// Every booking detail arrives as a string extra; an absent one stays null and is passed
		// on as null to BookSuccessActivity.
		Intent intent = getIntent();
		oderId = intent.getStringExtra("oderId");
		address = intent.getStringExtra("address");
		amount = intent.getStringExtra("amount");
		floor = intent.getStringExtra("floor");
		roomName = intent.getStringExtra("roomName");
		meetingType = intent.getStringExtra("meetingType");
		from = intent.getStringExtra("from");
		initView();
	}

	/**
	 * Starts with balance payment marked, which matches the default payType of 0, registers the
	 * payment-result listener, then requests account info; the order request is sent only after
	 * that result arrives.
	 */
	private void initView() {
		payPersonImg.setSelected(true);
		initListener();
		// 获取账户信息
		personPresenter.getUserAccountInfo();
	}

	/**
	 * One handler serves the back button, the three payment-option rows and the pay button,
	 * dispatched by view id.
	 */
	@OnClick({R.id.back, R.id.pay_person_rl, R.id.pay_wx_rl, R.id.pay_zfb_rl, R.id.pay_rl})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				// When from is "0", confirming cancels the order through the presenter and the
				// result lands in showOrderFinish; otherwise it closes the dialog and the screen.
				DeleteDialog dialog = new DeleteDialog(context, "是否放弃支付");
				dialog.setListener(() -> {
					if ("0".equals(from)) {
						// 取消订单
						personPresenter.getOrder(Integer.parseInt(oderId));
					} else {
						dialog.dismiss();
						finish();
					}

				});
				dialog.show();
				break;
			case R.id.pay_person_rl:
				// Reselecting the current option does nothing; otherwise all three icons are
				// cleared before the chosen one is marked, so one icon stays selected and payType
				// matches it.
				if (!payPersonImg.isSelected()) {
					payType = 0;
					initImg();
					payTypeNameTv.setText("个人支付");
					payPersonImg.setSelected(true);
				}
				break;
			case R.id.pay_wx_rl:
				if (!payWxImg.isSelected()) {
					payType = 1;
					initImg();
					payTypeNameTv.setText("微信支付");
					payWxImg.setSelected(true);
				}
				break;
			case R.id.pay_zfb_rl:
				if (!payZfbImg.isSelected()) {
					payType = 2;
					initImg();
					payTypeNameTv.setText("支付宝支付");
					payZfbImg.setSelected(true);
				}
				break;
			case R.id.pay_rl:

				// Balance payment needs a trade password. If the saved preference flag says one
				// exists, a bottom dialog with the custom keyboard opens; if not,
				// SettingTradePwdVerifyActivity is started and no payment begins.
				if (payType == 0) {
					if (SharePrefUtil.getBoolean(context, Constans.PASSWORDTRADE, false)) {
						builder = new CommonDialog.Builder(this)
								.fullWidth().fromBottom()
								.setView(R.layout.dialog_customer_keyboard);
						builder.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								builder.dismiss();
							}
						});
						// 弹出键盘
						builder.create().show();
						// The keyboard and password box come from the dialog's view, so they are
						// looked up after create().show(); from then on key presses arrive in
						// click and delete, and the full password arrives in passwordFull.
						mCustomerKeyboard = (CustomerKeyboard) builder.getView(R.id.custom_key_board);
						mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
						mPasswordEditText = (PasswordEditText) builder.getView(R.id.password_edit_text);
						mPasswordEditText.setOnPasswordFullListener(this);
					} else {
						Intent intent = new Intent(context, SettingTradePwdVerifyActivity.class);
						startActivity(intent);
					}

				} else if (payType == 1) {
					// 微信支付
					personPresenter.getPayParam(Integer.parseInt(oderId), "11");
				} else {
					// 支付宝支付
					personPresenter.getPayParam(Integer.parseInt(oderId), "12");
				}

				break;
		}
	}

	/**
	 * 将三种支付方式的按钮重置为false
	 */
	private void initImg() {
		payPersonImg.setSelected(false);
		payWxImg.setSelected(false);
		payZfbImg.setSelected(false);

	}

	@Override
	public void showProgress() {
		LoadingDialog.show(context);
	}

	@Override
	public void hideProgress() {
		LoadingDialog.dissmiss();
	}

	@Override
	public void showInfo(String s) {
		ToastUtils.showToast(context, s);
	}

	@Override
	public void showErrorMsg(String msg) {
		ToastUtils.showToast(context, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The countdown exists only if showOrderInfo ran; cancelling it stops onTick from writing
		// into a destroyed view.
		if (time != null) {
			time.cancel();
		}
		// Removes the listener registered in initListener so that later payment results are not
		// delivered to this closed screen.
		PayCallBaceIntance.setPayCallBackListener(null);
	}

	/**
	 * 显示订单信息
	 *
	 * @param orderInfoDto 订单实体类
	 */
	@Override
	public void showOrderInfo(OrderInfoDto orderInfoDto) {
		if (orderInfoDto != null) {
			this.orderInfoDto = orderInfoDto;
			String payAmount = orderInfoDto.getPayAmount();
			// The balance comes from the account DTO that showUserAccountInfo stores; that method
			// is also the one that requests this order info.
			String balance = userAccountInfoDto.getBalance();
			payMoneyTv.setText(payAmount);
			// Remaining seconds become milliseconds with a one-second tick; for example "900"
			// gives a 900000 ms countdown that updates payTimeTv every second.
			time = new TimeCount(Long.parseLong(orderInfoDto.getPayRemainSec()) * 1000, 1000);
			time.start();
			// 此处增加判断已经余额与需要支付的金额比大小
			if (Double.parseDouble(payAmount) > Double.parseDouble(balance)) {
				// 余额不足，自动切换到微信支付
				payType = 1;
				// The amounts are compared as doubles. For example, payAmount "50.00" against
				// balance "30.5" switches to WeChat and makes the balance row unclickable so it
				// cannot be chosen again; equal amounts keep balance payment.
				initImg();
				payTypeNameTv.setText("微信支付");
				payWxImg.setSelected(true);
				payPersonRl.setClickable(false);
			}
		}
	}

	/**
	 * 订单取消回调
	 *
	 * @param orderInfoDto
	 */
	@Override
	public void showOrderFinish(OrderInfoDto orderInfoDto) {
		if (orderInfoDto != null) {
			// Reached after the back dialog cancels the order; opens the order detail with the id
			// as an int under the key "orderId" and closes this screen.
			Intent intent = new Intent(context, MyOderDetailActivity.class);
			intent.putExtra("orderId", Integer.parseInt(oderId));
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 用户账户信息
	 *
	 * @param userAccountInfoDto
	 */
	@Override
	public void showUserAccountInfo(UserAccountInfoDto userAccountInfoDto) {
		if (userAccountInfoDto != null) {
			// Chains the second load: the order request goes out only after a non-null account
			// result, so a null result leaves the amount and countdown unloaded.
			personPresenter.getOrderInfo(Integer.parseInt(oderId));
			this.userAccountInfoDto = userAccountInfoDto;
			payPersonBalanceTv.setText(userAccountInfoDto.getBalance());
		}
	}

	@Override
	public void showWX(WXDto wxDto) {
		if (wxDto != null) {
			// Hands the presenter-supplied fields to the WeChat pay helper; the outcome comes back
			// later through the listener from initListener, not here.
			WxPayUtil
					.getIntance(context)
					.startWXPay(
							wxDto.getAppId(),
							wxDto.getPartnerId(),
							wxDto.getPrepayId(),
							wxDto.getNonceStr(),
							wxDto.getTimeStamp(),
							wxDto.getSign(),
							wxDto.getPackageValue());
		}
	}

	@Override
	public void showAli(String s) {
		// Passes the presenter's string unchanged to the Alipay helper; the result again arrives
		// through the payment listener.
		AliPayUtil
				.getIntance(context)
				.pay(s);
	}

	@Override
	public void showSetPwdInfo(String s) {
		// Once a password has been set, the account is marked as having one. Balance payment is
		// then sent as a JSON object holding orderId and payPassword as strings, with pass as the
		// password.
		userAccountInfoDto.setHasPayPassword(true);
		Map<String, String> map = new HashMap<>();
		map.put("orderId", oderId);
		map.put("payPassword", pass);
		String jsonStr = new Gson().toJson(map);
		// 设置支付密码成功后，调用个人支付
		personPresenter.payWithBalance(jsonStr);
	}

	@Override
	public void showPayPersonInfo(String s) {
		// Balance payment succeeded: logs an analytics event, then opens BookSuccessActivity with
		// the same extras the external-payment success path uses, and closes this screen.
		MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
		Intent intent = new Intent(context, BookSuccessActivity.class);
		intent.putExtra("amount", amount);
		intent.putExtra("address", address);
		intent.putExtra("floor", floor);
		intent.putExtra("meetingType", meetingType);
		intent.putExtra("roomName", roomName);
		intent.putExtra("oderId", oderId);
		startActivity(intent);
		finish();
	}

	/**
	 * 初始化支付结果回调
	 */
	private void initListener() {
		PayCallBaceIntance
				.setPayCallBackListener(new PayCallBackListener() {
					@Override
					public void onPayCallBack(int i) {
						// Result codes: 3 and 4 show a cancel toast, 5 and 8 a failure toast, 6 a
						// toast saying the WeChat client is missing, 1 opens the success screen at
						// once and 2 opens it after one second; any other code is ignored.
						switch (i) {
							case 3:
								// 取消
								ToastUtils.showToast(context, "支付取消");
								break;
							case 4:
								ToastUtils.showToast(context, "支付取消");
								break;
							case 1:
								Intent intent = new Intent(context, BookSuccessActivity.class);
								intent.putExtra("amount", amount);
								intent.putExtra("address", address);
								intent.putExtra("floor", floor);
								intent.putExtra("meetingType", meetingType);
								intent.putExtra("roomName", roomName);
								intent.putExtra("oderId", oderId);
								startActivity(intent);
								finish();

								break;
							case 2:
								// 延迟一秒后跳转到预订成功页面
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										Intent intent = new Intent(context, BookSuccessActivity.class);
										intent.putExtra("amount", amount);
										intent.putExtra("address", address);
										intent.putExtra("floor", floor);
										intent.putExtra("meetingType", meetingType);
										intent.putExtra("roomName", roomName);
										intent.putExtra("oderId", oderId);
										startActivity(intent);
										finish();
									}
								}, 1000);

								break;
							case 5:
								// 支付失败
								ToastUtils.showToast(context, "支付失败");
								break;
							case 6:
								ToastUtils.showToast(context, "微信没有安装客户端");
								break;
							case 8:
								ToastUtils.showToast(context, "支付失败");
								break;
						}
					}
				});
	}

	/**
	 * 自定义键盘点击事件
	 *
	 * @param text
	 */
	@Override
	public void click(String text) {
		// Each key press appends to the password box, and the box reports a complete password
		// through passwordFull.
		mPasswordEditText.addPassword(text);
	}

	@Override
	public void delete() {
		// The keyboard's delete key removes the last entered character.
		mPasswordEditText.deleteLastPassword();
	}

	/**
	 * 自定义密码输入框监听
	 *
	 * @param text 密码
	 */
	@Override
	public void passwordFull(String text) {
		// Closes the keyboard dialog first, then pays from the balance with the entered password,
		// sent as a JSON object with orderId and payPassword as string values.
		builder.dismiss();
		Map<String, String> map = new HashMap<>();
		map.put("orderId", oderId);
		map.put("payPassword", text);

		String jsonStr = new Gson().toJson(map);
		personPresenter.payWithBalance(jsonStr);
	}

	/**
	 * 计时器
	 */
	class TimeCount extends CountDownTimer {
		// millisInFuture,总时长，countDownInterval 时间间隔
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Reaching zero triggers no action; payTimeTv keeps the last text that onTick set.
		 */
		@Override
		public void onFinish() {

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// DateUtil formats the remaining milliseconds into the displayed time text.
			payTimeTv.setText(DateUtil.getCountTimeByLong(millisUntilFinished));
		}
	}
}
