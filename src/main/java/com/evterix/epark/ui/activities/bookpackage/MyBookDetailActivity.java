/*
 * Shows one meeting-room booking order and drives the actions allowed for its status. onCreate
 * binds the views, creates the presenter and reads the signed-in user id; initView then asks the
 * presenter for the order and listens for evaluation events. The presenter answers through the
 * MyOderDetailView callbacks: showOder fills the page and calls initStatus, which sets the title,
 * icon and the two bottom buttons from the status string. onClick reads that same status field to
 * choose between cancel, pay, invite, evaluate and delete. A CountDownTimer can later rewrite the
 * status locally.
 */
package com.evterix.epark.ui.activities.bookpackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InvitedList;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.event.OrderEvaluateEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyOderDetailContract;
import com.evterix.epark.mvp.presenters.MyOderDetailPresenter;
import com.evterix.epark.ui.activities.MyMeetVisitorActivity;
import com.evterix.epark.ui.activities.MyOrderEvaluateActivity;
import com.evterix.epark.ui.activities.MyOrderEvaluateSuccessActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.MeetingRoomTipsFormatter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.DialogNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.pilelayout.PileAvertView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc:我的预定详情
 */
public class MyBookDetailActivity extends BaseActivity implements MyOderDetailContract.MyOderDetailView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.detail_title_tv)
    TextView detailTitleTv;
    @BindView(R.id.detail_title_img)
    ImageView detailTitleImg;
    @BindView(R.id.oder_item_huiyishi)
    TextView oderItemHuiyishi;
    @BindView(R.id.oder_item_floor_num)
    TextView oderItemFloorNum;
    @BindView(R.id.oder_item_seet_num)
    TextView oderItemSeetNum;
    @BindView(R.id.oder_item_price_tv)
    TextView oderItemPriceTv;
    @BindView(R.id.oder_item_all_time_tv)
    TextView oderItemAllTimeTv;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.meet_name_tv)
    TextView meetNameTv;
    @BindView(R.id.meet_address_tv)
    TextView meetAddressTv;
    @BindView(R.id.meet_time_tv)
    TextView meetTimeTv;
    @BindView(R.id.detail_call_manager_rl)
    RelativeLayout detailCallManagerRl;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.detail_cancel_tv)
    TextView detailCancelTv;
    @BindView(R.id.detail_pay_tv)
    TextView detailPayTv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.order_ll)
    LinearLayout orderLl;
    @BindView(R.id.bottom_content_rl)
    RelativeLayout bottomContentRl;
    @BindView(R.id.pileview)
    PileAvertView pileview;
    @BindView(R.id.visite_person_num_tv)
    TextView visitePersonNumTv;
    @BindView(R.id.cancel_fee_tv)
    TextView cancelFeeTv;
    @BindView(R.id.refund_amount_tv)
    TextView refundAmountTv;
    @BindView(R.id.cancel_time_tv)
    TextView cancelTimeTv;
    @BindView(R.id.cancel_result_tv)
    TextView cancelResultTv;
    @BindView(R.id.cancel_settlement_ll)
    LinearLayout cancelSettlementLl;
    @BindView(R.id.room_tips_ll)
    LinearLayout roomTipsLl;
    @BindView(R.id.room_tips_tv)
    TextView roomTipsTv;

    /**
     * Created in onCreate before initView, because initView already calls getOrderDetails on it.
     */
    private MyOderDetailPresenter myOderDetailPresenter;
    /**
     * Last order passed to showOder; initStatus reads it for the pay countdown and the evaluate
     * flag, so showOder stores it before calling initStatus.
     */
    private MyOderDetailDto myOderDetailDto;
    private int oderId;
    /**
     * Current status code that initStatus and onClick branch on; set from the order in showOder
     * and overwritten with "3" when the pay countdown ends.
     */
    private String status;
    /**
     * Pay countdown started only for status "0" with a remaining time; onDestroy cancels it.
     */
    private TimeCount time;
    /**
     * Signed-in user id from preferences, "-1" when none is stored; compared as text with the
     * order's user id to decide whether this user owns the order.
     */
    private String userId;
    /**
     * Stays -1 unless the launching intent carries a "position" extra; only forwarded to the
     * evaluation screen.
     */
    private int position = -1;
    private String from = "";
    /**
     * Set true by the evaluation event so that a later tap on the status-6 button opens the
     * evaluated page even though the loaded evaluateFlag is still "0".
     */
    private boolean canEdit;

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        // Also finishes the activity, so any message the presenter sends here closes the detail
        // page after the toast.
        ToastUtils.showToast(context, msg);
        MyBookDetailActivity.this.finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Unlike showInfo, this leaves the page open.
        ToastUtils.showToast(context, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_book_detail_activity);
        // Views must be bound before initView, which may hide bottomRl and orderLl right away.
        ButterKnife.bind(this);
        myOderDetailPresenter = new MyOderDetailPresenter(this);
        // Read before the order arrives, since showOder and bindCancellationSettlement compare
        // against it.
        userId = SharePrefUtil.getString(context, Constans.USERID, "-1");

        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        // The order id comes as an int extra under "orderId"; 0 if absent.
        oderId = intent.getIntExtra("orderId", 0);
        if (intent.getExtras().containsKey("position")) {
            position = intent.getIntExtra("position", 0);
        }
        // Only the presence of the "gone" key matters; its value is never read. Hiding here
        // happens before data loads, and initStatus does not touch these two containers.
        if (intent.getExtras().containsKey("gone")) {
            bottomRl.setVisibility(View.GONE);
            orderLl.setVisibility(View.GONE);
        }
        myOderDetailPresenter.getOrderDetails(oderId);
        // Every evaluation event is delivered here, so the handler filters by order id itself.
        RxBusX.getInstance().toObservable(this, OrderEvaluateEvent.class).subscribe(new Consumer<OrderEvaluateEvent>() {
            @Override
            public void accept(OrderEvaluateEvent event) throws Exception {
                //只处理当前订单信息
                if (!String.valueOf(oderId).equals(event.getCurrentId()))
                    return;

                detailPayTv.setText("已评价");
                // Marks the order as evaluated without refetching; onClick checks this before the
                // stale evaluateFlag.
                canEdit = true;
            }
        });
    }


    @Override
    public void showOder(MyOderDetailDto data) {
        // A null result is ignored and leaves whatever was shown before.
        if (data == null){
            return;
        }
        myOderDetailDto = data;
        Glide.with(context).load(data.getImageUrl()).into(img);
        oderItemHuiyishi.setText(data.getRoomName());
        oderItemFloorNum.setText(data.getFloor() + "层");
        oderItemSeetNum.setText(data.getMeetingType());
        // The stored company-member flag defaults to true, so a missing preference shows the
        // member price rather than the original price.
        if (SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, true)) {//企业会员
            oderItemPriceTv.setText("￥"+ data.getMemPrice());
        } else {//普通会员
            oderItemPriceTv.setText("￥"+ data.getOriginalPrice());
        }
        meetNameTv.setText(data.getTitle());
        meetAddressTv.setText(data.getAddress() + data.getMeetingPosition());
        meetTimeTv.setText(data.getScopeTime());
        moneyTv.setText(data.getTotalAmount());
        codeTv.setText(data.getOrderNo());
        // Status "-1" shows "--" for the pay type instead of the value from the order.
        if ("-1".equals(data.getOrderStatus())) {
            payTypeTv.setText("--");
        } else {
            payTypeTv.setText(data.getPayType());
        }
        timeTv.setText(data.getCreateTime());
        List<InvitedList> invitedList = data.getInvitedList();
        // With a null or empty invited list, the avatar pile and the attendee count keep their
        // layout defaults.
        if (invitedList != null && invitedList.size()>0) {
            List<String> imageUrlList = new ArrayList<>();
            // Collects avatar URLs in invited-list order, and the count text uses the same list
            // size, e.g. three invitees give "3人参加".
            for (int i = 0; i < invitedList.size(); i++) {
                imageUrlList.add(invitedList.get(i).getAvatar());
            }
            pileview.setAvertImages(imageUrlList, 10);
            visitePersonNumTv.setText(invitedList.size() + "人参加");
        }
        // status and myOderDetailDto must both be set before initStatus runs, because its "0" and
        // "6" branches read the stored order.
        status = data.getOrderStatus();
        initStatus(status);
        bindRoomTips(data.getBookableRoomType());
        // Runs before the owner check below, which hides the settlement block again for non-owners
        // regardless of what this method decided.
        bindCancellationSettlement(data);

        // The order's user id is turned into text by concatenation, e.g. 1001 becomes "1001", and
        // compared with the stored preference string.
        if (!userId.equals("" + data.getUserId())) {//不是订单负责人
            bottomContentRl.setVisibility(View.GONE);
            orderLl.setVisibility(View.GONE);
            cancelSettlementLl.setVisibility(View.GONE);
        }
    }

    private void bindRoomTips(String bookableRoomType) {
        // The formatter result decides visibility by length alone, so an empty result hides the
        // whole tips row.
        CharSequence tips = MeetingRoomTipsFormatter.format(this, bookableRoomType);
        if (tips.length() == 0) {
            roomTipsLl.setVisibility(View.GONE);
            return;
        }

        roomTipsTv.setText(tips);
        roomTipsLl.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the refund breakdown only for status "4", only to the order owner, and only when
     * refund info exists; otherwise the block is hidden.
     */
    private void bindCancellationSettlement(MyOderDetailDto data) {
        boolean isOwner = userId.equals("" + data.getUserId());
        MyOderDetailDto.RefundInfo refundInfo = data.getRefundInfo();
        if (!"4".equals(data.getOrderStatus()) || !isOwner || refundInfo == null) {
            cancelSettlementLl.setVisibility(View.GONE);
            return;
        }

        // Non-short-circuit |= makes all four rows update even after one is found non-blank; the
        // block stays visible if any row has text, e.g. a fee of "10" with a blank remark shows
        // one row.
        boolean visible = bindSettlementText(cancelFeeTv, refundInfo.getDeductInfo());
        visible |= bindSettlementText(refundAmountTv, refundInfo.getRefundInfo());
        visible |= bindSettlementText(cancelTimeTv, refundInfo.getRefundTime());
        visible |= bindSettlementText(cancelResultTv, refundInfo.getRemark());
        cancelSettlementLl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private boolean bindSettlementText(TextView textView, String value) {
        // Whitespace-only text counts as empty, so a value of "  " hides its row and clears the
        // old text.
        boolean hasValue = value != null && !value.trim().isEmpty();
        textView.setText(hasValue ? value : "");
        textView.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        return hasValue;
    }

    /**
     * Each branch sets the title text, most set the title icon, and all set the visibility, text
     * and style of the two bottom buttons; onClick then acts on the same status codes.
     */
    private void initStatus(String status) {
        // This branch sets no title icon and hides the cancel button, so the cancel action here
        // lives on detailPayTv.
        if ("-1".equals(status)) {
            detailTitleTv.setText("待审核");
            detailCancelTv.setVisibility(View.GONE);
            detailPayTv.setVisibility(View.VISIBLE);
            detailPayTv.setText("取消预订");
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_666_stroke_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.color_222222));

        } else if ("0".equals(status)) {
            detailTitleTv.setText("待付款");
            // The remaining pay time is in seconds and is scaled to milliseconds, ticking once per
            // second, e.g. "90" gives a 90000 ms countdown whose ticks replace the title text.
            if (!StringUtil.isNullOrEmpty(myOderDetailDto.getPayRemainSec())) {
                time = new TimeCount(Long.parseLong(myOderDetailDto.getPayRemainSec()) * 1000, 1000);
                time.start();
            }

            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon));
            detailCancelTv.setVisibility(View.VISIBLE);
            detailPayTv.setVisibility(View.VISIBLE);
            detailPayTv.setText("去支付");
            detailCancelTv.setText("取消预订");
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.bg_white));

        } else if ("8".equals(status)) {
            detailTitleTv.setText("待使用");
            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon));
            detailCancelTv.setVisibility(View.VISIBLE);
            detailPayTv.setVisibility(View.VISIBLE);
            detailPayTv.setText("邀请参会人");
            detailCancelTv.setText("取消预订");
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.bg_white));

        } else if ("9".equals(status)) {
            detailTitleTv.setText("使用中");
            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon));
            // Both buttons are hidden, so no click action applies to this status.
            detailCancelTv.setVisibility(View.GONE);
            detailPayTv.setVisibility(View.GONE);

        } else if ("6".equals(status)) {
            detailTitleTv.setText("已完成");
            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_finish_icon));
            detailCancelTv.setVisibility(View.GONE);
            detailPayTv.setVisibility(View.VISIBLE);
            // The cancel button is hidden here, so this text is not shown; the visible button is
            // the evaluate one.
            detailCancelTv.setText("删除订单");

            if (myOderDetailDto != null) {
                // Only an evaluateFlag of "0" offers evaluation; any other value, including null,
                // shows the evaluated label.
                if ("0".equals(myOderDetailDto.getEvaluateFlag())) {//未评价
                    detailPayTv.setText("去评价");
                } else {//已评价
                    detailPayTv.setText("已评价");
                }
            }
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_666_stroke_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.color_222222));
        } else if ("2".equals(status)) {

            detailTitleTv.setText("交易失败");
            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon));
            detailCancelTv.setVisibility(View.GONE);
            detailPayTv.setVisibility(View.VISIBLE);
            detailPayTv.setText("删除订单");
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_666_stroke_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.color_222222));

        } else if ("3".equals(status)) {
            detailTitleTv.setText("交易超时");
            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon));
            detailCancelTv.setVisibility(View.GONE);
            detailPayTv.setVisibility(View.VISIBLE);
            detailPayTv.setText("删除订单");
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_666_stroke_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.color_222222));

        } else if ("5".equals(status)) {
            detailTitleTv.setText("交易关闭");
            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon));
            detailCancelTv.setVisibility(View.GONE);
            detailPayTv.setVisibility(View.VISIBLE);
            detailPayTv.setText("删除订单");
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_666_stroke_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.color_222222));

        } else if ("4".equals(status)) {
            detailTitleTv.setText("已取消");
            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon));
            detailCancelTv.setVisibility(View.GONE);
            detailPayTv.setVisibility(View.VISIBLE);
            detailPayTv.setText("删除订单");
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_666_stroke_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.color_222222));
        } else{
            detailTitleTv.setText("已取消");
            detailTitleImg.setBackground(CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon));
            detailCancelTv.setVisibility(View.GONE);
            detailPayTv.setVisibility(View.VISIBLE);
            detailPayTv.setText("删除订单");
            detailPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_666_stroke_radius2_shape));
            detailPayTv.setTextColor(CommonUtil.getColor(R.color.color_222222));
        }

    }

    @OnClick({R.id.back, R.id.detail_cancel_tv, R.id.detail_pay_tv, R.id.detail_call_manager_rl, R.id.copy_info_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail_cancel_tv:
                // For status "8" no local dialog is shown; the presenter's preRetreat starts the
                // cancel flow, and showCancelConfirm later feeds its cancelType and preStep back
                // into preRetreat.
                if ("8".equals(status)) {//取消预订
                    myOderDetailPresenter.preRetreat(oderId, "0", "");
                } else if ("0".equals(status)) {//取消预约
                    DeleteDialog deleteDialog = new DeleteDialog(context, "确定取消吗");
                    deleteDialog.show();
                    deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            myOderDetailPresenter.getOrderCancle(oderId);
                        }
                    });
                } else {//删除订单
                    DeleteDialog deleteDialog = new DeleteDialog(context, "确定删除吗");
                    deleteDialog.show();
                    deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            myOderDetailPresenter.getOrderDelete(oderId);
                        }
                    });

                }
                break;
            case R.id.detail_pay_tv:
                // For status "-1" the pay button carries the cancel action, confirmed through the
                // same dialog as status "0".
                if ("-1".equals(status)) {
                    DeleteDialog deleteDialog = new DeleteDialog(context, "确定取消吗");
                    deleteDialog.show();
                    deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            myOderDetailPresenter.getOrderCancle(oderId);
                        }
                    });

                } else if ("0".equals(status)) {//去支付
                    Intent intent = new Intent(context, MyBookDetailPayActivity.class);
                    // The pay screen receives the id as a string under "oderId", with order type
                    // 0.
                    intent.putExtra("oderId", "" + oderId);
                    intent.putExtra("orderType", 0);
                    startActivity(intent);
                } else if ("8".equals(status)) {//邀请参会人
                    Intent intent = new Intent(context, MyMeetVisitorActivity.class);
                    intent.putExtra("oderId", "" + oderId);
                    startActivity(intent);
                } else if ("6".equals(status)) {//去评论
                    // canEdit is checked first so an evaluation made during this session routes to
                    // the evaluated page despite the loaded flag.
                    if (!canEdit && "0".equals(myOderDetailDto.getEvaluateFlag())) {//未评价
                        Intent intent = new Intent(context, MyOrderEvaluateActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("id", "" + oderId);
                        startActivity(intent);
                    } else {//已评价
                        Intent intent = new Intent(context, MyOrderEvaluateSuccessActivity.class);
                        intent.putExtra("id", "" + oderId);
                        startActivity(intent);
                    }
                } else {//删除
                    DeleteDialog deleteDialog = new DeleteDialog(context, "确定删除吗");
                    deleteDialog.show();
                    deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            myOderDetailPresenter.getOrderDelete(oderId);
                        }
                    });

                }
                break;

            case R.id.detail_call_manager_rl://联系经理
                Intent intent = new Intent(context, CompanyManagersActivity.class);
                // Unlike the other screens, the manager screen gets the order id as an int under
                // "orderId".
                intent.putExtra("orderId", oderId);
                startActivity(intent);
                break;

            case R.id.copy_info_button:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is built from what the views currently show, not from the order
                // object, with empty strings if a view is null.
                String name = meetNameTv != null ? meetNameTv.getText().toString().trim() : "";
                String address = meetAddressTv != null ? meetAddressTv.getText().toString().trim() : "";
                String time = meetTimeTv != null ? meetTimeTv.getText().toString().trim() : "";
                // Produces a three-line block of name, location and time under a fixed heading.
                String copied = String.format("会议信息\n名称：%1$s\n地点：%2$s\n时间：%3$s", name, address, time);
                ClipData textCd = ClipData.newPlainText("text", copied);
                clipboard.setPrimaryClip(textCd);
                ToastUtils.showToast(context, "复制成功");
                break;
        }
    }


    /**
     * 自定义的计时器（继承CountDownTimer）
     *
     */
    class TimeCount extends CountDownTimer {

        //参数1 ：millisInFuture : 总的计时周期 ； countDownInterval：每隔多久时间执行一次方法
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Replaces the status title each second with the remaining time formatted by DateUtil.
            detailTitleTv.setText("等待支付，剩余" + DateUtil.getCountTimeByLong(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // When the pay window runs out, the status is switched locally to "3" and the screen
            // redrawn with the delete button, without asking the server again.
            status = "3";
            initStatus(status);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to views after the activity is gone.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    public void showEvaluate(String msg) {

    }

    @Override
    public void showReTreatMsg(String msg) {
        ToastUtils.showToast(context, msg);
        // Also removes the booking-success screen from the activity stack before closing this one.
        ActivityStackMgr.getInstance().popActivity(BookRoomSuccessActivity.class);
        MyBookDetailActivity.this.finish();
    }

    @Override
    public void showCancelConfirm(int orderId, String cancelConfirmTitle, String cancelConfirmContent, String cancelType, String preStep, String confirmText) {
        // A reply arriving while the activity is finishing is dropped so no dialog is shown on a
        // closing window.
        if(isFinishing()){
            return;
        }
        // A blank title or body is treated as an error and no dialog appears.
        if (cancelConfirmTitle == null || cancelConfirmTitle.trim().isEmpty()
                || cancelConfirmContent == null || cancelConfirmContent.trim().isEmpty()) {
            showErrorMsg("取消预订文案异常，请稍后重试");
            return;
        }
         // The left button is a fixed "暂不取消"; the confirm label comes from the presenter.
         DialogNotify dialog = new DialogNotify(this,
                cancelConfirmTitle, cancelConfirmContent, "暂不取消", confirmText);
        dialog.setOnClickButton(new DialogNotify.OnClickButton() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Sends the values received here, not the field oderId, so the next cancel step
                // uses what the presenter supplied.
                myOderDetailPresenter.preRetreat(orderId, cancelType, preStep);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showMeetingStarted() {
        // Uses the error path, so the page stays open with a fixed message.
        showErrorMsg("当前会议已经开始，无法取消。");
    }
}
