/*
 * Shows the detail screen of one activity, identified by the "id" intent extra. Views, comments,
 * the praise toggle and a context-dependent bottom button are filled from presenter callbacks.
 * initView asks the presenter for the details and the first comment page, and the presenter
 * answers through the view methods below. Those methods keep the shared state: the last details
 * object, the next comment page, the comment list behind the adapter, the praise flag and the
 * pending order id. onClick decides what the bottom button does by reading the text that
 * showPartyDetail last put on it, so that button only acts after details have arrived. Details are
 * requested again on pull-to-refresh, on every resume after the first, after a cancel and when a
 * pay attempt finds no order id.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ApplyUserDto;
import com.evterix.epark.bean.CommentDto;
import com.evterix.epark.bean.PartyDetailDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyDetailContract;
import com.evterix.epark.mvp.presenters.PartyDetailPresenter;
import com.evterix.epark.ui.adapters.CommentAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.HtmlView;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.InputTextMsgDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.pilelayout.PileAvertView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of PartyDetailContract; the presenter is built with this activity and reports results
 * back through the overridden show* methods.
 */
public class PartyDetailActivity extends BaseActivity implements PartyDetailContract.PartyDetailView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.detail_title_tv)
    TextView detailTitleTv;
    @BindView(R.id.detail_sub_title_tv)
    TextView detailSubTitleTv;
    @BindView(R.id.party_detail_img)
    ImageView partyDetailImg;
    @BindView(R.id.detail_time_tv)
    TextView detailTimeTv;
    @BindView(R.id.detail_location_tv)
    TextView detailLocationTv;
    @BindView(R.id.detail_person_num_tv)
    TextView detailPersonNumTv;
    @BindView(R.id.detail_has_person_tv)
    TextView detailHasPersonTv;
    @BindView(R.id.pileview)
    PileAvertView pileview;
    @BindView(R.id.detail_type_tv)
    TextView detailTypeTv;
    @BindView(R.id.detail_obj_tv)
    TextView detailObjTv;
    @BindView(R.id.detail_push_tv)
    TextView detailPushTv;
    @BindView(R.id.detail_detail_tv)
    TextView detailDetailTv;
    @BindView(R.id.detail_name_tv)
    TextView detailNameTv;
    @BindView(R.id.detail_phone_tv)
    TextView detailPhoneTv;
    @BindView(R.id.detail_money_tv)
    TextView detailMoneyTv;
    @BindView(R.id.detail_status_tv)
    TextView detailStatusTv;
    @BindView(R.id.detail_zan_ll)
    LinearLayout detailZanLl;
    @BindView(R.id.detail_zan_num_tv)
    TextView detailZanNumTv;
    @BindView(R.id.detail_comment_ll)
    LinearLayout detailCommentLl;
    @BindView(R.id.detail_comment_lv)
    MyListView detailCommentLv;
    @BindView(R.id.detail_comment_empty_rl)
    RelativeLayout detailCommentEmptyRl;
    @BindView(R.id.contact_us)
    LinearLayout contactUs;
    @BindView(R.id.detail_buy_tv)
    TextView detailBuyTv;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.r_ll)
    LinearLayout rLl;
    @BindView(R.id.html_web)
    HtmlView htmlWeb;
    @BindView(R.id.detail_zan_img)
    ImageView detailZanImg;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.detail_money_ll)
    LinearLayout detailMoneyLl;
    @BindView(R.id.detail_free_tv)
    TextView detailFreeTv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.aplly_all_num_tv)
    TextView apllyAllNumTv;
    @BindView(R.id.apply_user_rl)
    RelativeLayout applyUserRl;
    @BindView(R.id.party_cancel_tv)
    TextView partyCancelTv;
    @BindView(R.id.party_confirm_tv)
    TextView partyConfirmTv;

    /**
     * Created in onCreate before initView, because initView already issues requests through it.
     */
    private PartyDetailPresenter partyDetailPresenter;
    /**
     * Null until the first non-null showPartyDetail call; onClick, showShare and
     * showCancelApplyDialog read it for ids, cost, topic and share data.
     */
    private PartyDetailDto partyDetailDto;

    /**
     * "-1" is the default stored-preference value and is treated as not logged in: praise, comment
     * and apply clicks then open the login screen instead.
     */
    private String uid;
    private String id;
    private CommentAdapter adapter;
    /**
     * Backing list of the adapter; it is cleared or appended to and then notifyDataSetChanged is
     * called, so the list view always mirrors it.
     */
    private List<CommentDto> listComment;
    /**
     * Pulse played on the praise icon when a praise is turned on; built once in initView.
     */
    ScaleAnimation mScaleAnimation;
    /**
     * Local praise state: set from the server in showPartyDetail and flipped on each showPraise,
     * which uses it to decide between select and unselect.
     */
    private boolean isSign = false;

    /**
     * The pull view that started the latest refresh or load-more; hideProgress ends its indicator.
     * It stays null until the first gesture, so the initial loads only close the dialog.
     */
    private PtrFrameLayout frame = null;

    /**
     * page is the next comment page to request and rows the page size. It starts at 1 and only
     * grows when a non-empty page arrives, so after the first page of 5 arrives, load-more asks
     * for page 2.
     */
    private int page = 1, rows = 5;
    /**
     * Lets onResume skip the first resume, since initView has just requested the details.
     */
    private boolean firstResume = true;
    /**
     * Starts from the "pendingOrderId" intent extra and is replaced by a non-empty orderId from
     * the details; the "去支付" branch of onClick needs it.
     */
    private String pendingOrderId; // 待支付订单ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_detail_activity);
        // Views must be bound before initView, which sets the adapter and the pull handler on
        // bound views.
        ButterKnife.bind(this);
        partyDetailPresenter = new PartyDetailPresenter(this);
        initView();
    }

    @OnClick({R.id.back, R.id.share, R.id.detail_phone_tv, R.id.contact_us,
            R.id.apply_user_rl, R.id.detail_zan_ll, R.id.detail_comment_ll,
            R.id.party_confirm_tv, R.id.party_cancel_tv})
    public void onClick(View mView) {
        // Holds the screen intent for the branches that open another activity; the dial branches
        // use their own local intent.
        Intent intent = null;
        switch (mView.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Sharing needs loaded details with a share path, because showShare reads the
                // image and path from partyDetailDto.
                if (partyDetailDto != null && !StringUtil.isNullOrEmpty(partyDetailDto.getUrlStringShare())) {
                    showShare(Wechat.NAME);
                }
                break;
            case R.id.detail_phone_tv:
                // The phone text is filled by showPartyDetail, so before details arrive it is
                // empty and the tap does nothing.
                if (!StringUtil.isNullOrEmpty(detailPhoneTv.getText().toString())) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + detailPhoneTv.getText().toString());
                    intent1.setData(data);
                    context.startActivity(intent1);
                }
                break;
            case R.id.contact_us:
                // Same dial as the phone field, but with a toast when no number is known.
                if (!StringUtil.isNullOrEmpty(detailPhoneTv.getText().toString())) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + detailPhoneTv.getText().toString());
                    intent1.setData(data);
                    context.startActivity(intent1);
                } else {
                    ToastUtils.showToast(context, "暂无联系方式");
                }
                break;
            case R.id.apply_user_rl:
                // The applicants grid gets only the activity id and loads its own data.
                intent = new Intent(context, PartyApplyGridActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.detail_zan_ll:
                // Only the request is sent here; the icon and the count change in showPraise when
                // the presenter answers.
                if (!"-1".equals(uid)) {
                    partyDetailPresenter.activityPraise(id);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("from", "detail");
                    startActivity(intent);
                }
                break;
            case R.id.detail_comment_ll:
                if (!"-1".equals(uid)) {
                    // The send listener turns the message into a JSON object with activityId and
                    // content, sends it and closes the dialog. The list is reloaded later in
                    // showCommentResult.
                    final InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
                    inputTextMsgDialog.show();
                    inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg) {
                            Map<String, String> map = new HashMap<>();
                            map.put("activityId", id);
                            map.put("content", msg);
                            String json = new Gson().toJson(map);
                            partyDetailPresenter.createComments(json);
                            inputTextMsgDialog.dismiss();
                        }
                    });
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("from", "detail");
                    startActivity(intent);
                }
                break;
            case R.id.party_confirm_tv:
                // The action depends on the button text set by showPartyDetail. "取消报名" confirms
                // and then cancels, "去支付" opens the pay screen and any other text opens the apply
                // screen. States that must not apply are made unclickable there.
                if (!"-1".equals(uid)) {
                    if (partyDetailDto != null) {
                        // 检查按钮文本，如果是"取消报名"，显示确认对话框
                        if ("取消报名".equals(partyConfirmTv.getText().toString().trim())) {
                            final DeleteDialog deleteDialog = new DeleteDialog(context, "确定取消吗？");
                            deleteDialog.show();
                            deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                                @Override
                                public void click() {
                                    deleteDialog.dismiss();
                                    partyDetailPresenter.cancelApply(partyDetailDto.getId());
                                }
                            });
                        } else if ("去支付".equals(partyConfirmTv.getText().toString().trim())) {
                            // 待支付状态，跳转到支付页面
                            if (!StringUtil.isNullOrEmpty(pendingOrderId)) {
                                // Pay screen gets the pending order id, the activity id and the
                                // cost from the current details.
                                intent = new Intent(context, com.evterix.epark.ui.activities.PartyApplyPayActivity.class);
                                intent.putExtra("orderId", pendingOrderId);
                                intent.putExtra("id", id);
                                intent.putExtra("cost", partyDetailDto.getCost());
                                startActivity(intent);
                            } else {
                                // 如果orderId为空，重新获取活动详情以获取orderId
                                ToastUtils.showToast(context, "订单信息获取失败，请稍后重试");
                                // 重新获取活动详情，更新orderId
                                partyDetailPresenter.getPartyDetails(id);
                            }
                        } else {
                            // 正常报名流程
                            intent = new Intent(context, PartyApplyActivity.class);
                            // Apply screen gets the id, topic and cost; on return onResume reloads
                            // details so the button reflects the new state.
                            intent.putExtra("id", id);
                            intent.putExtra("title", partyDetailDto.getTopic());
                            intent.putExtra("money", partyDetailDto.getCost());
                            startActivity(intent);
                        }
                    }
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("from", "detail");
                    startActivity(intent);
                }
                break;
            case R.id.party_cancel_tv:
                // 显示取消报名确认对话框
                showCancelApplyDialog();
                break;
        }
    }

    private void initView() {
        // Read once per creation, so a login done in another screen is not seen until the activity
        // is recreated.
        uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
        // Scales from 1 to 1.2 around the view centre; with 100 ms duration, one repeat and
        // reverse mode it grows and shrinks back in about 200 ms.
        mScaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(100);
        mScaleAnimation.setRepeatCount(1);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        listComment = new ArrayList<>();
        adapter = new CommentAdapter(context, listComment);
        detailCommentLv.setAdapter(adapter);
        Intent intent = getIntent();
        // The activity id used by every request and every child screen; the other code assumes the
        // caller set it.
        id = intent.getStringExtra("id");
        // May be absent, in which case it stays null until details carry an orderId.
        pendingOrderId = intent.getStringExtra("pendingOrderId"); // 获取待支付订单ID
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout pullToRefreshView) {
                frame = pullToRefreshView;
                // Asks for the current page, which showCommentList already moved past the last
                // page received, so results are appended.
                partyDetailPresenter.getPartyComment(id, page, rows);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout pullToRefreshView) {
                frame = pullToRefreshView;
                partyDetailPresenter.getPartyDetails(id);
                // A pull-to-refresh reloads the details and the first comment page, replacing the
                // old list.
                page = 1;
                listComment.clear();
                adapter.notifyDataSetChanged();
                partyDetailPresenter.getPartyComment(id, page, rows);
            }
        });
        // Initial details and first comment page; the results fill the screen through
        // showPartyDetail and showCommentList.
        partyDetailPresenter.getPartyDetails(id);
        partyDetailPresenter.getPartyComment(id, page, rows);
    }

    @Override
    public void showProgress() {
        // Shown by the presenter around requests; closed again in hideProgress.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        // frame is null until the user pulls, so the first loads skip this and only close the
        // dialog.
        if (frame != null) {
            frame.refreshComplete();
        }
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showPartyDetail(PartyDetailDto partyDetailDto) {
        // A null result leaves the screen and the stored details unchanged.
        if (partyDetailDto != null) {
            this.partyDetailDto = partyDetailDto;
            // 更新待支付订单ID（优先使用orderId字段）
            if (!StringUtil.isNullOrEmpty(partyDetailDto.getOrderId())) {
                pendingOrderId = partyDetailDto.getOrderId();
            }
            title.setText(partyDetailDto.getTopic());
            detailTitleTv.setText(partyDetailDto.getTopic());
            detailSubTitleTv.setText(partyDetailDto.getSubtitle());
            Glide.with(context).load(partyDetailDto.getImageUrl())
                    .apply(new RequestOptions().error(R.mipmap.party_kong_img).placeholder(R.mipmap.party_kong_img)).into(partyDetailImg);
            detailTimeTv.setText(partyDetailDto.getActivityTime());
            detailLocationTv.setText(partyDetailDto.getAddressDes());
            // Capacity is shown with the "人" suffix; the remaining count is shown as sent.
            detailPersonNumTv.setText(partyDetailDto.getNumberPeople() + "人");
            detailHasPersonTv.setText(partyDetailDto.getRemainNumber());
            // The applicant row is shown when the count parses above zero and hidden at zero. When
            // the count is empty its visibility is left as it was.
            if (!StringUtil.isNullOrEmpty(partyDetailDto.getApplyNumber())) {
                if (Integer.parseInt(partyDetailDto.getApplyNumber()) > 0) {
                    apllyAllNumTv.setText(partyDetailDto.getApplyNumber());
                    applyUserRl.setVisibility(View.VISIBLE);
                } else {
                    applyUserRl.setVisibility(View.GONE);
                }
            }
            detailTypeTv.setText(partyDetailDto.getTypeName());
            // An empty participant field is shown as "(不限)".
            if (StringUtil.isNullOrEmpty(partyDetailDto.getParticipantObj())) {
                detailObjTv.setText("(不限)");
            } else {
                detailObjTv.setText(partyDetailDto.getParticipantObj());
            }
            detailPushTv.setText(partyDetailDto.getOrganization());
            htmlWeb.setHtml(partyDetailDto.getDetail());
            detailNameTv.setText(partyDetailDto.getContactUserId());
            detailPhoneTv.setText(partyDetailDto.getContactPhone());
            // The free label shows when cost is empty or freeType is "1"; otherwise the price row
            // shows the cost text.
            if (StringUtil.isNullOrEmpty(partyDetailDto.getCost())) {
                detailFreeTv.setVisibility(View.VISIBLE);
                detailMoneyLl.setVisibility(View.GONE);
            } else {
                if ("1".equals(partyDetailDto.getFreeType())) {
                    detailFreeTv.setVisibility(View.VISIBLE);
                    detailMoneyLl.setVisibility(View.GONE);
                } else {
                    detailFreeTv.setVisibility(View.GONE);
                    detailMoneyLl.setVisibility(View.VISIBLE);
                    detailMoneyTv.setText(partyDetailDto.getCost());
                }
            }

            // Maps status codes "1" to "9" plus "4-1" and "5-1" to a label and colour: grey for
            // ended or cancelled, red for rejected, other colours for open or running states. An
            // unknown code leaves the previous label.
            String status = partyDetailDto.getStatus();
            if ("1".equals(status)) {//待提交
                detailStatusTv.setText("待提交");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
            } else if ("2".equals(status)) {//待审核
                detailStatusTv.setText("待审核");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
            } else if ("3".equals(status)) {//待发布
                detailStatusTv.setText("待发布");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
            } else if ("4".equals(status)) {//报名中
                detailStatusTv.setText("报名中");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
            }else if("4-1".equals(status)||"5-1".equals(status)){//预开始
                detailStatusTv.setText("预开始");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
            } else if ("5".equals(status)) {//报名结束
                detailStatusTv.setText("报名结束");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            } else if ("6".equals(status)) {//进行中
                detailStatusTv.setText("进行中");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_9AC1FF));
            } else if ("7".equals(status)) {//已结束
                detailStatusTv.setText("已结束");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            } else if ("8".equals(status)) {//已取消
                detailStatusTv.setText("已取消");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            } else if ("9".equals(status)) {//审核驳回
                detailStatusTv.setText("审核驳回");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.text_red));
            }

            // Syncs the local praise flag with the server so the next showPraise toggles from the
            // right state.
            isSign = partyDetailDto.getPraise();
            if (partyDetailDto.getPraise()) {
                detailZanImg.setSelected(true);
            } else {
                detailZanImg.setSelected(false);
            }
            detailZanNumTv.setText(partyDetailDto.getPraiseCount());

            // 根据 needApply 字段控制 bottom_rl 的显示或隐藏
            String needApply = partyDetailDto.getNeedApply();
            // needApply "0" hides the whole bottom bar; any other value, null included, shows it.
            if ("0".equals(needApply)) {
                bottomRl.setVisibility(View.GONE);
            } else {
                bottomRl.setVisibility(View.VISIBLE);
                // Resets to one full-width button first, because this method runs again after
                // refreshes and a previous call may have left the two-button layout.
                showSingleBottomButton();
                
                // 检查待支付状态（优先级最高）
                String noSignUpReason = partyDetailDto.getNoSignUpReason();
                // The pending-payment check runs before any status branch, so an unpaid
                // application always gets the cancel and pay pair whatever the status.
                boolean isPendingPayment = isPendingPayment(noSignUpReason);
                
                if (isPendingPayment) {
                    // 待支付状态，显示两个按钮：取消报名和去支付
                    showPendingPaymentButtons();
                } else if ("4".equals(status)) { // 报名中 - 正常流程
                    // While sign-up is open: "报名" when allowed, a cancel button when the reason is
                    // "已报名", otherwise the server's reason in the grey unclickable style.
                    if (partyDetailDto.isCanSignUp()) {
                        // 可以报名，显示报名按钮
                        partyConfirmTv.setText("报名");
                        partyConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
                        partyConfirmTv.setClickable(true);
                    } else if ("已报名".equals(noSignUpReason)) {
                        // 已报名，显示取消报名按钮
                        partyConfirmTv.setText("取消报名");
                        partyConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
                        partyConfirmTv.setClickable(true);
                    } else {
                        // 其他不能报名的情况，显示具体原因（灰色不可点击）
                        partyConfirmTv.setText(partyDetailDto.getNoSignUpReason());
                        partyConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_a3a3a3_unclick));
                        partyConfirmTv.setClickable(false);
                    }
                } else if ("4-1".equals(status)) {//预开始
                    // Before sign-up opens, the button shows the start time followed by " 开始报名"
                    // and cannot be pressed.
                    partyConfirmTv.setText(partyDetailDto.getApplyStartTime() + " 开始报名");
                    partyConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_a3a3a3_unclick));
                    partyConfirmTv.setClickable(false);
                } else if ("6".equals(status) || "7".equals(status)) {//进行中或已结束
                    // For running or ended activities the server's reason is shown, disabled.
                    partyConfirmTv.setText(partyDetailDto.getNoSignUpReason());
                    partyConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_a3a3a3_unclick));
                    partyConfirmTv.setClickable(false);
                } else if ("已报名".equals(partyDetailDto.getNoSignUpReason())) {
                    // 非报名中状态但已报名，显示取消报名按钮
                    partyConfirmTv.setText("取消报名");
                    partyConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
                    partyConfirmTv.setClickable(true);
                } else {
                    // 其他状态，显示具体原因（灰色不可点击）
                    partyConfirmTv.setText(partyDetailDto.getNoSignUpReason());
                    partyConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_a3a3a3_unclick));
                    partyConfirmTv.setClickable(false);
                }
            }

            // Collects avatar URLs in list order for the stacked avatar view. With a null or empty
            // list the view keeps whatever it showed before.
            if(partyDetailDto.getApplyUserList()!=null&&partyDetailDto.getApplyUserList().size()>0){
                List<String> applyList = new ArrayList<>();
                for (int i = 0; i < partyDetailDto.getApplyUserList().size(); i++) {
                    // Each element is cast to ApplyUserDto to read its avatar.
                    applyList.add(((ApplyUserDto) partyDetailDto.getApplyUserList().get(i)).getAvatar());
                }
                pileview.setAvertImages(applyList, 10);
            }
        }
    }

    @Override
    public void showCommentList(List<CommentDto> commentDtoList) {
        // A non-empty page enables both pull directions, advances page and appends. For example,
        // page 1 with 5 items makes page 2 and the next load-more asks for page 2.
        if (commentDtoList != null && commentDtoList.size() > 0) {
            ptr.setMode(PtrFrameLayout.Mode.BOTH);
            page += 1;
            detailCommentEmptyRl.setVisibility(View.GONE);
            detailCommentLv.setVisibility(View.VISIBLE);
            listComment.addAll(commentDtoList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page after earlier comments only toasts "没有更多评论" and keeps page. With no
            // comments at all, load-more is turned off by allowing only pull-down.
            if (listComment != null && listComment.size() > 0) {
                ToastUtils.showToast(context, "没有更多评论");
            } else {
                ptr.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void showPraise(String praiseNum) {
        // Toggles the local flag instead of reading the server state; the pulse plays only when
        // turning the praise on. The count always comes from the server answer.
        if (isSign) {
            isSign = false;
            detailZanImg.setSelected(false);
        } else {
            detailZanImg.startAnimation(mScaleAnimation);
            isSign = true;
            detailZanImg.setSelected(true);
        }
        detailZanNumTv.setText(praiseNum);
    }

    @Override
    public void showDelete() {

    }

    @Override
    public void showRevoke(String rid) {

    }

    @Override
    public void showCommentResult(String msg) {
        ToastUtils.showToast(context, msg);
        // After posting, the list restarts at page 1 so the new comment appears in the order the
        // server returns.
        page = 1;
        listComment.clear();
        adapter.notifyDataSetChanged();
        partyDetailPresenter.getPartyComment(id, page, rows);
    }

    @Override
    public void showCancelResult() {
        // 取消报名成功后刷新活动详情
        partyDetailPresenter.getPartyDetails(id);
        ToastUtils.showToast(context, "成功取消活动报名！");
    }

    /**
     * Replaces the order id used by the "去支付" click; a later showPartyDetail with a non-empty
     * orderId overrides it again.
     */
    public void setPendingPaymentOrder(String orderId) {
        this.pendingOrderId = orderId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, whose initView already requested details. Later
        // resumes, such as returning from the apply or pay screen, reload them.
        if (firstResume) {
            firstResume = false;
        } else {
            // 再次回到页面时，刷新活动详情以更新报名状态
            if (!StringUtil.isNullOrEmpty(id) && partyDetailPresenter != null) {
                partyDetailPresenter.getPartyDetails(id);
            }
        }
    }

    /**
     * 判断是否为待支付状态
     * 
     * @param noSignUpReason 不能报名的原因
     * @return true表示待支付状态
     */
    private boolean isPendingPayment(String noSignUpReason) {
        // A null reason means not pending.
        if (noSignUpReason == null) {
            return false;
        }
        // 检查原因文本中是否包含待支付相关关键词
        return noSignUpReason.contains("待支付") || 
               noSignUpReason.contains("未支付");
    }

    /**
     * 显示单个底部按钮（正常报名流程），撑满底部区域
     */
    private void showSingleBottomButton() {
        // 隐藏取消报名按钮
        partyCancelTv.setVisibility(View.GONE);
        
        // 调整确定按钮布局，撑满整个区域
        RelativeLayout.LayoutParams confirmParams = (RelativeLayout.LayoutParams) partyConfirmTv.getLayoutParams();
        // Removes the side rules that showPendingPaymentButtons adds, centres the button and gives
        // it 15 dp margins on both sides across the full width.
        confirmParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Without removing these rules, a layout left by the two-button state would keep the
        // button pinned right.
        confirmParams.removeRule(RelativeLayout.RIGHT_OF);
        confirmParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        confirmParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 设置左右边距
        confirmParams.leftMargin = DensityUtil.dip2px(context, 15);
        confirmParams.rightMargin = DensityUtil.dip2px(context, 15);
        partyConfirmTv.setLayoutParams(confirmParams);
    }

    /**
     * 显示待支付状态的两个按钮：取消报名和去支付
     */
    private void showPendingPaymentButtons() {
        // 显示取消报名按钮
        partyCancelTv.setVisibility(View.VISIBLE);
        partyCancelTv.setClickable(true);
        
        // 布局：取消报名在左，去支付在右
        // 计算按钮宽度：(屏幕宽度 - 40dp间距) / 2
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int buttonWidth = (screenWidth - DensityUtil.dip2px(context, 40)) / 2; // 左右各15dp间距 + 中间10dp间距
        
        // 设置取消报名按钮布局（左侧）
        RelativeLayout.LayoutParams cancelParams = (RelativeLayout.LayoutParams) partyCancelTv.getLayoutParams();
        cancelParams.width = buttonWidth;
        cancelParams.height = DensityUtil.dip2px(context, 45);
        // Cancel is pinned to the left edge and vertically centred at 45 dp high.
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cancelParams.removeRule(RelativeLayout.LEFT_OF);
        partyCancelTv.setLayoutParams(cancelParams);
        
        // 设置去支付按钮布局（右侧）
        RelativeLayout.LayoutParams confirmParams = (RelativeLayout.LayoutParams) partyConfirmTv.getLayoutParams();
        confirmParams.width = buttonWidth;
        confirmParams.height = DensityUtil.dip2px(context, 45);
        // Drops the centring added by showSingleBottomButton so the right-edge rule takes effect.
        confirmParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        confirmParams.removeRule(RelativeLayout.RIGHT_OF);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        confirmParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // 设置左右边距：左5dp，右15dp
        confirmParams.leftMargin = DensityUtil.dip2px(context, 5);
        confirmParams.rightMargin = DensityUtil.dip2px(context, 15);
        partyConfirmTv.setLayoutParams(confirmParams);
        
        // 设置去支付按钮样式（使用 btn_common_shape）
        partyConfirmTv.setText("去支付");
        // The text "去支付" set here is what onClick compares against to open the pay screen.
        partyConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
        partyConfirmTv.setClickable(true);
    }

    /**
     * 显示取消报名确认对话框
     */
    private void showCancelApplyDialog() {
        // Nothing happens before details load, since the cancel needs the details' id.
        if (partyDetailDto == null) {
            return;
        }
        
        final DeleteDialog deleteDialog = new DeleteDialog(context, "确定取消吗？");
        deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
            @Override
            public void click() {
                // The presenter answers through showCancelResult, which reloads the details.
                partyDetailPresenter.cancelApply(partyDetailDto.getId());
            }
        });
        deleteDialog.show();
    }

    @Override
    public void showHtml(String html) {
        // Replaces the rich-text body with HTML delivered separately from the details.
        htmlWeb.setHtml(html);
    }

    private void showShare(String platform) {
        // Builds a one-key share for the current details. The title comes from the title view,
        // which holds the topic, and the image and link come from partyDetailDto.
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title.getText().toString());

        oks.setText("Acme活动");

//分享到微信小程序
        if (platform != null) {
            // With a null platform none is preset on the share.
            oks.setPlatform(platform);
        }
        // Image and link both read partyDetailDto, so this method needs loaded details; the share
        // click checks for them.
        oks.setImageUrl(partyDetailDto.getShareImage());

        // The share path is appended unencoded as the path query value of a fixed launcher
        // address.
        oks.setUrl("https://share.example/mobileService/launchWeapp?path="+partyDetailDto.getUrlStringShare());
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare){
                // Only for the platform named "Wechat" are the share parameters switched to a
                // mini-program form, with the same share path as the mini-program path.
                if(platform.getName().equals("Wechat")) {
                    paramsToShare.setShareType(11);
                    paramsToShare.setWxUserName("YOUR_WX_MINIPROGRAM_USERNAME");
                    paramsToShare.setWxPath(partyDetailDto.getUrlStringShare());
                }
            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.logI("success");
                // A completed share records an analytics event; errors and cancels are only
                // logged.
                MobclickAgent.onEvent(context, Constans.MINE_VISITOR_INVILATION_SHARE);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.logI("error");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtil.logI("cancel");
            }
        });
// 启动分享GUI
        oks.show(context);
    }
}
