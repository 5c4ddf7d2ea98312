/*
 * Shows the order-confirmation screen for a room booking and submits the order. onCreate takes the
 * booking parameters map from the intent, and the presenter turns it into a pre-booking request
 * that comes back through showBookInfo to fill the screen and pick the default payment method. A
 * separate presenter call delivers theme options through showTheme. The user then picks a meeting
 * theme, either from the tabs, from the theme list screen, or through a CompanyThemeEvent on the
 * RxBus, and picks a payment method in a bottom popup. The payment label's text is the shared
 * state that the confirm tap and showBookSuccess both read. Confirming adds the subject and
 * company-pay flag to the same map and asks the presenter to create the order; showBookSuccess
 * then routes to the personal-pay screen or the success screen.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.evterix.epark.bean.SchedulePopBean;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.CompanyThemeEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookRoomConfirmContract;
import com.evterix.epark.mvp.presenters.BookRoomConfirmPresenter;
import com.evterix.epark.ui.adapters.SchedulePopAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.BookDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe 确认下单
 */
public class BookRoomConfirmActivity extends BaseActivity implements BookRoomConfirmContract.BookRoomConfirmView {

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.book_confirm_img)
    ImageView bookConfirmImg;

    @BindView(R.id.book_confirm_name)
    TextView bookConfirmName;

    @BindView(R.id.book_floor_num)
    TextView bookFloorNum;

    @BindView(R.id.book_seat_num)
    TextView bookSeatNum;

    @BindView(R.id.book_confirm_location_tv)
    TextView bookConfirmLocationTv;

    @BindView(R.id.book_confirm_time_tv)
    TextView bookConfirmTimeTv;

    @BindView(R.id.book_confirm_top_money_tv)
    TextView bookConfirmTopMoneyTv;

    @BindView(R.id.book_confirm_lh_tv)
    TextView bookConfirmLhTv;

    @BindView(R.id.book_confirm_pxh_tv)
    TextView bookConfirmPxhTv;

    @BindView(R.id.book_confirm_zlhy_tv)
    TextView bookConfirmZlhyTv;

    @BindView(R.id.book_confirm_zdy_tv)
    TextView bookConfirmZdyTv;

    @BindView(R.id.book_confirm_zdy_edit)
    EditText bookConfirmZdyEdit;

    @BindView(R.id.oder_item_price_tv)
    TextView oderItemPriceTv;

    @BindView(R.id.oder_item_time_long_tv)
    TextView oderItemTimeLongTv;

    @BindView(R.id.book_theme_rl)
    RelativeLayout bookThemeRl;

    @BindView(R.id.book_theme_tv)
    TextView bookThemeTv;

    @BindView(R.id.book_confirm_pay_type_tv)
    TextView bookConfirmPayTypeTv;

    @BindView(R.id.book_confirm_pay_type_rl)
    RelativeLayout bookConfirmPayTypeRl;

    @BindView(R.id.book_confirm_tv)
    TextView bookConfirmTv;

    @BindView(R.id.book_room_member_price_tv)
    TextView bookRoomMemberPriceTv;

    @BindView(R.id.book_confirm_e_price_tv)
    TextView bookConfirmEPriceTv;

    @BindView(R.id.book_confirm_company_price_tv)
    TextView bookConfirmCompanyPriceTv;

    @BindView(R.id.book_confirm_company_ll)
    LinearLayout bookConfirmCompanyLl;

    @BindView(R.id.book_confirm_pay_price_tv)
    TextView bookConfirmPayPriceTv;

    @BindView(R.id.book_confirm_sp_price_tv)
    TextView bookConfirmSpPriceTv;

    @BindView(R.id.book_member_img)
    ImageView bookMemberImg;

    @BindView(R.id.book_confirm_right_ll)
    LinearLayout bookConfirmRightLl;

    /**
     * Adapter over listPop. It is built in initView but is only attached to a list inside
     * initPopSeason.
     */
    private SchedulePopAdapter adapter;
    TextView confirmTv;
    TextView companyTv;
    TextView personTv;

    /**
     * Receives the view callbacks below. It is created in onCreate before initView, which calls it
     * straight away.
     */
    private BookRoomConfirmPresenter presenter;
    /**
     * Index of the selected theme tab: 0 to 3 for the lh, pxh, zlhy and zdy tabs in that order.
     */
    private int themeType = 0;
    /**
     * Popup payment choice: 0 is company and 1 is personal. It is set again each time the popup
     * opens, and showBookInfo also sets it.
     */
    private int payType = 0;
    /**
     * Theme options collected by showTheme and handed to the theme list screen. It is never
     * cleared, so each showTheme call appends to it.
     */
    private List<CheckedAddress> list;
    /**
     * Stays null until showBookInfo receives a non-null dto. The payment popup and showBookSuccess
     * both read it.
     */
    BookConfirmDto bookConfirmDto;
    /**
     * Booking parameters from the intent. The same map is serialized for preBooking and, with
     * subject and useCompanyPay added, for order creation.
     */
    Map map;
    private boolean payTypeSelect = true;
    private List<SchedulePopBean> listPop;
    private Disposable themeDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_room_confirm_layout);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout.
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // Raw Map from the "json" extra. The cast only succeeds if the sender put a Serializable
        // Map under that key.
        map = (Map) getIntent().getSerializableExtra("json");
        presenter = new BookRoomConfirmPresenter(this);
        initView();
    }

    private void initView() {
        listPop = new ArrayList<>();
        initPopData();
        adapter = new SchedulePopAdapter(context, listPop);
        // The lh tab starts selected, matching themeType's initial value of 0.
        bookConfirmLhTv.setSelected(true);
        // The custom-theme edit stays unfocusable until the zdy tab is chosen, and initTheme locks
        // it again whenever another tab is picked.
        bookConfirmZdyEdit.setFocusable(false);
        bookConfirmZdyEdit.setFocusableInTouchMode(false);
        String json = new Gson().toJson(map);
        // The reply arrives in showBookInfo, or in showErrorMsg on failure, so payment controls
        // depend on this call succeeding.
        presenter.preBooking(json);
        presenter.getMeetingSubject();//主题
        // The subscription is kept in themeDisposable so onDestroy can stop the callback from
        // touching views of a finished activity.
        themeDisposable = RxBus.getInstance().register(CompanyThemeEvent.class).subscribe(new Consumer<CompanyThemeEvent>() {
            @Override
            public void accept(CompanyThemeEvent event) throws Exception {
                // The event's location string becomes the meeting theme that the confirm tap later
                // submits as "subject".
                bookThemeTv.setText(event.getLocation());
                bookThemeTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            }
        });
    }

    @OnClick({R.id.book_confirm_pay_type_rl, R.id.back, R.id.book_confirm_lh_tv, R.id.book_confirm_pxh_tv, R.id.book_confirm_zlhy_tv, R.id.book_confirm_zdy_tv, R.id.book_confirm_tv, R.id.book_theme_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            // Each theme tab follows the same pattern. Tapping the tab that is already selected
            // does nothing. Otherwise initTheme clears every tab and locks the edit, and then only
            // the tapped tab is re-selected.
            case R.id.book_confirm_lh_tv:
                if (!bookConfirmLhTv.isSelected()) {
                    themeType = 0;
                    initTheme();
                    bookConfirmLhTv.setSelected(true);
                }
                break;
            case R.id.book_confirm_pxh_tv:
                if (!bookConfirmPxhTv.isSelected()) {
                    themeType = 1;
                    initTheme();
                    bookConfirmPxhTv.setSelected(true);
                }
                break;
            case R.id.book_confirm_zlhy_tv:
                if (!bookConfirmZlhyTv.isSelected()) {
                    themeType = 2;
                    initTheme();
                    bookConfirmZlhyTv.setSelected(true);
                }
                break;
            case R.id.book_confirm_zdy_tv:
                if (!bookConfirmZdyTv.isSelected()) {
                    themeType = 3;
                    initTheme();
                    bookConfirmZdyTv.setSelected(true);
                    // Only the custom tab unlocks the edit and moves focus into it.
                    bookConfirmZdyEdit.setFocusable(true);
                    bookConfirmZdyEdit.setFocusableInTouchMode(true);
                    bookConfirmZdyEdit.requestFocus();
                }
                break;
            case R.id.book_confirm_pay_type_rl:
                // The popup opens with the current choice highlighted, read back from the label:
                // "个人支付" maps to 1, and anything else, including the initial text, maps to 0.
                // Nothing opens before showBookInfo has set bookConfirmDto, which the popup reads.
                if (bookConfirmDto == null) {
                    break;
                }
                if ("个人支付".equals(bookConfirmPayTypeTv.getText().toString())) {
                    payType = 1;
                } else {
                    payType = 0;
                }
                initPayTypePop();
                break;
            case R.id.book_confirm_tv:
                // The analytics event fires on every tap, before the theme is checked and before
                // any order is created.
                MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_PAY_SUCCESS);
                String pay = "";
                // Only the exact label "企业支付" sends "1". "个人支付" or any other text sends "0".
                if ("企业支付".equals(bookConfirmPayTypeTv.getText().toString())) {
                    pay = "1";
                } else {
                    pay = "0";
                }
                final String zhuti = bookThemeTv.getText().toString();
                // A final copy, shadowing the field of the same name, so the dialog callback below
                // can capture it.
                final String payType = pay;
                // The "请选择" prompt counts as no theme chosen. The subject always comes from
                // bookThemeTv, never from the custom edit field.
                if (!"请选择".equals(zhuti)) {
                    if ("1".equals(pay)) {
                        // A stored true flag skips the company-pay confirmation dialog, and the
                        // order is created at once.
                        boolean isIgnore = SharePrefUtil.getBoolean(context, Constans.ISIGNORE, false);
                        if (isIgnore) {
                            map.put("subject", zhuti);
                            map.put("useCompanyPay", payType);
                            String json = new Gson().toJson(map);
                            presenter.getBookCreate(json);
                        } else {
                            final BookDialog dialog = new BookDialog(context, "确认使用企业支付(E币或账户余额)？");
                            dialog.show();
                            dialog.setListener(new BookDialog.DeleteClickLisenter() {
                                @Override
                                public void click(boolean isClick) {
                                    // The flag is saved only when isClick is true, but the order
                                    // is created either way. isClick only decides whether the
                                    // dialog shows next time.
                                    if (isClick) {
                                        SharePrefUtil.saveBoolean(context, Constans.ISIGNORE, isClick);
                                    }
                                    map.put("subject", zhuti);
                                    map.put("useCompanyPay", payType);
                                    String json = new Gson().toJson(map);
                                    presenter.getBookCreate(json);
                                }
                            });
                        }

                    } else {
                        map.put("subject", zhuti);
                        map.put("useCompanyPay", payType);
                        String json = new Gson().toJson(map);
                        presenter.getBookCreate(json);
                    }
                } else {
                    ToastUtils.showToast(context, "请输入会议主题");
                }
                break;
            case R.id.book_theme_rl:
                // Hides the keyboard first, since the custom-theme edit may hold focus when
                // leaving for the theme list.
                hintKbTwo();
                // With no theme options from showTheme, the tap does nothing.
                if (list.size() > 0) {
                    Intent intent = new Intent(context, CompanyThemeActivity.class);
                    intent.putExtra("listLocation", (Serializable) list);
                    // Passes the current label so the list screen can mark the entry now in use.
                    intent.putExtra("checked", bookThemeTv.getText().toString());
                    startActivity(intent);
                }
                break;
        }
    }

    private void initTheme() {
        bookConfirmZdyTv.setSelected(false);
        bookConfirmLhTv.setSelected(false);
        bookConfirmPxhTv.setSelected(false);
        bookConfirmZlhyTv.setSelected(false);
        bookConfirmZdyEdit.setText("");
        bookConfirmZdyEdit.setFocusable(false);
        bookConfirmZdyEdit.setFocusableInTouchMode(false);
    }

    private void initPayTypePop() {
        View popView = LayoutInflater.from(context).inflate(R.layout.book_confirm_pop_layout, null);
        // Bottom-anchored popup over root, full width and content height.
        final PopupWindow popupWindow = PopupUtils.showWindow(context, popView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        companyTv = popView.findViewById(R.id.book_confirm_pop_company_tv);
        personTv = popView.findViewById(R.id.book_confirm_pop_person_tv);
        confirmTv = popView.findViewById(R.id.book_confirm_pop_confirm_tv);
        // Highlights the side matching payType, which the caller has just derived from the label.
        if (payType == 0) {
            initCompanyType();
        } else {
            initPersonType();
        }
        companyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 0;
                initCompanyType();
                // Choosing company can be vetoed. payType is forced back to 1 and confirm is
                // disabled. The permission check runs second, so when both flags are false the
                // button ends on "权限受限" rather than "余额不足". Picking personal re-enables the
                // button.
                if (!bookConfirmDto.getEnoughCompanyPay()) {
                    payType = 1;
                    confirmTv.setClickable(false);
                    confirmTv.setText("余额不足");
                    confirmTv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_pop_shape_false));
                }

                if (!bookConfirmDto.getCanUseCompanyPay()) {
                    payType = 1;
                    confirmTv.setClickable(false);
                    confirmTv.setText("权限受限");
                    confirmTv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_pop_shape_false));
                }
            }
        });

        personTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
                initPersonType();
                confirmTv.setClickable(true);
                confirmTv.setText("确认");
                confirmTv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_pop_shape));
            }
        });


        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the choice to the main screen. The company path shows payAmount and the
                // deduction row; the personal path shows the full amount and hides that row.
                if (payType == 0) {
                    bookConfirmPayPriceTv.setText(bookConfirmDto.getPayAmount() + "");
                    bookConfirmPayTypeTv.setText("企业支付");
                    bookConfirmCompanyLl.setVisibility(View.VISIBLE);
                } else {
                    bookConfirmPayPriceTv.setText(bookConfirmDto.getAmount() + "");
                    bookConfirmPayTypeTv.setText("个人支付");
                    bookConfirmCompanyLl.setVisibility(View.GONE);
                }
                popupWindow.dismiss();
            }
        });

        popView.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    private void initCompanyType() {
        companyTv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_pop_shape));
        companyTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        personTv.setBackground(CommonUtil.getDrawable(R.color.bg_white));
        personTv.setTextColor(CommonUtil.getColor(R.color.text_white_gray));

    }

    private void initPersonType() {
        personTv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_pop_shape));
        personTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        companyTv.setBackground(CommonUtil.getDrawable(R.color.bg_white));
        companyTv.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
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
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }


    @Override
    public void showBookInfo(BookConfirmDto dto) {
        // A null dto is ignored. bookConfirmDto then stays null, which keeps the payment popup
        // from opening.
        if (dto != null) {
            bookConfirmDto = dto;
            Glide.with(context).load(dto.getImageUrl()).apply(new RequestOptions().error(R.mipmap.error)).into(bookConfirmImg);
            bookConfirmName.setText(dto.getRoomName());
            // The floor number is shown with the "层 " suffix, so a floor of 3 reads "3层 ".
            bookFloorNum.setText(dto.getFloor() + "层 ");
            bookSeatNum.setText(dto.getMeetingType());
            bookConfirmLocationTv.setText(dto.getAddress());
            bookConfirmTimeTv.setText(dto.getDateStr());
            bookConfirmTopMoneyTv.setText("￥" + dto.getAmount());
            oderItemTimeLongTv.setText(dto.getPriceStr());
            bookConfirmSpPriceTv.setText("￥" + dto.getAmount());
            // Company payment is the default only when both flags are true. For example, enough
            // balance but no permission falls to personal, showing the full amount with the
            // deduction row hidden.
            if (dto.getEnoughCompanyPay() && dto.getCanUseCompanyPay()) {
                bookConfirmPayPriceTv.setText(dto.getPayAmount() + "");
                payType = 0;
                bookConfirmCompanyLl.setVisibility(View.VISIBLE);
                bookConfirmPayTypeTv.setText("企业支付");
                // The E-coin and balance deduction texts are set only here, so they keep these
                // values if the user later switches payment in the popup.
                bookConfirmEPriceTv.setText("-￥" + dto.getUsedComanyCoin());
                bookConfirmCompanyPriceTv.setText("-￥" + dto.getUsedCompanyBalance());
            } else {
                bookConfirmPayPriceTv.setText(dto.getAmount() + "");
                payType = 1;
                bookConfirmPayTypeTv.setText("个人支付");
                bookConfirmCompanyLl.setVisibility(View.GONE);
            }
            // The stored flag defaults to true, so a user with no saved value sees the member
            // badge and member price.
            if (SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, true)) {
                bookMemberImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_member));
                bookRoomMemberPriceTv.setText(dto.getMemPrice());
            } else {
                bookMemberImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_normal));
                bookRoomMemberPriceTv.setText(dto.getOriginalPrice());

            }
        }
    }

    @Override
    public void showBookSuccess(String oderId, String msg) {
        // Routing follows the payment label at the time of success, not payType. A personal order
        // goes on to the payment screen with "from" set to "0".
        if ("个人支付".equals(bookConfirmPayTypeTv.getText().toString())) {
            Intent intent = new Intent(context, BookConfirmPersonPayActivity.class);
            intent.putExtra("from", "0");
            intent.putExtra("oderId", oderId);
            intent.putExtra("amount", bookConfirmDto.getAmount());
            intent.putExtra("address", bookConfirmDto.getAddress());
            intent.putExtra("roomName", bookConfirmDto.getRoomName());
            intent.putExtra("floor", bookConfirmDto.getFloor());
            intent.putExtra("meetingType", bookConfirmDto.getMeetingType());
            startActivity(intent);
            // Finishing removes the confirm screen from the back stack, so Back cannot resubmit
            // the order.
            finish();
        } else {
            // For a company order the server message is shown and the success screen gets the
            // order details.
            MobclickAgent.onEvent(context, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
            ToastUtils.showToast(context, msg);
            Intent intent = new Intent(context, BookSuccessActivity.class);
            intent.putExtra("oderId", oderId);
            intent.putExtra("amount", bookConfirmDto.getAmount());
            intent.putExtra("roomName", bookConfirmDto.getRoomName());
            intent.putExtra("address", bookConfirmDto.getAddress());
            intent.putExtra("floor", bookConfirmDto.getFloor());
            intent.putExtra("meetingType", bookConfirmDto.getMeetingType());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showTheme(String defaultVaule, List<CheckedAddress> list) {
        // An empty or null default leaves the current label, such as the "请选择" prompt, unchanged.
        if (!StringUtil.isNullOrEmpty(defaultVaule)) {
            bookThemeTv.setText(defaultVaule);
        }
        // Options are appended, not replaced, so a second call would add duplicates to list.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
    }

    /**
     * Builds five fixed entries with remindWay 0 to 4 in list order. Only the first starts with
     * remindStatus true, so it begins as the marked entry.
     */
    private void initPopData() {
        SchedulePopBean bean = new SchedulePopBean();
        bean.setTitle("例会");
        bean.setRemindWay(0);
        bean.setRemindStatus(true);
        SchedulePopBean bean1 = new SchedulePopBean();
        bean1.setTitle("面试");
        bean1.setRemindWay(1);
        SchedulePopBean bean2 = new SchedulePopBean();
        bean2.setTitle("商务");
        bean2.setRemindWay(2);
        SchedulePopBean bean3 = new SchedulePopBean();
        bean3.setTitle("培训");
        bean3.setRemindWay(3);
        SchedulePopBean bean4 = new SchedulePopBean();
        bean4.setTitle("其他");
        bean4.setRemindWay(4);
        listPop.add(bean);
        listPop.add(bean1);
        listPop.add(bean2);
        listPop.add(bean3);
        listPop.add(bean4);

    }

    private void initPopSeason(final View popviews, final PopupWindow popupWindow) {
        TextView cancelTv = popviews.findViewById(R.id.schedule_repeat_pop_cancel);
        ListView lv = popviews.findViewById(R.id.schedule_remind_pop_lv);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every mark and then marks only the tapped row, which keeps exactly one
                // entry selected.
                for (int j = 0; j < listPop.size(); j++) {
                    listPop.get(j).setRemindStatus(false);
                }
                listPop.get(i).setRemindStatus(true);
                // The tapped row's title becomes the theme text that the confirm tap submits.
                bookThemeTv.setText(listPop.get(i).getTitle());
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposes only a live subscription. It runs before super.onDestroy so no event arrives
        // during teardown.
        if (themeDisposable != null && !themeDisposable.isDisposed()) {
            themeDisposable.dispose();
        }
        super.onDestroy();
    }

    //隐藏键盘
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Checks focus before use, because getCurrentFocus can return null when no view holds
        // focus. A null window token likewise skips hiding.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
