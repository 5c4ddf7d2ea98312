/*
 * Shows the result of a meeting room booking. The order id arrives in the launching Intent, the
 * presenter is asked to load the booking, and it calls back showSuccessInfo with the order and
 * goods data to fill the screen. Two optional extras, from and hiddenInvite, change which buttons
 * show before the request is made, and hiddenInvite also masks the payment type later. Clicks go
 * to one onClick that switches on the view id to invite visitors, go back home by popping the
 * booking screens, open the managers list, or copy the meeting details. The loading and message
 * methods are the presenter's channels to the loading dialog and toasts.
 */
package com.evterix.epark.ui.activities.bookpackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.BookSuccessGoodsDto;
import com.evterix.epark.bean.BookSuccessOrderDto;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.mvp.contracts.BookRoomSuccessContract;
import com.evterix.epark.mvp.presenters.BookRoomSuccessPresenter;
import com.evterix.epark.ui.activities.BookRoomActivity;
import com.evterix.epark.ui.activities.MyMeetVisitorActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.MeetingRoomTipsFormatter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;

/**
 * 预订成功
 */
public class BookRoomSuccessActivity extends BaseActivity implements BookRoomSuccessContract.BookRoomSuccessView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.go_home_tv)
    TextView goHomeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.meet_name_tv)
    TextView meetNameTv;
    @BindView(R.id.meet_address_tv)
    TextView meetAddressTv;
    @BindView(R.id.meet_time_tv)
    TextView meetTimeTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.notify_tv)
    TextView notifyTv;
    @BindView(R.id.bottom_content_rl)
    RelativeLayout bottomContentRl;
    @BindView(R.id.top_title)
    TextView top_title;
    /**
     * Order id read from the "oderId" extra; it is null when the caller did not send that extra.
     */
    String orderId;
    @BindView(R.id.visite_tv)
    TextView visiteTv;
    private BookRoomSuccessPresenter presenter;
    //为1时隐藏返回首页按钮
    private int from = 0;
    //是否隐藏 人员邀请功能
    private boolean hiddenInvite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_room_success_layout);
        // This must follow setContentView so the @BindView fields and the @OnClick handler find
        // their views in this layout.
        ButterKnife.bind(this);
        // The presenter gets this activity as its view, so its results come back through the view
        // methods below.
        presenter = new BookRoomSuccessPresenter(this);
        Intent intent = getIntent();
        // The key is spelled "oderId" here and in the extra passed on to MyMeetVisitorActivity, so
        // senders must use the same spelling.
        orderId = intent.getStringExtra("oderId");
        // Reading only inside hasExtra keeps from at 0 when the caller sent nothing, which leaves
        // the home button visible.
        if (intent.hasExtra("from")) {
            from = intent.getIntExtra("from", 0);
            if (1 == from) {
                goHomeTv.setVisibility(View.GONE);
            }
        }

        if (intent.hasExtra("hiddenInvite")) {
            hiddenInvite = intent.getBooleanExtra("hiddenInvite", false);
            if (hiddenInvite) {
                // With invites hidden, the home button gets a fixed 110 by 36 dp size, centred in
                // its LinearLayout parent, and the visitor button is removed. The title changes to
                // the under-review text.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 110), DensityUtil.dpToPx(context, 36));
                layoutParams.gravity = Gravity.CENTER;
                goHomeTv.setLayoutParams(layoutParams);
                visiteTv.setVisibility(View.GONE);
                top_title.setText("预订审核中");
            }
        }
        // The request goes out after both flags are set, so showSuccessInfo sees the final
        // hiddenInvite value when it picks how to show the payment type.
        presenter.bookingSuccInfo(orderId);
    }

    @OnClick({R.id.back, R.id.visite_tv, R.id.go_home_tv, R.id.detail_call_manager_rl, R.id.copy_info_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.visite_tv:
                // With a null or empty order id the click does nothing. Otherwise it opens the
                // visitor screen with type 0 and from 0, then closes this screen.
                if (!StringUtil.isNullOrEmpty(orderId)) {
                    Intent intent = new Intent(context, MyMeetVisitorActivity.class);
                    intent.putExtra("oderId", orderId);
                    intent.putExtra("type", 0);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.go_home_tv:
                // Asks ActivityStackMgr to pop the booking flow in reverse order (pay, confirm,
                // then room) before this screen finishes.
                ActivityStackMgr.getInstance().popActivity(BookPayActivity.class);
                ActivityStackMgr.getInstance().popActivity(BookConfirmActivity.class);
                ActivityStackMgr.getInstance().popActivity(BookRoomActivity.class);
                finish();
                break;
            case R.id.detail_call_manager_rl:
                Intent detailIntent = new Intent(context, CompanyManagersActivity.class);
                // The managers screen receives the id as an int under "orderId". Integer.parseInt
                // throws NumberFormatException when orderId is null or not a plain decimal number.
                detailIntent.putExtra("orderId", Integer.parseInt(orderId));
                startActivity(detailIntent);
                break;
            case R.id.copy_info_button:
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Each value is trimmed, and it falls back to an empty string when its view is
                // null. For name A, address B and time C, the clipboard gets a heading line
                // followed by the labelled name, place and time lines ending in A, B and C.
                String name = null != meetNameTv ? meetNameTv.getText().toString().trim() : "";
                String address = null != meetAddressTv ? meetAddressTv.getText().toString().trim() : "";
                String time = null != meetTimeTv ? meetTimeTv.getText().toString().trim() : "";
                ClipData clipData = ClipData.newPlainText("text", String.format("会议信息\n名称：%1$s\n地点：%2$s\n时间：%3$s", name, address, time));
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showToast(context, "复制成功");
                break;
        }
    }

    @Override
    public void showProgress() {
        // Shows the shared LoadingDialog; hideProgress closes it through the static dissmiss call.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * Error messages use the same toast as plain info, so the user sees no visual difference
     * between them.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showSuccessInfo(BookSuccessOrderDto order, BookSuccessGoodsDto goodsObj) {
        // A null order leaves the amount, code, pay type and time views with their layout text.
        // For example, a paymount of 200 shows as ￥200.
        if (null != order) {
            moneyTv.setText("￥" + order.getPaymount());
            codeTv.setText(order.getOrderCode());
            // When invites are hidden, the payment type is masked with "--" instead of the order's
            // value.
            if (hiddenInvite) {
                payTypeTv.setText("--");
            } else {
                payTypeTv.setText(order.getPayType());
            }
            timeTv.setText(order.getCreateTime());
        }
        if (null != goodsObj) {
            meetNameTv.setText(goodsObj.getGoodsName());
            meetAddressTv.setText(goodsObj.getPlace());
            meetTimeTv.setText(goodsObj.getDutyDateTime());
            String type = goodsObj.getBookableRoomType();
            // The notice text depends on the room type through MeetingRoomTipsFormatter. Type "1"
            // then replaces the goods name with a fixed label, so that override must stay after
            // the name is set.
            notifyTv.setText(MeetingRoomTipsFormatter.format(BookRoomSuccessActivity.this, type));
            if ("1".equals(type)) {
                //影音室
                meetNameTv.setText("影音室");
            }
            // Types "2" and "3" reveal the bottom content block. Any other type, including null,
            // leaves the block at its layout visibility.
            if ("2".equals(type) || "3".equals(type)) {
                bottomContentRl.setVisibility(View.VISIBLE);
            }
        }
    }
}
