/*
 * Runs the payment screen for one order, with company balance, personal balance protected by a
 * trade password, Alipay and WeChat as the ways to pay. onCreate reads the order id and type,
 * hides the options that type does not allow, registers the shared payment-result listener and
 * asks the presenter for the order details. showOrderInfo then fills in the amounts, may start a
 * countdown that closes the screen, decides which balance options are usable and preselects a
 * default in personPayType. The pay button acts on personPayType: balance payments send a JSON
 * body to the presenter, while Alipay and WeChat first fetch parameters and then launch the SDK
 * through showAli or showWX. Every successful path ends in pushActivityWithOrderType, which picks
 * the next screen by order type.
 */
package com.evterix.epark.ui.activities.bookpackage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.OrderInfoDto;
import com.evterix.epark.bean.UserAccountInfoDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.event.MeetingOrderChangedEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookConfirmPersonContract;
import com.evterix.epark.mvp.presenters.BookConfirmPersonPresenter;
import com.evterix.epark.payutil.AliPayUtil;
import com.evterix.epark.payutil.PayCallBaceIntance;
import com.evterix.epark.payutil.PayCallBackListener;
import com.evterix.epark.payutil.WxPayUtil;
import com.evterix.epark.ui.activities.SettingTradePwdVerifyActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOrderDetialsActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberPaySuccessActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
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
 * Acts as the presenter's view, as the listener for the on-screen number keyboard, and as the
 * listener told when the password field is full.
 */
public class MyBookDetailPayActivity extends BaseActivity implements BookConfirmPersonContract.BookConfirmPersonView, CustomerKeyboard.CustomerKeyboardClickListener, PasswordEditText.PasswordFullListener {

    @BindView(R.id.detail_title_tv)
    TextView detailTitleTv;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.person_top_rl)
    RelativeLayout personTopRl;
    @BindView(R.id.detail_title_img)
    ImageView detailTitleImg;
    @BindView(R.id.pay_all_money_tv)
    TextView payAllMoneyTv;
    @BindView(R.id.body_company_img)
    ImageView bodyCompanyImg;
    @BindView(R.id.body_company_title_tv)
    TextView bodyCompanyTitleTv;
    @BindView(R.id.body_company_money_tv)
    TextView bodyCompanyMoneyTv;
    @BindView(R.id.body_company_pay_rl)
    RelativeLayout bodyCompanyPayRl;
    @BindView(R.id.body_person_personal_img)
    ImageView bodyPersonPersonalImg;
    @BindView(R.id.body_person_personal_title_tv)
    TextView bodyPersonPersonalTitleTv;
    @BindView(R.id.body_person_personal_money_tv)
    TextView bodyPersonPersonalMoneyTv;
    @BindView(R.id.body_person_pay_rl)
    RelativeLayout bodyPersonPayRl;
    @BindView(R.id.body_person_zfb_img)
    ImageView bodyPersonZfbImg;
    @BindView(R.id.body_zfb_pay_rl)
    RelativeLayout bodyZfbPayRl;
    @BindView(R.id.body_person_wx_img)
    ImageView bodyPersonWxImg;
    @BindView(R.id.body_person_wx_rl)
    RelativeLayout bodyPersonWxRl;
    @BindView(R.id.book_pay_body_person_ll)
    LinearLayout bookPayBodyPersonLl;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.toast_view_ll)
    LinearLayout toast_view_ll;


    /**
     * Order type from the intent. 0 and 3 show the company option, 1 hides it, 2 hides both
     * company and personal balance, and 3 also hides toast_view_ll and the countdown.
     */
    private int orderType = 0;
    /**
     * Order id as received in the intent; it is passed to Integer.parseInt for the presenter
     * calls, so a missing or non-numeric extra throws.
     */
    private String oderId;

    /**
     * Set by showOrderInfo from the personal balance; when false, tapping the personal option only
     * shows a toast.
     */
    private boolean personClickable = true;
    /**
     * Starts false and becomes true only when company coin plus company balance covers the amount,
     * so until order info arrives the company option stays blocked.
     */
    private boolean companyClickable = false;
    /**
     * Starts at 0 (company), so tapping pay before showOrderInfo picks a default lands in the
     * company branch, where the companyClickable check rejects it.
     */
    private int personPayType = 0; //0 企业 1 个人 2 支付宝 3 微信

    /**
     * Builder for the bottom password-keyboard dialog, kept as a field so its own delete button
     * can dismiss it.
     */
    CommonDialog.Builder builder;
    CustomerKeyboard mCustomerKeyboard;
    PasswordEditText mPasswordEditText;

    private BookConfirmPersonPresenter presenter;

    /**
     * Last full password entered; it is also sent straight to the presenter in passwordFull.
     */
    String password;

    /**
     * Countdown created only when the order reports remaining seconds; onDestroy cancels it.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_book_detail_pay_layout);
        ButterKnife.bind(this);
        presenter = new BookConfirmPersonPresenter(this);
        Intent intent = getIntent();
        oderId = intent.getStringExtra("oderId");
        // A missing extra defaults to type 0, the company-capable layout.
        orderType = intent.getIntExtra("orderType", 0);
        if (orderType == 3) {
            toast_view_ll.setVisibility(View.GONE);
        }
        initView();
    }

    private void initView() {
        if (orderType == 0 || orderType == 3) {
            bodyCompanyPayRl.setVisibility(View.VISIBLE);
        } else if (orderType == 1) {
            bodyCompanyPayRl.setVisibility(View.GONE);
        } else if (orderType == 2) {
            bodyCompanyPayRl.setVisibility(View.GONE);
            bodyPersonPayRl.setVisibility(View.GONE);
        }
        // The payment-result listener is registered before the details request so that later SDK
        // results reach this screen.
        initListener();
        //获取详情
        presenter.getOrderInfo(Integer.parseInt(oderId));
    }

    @OnClick({R.id.back, R.id.pay_tv, R.id.body_company_pay_rl, R.id.body_person_pay_rl, R.id.body_person_wx_rl, R.id.body_zfb_pay_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Only type 2 asks for confirmation before leaving; the dialog text says payment
                // can be resumed from the parking-space orders.
                if (orderType == 2) {
                    DeleteDialog backDialog = new DeleteDialog(context, "确定放弃本次支付吗？");
                    backDialog.setContent("如需继续支付，请前往车位订单支付");
                    backDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            backDialog.dismiss();
                            finish();
                        }
                    });
                    backDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.body_company_pay_rl:
                // The company-pay permission is read from preferences on every tap, so it must
                // also hold along with companyClickable for the option to be selected.
                boolean canUseCompanyPay = SharePrefUtil.getBoolean(context, Constans.CanUseCompanyPay, false);
                if (companyClickable&&canUseCompanyPay) {
                    personPayType = 0;
                    initSelectImg();
                    bodyCompanyImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                } else {
                    ToastUtils.showToast(context, "余额不足或无法使用企业支付，请更换其他方式");
                }
                break;
            case R.id.body_person_pay_rl:
                if (personClickable) {
                    personPayType = 1;
                    initSelectImg();
                    bodyPersonPersonalImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                } else {
                    ToastUtils.showToast(context, "余额不足，请更换其他方式");
                }
                break;
            case R.id.body_person_wx_rl:
                personPayType = 3;
                initSelectImg();
                bodyPersonWxImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                break;
            case R.id.body_zfb_pay_rl:
                personPayType = 2;
                initSelectImg();
                bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                break;
            case R.id.pay_tv:
                if (personPayType == 0) {
                    // Checks the same two conditions again at pay time, because company is the
                    // initial type even when it was never selectable.
                    if (!companyClickable || !SharePrefUtil.getBoolean(context, Constans.CanUseCompanyPay, false)) {
                        ToastUtils.showToast(context, "余额不足或无法使用企业支付，请更换其他方式");
                        return;
                    }
                    LogUtil.logD("企业支付");
                    Map<String, String> paramsMap = new HashMap<>();
                    // The company payment body holds only the order id as a string, e.g. orderId
                    // "123" becomes {"orderId":"123"}.
                    paramsMap.put("orderId", oderId);
                    String json = new Gson().toJson(paramsMap);
                    presenter.payWithCompanyBalance(json);
                    return;
                }
                if (personPayType == 1) {

                    // The trade-password flag decides between opening the keyboard dialog and
                    // sending the user to set a password first; no payment request is made in the
                    // latter case.
                    boolean isSet = SharePrefUtil.getBoolean(context, Constans.PASSWORDTRADE, false);
                    if (isSet) {
                        //显示键盘
                        builder = new CommonDialog.Builder(this)
                                .fullWidth()
                                .fromBottom()
                                .setView(R.layout.dialog_customer_keyboard);
                        builder.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        });
                        // The keyboard and password views are looked up from the builder after the
                        // dialog is created and shown, and then wired to this activity's click,
                        // delete and passwordFull.
                        builder.create().show();
                        mCustomerKeyboard = (CustomerKeyboard) builder.getView(R.id.custom_key_board);
                        mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
                        mPasswordEditText = (PasswordEditText) builder.getView(R.id.password_edit_text);
                        mPasswordEditText.setOnPasswordFullListener(this);
                    } else {
                        //去设置交易密码
                        startActivity(new Intent(context, SettingTradePwdVerifyActivity.class));
                    }

                    return;
                }
                // Only types 2 and 3 reach here, since 0 and 1 returned above; 3 requests
                // parameters with "11" and anything else with "12", and the answer arrives in
                // showWX or showAli.
                if (personPayType == 3) {
                    presenter.getPayParam(Integer.parseInt(oderId), "11");
                } else {
                    presenter.getPayParam(Integer.parseInt(oderId), "12");
                }
                break;
        }
    }

    /**
     * Resets all four option icons to the unselected image; every selection calls this first, so
     * exactly one icon shows as selected.
     */
    private void initSelectImg() {
        bodyCompanyImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        bodyPersonWxImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        bodyPersonPersonalImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
    }

    /**
     * Installs the listener through PayCallBaceIntance, which replaces any earlier one; the SDK
     * helpers report results as integer codes.
     */
    private void initListener() {
        //处理支付回调
        PayCallBaceIntance.setPayCallBackListener(new PayCallBackListener() {
            @Override
            public void onPayCallBack(int code) {
                switch (code) {
                    case 1:
                        // Type 0 is skipped because pushActivityWithOrderType already logs the
                        // same event for it, so each success is counted once.
                        if (orderType != 0) {
                            MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
                        }
                        //支付成功
                        pushActivityWithOrderType(orderType);
                        break;
                    // Code 2 also counts as success but shows the loading dialog for 1000 ms
                    // before navigating.
                    case 2:
                        //支付成功
                        LoadingDialog.show(context);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dissmiss();
                                pushActivityWithOrderType(orderType);
                            }
                        }, 1000);
                        break;
                    case 3:
                        //支付取消
                        ToastUtils.showToast(context, "支付取消");
                        break;
                    // Codes 3 and 4 both mean cancellation, 5 and 8 mean failure, 6 means WeChat
                    // is not installed, and any other code is ignored.
                    case 4:
                        ToastUtils.showToast(context, "支付取消");
                        break;
                    case 5:
                        //支付失败
                        ToastUtils.showToast(context, "支付失败");
                        break;
                    case 6:
                        //微信 没有安装客户端
                        ToastUtils.showToast(context, "微信没有安装客户端");
                        break;
                    case 8:
                        ToastUtils.showToast(context, "支付失败");
                        break;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from running against a destroyed activity.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showOrderFinish(OrderInfoDto dto) {

    }

    @Override
    public void showOrderInfo(OrderInfoDto dto) {
        // Fills the screen from the fetched order, and does nothing on null. It also works out
        // which balance options are usable and which one starts selected.
        if (dto != null) {
            payAllMoneyTv.setText(String.format("￥%s", dto.getPayAmount()));
            if (!StringUtil.isNullOrEmpty(dto.getPayRemainSec())) {
                if (orderType != 3) {
                    // Remaining seconds become milliseconds with one tick per second, e.g. "900"
                    // gives a 900000 ms countdown that closes the screen when it ends.
                    time = new TimeCount(Long.parseLong(dto.getPayRemainSec()) * 1000, 1000);
                    time.start();
                }
            }
            if (orderType == 3) {
                detailTitleTv.setText("等待支付");
            }
            UserDto userInfo = dto.getUserInfo();
            if (userInfo != null) {
                bodyCompanyMoneyTv.setText(String.format("(E币:%s，余额:¥%s)", userInfo.getCompanyCoin(), userInfo.getCompanyBalance()));
                bodyPersonPersonalMoneyTv.setText(String.format("(余额:¥%s)", userInfo.getBalance()));

                // Personal balance is disabled and greyed out when it is below the amount, e.g.
                // balance "20.00" against payAmount "35.5". An empty balance leaves
                // personClickable unchanged.
                if (!StringUtil.isNullOrEmpty(userInfo.getBalance())) {
                    if (Double.parseDouble(userInfo.getBalance()) < Double.parseDouble(dto.getPayAmount())) {
                        //个人支付
                        personClickable = false;
                        bodyPersonPersonalTitleTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
                        bodyPersonPersonalMoneyTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
                    } else {
                        personClickable = true;
                    }
                }
                boolean canUseCompanyPay = SharePrefUtil.getBoolean(context, Constans.CanUseCompanyPay, false);
                //根据金额判断是否可点击
                double payAmount = Double.parseDouble(dto.getPayAmount());
                // An empty balance counts as 0 here, so the default falls to Alipay below.
                double balance = StringUtil.isNullOrEmpty(userInfo.getBalance()) ? 0 : Double.parseDouble(userInfo.getBalance());
                if (orderType == 0 || orderType == 3) {
                    // Company funds are coin plus balance, e.g. 10 + 25 = 35 covers 35.00 exactly.
                    // Types 1 and 2 never recompute this, so companyClickable stays at its earlier
                    // value.
                    if (Double.parseDouble(userInfo.getCompanyCoin()) + Double.parseDouble(userInfo.getCompanyBalance()) >= payAmount) {
                        companyClickable = true;
                    } else {
                        companyClickable = false;
                    }
                }
                bodyCompanyTitleTv.setTextColor(companyClickable ? CommonUtil.getColor(R.color.color_2F2F2F) : CommonUtil.getColor(R.color.text_gray));
                bodyCompanyMoneyTv.setTextColor(companyClickable ? CommonUtil.getColor(R.color.color_2F2F2F) : CommonUtil.getColor(R.color.text_gray));

                //设置默认支付方式
                if (orderType == 0 || orderType == 3) {
                    if (companyClickable&&canUseCompanyPay) {
                        personPayType = 0;
                        initSelectImg();
                        bodyCompanyImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                    } else {
                        if (balance < payAmount) {
                            personPayType = 2;
                            initSelectImg();
                            bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                        } else {
                            personPayType = 1;
                            initSelectImg();
                            bodyPersonPersonalImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                        }

                    }
                } else {
                    // For types 1 and 2 the default is Alipay when the balance is empty or short,
                    // and personal balance otherwise.
                    if (!StringUtil.isNullOrEmpty(userInfo.getBalance())) {
                        if (balance < payAmount) {
                            personPayType = 2;
                            initSelectImg();
                            bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                        } else {
                            personPayType = 1;
                            initSelectImg();
                            bodyPersonPersonalImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                        }
                    } else {
                        personPayType = 2;
                        initSelectImg();
                        bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                    }

                }
            }
        }
    }

    @Override
    public void showWX(WXDto dto) {
        if (dto != null) {
            // Hands the server's WeChat fields to WxPayUtil; the outcome comes back through the
            // listener set in initListener.
            WxPayUtil.getIntance(context).startWXPay(dto.getAppId(), dto.getPartnerId(), dto.getPrepayId(), dto.getNonceStr(), dto.getTimeStamp(), dto.getSign(), dto.getPackageValue());
        }
    }

    @Override
    public void showAli(String orderInfo) {
        // Launches Alipay with the order string from the presenter; the result likewise arrives
        // through the registered listener.
        AliPayUtil.getIntance(context).pay(orderInfo);
    }

    @Override
    public void showPayPersonInfo(String message) {
        // A completed payment reported by the presenter goes through the same navigation as an SDK
        // success.
        pushActivityWithOrderType(orderType);
    }

    @Override
    public void showUserAccountInfo(UserAccountInfoDto dto) {

    }

    /**
     * The parameter shadows the field, and all callers pass the field. Type 0 posts a payment
     * event, logs it, closes BookConfirmActivity and opens BookRoomSuccessActivity with from=1.
     * Type 1 closes the membership order screen and opens its success screen, and any other type
     * just toasts and finishes.
     */
    private void pushActivityWithOrderType(int orderType) {
        if (orderType == 0) {
            //发送event
            MeetingOrderChangedEvent.post(oderId, MeetingOrderChangedEvent.Kind.PAYMENT);
            MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
            //关闭预约确认界面
            ActivityStackMgr.getInstance().popActivity(BookConfirmActivity.class);
            Intent intent = new Intent(context, BookRoomSuccessActivity.class);
            intent.putExtra("oderId", oderId);
            intent.putExtra("from", 1);
            startActivity(intent);
            finish();
        } else if (orderType == 1) {
            //pop 购买会员界面
            ActivityStackMgr.getInstance().popActivity(MoblieMemberOrderDetialsActivity.class);
            Intent intent = new Intent(context, MoblieMemberPaySuccessActivity.class);
            intent.putExtra("oderId", oderId);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(context, "支付成功");
            finish();
        }
    }

    @Override
    public void showSetPwdInfo(String message) {

    }

    @Override
    public void click(String num) {
        // Each key from the custom keyboard is appended to the password field, which calls
        // passwordFull once enough digits are entered.
        mPasswordEditText.addPassword(num);
    }

    @Override
    public void delete() {
        // The keyboard's delete key removes the last entered digit.
        mPasswordEditText.deleteLastPassword();
    }

    @Override
    public void passwordFull(final String password) {
        //请求接口
        this.password = password;
        // Sends the order id and the entered trade password as one JSON object for the personal
        // balance payment; the result comes back through the presenter's view callbacks.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", oderId);
        paramsMap.put("payPassword", password);
        String json = new Gson().toJson(paramsMap);
        presenter.payWithBalance(json);
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    /**
     * Countdown that shows the remaining payment time in the title and closes the screen when time
     * runs out. It is an inner class, so it holds a reference to the activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔。
        }

        @Override
        public void onFinish() {
            //倒计时结束关闭界面
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each one-second tick formats the remaining milliseconds with DateUtil and prefixes
            // the waiting-for-payment title.
            detailTitleTv.setText(String.format("等待支付，剩余%s", DateUtil.getCountTimeByLong(millisUntilFinished)));
        }
    }
}
