/*
 * Shows one meeting-room booking order and lets the user act on it according to its status code.
 * onCreate binds the views and creates the presenter, initView reads the order id from the Intent
 * and requests the details, and the presenter answers through the MyOderDetailView callbacks. The
 * main callback is showOder, which stores the DTO, applies the status layout through initStatus
 * and builds the per-star review tag lists. The bottom button detailCancelTv is reused for cancel,
 * delete and review, and onClick picks its action from the text the button shows, so initStatus,
 * showOder and onClick must use the same strings. The review popup built by initPop shares
 * star0–star5, labels, selectNum, content and canEdit with showOder and showEvaluate.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evterix.epark.bean.InvitedList;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.bean.PartyFilterDto;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.event.OrderEvaluateEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyOderDetailContract;
import com.evterix.epark.mvp.presenters.MyOderDetailPresenter;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.ui.adapters.PartyFilterAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.CornerTransform;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.RatingBar;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagFlowLayout;
import com.evterix.epark.widget.pilelayout.PileAvertView;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOderDetailActivity extends BaseActivity implements MyOderDetailContract.MyOderDetailView {

    /**
     * Order id from the "orderId" extra, 0 when absent. It goes to every presenter call and to the
     * screens opened from here: as a String under "oderId" or "id", or as an int under "orderId".
     */
    private int oderId;
    /**
     * Status code string from the last showOder. onClick reads it to choose between retreat (8 or
     * 9) and plain cancel, and sends nothing when it is null or empty.
     */
    private String status;
    private MyOderDetailPresenter myOderDetailPresenter;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.meet_theme_tv)
    TextView meetThemeTv;
    @BindView(R.id.oder_detail_img)
    ImageView oderDetailImg;
    @BindView(R.id.oder_detail_title)
    TextView oderDetailTitle;
    @BindView(R.id.oder_detail_floor_num)
    TextView oderDetailFloorNum;
    @BindView(R.id.oder_detail_amount)
    TextView oderDetailAmount;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.detail_cancel_tv)
    TextView detailCancelTv;
    @BindView(R.id.detail_confirm_tv)
    TextView detailConfirmTv;
    @BindView(R.id.seet_num)
    TextView seetNum;
    @BindView(R.id.e_price_tv)
    TextView ePriceTv;
    @BindView(R.id.company_price)
    TextView companyPrice;
    @BindView(R.id.pay_methed)
    TextView payMethed;
    @BindView(R.id.need_amount)
    TextView needAmount;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.oder_item_time_tv)
    TextView oderItemTimeTv;
    @BindView(R.id.oder_item_location_tv)
    TextView oderItemLocationTv;
    @BindView(R.id.oder_item_xu_tv)
    TextView oderItemXuTv;
    @BindView(R.id.oder_item_price_tv)
    TextView oderItemPriceTv;
    @BindView(R.id.trade_bh_tv)
    TextView tradeBhTv;
    @BindView(R.id.detail_pay_time_tv)
    TextView detailPayTimeTv;
    @BindView(R.id.trade_time_ll)
    LinearLayout tradeTimeLl;
    @BindView(R.id.trade_time_tv)
    TextView tradeTimeTv;
    @BindView(R.id.detail_visite_rl)
    RelativeLayout detailVisiteRl;
    @BindView(R.id.line_person)
    View linePerson;
    @BindView(R.id.oder_title_rl)
    RelativeLayout oderTitleRl;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.title_type_other)
    TextView titleTypeOther;
    @BindView(R.id.detail_qx_tv)
    TextView detailQxTv;
    @BindView(R.id.oder_price_tv)
    TextView oderPriceTv;
    @BindView(R.id.jyh_title)
    TextView jyhTitle;
    @BindView(R.id.jyh_msg)
    TextView jyhMsg;
    @BindView(R.id.jyh_ll)
    LinearLayout jyhLl;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.company_ll)
    LinearLayout companyLl;
    /**
     * Payment countdown, created only for status "0". onDestroy cancels it so it stops writing to
     * payTimeTv once the activity is gone.
     */
    private TimeCount time;
    @BindView(R.id.pay_time_ll)
    LinearLayout payTimeLl;
    @BindView(R.id.book_member_img)
    ImageView bookMemberImg;
    @BindView(R.id.book_room_member_price_tv)
    TextView bookRoomMemberPriceTv;
    @BindView(R.id.oder_vistor_num_tv)
    TextView oderVistorNumTv;
    @BindView(R.id.oder_vistor_tv4)
    TextView oderVistorTv4;
    @BindView(R.id.pileview)
    PileAvertView pileview;
    /**
     * Set in showOder. The pay button and initPop read its fields, so both depend on the details
     * having loaded.
     */
    private MyOderDetailDto myOderDetailDto;
    /**
     * True once the order has a review. It comes from the DTO, or is set by an OrderEvaluateEvent
     * or by showEvaluate. When true, the review button opens the review result screen and initPop
     * shows the review read-only; when false, tags can be toggled.
     */
    private boolean canEdit;
    /**
     * Tags selected at the last popup commit. initPop's read-only branch marks the tags whose
     * names appear here.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * Tag list shown by partyFilterAdapter. It holds the same PartyFilterDto objects as one of
     * star1 to star5, so toggling a tag also changes that star list.
     */
    private List<PartyFilterDto> star0 = new ArrayList<>();
    /**
     * star1 to star5 hold the tags offered for 1- to 5-star ratings, built in showOder from the
     * DTO's star lists.
     */
    private List<PartyFilterDto> star1 = new ArrayList<>();
    private List<PartyFilterDto> star2 = new ArrayList<>();
    private List<PartyFilterDto> star3 = new ArrayList<>();
    private List<PartyFilterDto> star4 = new ArrayList<>();
    private List<PartyFilterDto> star5 = new ArrayList<>();
    PartyFilterAdapter partyFilterAdapter;
    /**
     * Star count picked in the popup, 0 until the user rates. showEvaluate also writes it back
     * into the DTO.
     */
    private int selectNum = 0;
    /**
     * List position extra, -1 when absent; it is passed unchanged to MyOrderEvaluateActivity.
     */
    private int position = -1;
    /**
     * Review text captured at commit; showEvaluate stores it into the DTO once the review is
     * accepted.
     */
    String content;
    /**
     * Caller tag. The value "meetmanager" hides the review button for completed orders.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_details_activity);
        ButterKnife.bind(this);
        // The presenter must exist before initView, which requests the order details at once.
        myOderDetailPresenter = new MyOderDetailPresenter(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // With no extra the id stays 0, and the request below is still made with 0.
        oderId = intent.getIntExtra("orderId", 0);
        position = intent.getIntExtra("position", -1);
        // Overwrite only when the key is present, so the field otherwise keeps its empty-string
        // default.
        if (intent.getExtras().containsKey("from")) {
            from = intent.getStringExtra("from");
        }
        // showOder is the callback that fills the screen from the returned DTO.
        myOderDetailPresenter.getOrderDetails(oderId);
        // An OrderEvaluateEvent posted elsewhere marks this order as reviewed too. The button
        // switches to 已评价 (reviewed), and later taps open the review result screen instead of the
        // review form.
        RxBusX.getInstance().toObservable(this, OrderEvaluateEvent.class).subscribe(new Consumer<OrderEvaluateEvent>() {
            @Override
            public void accept(OrderEvaluateEvent orderEvaluateEvent) throws Exception {
                detailCancelTv.setText("已评价");
                canEdit = true;
            }
        });
    }

    /**
     * Maps the status code to header text, button visibility and button labels. The codes are 0
     * awaiting payment, 8 awaiting use, 9 in use, 6 completed, 4 booking cancelled, 3 timed out, 5
     * closed and 2 failed; any other code leaves those views as they are. Only code 0 writes
     * titleType and keeps the default header background; the rest write titleTypeOther on a blue
     * background.
     */
    private void initStatus(String status) {
        if ("0".equals(status)) {
            titleType.setText("待付款");
            detailCancelTv.setVisibility(View.VISIBLE);
            detailConfirmTv.setVisibility(View.VISIBLE);
            tradeTimeLl.setVisibility(View.GONE);
            jyhLl.setVisibility(View.GONE);
            // 需付款 labels the amount due; the paid states use 实付款 (amount paid) instead.
            payTypeTv.setText("需付款");
        } else if ("8".equals(status)) {
            oderTitleRl.setBackground(CommonUtil.getDrawable(R.color.color_blue));
            titleTypeOther.setText("待使用");
            timeLl.setVisibility(View.GONE);
            detailCancelTv.setVisibility(View.VISIBLE);
            detailConfirmTv.setVisibility(View.GONE);
            payTypeTv.setText("实付款");
        } else if ("9".equals(status)) {
            oderTitleRl.setBackground(CommonUtil.getDrawable(R.color.color_blue));
            titleTypeOther.setText("使用中");
            timeLl.setVisibility(View.GONE);
            detailQxTv.setVisibility(View.GONE);
            detailCancelTv.setVisibility(View.VISIBLE);
            detailConfirmTv.setVisibility(View.GONE);
            payTypeTv.setText("实付款");
        } else if ("6".equals(status)) {
            oderTitleRl.setBackground(CommonUtil.getDrawable(R.color.color_blue));
            titleTypeOther.setText("已完成");
            timeLl.setVisibility(View.GONE);
            bottomRl.setVisibility(View.VISIBLE);
            // When opened from the meeting-manager list, a completed order gets no review button
            // here.
            if (!StringUtil.isNullOrEmpty(from) && "meetmanager".equals(from)) {
                detailCancelTv.setVisibility(View.GONE);
            } else {
                detailCancelTv.setVisibility(View.VISIBLE);
            }
            // onClick matches the label 评价 (review) to open the review screens instead of a
            // confirmation dialog.
            detailCancelTv.setText("评价");
            detailConfirmTv.setVisibility(View.GONE);
            payTypeTv.setText("实付款");
        } else if ("4".equals(status)) {
            oderTitleRl.setBackground(CommonUtil.getDrawable(R.color.color_blue));
            titleTypeOther.setText("取消预订");
            timeLl.setVisibility(View.GONE);
            detailCancelTv.setVisibility(View.GONE);
            detailConfirmTv.setVisibility(View.GONE);
            payTypeTv.setText("实付款");
        } else if ("3".equals(status)) {
            oderTitleRl.setBackground(CommonUtil.getDrawable(R.color.color_blue));
            titleTypeOther.setText("交易超时");
            timeLl.setVisibility(View.GONE);
            detailCancelTv.setVisibility(View.VISIBLE);
            // The label 删除 (delete) makes onClick ask for confirmation and then call
            // getOrderDelete; codes 5 and 2 do the same.
            detailCancelTv.setText("删除");
            detailConfirmTv.setVisibility(View.GONE);
            tradeTimeLl.setVisibility(View.GONE);
            jyhLl.setVisibility(View.GONE);
            payTypeTv.setText("需付款");
        } else if ("5".equals(status)) {
            oderTitleRl.setBackground(CommonUtil.getDrawable(R.color.color_blue));
            titleTypeOther.setText("交易关闭");
            timeLl.setVisibility(View.GONE);
            detailCancelTv.setVisibility(View.VISIBLE);
            detailCancelTv.setText("删除");
            detailConfirmTv.setVisibility(View.GONE);
            tradeTimeLl.setVisibility(View.GONE);
            jyhLl.setVisibility(View.GONE);
            payTypeTv.setText("需付款");
        } else if ("2".equals(status)) {
            oderTitleRl.setBackground(CommonUtil.getDrawable(R.color.color_blue));
            titleTypeOther.setText("交易失败");
            timeLl.setVisibility(View.GONE);
            detailCancelTv.setVisibility(View.VISIBLE);
            detailCancelTv.setText("删除");
            detailConfirmTv.setVisibility(View.GONE);
            tradeTimeLl.setVisibility(View.GONE);
            jyhLl.setVisibility(View.GONE);
            payTypeTv.setText("需付款");
        }
        // Orders awaiting use or in use (8, 9) open the visitor screen with type 0, and completed
        // or cancelled orders (6, 4) open it with type 1. All other codes make the row unclickable
        // and hide its arrow.
        if ("8".equals(status) || "9".equals(status)) {
            detailVisiteRl.setClickable(true);
            detailVisiteRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyWorkerSuccessActivity.class);
                    intent.putExtra("oderId", "" + oderId);
                    intent.putExtra("type", 0);
                    context.startActivity(intent);
                }
            });
            rightImg.setVisibility(View.VISIBLE);
        }else if ("6".equals(status)||"4".equals(status)){
            detailVisiteRl.setClickable(true);
            detailVisiteRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyWorkerSuccessActivity.class);
                    intent.putExtra("oderId", "" + oderId);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            });
            rightImg.setVisibility(View.VISIBLE);
        } else {
            detailVisiteRl.setClickable(false);
            rightImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dispatches taps on the back, retreat, bottom, pay and contacts buttons.
     */
    @OnClick({R.id.back, R.id.detail_qx_tv, R.id.detail_cancel_tv, R.id.detail_confirm_tv,R.id.detail_contacts_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The bottom button acts on its current label: 删除 deletes, 评价 or 已评价 opens a review
            // screen, and any other label asks to cancel.
            case R.id.detail_cancel_tv:
                // The default prompt asks to confirm cancellation. It is replaced for delete and
                // emptied for review, where no dialog is shown.
                String text = "确定取消吗";
                LogUtil.logI("0000");
                if (detailCancelTv.getText().equals("删除")) {
                    text = "确定删除吗";
                } else if (detailCancelTv.getText().equals("评价")||detailCancelTv.getText().equals("已评价")) {
                    text = "";
                    // If already reviewed, show the submitted review; otherwise open the review
                    // form together with the list position.
                    if (canEdit) {
                        Intent intent = new Intent(context, MyOrderEvaluateSuccessActivity.class);
                        intent.putExtra("id", "" + oderId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, MyOrderEvaluateActivity.class);
                        intent.putExtra("id", "" + oderId);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }
                // Review labels stop here; every other label goes through the confirmation dialog.
                if (!detailCancelTv.getText().equals("评价")&&!detailCancelTv.getText().equals("已评价")) {
                    DeleteDialog deleteDialog = new DeleteDialog(context, text);
                    deleteDialog.show();
                    deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            if (detailCancelTv.getText().equals("删除")) {
                                myOderDetailPresenter.getOrderDelete(oderId);
                            } else {
                                // Status 8 or 9 uses retreat and other statuses, such as 0, use
                                // getOrderCancle. With no status loaded, confirming sends nothing.
                                if (!StringUtil.isNullOrEmpty(status)) {
                                    if ("8".equals(status) || "9".equals(status)) {
                                        myOderDetailPresenter.retreat(oderId);
                                    } else {
                                        myOderDetailPresenter.getOrderCancle(oderId);
                                    }
                                }
                            }
                        }
                    });
                }
                break;

            // Pays an unpaid order by handing the DTO's amount, project, floor, meeting type and
            // room to the payment screen, then closes this one. The DTO must already be loaded.
            case R.id.detail_confirm_tv:
                Intent intent = new Intent(context, BookConfirmPersonPayActivity.class);
                intent.putExtra("oderId", "" + oderId);
                intent.putExtra("amount", myOderDetailDto.getTotalAmount());
                intent.putExtra("address", myOderDetailDto.getProjectName());
                intent.putExtra("floor", myOderDetailDto.getFloor());
                intent.putExtra("meetingType", myOderDetailDto.getMeetingType());
                intent.putExtra("roomName", myOderDetailDto.getRoomName());
                intent.putExtra("from", "1");
                startActivity(intent);
                finish();
                break;
            case R.id.detail_contacts_tv:
                // This screen receives the id as an int under "orderId", unlike the String
                // "oderId" used for the other screens.
                Intent intent1=new Intent(context, CompanyManagersActivity.class);
                intent1.putExtra("orderId",oderId);
                startActivity(intent1);
                break;
            // Separate retreat button that always calls retreat after confirmation; initStatus
            // hides it for status 9.
            case R.id.detail_qx_tv:
                DeleteDialog deleteDialog1 = new DeleteDialog(context, "确定取消吗");
                deleteDialog1.show();
                deleteDialog1.setListener(new DeleteDialog.DeleteClickLisenter() {
                    @Override
                    public void click() {
                        myOderDetailPresenter.retreat(oderId);
                    }
                });
                break;
        }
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
     * Shows the presenter's message and then closes the screen.
     */
    @Override
    public void showInfo(String result) {
        ToastUtils.showToast(context, result);
        finish();
    }

    /**
     * Unlike showInfo, this keeps the screen open.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * After a retreat, asks ActivityStackMgr to pop BookSuccessActivity and then closes this
     * screen.
     */
    @Override
    public void showReTreatMsg(String msg) {
        ToastUtils.showToast(context, msg);
        ActivityStackMgr.getInstance().popActivity(BookSuccessActivity.class);
        finish();
    }

    /**
     * The parameter shadows the field of the same name, so the null checks below test the
     * argument. The field is assigned only after initStatus has run.
     */
    @Override
    public void showOder(MyOderDetailDto myOderDetailDto) {
        if (myOderDetailDto != null) {
            status = myOderDetailDto.getOrderStatus();
            initStatus(status);
            this.myOderDetailDto = myOderDetailDto;
            // TopPayType decides the payment rows. 企业支付 (enterprise payment) shows the discount
            // and company-paid amounts as negatives plus the concrete PayType; anything else shows
            // 个人支付 (personal payment) and hides the company rows.
            if ("企业支付".equals(myOderDetailDto.getTopPayType())) {
                companyLl.setVisibility(View.VISIBLE);
                ePriceTv.setText("-￥" + myOderDetailDto.getDiscountAmount());
                companyPrice.setText("-￥" + myOderDetailDto.getPayAmount());
                payMethed.setText(myOderDetailDto.getPayType());
            } else {
                payMethed.setText("个人支付");
                companyLl.setVisibility(View.GONE);
            }

            needAmount.setText("" + myOderDetailDto.getPayAmount());
            meetThemeTv.setText(myOderDetailDto.getTitle());
            oderPriceTv.setText("￥" + myOderDetailDto.getTotalAmount());
            // The image is loaded with a CornerTransform whose 4dp radius is converted to pixels
            // for the current screen density.
            CornerTransform cornerTransform = new CornerTransform(context, DensityUtil.dip2px(context, 4));
            cornerTransform.setExceptCorner(false, false, false, false);
            RequestOptions options = new RequestOptions().transform(cornerTransform);
            Glide.with(context).load(myOderDetailDto.getImageUrl()).apply(options).into(oderDetailImg);
            oderDetailTitle.setText(myOderDetailDto.getRoomName());
            oderDetailFloorNum.setText(myOderDetailDto.getFloor() + "层");
            seetNum.setText(myOderDetailDto.getMeetingType());
            oderDetailAmount.setText("¥" + myOderDetailDto.getTotalAmount());
            oderItemTimeTv.setText(myOderDetailDto.getScopeTime());
            oderItemLocationTv.setText(myOderDetailDto.getAddress());
            oderItemPriceTv.setText(myOderDetailDto.getPrice());
            tradeBhTv.setText(myOderDetailDto.getOrderNo());
            detailPayTimeTv.setText(myOderDetailDto.getCreateTime());
            // Paid statuses show the pay time. The extra payment-method row appears only when
            // PayType is not enterprise payment, and all other statuses hide both rows.
            if ("8".equals(status) || "9".equals(status) || "6".equals(status)) {
                tradeTimeLl.setVisibility(View.VISIBLE);
                tradeTimeTv.setText(myOderDetailDto.getPayTime());
                if ("企业支付".equals(myOderDetailDto.getPayType())) {
                    jyhLl.setVisibility(View.GONE);
                } else {
                    jyhLl.setVisibility(View.VISIBLE);
                    jyhMsg.setText(myOderDetailDto.getPayType());
                }
            } else {
                if ("0".equals(status)) {
                    // Remaining pay time arrives as a string of seconds: "900" gives a 900000 ms
                    // countdown ticking every 1000 ms. Long.parseLong throws NumberFormatException
                    // if the value is null or not a whole number.
                    time = new TimeCount(1000 * Long.parseLong(myOderDetailDto.getPayRemainSec()), 1000);
                    time.start();
                }
                tradeTimeLl.setVisibility(View.GONE);
                jyhLl.setVisibility(View.GONE);
            }
            // canEdit must be set before the star loops, which copy label selections only for
            // reviewed orders.
            canEdit = myOderDetailDto.getCanEdit();
            // Each tag name at each star level is wrapped in a PartyFilterDto. It is selected (1)
            // only when the order is reviewed and the name equals one of the DTO's labels; for
            // example, star1 ["A","B"] with labels ["B"] and canEdit true gives A=0, B=1.
            for (int i = 0; i < myOderDetailDto.getStar1().size(); i++) {
                PartyFilterDto dto = new PartyFilterDto();
                dto.setName(myOderDetailDto.getStar1().get(i));
                dto.setSelect(0);
                if (!canEdit) {
                    dto.setSelect(0);
                } else {
                    if (myOderDetailDto.getLabels() != null&&myOderDetailDto.getLabels().size()>0) {
                        for (int j = 0; j < myOderDetailDto.getLabels().size(); j++) {
                            if (myOderDetailDto.getStar1().get(i).equals(myOderDetailDto.getLabels().get(j))) {
                                dto.setSelect(1);
                            }
                        }
                    }
                }
                star1.add(dto);
            }
            for (int i = 0; i < myOderDetailDto.getStar2().size(); i++) {
                PartyFilterDto dto = new PartyFilterDto();
                dto.setSelect(0);
                dto.setName(myOderDetailDto.getStar2().get(i));
                if (canEdit) {
                    if (myOderDetailDto.getLabels() != null&&myOderDetailDto.getLabels().size()>0) {
                        for (int j = 0; j < myOderDetailDto.getLabels().size(); j++) {
                            if (myOderDetailDto.getStar2().get(i).equals(myOderDetailDto.getLabels().get(j))) {
                                dto.setSelect(1);
                            }
                        }
                    }
                }
                star2.add(dto);
            }
            for (int i = 0; i < myOderDetailDto.getStar3().size(); i++) {
                PartyFilterDto dto = new PartyFilterDto();
                dto.setSelect(0);
                dto.setName(myOderDetailDto.getStar3().get(i));
                if (canEdit) {
                    if (myOderDetailDto.getLabels() != null&&myOderDetailDto.getLabels().size()>0) {
                        for (int j = 0; j < myOderDetailDto.getLabels().size(); j++) {
                            if (myOderDetailDto.getStar3().get(i).equals(myOderDetailDto.getLabels().get(j))) {
                                dto.setSelect(1);
                            }
                        }
                    }
                }
                star3.add(dto);
            }
            for (int i = 0; i < myOderDetailDto.getStar4().size(); i++) {
                PartyFilterDto dto = new PartyFilterDto();
                dto.setSelect(0);
                dto.setName(myOderDetailDto.getStar4().get(i));
                if (canEdit) {
                    if (myOderDetailDto.getLabels() != null&&myOderDetailDto.getLabels().size()>0) {
                        for (int j = 0; j < myOderDetailDto.getLabels().size(); j++) {
                            if (myOderDetailDto.getStar4().get(i).equals(myOderDetailDto.getLabels().get(j))) {
                                dto.setSelect(1);
                            }
                        }
                    }
                }
                star4.add(dto);
            }
            for (int i = 0; i < myOderDetailDto.getStar5().size(); i++) {
                PartyFilterDto dto = new PartyFilterDto();
                dto.setSelect(0);
                dto.setName(myOderDetailDto.getStar5().get(i));
                if (canEdit) {
                    if (myOderDetailDto.getLabels() != null&&myOderDetailDto.getLabels().size()>0) {
                        for (int j = 0; j < myOderDetailDto.getLabels().size(); j++) {
                            if (myOderDetailDto.getStar5().get(i).equals(myOderDetailDto.getLabels().get(j))) {
                                dto.setSelect(1);
                            }
                        }
                    }
                }
                star5.add(dto);
            }
        }
        // Runs even when the argument is null, using the status kept from an earlier call. For
        // reviewed completed orders it replaces initStatus's 评价 with 已评价.
        if ("6".equals(status) && canEdit) {
            if (!StringUtil.isNullOrEmpty(from) && "meetmanager".equals(from)) {
                detailCancelTv.setVisibility(View.GONE);
            } else {
                detailCancelTv.setVisibility(View.VISIBLE);
            }
            detailCancelTv.setText("已评价");
        }
        // Everything below needs a DTO.
        if (myOderDetailDto == null) {
            return;
        }
        // The company-user flag defaults to true when never stored, so the member price and icon
        // are shown by default.
        boolean member = SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, true);
        if (member) {
            bookMemberImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_member));
            bookRoomMemberPriceTv.setText(myOderDetailDto.getMemPrice());
        } else {
            bookMemberImg.setBackground(CommonUtil.getDrawable(R.mipmap.book_normal));
            bookRoomMemberPriceTv.setText(myOderDetailDto.getOriginalPrice());
        }
        // Avatars of the invited people go to the pile view with 6 as its count argument, and the
        // overflow label shows when more than 6 are invited. For example, 8 invitees show the
        // label and the text 共8人 (8 people in total). A null or empty list leaves these views
        // unchanged.
        List<InvitedList> invitedList = myOderDetailDto.getInvitedList();
        if (invitedList != null && invitedList.size() > 0) {
            List<String> icons = new ArrayList<>();
            for (int i = 0; i < invitedList.size(); i++) {
                icons.add(invitedList.get(i).getAvatar());
            }
            pileview.setAvertImages(icons, 6);
            if (invitedList.size() > 6) {
                oderVistorTv4.setVisibility(View.VISIBLE);
            } else {
                oderVistorTv4.setVisibility(View.GONE);
            }
            oderVistorNumTv.setText("共" + invitedList.size() + "人");
        }
    }

    /**
     * Called after a review submitted from the popup. It stores the rating and text in the DTO so
     * the read-only popup can show them later.
     */
    @Override
    public void showEvaluate(String result) {
        ToastUtils.showToast(context, result);
        canEdit = true;
        detailCancelTv.setText("已评价");
        myOderDetailDto.setStarLevel("" + selectNum);
        myOderDetailDto.setContent(content);
    }

    /**
     * Countdown that writes the remaining time, formatted by DateUtil, into payTimeTv on every
     * tick; finishing does nothing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        // 计时过程显示
        public void onTick(long millisUntilFinished) {
            payTimeTv.setText(DateUtil.getCountTimeByLong(millisUntilFinished));
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time is null unless status was "0".
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Wires the review popup's views. Choosing a star count fills star0 with that level's tags,
     * tapping tags toggles them, and commit validates the input and sends JSON to the presenter's
     * evaluate. When canEdit is true the popup is read-only and is filled from the stored review.
     */
    private void initPop(View view, PopupWindow pop) {
        // Start with no tags shown until a rating is chosen or restored below.
        star0.clear();
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        TagFlowLayout flowLayout = view.findViewById(R.id.flow);
        RatingBar ratingBar = view.findViewById(R.id.evaluate_star);
        ImageView evaluate_msg = view.findViewById(R.id.evaluate_msg);
        view.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        TextView titleTv = view.findViewById(R.id.evaluate_title);
        TextView evaluateComment = view.findViewById(R.id.evaluate_commit);
        EditText edit = view.findViewById(R.id.evaluate_edit);
        titleTv.setText(myOderDetailDto.getRoomName());
        view.findViewById(R.id.evaluate_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        view.findViewById(R.id.evaluate_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuild labels from the tags selected at this moment.
                labels.clear();
                for (int i = 0; i < star0.size(); i++) {
                    if (star0.get(i).getSelect() == 1) {
                        labels.add(star0.get(i).getName());
                    }
                }
                content = edit.getText().toString();
                // Zero stars is rejected. One or two stars need at least one tag and non-empty
                // text, while three to five stars submit as they are, even with no tags or text.
                if (selectNum == 0 || selectNum == 1 || selectNum == 2) {
                    if (selectNum == 0) {
                        ToastUtils.showToast(context, "请先对我们做出评价哦");
                    } else {
                        if (labels != null && labels.size() > 0) {
                            if (!StringUtil.isNullOrEmpty(content)) {
                                // For example, two stars, one tag and the text "noisy" give JSON
                                // with starLevel 2, labels holding that tag, content "noisy" and
                                // the DTO's id as orderId.
                                Map<String, Object> Data = new HashMap<>();
                                Data.put("starLevel", selectNum);
                                Data.put("labels", labels);
                                Data.put("content", content);
                                Data.put("orderId", myOderDetailDto.getId());
                                String gson = new Gson().toJson(Data);
                                LogUtil.logI(gson);
                                myOderDetailPresenter.evaluate(gson);
                                pop.dismiss();
                            } else {
                                ToastUtils.showToast(context, "请填写您的意见或者建议");
                            }
                        } else {
                            ToastUtils.showToast(context, "请选择您不满意的地方");
                        }
                    }
                } else {
                    Map<String, Object> Data = new HashMap<>();
                    Data.put("starLevel", selectNum);
                    Data.put("labels", labels);
                    Data.put("content", content);
                    Data.put("orderId", myOderDetailDto.getId());
                    String gson = new Gson().toJson(Data);
                    LogUtil.logI(gson);
                    myOderDetailPresenter.evaluate(gson);
                    pop.dismiss();
                }
            }
        });
        partyFilterAdapter = new PartyFilterAdapter(star0, context);
        flowLayout.setAdapter(partyFilterAdapter);
        ratingBar.setOnStarChangeListener(new com.evterix.epark.widget.RatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mark, int startCount) {
                // The float mark is cut to an int. Each change clears star0 and refills it with
                // the matching level's tags after unselecting them, so picks from an earlier visit
                // to that level are dropped; a mark of 0 leaves star0 empty.
                selectNum = (int) mark;
                star0.clear();
                LogUtil.logI("select" + selectNum);
                if (mark == 0) {
                } else if (mark == 1.0) {
                    evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_one));
                    for (int i = 0; i < star1.size(); i++) {
                        star1.get(i).setSelect(0);
                    }
                    star0.addAll(star1);
                } else if (mark == 2.0) {
                    evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_two));
                    for (int i = 0; i < star2.size(); i++) {
                        star2.get(i).setSelect(0);
                    }
                    star0.addAll(star2);
                } else if (mark == 3.0) {
                    for (int i = 0; i < star3.size(); i++) {
                        star3.get(i).setSelect(0);
                    }
                    star0.addAll(star3);
                    evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_three));
                } else if (mark == 4.0) {
                    for (int i = 0; i < star4.size(); i++) {
                        star4.get(i).setSelect(0);
                    }
                    star0.addAll(star4);
                    evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_four));
                } else if (mark == 5.0) {
                    for (int i = 0; i < star5.size(); i++) {
                        star5.get(i).setSelect(0);
                    }
                    star0.addAll(star5);
                    evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_five));
                }
                partyFilterAdapter.notifyDataChanged();
            }
        });
        // Read-only view for a reviewed order: disable the inputs, show the stored text and
        // rating, and mark the tags listed in labels.
        if (canEdit) {
            ratingBar.setCanClicked(false);
            evaluateComment.setClickable(false);
            evaluateComment.setText("已评价");
            edit.setFocusable(false);
            edit.setClickable(false);
            if (StringUtil.isNullOrEmpty(myOderDetailDto.getContent())) {
                edit.setHint("");
            }
            edit.setText(myOderDetailDto.getContent());
            evaluateComment.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_shape_normal));
            // Integer.parseInt throws on a non-numeric starLevel; an empty or null value skips
            // setting the bar.
            if (!StringUtil.isNullOrEmpty(myOderDetailDto.getStarLevel())) {
                ratingBar.setSelectedNumber(Integer.parseInt(myOderDetailDto.getStarLevel()));
            }
            // Selections here come from labels, which this activity fills only at commit. The
            // selections made from the DTO in showOder stay on the star lists as well.
            if ("1".equals(myOderDetailDto.getStarLevel())) {
                evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_one));
                for (int i = 0; i < star1.size(); i++) {
                    for (int j = 0; j < labels.size(); j++) {
                        if (labels.get(j).equals(star1.get(i).getName())) {
                            star1.get(i).setSelect(1);
                        }
                    }
                }
                star0.addAll(star1);
                partyFilterAdapter.notifyDataChanged();
            } else if ("2".equals(myOderDetailDto.getStarLevel())) {
                evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_two));
                for (int i = 0; i < star2.size(); i++) {
                    for (int j = 0; j < labels.size(); j++) {
                        if (labels.get(j).equals(star2.get(i).getName())) {
                            star2.get(i).setSelect(1);
                        }
                    }
                }
                star0.addAll(star2);
                partyFilterAdapter.notifyDataChanged();
            } else if ("3".equals(myOderDetailDto.getStarLevel())) {
                evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_three));
                for (int i = 0; i < star3.size(); i++) {
                    for (int j = 0; j < labels.size(); j++) {
                        if (labels.get(j).equals(star3.get(i).getName())) {
                            star3.get(i).setSelect(1);
                        }
                    }
                }
                star0.addAll(star3);
                partyFilterAdapter.notifyDataChanged();
            } else if ("4".equals(myOderDetailDto.getStarLevel())) {
                evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_four));
                for (int i = 0; i < star4.size(); i++) {
                    for (int j = 0; j < labels.size(); j++) {
                        if (labels.get(j).equals(star4.get(i).getName())) {
                            star4.get(i).setSelect(1);
                        }
                    }
                }
                star0.addAll(star4);
                partyFilterAdapter.notifyDataChanged();
            } else if ("5".equals(myOderDetailDto.getStarLevel())) {
                evaluate_msg.setBackground(CommonUtil.getDrawable(R.mipmap.star_five));
                for (int i = 0; i < star5.size(); i++) {
                    for (int j = 0; j < labels.size(); j++) {
                        if (labels.get(j).equals(star5.get(i).getName())) {
                            star5.get(i).setSelect(1);
                        }
                    }
                }
                star0.addAll(star5);
                partyFilterAdapter.notifyDataChanged();
            }
        }
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tags toggle only while the order is unreviewed, and the adapter is refreshed
                // after each toggle.
                if (!canEdit) {
                    if (star0.get(position).getSelect() == 1) {
                        star0.get(position).setSelect(0);
                    } else {
                        star0.get(position).setSelect(1);
                    }
                    partyFilterAdapter.notifyDataChanged();
                }
                return false;
            }
        });
    }
}
