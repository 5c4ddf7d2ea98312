/*
 * Shows the details of one transaction record, whose kind is chosen by a string type code in the
 * launching intent. onCreate binds the views and builds the presenter. initView then reads the
 * intent, sets the icon and row titles for the type through initType, and asks the presenter to
 * load the record by id. The presenter answers through showDetailInfo, which fills the value rows
 * and keeps the received record in a field. The look-order button reads that stored record to open
 * a follow-up screen, so it does nothing until a record has arrived.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.BoardRoomDto;
import com.evterix.epark.bean.ShowerDto;
import com.evterix.epark.mvp.contracts.MyInvestDetailsContract;
import com.evterix.epark.mvp.presenters.MyInvestDetailsPresenter;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOrderDetialsActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;

public class MyInvestDetailsActivity extends BaseActivity implements MyInvestDetailsContract.MyInvestDetailsView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.messge_title)
    TextView messgeTitle;
    @BindView(R.id.money_type_tv)
    TextView moneyTypeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.line_one_title)
    TextView lineOneTitle;
    @BindView(R.id.line_one_msg)
    TextView lineOneMsg;
    @BindView(R.id.line_two_title)
    TextView lineTwoTitle;
    @BindView(R.id.line_two_msg)
    TextView lineTwoMsg;
    @BindView(R.id.line_three_title)
    TextView lineThreeTitle;
    @BindView(R.id.line_three_msg)
    TextView lineThreeMsg;
    @BindView(R.id.line_four_title)
    TextView lineFourTitle;
    @BindView(R.id.line_four_msg)
    TextView lineFourMsg;
    @BindView(R.id.line_five_title)
    TextView lineFiveTitle;
    @BindView(R.id.line_five_msg)
    TextView lineFiveMsg;
    @BindView(R.id.line_five_rl)
    RelativeLayout lineFiveRl;
    @BindView(R.id.look_order_tv)
    TextView lookOrderTv;
    @BindView(R.id.type_img)
    ImageView typeImg;
    /**
     * Type code from the intent, read again by showDetailInfo to pick which record and which rows
     * to fill, so it must be set before the presenter answers.
     */
    private MyInvestDetailsPresenter myInvestDetailsPresenter;
    private String type;
    /**
     * Set only by showDetailInfo for types other than "2". It stays null until then, and the
     * look-order click checks it.
     */
    private BoardRoomDto boardRoomDto;
    private ShowerDto showerDto;
    @BindView(R.id.line_four_rl)
    RelativeLayout lineFourRl;
    /**
     * Only the value 2 changes anything: it swaps the icon for types "4" and "6".
     */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_details_activity_layout);
        ButterKnife.bind(this);
        myInvestDetailsPresenter = new MyInvestDetailsPresenter(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        // Defaults to 1 when the extra is absent, which takes the non-2 icon branch.
        payType = intent.getIntExtra("payType", 1);
        initType(type);
        // The titles are set first. showDetailInfo only fills the value views and never changes a
        // row's title.
        myInvestDetailsPresenter.getOrderInfoDetails(id);
    }

    /**
     * Sets the icon, the title of each row, and whether the optional rows and the look-order
     * button are visible for the type code. A null or unknown code falls through to the last
     * branch: four rows and no button. Only codes "1", "4" and "48" turn the amount red; the other
     * branches keep the layout's color.
     */
    private void initType(String type) {
        if ("1".equals(type)) {
            typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.invest_recharge));
            moneyTv.setTextColor(CommonUtil.getColor(R.color.text_red));
            lineOneTitle.setText("支付时间");
            lineTwoTitle.setText("支付方式");
            lineThreeTitle.setText("支付明细");
            lineFourTitle.setText("交易单号");
            lineFiveRl.setVisibility(View.GONE);
            lookOrderTv.setVisibility(View.GONE);
        } else if ("6".equals(type)) {//会议订单
            if(payType==2){//如果是企业订单
                typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet_company));
            }else{
                typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet));
            }
            lineOneTitle.setText("支付时间");
            lineTwoTitle.setText("支付方式");
            lineThreeTitle.setText("支付明细");
            lineFourTitle.setText("交易单号");
            lineFiveRl.setVisibility(View.GONE);
            lookOrderTv.setVisibility(View.VISIBLE);
        } else if("4".equals(type)){//会议订单退款
            if(payType==2){//如果是企业订单退款
                typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet_company));
            }else{
                typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.invest_meet));
            }
            moneyTv.setTextColor(CommonUtil.getColor(R.color.text_red));
            lineOneTitle.setText("退款时间");
            lineTwoTitle.setText("退款方式");
            lineThreeTitle.setText("退款明细");
            lineFourTitle.setText("交易单号");
            lineFiveRl.setVisibility(View.GONE);
            lookOrderTv.setVisibility(View.VISIBLE);
        } else if ("48".equals(type)) {//派对订单退款
            typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.invest_party));
            moneyTv.setTextColor(CommonUtil.getColor(R.color.text_red));
            lineOneTitle.setText("退款时间");
            lineTwoTitle.setText("退款方式");
            lineThreeTitle.setText("退款明细");
            lineFourTitle.setText("交易单号");
            lineFiveRl.setVisibility(View.GONE);
            lookOrderTv.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.pay_icon));
            lineOneTitle.setText("进门时间");
            lineTwoTitle.setText("出门时间");
            lineThreeTitle.setText("使用时长");
            lineFourTitle.setText("支付方式");
            lineFiveRl.setVisibility(View.VISIBLE);
        } else if ("8".equals(type)) {
            typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.invest_party));
            lineOneTitle.setText("支付时间");
            lineTwoTitle.setText("支付方式");
            lineThreeTitle.setText("支付明细");
            lineFourTitle.setText("交易单号");
            lineFiveRl.setVisibility(View.GONE);
            lookOrderTv.setVisibility(View.GONE);
        } else if ("9".equals(type)) {
            typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.e_chef));
            lineOneTitle.setText("支付时间");
            lineTwoTitle.setText("支付方式");
            lineThreeTitle.setText("商品金额");
            lineFourTitle.setText("优惠方式");
            lineFiveTitle.setText("交易单号");
            lineFiveRl.setVisibility(View.VISIBLE);
            lookOrderTv.setVisibility(View.GONE);
        }else if("10".equals(type) || "12".equals(type)){//移动会员相关
            typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.pay_icon));
            lineOneTitle.setText("支付时间");
            lineTwoTitle.setText("支付方式");
            lineThreeTitle.setText("支付明细");
            lineFourTitle.setText("交易单号");
            lineFiveRl.setVisibility(View.GONE);
            lookOrderTv.setVisibility(View.VISIBLE);
        }else {
            typeImg.setBackground(CommonUtil.getDrawable(R.mipmap.pay_icon));
            lineOneTitle.setText("支付时间");
            lineTwoTitle.setText("支付方式");
            lineThreeTitle.setText("支付明细");
            lineFourTitle.setText("交易单号");
            lineFiveRl.setVisibility(View.GONE);
            lookOrderTv.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back, R.id.look_order_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Ignored while boardRoomDto is null, which is the case before the presenter has
            // answered and for type "2", which stores only a ShowerDto.
            case R.id.look_order_tv:
                if (boardRoomDto != null) {
                    // The route depends on the record's own typeValue, not on the intent's type
                    // field.
                    if(boardRoomDto.getTypeValue().equals("10") || boardRoomDto.getTypeValue().equals("12")){//移动会员相关
                        Intent mobilemember=new Intent(context, MoblieMemberOrderDetialsActivity.class);
                        mobilemember.putExtra("orderId",boardRoomDto.getOrderId());
                        startActivity(mobilemember);
                    }else {
                        Intent bookIntent = new Intent(context, MyBookDetailActivity.class);
                        // This screen takes the order id as an int parsed from the record's
                        // string, plus the order status. The mobile-member screen above receives
                        // the string unchanged.
                        bookIntent.putExtra("orderId", Integer.parseInt(boardRoomDto.getOrderId()));
                        bookIntent.putExtra("status", boardRoomDto.getOrderStatus());
                        startActivity(bookIntent);
                    }

                }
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

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
    }

    /**
     * Errors and info both go to the same toast, so the user sees no difference between them.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);

    }

    /**
     * Fills the value rows from whichever record matches the current type and ignores the other
     * argument. If the record for the chosen branch is null, every view stays as initType left it
     * and nothing is stored.
     */
    @Override
    public void showDetailInfo(BoardRoomDto boardRoomDto, ShowerDto showerDto) {
        if ("2".equals(type)) {//如果为热水器
            if (showerDto != null) {
                this.showerDto = showerDto;
                lineOneMsg.setText(showerDto.getInDate());
                lineTwoMsg.setText(showerDto.getOutDate());
                lineThreeMsg.setText(showerDto.getDateDiff());
                lineFourMsg.setText(showerDto.getPayType());
                lineFiveMsg.setText(showerDto.getOrderNo());

                messgeTitle.setText(showerDto.getOrderType());
                // For type "2" the amount is shown exactly as received, without the currency
                // suffix added below.
                moneyTv.setText(showerDto.getTransAmount());
            }
        } else {
            if (boardRoomDto != null) {
                this.boardRoomDto = boardRoomDto;
                // Types "4" and "48" are refunds, so row one shows the refund time to match its
                // title. Every other type shows the creation time.
                if("4".equals(type) || "48".equals(type)){
                    lineOneMsg.setText(boardRoomDto.getRefundTime());
                }else {
                    lineOneMsg.setText(boardRoomDto.getCreateTime());
                }
                // Type "9" has one more row: the discount goes in row four and the order number in
                // row five, matching the titles set by initType.
                if ("9".equals(type)) {
                    lineTwoMsg.setText(boardRoomDto.getPayType());
                    lineThreeMsg.setText(boardRoomDto.getTranDetail());
                    if (boardRoomDto.isHasDiscount()) {
                        lineFourMsg.setText(boardRoomDto.getDiscountType());
                    } else {
                        // Without a discount, the whole of row four is hidden rather than left
                        // blank.
                        lineFourRl.setVisibility(View.GONE);
                    }
                    lineFiveMsg.setText(boardRoomDto.getOrderNo());
                } else {
                    lineTwoMsg.setText(boardRoomDto.getPayType());
                    lineThreeMsg.setText(boardRoomDto.getTranDetail());
                    lineFourMsg.setText(boardRoomDto.getOrderNo());
                }

                messgeTitle.setText(boardRoomDto.getOrderType());
                // A null or empty amount leaves moneyTv unchanged, so a bare currency suffix is
                // never shown.
                if(!StringUtil.isNullOrEmpty(boardRoomDto.getTransAmount())){
                    moneyTv.setText(boardRoomDto.getTransAmount() + "元");
                }

            }
        }
    }
}
