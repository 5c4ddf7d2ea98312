/*
 * Runs the payment step of booking a room. It reads the booking details from the launching Intent
 * and sends them as JSON to BookPayPresenter. It then shows the returned BookConfirmDto as the
 * price, the balances and a choice between company and personal pay. payType (company or personal)
 * and personPayType (balance, Alipay or WeChat) hold the user's choice. orderId stays null until
 * showBookSuccess stores it, so the back button, the pay button and the password keyboard all
 * branch on whether an order already exists. One mapPre map serves both the pre-booking call and
 * order creation, and a pay-result listener registered in initListener routes successful payments
 * to BookRoomSuccessActivity.
 */
package com.evterix.epark.ui.activities.bookpackage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookPayContract;
import com.evterix.epark.mvp.presenters.BookPayPresenter;
import com.evterix.epark.payutil.AliPayUtil;
import com.evterix.epark.payutil.PayCallBaceIntance;
import com.evterix.epark.payutil.PayCallBackListener;
import com.evterix.epark.payutil.WxPayUtil;
import com.evterix.epark.ui.activities.SettingTradePwdVerifyActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.CustomerKeyboard;
import com.evterix.epark.widget.PasswordEditText;
import com.evterix.epark.widget.dialogs.CommonDialog;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.InfoConfirmDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, the keyboard's key listener and the password field's full-length
 * listener, so presenter results and keyboard input all arrive in this one activity.
 */
public class BookPayActivity extends BaseActivity implements BookPayContract.BookPayView, CustomerKeyboard.CustomerKeyboardClickListener, PasswordEditText.PasswordFullListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.notify_tv)
    TextView notifyTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.e_account_tv)
    TextView eAccountTv;
    @BindView(R.id.company_account_tv)
    TextView companyAccountTv;
    @BindView(R.id.pay_all_money_tv)
    TextView payAllMoneyTv;
    @BindView(R.id.pay_all_time_long_tv)
    TextView payAllTimeLongTv;
    @BindView(R.id.body_person_wx_img)
    ImageView bodyPersonWxImg;
    @BindView(R.id.body_person_wx_rl)
    RelativeLayout bodyPersonWxRl;
    @BindView(R.id.body_zfb_pay_rl)
    RelativeLayout bodyZfbPayRl;
    @BindView(R.id.body_person_pay_rl)
    RelativeLayout bodyPersonPayRl;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.book_pay_body_company_ll)
    LinearLayout bookPayBodyCompanyLl;
    @BindView(R.id.book_pay_body_person_ll)
    LinearLayout bookPayBodyPersonLl;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.book_pay_img)
    RoundedImageView bookPayImg;
    @BindView(R.id.book_pay_meet_name_tv)
    TextView bookPayMeetNameTv;
    @BindView(R.id.book_pay_floor_tv)
    TextView bookPayFloorTv;
    @BindView(R.id.book_pay_person_num_tv)
    TextView bookPayPersonNumTv;
    @BindView(R.id.book_pay_date_tv)
    TextView bookPayDateTv;
    @BindView(R.id.book_pay_money_tv)
    TextView bookPayMoneyTv;
    @BindView(R.id.body_person_zfb_img)
    ImageView bodyPersonZfbImg;
    @BindView(R.id.body_person_personal_img)
    ImageView bodyPersonPersonalImg;
    @BindView(R.id.left_top_rl)
    RelativeLayout leftTopRl;
    @BindView(R.id.right_top_rl)
    RelativeLayout rightTopRl;
    @BindView(R.id.person_top_rl)
    RelativeLayout personTopRl;
    @BindView(R.id.body_person_personal_title_tv)
    TextView bodyPersonPersonalTitleTv;
    @BindView(R.id.body_person_personal_money_tv)
    TextView bodyPersonPersonalMoneyTv;
    /**
     * Created in onCreate before initView, because initView calls preBooking straight away.
     */
    private BookPayPresenter presenter;
    /**
     * Set only by showBookInfo and null until then, which is why the left_tv handler checks it
     * before reading the company-pay flags.
     */
    private BookConfirmDto bookConfirmDto;
    private String startTimeStr;
    private String endTimeStr;
    private String meetingDate;
    private String roomId;
    private String subject;
    private UserDto userDto;
    /**
     * Filled from the confirm data and shown as the location line of the confirmation dialog.
     */
    private String adress;
    private String bookingRemark;
    /**
     * A value from "0" to "3" picks the notice text in initView; any other value, or a missing
     * extra, leaves notifyTv as laid out.
     */
    private String bookableType;

    /**
     * Starts as company pay, but showBookInfo resets it from the stored ISCOMPANYUSER flag.
     */
    private int payType = 1;//支付方式1：企业账户 2：个人账户
    private int personPayType = 1;//个人支付方式 1:个人账户 2：支付宝 3：微信


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_pay_layout);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        presenter = new BookPayPresenter(this);
        this.userDto = SharePrefUtil.getPrefObject(Constans.USERINFO, UserDto.class);
        initView();
    }

    private void initView() {
        // Registered before the pre-booking request is sent, so a pay result delivered later
        // through PayCallBaceIntance reaches this activity.
        initListener();
        Intent intent = getIntent();
        this.startTimeStr = intent.getStringExtra("startTimeStr");
        this.endTimeStr = intent.getStringExtra("endTimeStr");
        this.meetingDate = intent.getStringExtra("meetingDate");
        this.roomId = intent.getStringExtra("roomId");
        this.subject = intent.getStringExtra("subject");
        this.bookingRemark = intent.getStringExtra("remark");
        this.bookableType = intent.getStringExtra("bookableType");
        // These five keys form the pre-booking request; the same map is extended for order
        // creation, so they are sent again then.
        this.mapPre.put("endTimeStr", endTimeStr);
        this.mapPre.put("meetingDate", meetingDate);
        this.mapPre.put("startTimeStr", startTimeStr);
        this.mapPre.put("roomId", roomId);
        this.mapPre.put("BookingRemark", bookingRemark);
        String param = new Gson().toJson(mapPre);
        presenter.preBooking(param);
        // For personal users, showBookInfo later replaces this notice with its own refund text.
        if ("0".equals(bookableType)) {
            notifyTv.setText(R.string.notify_meet_pay);
        } else if ("1".equals(bookableType)) {
            notifyTv.setText(R.string.notify_audio_pay);
        } else if ("2".equals(bookableType)) {
            notifyTv.setText(R.string.notify_function_pay);
        } else if ("3".equals(bookableType)) {
            notifyTv.setText(R.string.notify_roadshow_pay);
        }
    }

    @OnClick({R.id.back, R.id.pay_tv, R.id.body_person_wx_rl,
            R.id.body_zfb_pay_rl, R.id.body_person_pay_rl, R.id.left_tv, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // An existing orderId means an order was already created; leaving then asks for
                // confirmation and opens that order's detail page instead of just closing.
                if (!StringUtil.isNullOrEmpty(orderId)) {
                    DeleteDialog backDialog = new DeleteDialog(context, "是否放弃支付");
                    backDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            // BookConfirmActivity is removed from the stack so that navigating
                            // back from the detail page does not return to it.
                            ActivityStackMgr.getInstance().popActivity(BookConfirmActivity.class);
                            Intent intent = new Intent(context, MyBookDetailActivity.class);
                            // The detail screen receives the id as an int, so orderId must be a
                            // decimal integer string or parseInt throws NumberFormatException.
                            intent.putExtra("orderId", Integer.parseInt(orderId));
                            startActivity(intent);
                            backDialog.dismiss();
                            finish();
                        }
                    });
                    backDialog.show();
                } else {
                    finish();
                }

                break;
            case R.id.pay_tv:
                String address = adress;
                String name = bookPayMeetNameTv.getText().toString();
                String date = bookPayDateTv.getText().toString();
                String payWay;
                // The label is the company one when payType is 1; otherwise it follows
                // personPayType, and any value other than 1 or 2 is labelled WeChat.
                if (payType == 1) {
                    payWay = "企业支付(E币或账户余额)";
                } else if (personPayType == 1) {
                    payWay = "个人账户";
                } else if (personPayType == 2) {
                    payWay = "支付宝";
                } else {
                    payWay = "微信";
                }
                // Each value is wrapped in double braces inside the message given to
                // InfoConfirmDialog; only the confirm action goes on to payment, and cancel does
                // nothing.
                String info = "位置：{{" + address + "}}\n" +
                        "会议室：{{" + name + "}}\n" +
                        "时段：{{" + date + "}}\n" +
                        "支付方式：{{" + payWay + "}}";
                new InfoConfirmDialog(context)
                        .setTitleText("确定预订吗？")
                        .setMessage(info)
                        .setOnConfirm(() -> {
                            conformInfoToPay();
                        })
                        .setOnCancel(() -> {

                        })
                        .show();
                break;
            case R.id.body_person_wx_rl:
                // Each selection first clears all three marks with initSelectImg and then marks
                // the chosen row, so only one row shows as selected.
                personPayType = 3;
                initSelectImg();
                bodyPersonWxImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                break;
            case R.id.body_zfb_pay_rl:
                personPayType = 2;
                initSelectImg();
                bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                break;
            case R.id.body_person_pay_rl:
                // personClickable becomes false in showBookInfo when the balance is below the
                // amount; the current selection then stays and a toast reports the low balance.
                if (personClickable) {
                    personPayType = 1;
                    initSelectImg();
                    bodyPersonPersonalImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                } else {
                    ToastUtils.showToast(context, "余额不足，请更换其他方式");
                }
                break;
            case R.id.left_tv:
                // The pay button is disabled for company pay only when the confirm data says
                // company pay is both unusable and insufficient; before that data arrives the
                // button is left as it is.
                if (bookConfirmDto != null) {
                    if (!bookConfirmDto.getCanUseCompanyPay() && !bookConfirmDto.getEnoughCompanyPay()) {
                        payTv.setClickable(false);
                        payTv.setBackground(CommonUtil.getDrawable(R.drawable.book_pay_confirm_tv_bg_normal));
                    }
                }
                // Switching tabs restyles both tabs, bold 16sp for the selected one and normal
                // 14sp for the other, and swaps which body is visible.
                this.payType = 1;
                leftTv.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_white_left));
                leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置其样式
                leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                leftTv.setTextColor(CommonUtil.getColor(R.color.color_00b0a5));
                rightTv.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_green_right));
                rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置其样式
                rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rightTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
                bookPayBodyCompanyLl.setVisibility(View.VISIBLE);
                bookPayBodyPersonLl.setVisibility(View.GONE);
                break;
            case R.id.right_tv:
                // The personal tab always allows submitting, so it re-enables the button that the
                // company tab may have disabled.
                payTv.setClickable(true);
                payTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
                this.payType = 2;
                leftTv.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_green_left));
                leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置其样式
                leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                leftTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
                rightTv.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_white_right));
                rightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置其样式
                rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rightTv.setTextColor(CommonUtil.getColor(R.color.color_00b0a5));
                bookPayBodyPersonLl.setVisibility(View.VISIBLE);
                bookPayBodyCompanyLl.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * There are three paths. Company pay creates the order with useCompanyPay "1"; an order that
     * already exists goes to its own pay screen instead. Personal balance opens the password
     * keyboard, or the trade password setup if none is set. Alipay and WeChat create the order
     * with "0" first, or request pay parameters directly if the order already exists.
     */
    private void conformInfoToPay() {
        if (this.payType == 1 && !StringUtil.isNullOrEmpty(orderId)) {
            Intent intent = new Intent(context, MyBookDetailPayActivity.class);
            // The id goes as a String under the key "oderId", together with orderType 0.
            intent.putExtra("oderId", orderId);
            intent.putExtra("orderType", 0);
            startActivity(intent);
            finish();
        } else if (this.payType == 1) {
            this.mapPre.put("subject", subject);
            // subject and useCompanyPay are added on top of the pre-booking keys and stay in
            // mapPre for any later request.
            this.mapPre.put("useCompanyPay", "1");
            String param = new Gson().toJson(mapPre);
            presenter.getBookCreate(param);
        } else if (this.personPayType == 1) {
            // PASSWORDTRADE defaults to false, so a user with no stored flag is sent to set up a
            // trade password instead of seeing the keyboard.
            if (SharePrefUtil.getBoolean(context, Constans.PASSWORDTRADE, false)) {
                final View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // builder is read when the click happens, after the assignment below,
                            // so the close key dismisses the dialog built here.
                            case R.id.delete_dialog:
                                builder.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                };
                builder = new CommonDialog.Builder(this)
                        .fullWidth()
                        .fromBottom()
                        .setView(R.layout.dialog_customer_keyboard);
                builder.setOnClickListener(R.id.delete_dialog, onClickListener);
                builder.create().show();
                // The keyboard and password field live inside the dialog, so they can be looked up
                // only after create().show(); click, delete and passwordFull rely on these fields
                // being set.
                mCustomerKeyboard = (CustomerKeyboard) builder.getView(R.id.custom_key_board);
                mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
                mPasswordEditText = (PasswordEditText) builder.getView(R.id.password_edit_text);
                mPasswordEditText.setOnPasswordFullListener(this);
            } else {
                startActivity(new Intent(context, SettingTradePwdVerifyActivity.class));
            }
        } else {
            if (StringUtil.isNullOrEmpty(orderId)) {
                this.mapPre.put("subject", subject);
                this.mapPre.put("useCompanyPay", "0");
                String param = new Gson().toJson(mapPre);
                presenter.getBookCreate(param);
            } else {
                // WeChat (personPayType 3) sends "11" and Alipay sends "12"; parseInt again
                // requires a numeric orderId.
                if (this.personPayType == 3) {
                    presenter.getPayParam(Integer.parseInt(orderId), "11");
                } else {
                    presenter.getPayParam(Integer.parseInt(orderId), "12");
                }
            }
        }
    }

    /**
     * Resets all three personal-method marks to the unselected image, and callers then set the
     * chosen one.
     */
    private void initSelectImg() {
        bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        bodyPersonWxImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        bodyPersonPersonalImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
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
    public void showInfo(String info) {
        // Info messages and error messages are both shown as toasts.
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showBookInfo(BookConfirmDto confirmDto) {
        // A null result leaves both the screen and bookConfirmDto unchanged.
        if (confirmDto != null) {
            this.bookConfirmDto = confirmDto;
            Glide.with(context)
                    .load(confirmDto.getImageUrl())
                    .apply(new RequestOptions().error(R.mipmap.error))
                    .into(bookPayImg);
            // The room image falls back to R.mipmap.error if it fails to load, and the company
            // coin and balance fill the company tab.
            eAccountTv.setText("" + confirmDto.getComanyCoin());
            companyAccountTv.setText("￥" + confirmDto.getCompanyBalance());
            bookPayMeetNameTv.setText(confirmDto.getRoomName());
            bookPayFloorTv.setText(confirmDto.getFloor() + "层");
            bookPayPersonNumTv.setText(confirmDto.getMeetingType());
            bookPayDateTv.setText(confirmDto.getDateStr());
            adress = confirmDto.getAddress();
            // ISCOMPANYUSER defaults to true, so without a stored flag the company layout and
            // member price are shown; non-company users get the original price, one personal
            // header and payType 2.
            if (!SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, true)) {
                bookPayMoneyTv.setText("￥" + confirmDto.getOriginalPrice());
                personTopRl.setVisibility(View.VISIBLE);
                leftTopRl.setVisibility(View.GONE);
                rightTopRl.setVisibility(View.GONE);
                bookPayBodyPersonLl.setVisibility(View.VISIBLE);
                bookPayBodyCompanyLl.setVisibility(View.GONE);
                payType = 2;

                notifyTv.setText("完成支付，取消订单后，支付金额将在15个工作日内退还到您的个人账户。");

            } else {
                payType = 1;
                bookPayMoneyTv.setText("￥" + confirmDto.getMemPrice());
                personTopRl.setVisibility(View.GONE);
                leftTopRl.setVisibility(View.VISIBLE);
                rightTopRl.setVisibility(View.VISIBLE);
                bookPayBodyPersonLl.setVisibility(View.GONE);
                bookPayBodyCompanyLl.setVisibility(View.VISIBLE);
                // Uses the same rule as the company tab: submitting is blocked only when company
                // pay is both unusable and insufficient.
                if (!confirmDto.getCanUseCompanyPay() && !confirmDto.getEnoughCompanyPay()) {
                    payTv.setClickable(false);
                    payTv.setBackground(CommonUtil.getDrawable(R.drawable.book_pay_confirm_tv_bg_normal));
                }
            }
            // The amount and the hours are shown side by side; for example, amount 80 and hours 2
            // display as "￥80" and "/2".
            payAllMoneyTv.setText("￥"+confirmDto.getAmount());
            payAllTimeLongTv.setText("/" + confirmDto.getAllHours());

            bodyPersonPersonalMoneyTv.setText("(余额¥" + confirmDto.getBalance() + ")");
            // Both strings must be present. With balance "50.00" and amount "80.00", 50.0 < 80.0,
            // so the balance row is greyed out and blocked through personClickable, and Alipay
            // becomes the preselected method. Equal values keep the balance enabled, and a
            // non-numeric string makes parseDouble throw.
            if (!StringUtil.isNullOrEmpty(confirmDto.getBalance()) && !StringUtil.isNullOrEmpty(confirmDto.getAmount())) {
                if (Double.parseDouble(confirmDto.getBalance()) < Double.parseDouble(confirmDto.getAmount())) {
                    personClickable = false;
                    personPayType = 2;
                    initSelectImg();
                    bodyPersonZfbImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_pay_select));
                    bodyPersonPersonalTitleTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
                    bodyPersonPersonalMoneyTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
                }
            }

        }
    }

    /**
     * Only showBookInfo changes this, and only to false; no path sets it back to true.
     */
    private boolean personClickable = true;
    /**
     * A raw map turned into JSON by Gson for preBooking and getBookCreate; keys added for creation
     * remain across attempts.
     */
    private Map mapPre = new HashMap<>();
    /**
     * Null until showBookSuccess sets it; once set, the back, pay and password paths reuse this
     * order instead of creating another.
     */
    private String orderId;

    @Override
    public void showBookSuccess(String orderId, String msg) {
        // The id is stored before branching so that later pay results and the back button can use
        // it.
        this.orderId = orderId;
        // Company pay is complete once the order is created, so the user goes straight to the
        // success screen.
        if (1 == payType) {
            ActivityStackMgr.getInstance().popActivity(BookConfirmActivity.class);
            MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
            ToastUtils.showToast(context, msg);
            Intent intent = new Intent(context, BookRoomSuccessActivity.class);
            intent.putExtra("oderId", orderId);
            startActivity(intent);
            finish();

        } else {
            // For balance pay, the password typed earlier in passwordFull is sent with the new
            // order id; for Alipay or WeChat, the pay parameters are requested next.
            if (personPayType == 1) {
                Map map = new HashMap();
                map.put("orderId", orderId);
                map.put("payPassword", password);
                String param = new Gson().toJson(map);
                presenter.payWithBalance(param);
            } else {
                if (this.personPayType == 3) {
                    presenter.getPayParam(Integer.parseInt(orderId), "11");
                } else {
                    presenter.getPayParam(Integer.parseInt(orderId), "12");
                }
            }
        }

    }

    @Override
    public void showWX(WXDto wxDto) {
        // The WeChat fields are passed to WxPayUtil as they are; a null DTO starts nothing.
        if (wxDto != null) {
            WxPayUtil.getIntance(context).startWXPay(wxDto.getAppId(),
                    wxDto.getPartnerId(),
                    wxDto.getPrepayId(),
                    wxDto.getNonceStr(),
                    wxDto.getTimeStamp(),
                    wxDto.getSign(),
                    wxDto.getPackageValue());

        }

    }

    @Override
    public void showAli(String result) {
        // The order string from the presenter is passed directly to AliPayUtil.pay.
        AliPayUtil.getIntance(context).pay(result);
    }

    @Override
    public void showPayPersonInfo(String msg) {
        // Balance payment success uses the same steps as company success: pop the confirm screen,
        // send the analytics event, and open the success screen with orderId under "oderId".
        ActivityStackMgr.getInstance().popActivity(BookConfirmActivity.class);
        MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
        Intent intent = new Intent(context, BookRoomSuccessActivity.class);
        intent.putExtra("oderId", orderId);
        startActivity(intent);
        finish();
    }

    /**
     * Assigned when the keyboard dialog is built in conformInfoToPay, and null before that.
     */
    CommonDialog.Builder builder;
    CustomerKeyboard mCustomerKeyboard;
    PasswordEditText mPasswordEditText;
    @Override
    public void click(String number) {
        // Each key press adds one character to the password field that was built with the dialog.
        mPasswordEditText.addPassword(number);
    }

    @Override
    public void delete() {
        // The keyboard's delete key removes the last character typed.
        mPasswordEditText.deleteLastPassword();
    }

    @Override
    public void showTheme(String memo, List<CheckedAddress> checkedAddresses) {

    }

    /**
     * Kept so that showBookSuccess can pay with the balance once an order created from
     * passwordFull comes back.
     */
    String password;
    @Override
    public void passwordFull(String psd) {
        this.password = psd;
        // With no order yet, the balance path first creates one with useCompanyPay "0"; with an
        // order from an earlier attempt, it pays at once with the entered password.
        if (StringUtil.isNullOrEmpty(orderId)) {
            this.mapPre.put("subject", subject);
            this.mapPre.put("useCompanyPay", "0");
            String param = new Gson().toJson(mapPre);
            presenter.getBookCreate(param);
        } else {
            Map map = new HashMap();
            map.put("orderId", orderId);
            map.put("payPassword", psd);
            String param = new Gson().toJson(map);
            presenter.payWithBalance(param);
        }
    }
    private void initListener() {
        // Result codes: 1 opens the success screen at once; 2 shows the loading dialog for 1000 ms
        // before the same navigation; 3 and 4 show a cancel toast; 5 and 8 show a failure toast; 6
        // reports that the WeChat client is not installed; any other code is ignored.
        PayCallBackListener iPayCallback = new PayCallBackListener() {
            @Override
            public void onPayCallBack(int payResultCode) {
                switch (payResultCode) {
                    case 1:
                        MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
                        ActivityStackMgr.getInstance().popActivity(BookConfirmActivity.class);
                        Intent intent = new Intent(context, BookRoomSuccessActivity.class);
                        intent.putExtra("oderId", orderId);
                        startActivity(intent);
                        finish();
                        break;
                    case 2:
                        LoadingDialog.show(context);
                        // Handler() binds to the calling thread's Looper, so the delayed
                        // navigation runs on that thread after 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dissmiss();
                                MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
                                ActivityStackMgr.getInstance().popActivity(BookConfirmActivity.class);
                                Intent intent = new Intent(context, BookRoomSuccessActivity.class);
                                intent.putExtra("oderId", orderId);
                                startActivity(intent);
                                finish();
                            }
                        }, 1000);
                        break;
                    case 3:
                        ToastUtils.showToast(context, "支付取消");

                        break;
                    case 4:
                        ToastUtils.showToast(context, "支付取消");

                        break;
                    case 5:
                        ToastUtils.showToast(context, "支付失败");

                        break;
                    case 6:
                        ToastUtils.showToast(context, "微信没有安装客户端");

                        break;
                    case 8:
                        ToastUtils.showToast(context, "支付失败");
                        break;
                    default:
                        break;
                }
            }
        };
        // The listener holds this activity and reads orderId when a result arrives, not when it is
        // registered.
        PayCallBaceIntance.setPayCallBackListener(iPayCallback);
    }
}
