/*
 * Shows one party activity, identified by the "id" intent extra, together with its comments, which
 * load page by page. The bottom buttons offer the actions allowed for the activity's current
 * status. onCreate builds the presenter with this view, and initView asks it for the details and
 * the first comment page. Results come back through the PartyDetailView callbacks below.
 * showPartyDetail keeps the dto and calls initStatus, which writes the button labels, and onClick
 * later picks an action by reading those labels back. showInfo, showRevoke, showCancelResult and
 * showDelete each post an RxBus event that carries the list position taken from the intent.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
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
import com.evterix.epark.bean.CommentDto;
import com.evterix.epark.bean.PartyDetailDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.PartyDeleteEvent;
import com.evterix.epark.framwork.event.PartyEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyDetailContract;
import com.evterix.epark.mvp.presenters.PartyDetailPresenter;
import com.evterix.epark.ui.adapters.CommentAdapter;
import com.evterix.epark.utils.CommonUtil;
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
 * Every show and hide callback below is where a presenter result enters this screen. Between those
 * callbacks the activity keeps the dto, the comment list and the paging state.
 */
public class PartyMineDetailActivity extends BaseActivity implements PartyDetailContract.PartyDetailView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.contact_us)
    LinearLayout contactUs;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.detail_title_tv)
    TextView detailTitleTv;
    @BindView(R.id.detail_sub_title_tv)
    TextView detailSubTitleTv;
    @BindView(R.id.detail_status_tv)
    TextView detailStatusTv;
    @BindView(R.id.detail_time_tv)
    TextView detailTimeTv;
    @BindView(R.id.detail_location_tv)
    TextView detailLocationTv;
    @BindView(R.id.detail_person_num_tv)
    TextView detailPersonNumTv;
    @BindView(R.id.detail_has_person_tv)
    TextView detailHasPersonTv;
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
    @BindView(R.id.party_confirm_tv)
    TextView partyConfirmTv;
    @BindView(R.id.party_detail_img)
    ImageView partyDetailImg;
    @BindView(R.id.pileview)
    PileAvertView pileview;
    @BindView(R.id.detail_money_tv)
    TextView detailMoneyTv;
    @BindView(R.id.detail_money_ll)
    LinearLayout detailMoneyLl;
    @BindView(R.id.party_change_tv)
    TextView partyChangeTv;
    @BindView(R.id.detail_zan_img)
    ImageView detailZanImg;
    @BindView(R.id.detail_zan_ll)
    LinearLayout detailZanLl;
    @BindView(R.id.detail_zan_num_tv)
    TextView detailZanNumTv;
    @BindView(R.id.detail_comment_ll)
    LinearLayout detailCommentLl;
    @BindView(R.id.detail_buy_tv)
    TextView detailBuyTv;
    @BindView(R.id.detail_comment_lv)
    MyListView detailCommentLv;
    @BindView(R.id.detail_free_tv)
    TextView detailFreeTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.html_web)
    HtmlView htmlWeb;
    @BindView(R.id.apply_user_rl)
    RelativeLayout applyUserRl;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.r_ll)
    LinearLayout rLl;
    @BindView(R.id.detail_comment_empty_rl)
    RelativeLayout detailCommentEmptyRl;
    @BindView(R.id.aplly_all_num_tv)
    TextView apllyAllNumTv;
    /**
     * Backing list shared with the adapter. showCommentList appends to it and showCommentResult
     * clears it, and each change is followed by notifyDataSetChanged so the list view stays in
     * step.
     */
    private List<CommentDto> listComment;
    /**
     * The pull layout handed to onLoadMoreBegin. It stays null until the first load-more, so
     * hideProgress only finishes a footer animation after one has started.
     */
    private PtrFrameLayout frame;
    private CommentAdapter adapter;
    /**
     * Activity id from the "id" extra. Details, comment, praise and delete requests send it, and
     * the apply grid screen receives it.
     */
    private String id;
    private PartyDetailPresenter partyDetailPresenter;
    /**
     * Last dto from showPartyDetail, null until details arrive, which is why both button handlers
     * check it first. initStatus reads it only in the branches for "4", "4-1", "5", "5-1", "6" and
     * "7", and those statuses only come from the dto.
     */
    private PartyDetailDto partyDetailDto;
    private String status;
    /**
     * Focusable popup shown under the share button. Its one text view decides between cancelling
     * and deleting by its label.
     */
    private PopupWindow mPopup;
    private TextView delete;
    /**
     * List position from the launching intent, 0 if absent. It is copied into every PartyEvent and
     * PartyDeleteEvent posted from here.
     */
    private int position;
    /**
     * Local praise state. It is seeded from the dto, flipped by each showPraise, and decides
     * whether the heart plays the pop animation.
     */
    private boolean isSign = false;
    ScaleAnimation mScaleAnimation;
    /**
     * Next 1-based comment page to request. It advances only when a non-empty page arrives and
     * goes back to 1 after a new comment is posted.
     */
    private int page = 1;
    /**
     * Page size for every comment request.
     */
    private int rows = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so the bound views exist. The
        // presenter is created before initView because initView sends its first requests through
        // it.
        setContentView(R.layout.party_mine_detail_activity);
        ButterKnife.bind(this);
        partyDetailPresenter = new PartyDetailPresenter(this);
        initView();
    }

    /**
     * One handler for nine views. The two bottom buttons branch on their current text, which
     * initStatus writes, so the label strings there and here must stay identical.
     */
    @OnClick({R.id.apply_user_rl, R.id.back, R.id.contact_us, R.id.detail_phone_tv, R.id.detail_comment_ll, R.id.party_change_tv, R.id.party_confirm_tv, R.id.share, R.id.detail_zan_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_user_rl:
                // This row is only visible when the apply count is above zero, as set in
                // showPartyDetail.
                Intent intentApply = new Intent(context, PartyApplyGridActivity.class);
                intentApply.putExtra("id", id);
                startActivity(intentApply);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.contact_us:
                // With no phone text a toast is shown. Otherwise ACTION_DIAL opens the dialer with
                // the number filled in and places no call itself.
                if(!StringUtil.isNullOrEmpty(detailPhoneTv.getText().toString())){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + (detailPhoneTv.getText().toString()));
                    intent.setData(data);
                    context.startActivity(intent);
                }else{
                    ToastUtils.showToast(context, "暂无联系方式");
                }

                break;
            case R.id.detail_comment_ll:
                // A new input dialog is made on each tap, and its send listener is attached right
                // after show.
                final InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
                inputTextMsgDialog.show();
                inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        // The body is sent as JSON of the form {"activityId": id, "content": msg}.
                        // The reply arrives in showCommentResult, which reloads the comment list.
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("activityId", id);
                        objectMap.put("content", msg);
                        String jsonStr = new Gson().toJson(objectMap);
                        partyDetailPresenter.createComments(jsonStr);
                        inputTextMsgDialog.dismiss();
                    }
                });
                break;
            case R.id.detail_zan_ll:
                // The same request serves praising and unpraising; showPraise then toggles the
                // local state.
                partyDetailPresenter.activityPraise(id);
                break;
            case R.id.detail_phone_tv:
                // Same dial action as contact_us, but it does nothing when no number is shown.
                if(!StringUtil.isNullOrEmpty(detailPhoneTv.getText().toString())){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + (detailPhoneTv.getText().toString()));
                    intent.setData(data);
                    context.startActivity(intent);
                }
                break;
            case R.id.party_change_tv:
                // Taps before the details load are ignored. By label: "取消" confirms and then
                // cancels, "修改" opens the editor, "活动签到" opens sign-in, and "签到表" opens the
                // signed-in list.
                if(partyDetailDto!=null){
                    if("取消".equals(partyChangeTv.getText().toString())){
                        final DeleteDialog dialog = new DeleteDialog(context, "确定取消吗？");
                        dialog.show();
                        dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                            @Override
                            public void click() {
                                dialog.dismiss();
                                partyDetailPresenter.cancelActivity(partyDetailDto.getId());
                            }
                        });
                    }else if("修改".equals(partyChangeTv.getText().toString())){
                        MobclickAgent.onEvent(context, Constans.EVENT_EDIT_CLICK);
                        Intent intent = new Intent(context, PartyCreateActivity.class);
                        intent.putExtra("id", partyDetailDto.getId());
                        startActivity(intent);
                    }else if("活动签到".equals(partyChangeTv.getText().toString())){
                        Intent intent = new Intent(context, PartySignActivity.class);
                        intent.putExtra("id", partyDetailDto.getId());
                        startActivity(intent);
                    }else if("签到表".equals(partyChangeTv.getText().toString())){
                        // The signed-in list screen is given the activity id through shared
                        // preferences under "activityId" rather than as an intent extra.
                        SharePrefUtil.saveString(context, "activityId", partyDetailDto.getId());
                        Intent intent = new Intent(context, PartySignedActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.party_confirm_tv:
                if(partyDetailDto!=null){
                    // By label: "报名列表" opens the applicant list, and "撤回" confirms and then
                    // revokes. "提交审核" logs an analytics event and submits with no confirmation,
                    // and "修改" opens the editor.
                    if("报名列表".equals(partyConfirmTv.getText().toString())){
                        Intent intent = new Intent(context, PartyApplyListActivity.class);
                        intent.putExtra("id", partyDetailDto.getId());
                        startActivity(intent);
                    }else if("撤回".equals(partyConfirmTv.getText().toString())){
                        final DeleteDialog dialog = new DeleteDialog(context, "确定撤回吗？");
                        dialog.show();
                        dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                            @Override
                            public void click() {
                                dialog.dismiss();
                                partyDetailPresenter.revokeActivity(partyDetailDto.getId());
                            }
                        });
                    }else if("提交审核".equals(partyConfirmTv.getText().toString())){
                        //友盟统计
                        MobclickAgent.onEvent(context, Constans.SUBMIT_EVENT);
                        partyDetailPresenter.submit(partyDetailDto.getId());
                    }else if("修改".equals(partyConfirmTv.getText().toString())){
                        Intent intent = new Intent(context, PartyCreateActivity.class);
                        intent.putExtra("id", partyDetailDto.getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.share:
                // Each tap replaces the popup listener. The label reads "取消" after initStatus took
                // the sign-in branch, and then the activity is cancelled; any other label leads to
                // the delete confirmation.
                mPopup.showAsDropDown(share);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopup.dismiss();
                        if("取消".equals(delete.getText().toString().trim())){
                            final DeleteDialog dialog = new DeleteDialog(context, "确定取消吗？");
                            dialog.show();
                            dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                                @Override
                                public void click() {
                                    dialog.dismiss();
                                    partyDetailPresenter.cancelActivity(partyDetailDto.getId());
                                }
                            });
                        } else {
                            final DeleteDialog dialog = new DeleteDialog(context, "确定删除吗？");
                            dialog.show();
                            dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                                @Override
                                public void click() {
                                    dialog.dismiss();
                                    // Delete sends the intent id, while cancel sends the dto id.
                                    partyDetailPresenter.delete(id);
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    private void initView() {
        // Scales from 1.0 to 1.2 about the view centre over 60 ms. One REVERSE repeat shrinks it
        // back, so a praise tap pulses for about 120 ms and ends at normal size.
        mScaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(60);
        mScaleAnimation.setRepeatCount(1);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        listComment = new ArrayList<>();
        // The adapter shares listComment, so later changes to the list show after a notify.
        adapter = new CommentAdapter(context, listComment);
        detailCommentLv.setAdapter(adapter);
        // initPopup must run before any initStatus call, because the sign-in branch writes to
        // delete.
        initPopup();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        CommonUtil.setPtrStyle(context, ptr);
        // Only load-more is wired, and onRefreshBegin is left empty. Each pull asks for the
        // current page: after a first page of 5 arrives page is 2, so the next pull asks for rows
        // 6 to 10.
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout mPtrFrameLayout) {
                frame = mPtrFrameLayout;
                partyDetailPresenter.getPartyComment(id, page, rows);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout mPtrFrameLayout) {

            }
        });
        ptr.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        position = intent.getIntExtra("position",0);
        // Details and the first comment page are requested together, so their callbacks may arrive
        // in either order.
        partyDetailPresenter.getPartyDetails(id);
        partyDetailPresenter.getPartyComment(id, page, rows);
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        // frame is set only by load-more, so refreshComplete stops the footer animation. The
        // loading dialog is dismissed in every case.
        if (frame != null) {
            frame.refreshComplete();
        }
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        // Switches the screen to status "2" and posts that status for this position. It then opens
        // the success screen for this id and closes.
        ToastUtils.showToast(context, msg);
        initStatus("2");
        PartyEvent event = new PartyEvent();
        event.setPosition(position);
        event.setStatus("2");
        RxBus.getInstance().post(event);
        Intent intent = new Intent(context, PartyCreateSuccessActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only shows the message; no state or status changes.
        ToastUtils.showToast(context, msg);
    }

    private void initPopup() {
        // Inflated with no parent. The popup is focusable (last constructor argument), and a
        // background drawable is set so a touch outside it can dismiss it.
        View popupView = LayoutInflater.from(context).inflate(R.layout.party_delete_layout, null);
        delete = popupView.findViewById(R.id.delete);
        mPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void showPartyDetail(PartyDetailDto data) {
        // A null result leaves the screen as it was.
        if (data != null) {
            partyDetailDto = data;
            title.setText(data.getTopic());
            detailTitleTv.setText(data.getTopic());
            detailSubTitleTv.setText(data.getSubtitle());
            Glide.with(context).load(data.getImageUrl()).apply(new RequestOptions().error(R.mipmap.party_kong_img).placeholder(R.mipmap.party_kong_img)).into(partyDetailImg);
            detailTimeTv.setText(data.getActivityTime());
            detailLocationTv.setText(data.getAddressDes());
            detailPersonNumTv.setText(data.getNumberPeople() + "人");
            detailHasPersonTv.setText(data.getRemainNumber());
            // An empty apply number leaves the row as it was, and "0" hides it. For example "3"
            // puts 3 in the count and shows the row.
            if(!StringUtil.isNullOrEmpty(data.getApplyNumber())){
                if(Integer.parseInt(data.getApplyNumber())>0){
                    apllyAllNumTv.setText(data.getApplyNumber());
                    applyUserRl.setVisibility(View.VISIBLE);
                }else {
                    applyUserRl.setVisibility(View.GONE);
                }
            }

            detailTypeTv.setText(data.getTypeName());
            detailObjTv.setText(data.getParticipantObj());
            detailPushTv.setText(data.getOrganization());
            htmlWeb.setHtml(data.getDetail());
            detailNameTv.setText(data.getContactUserId());
            detailPhoneTv.setText(data.getContactPhone());
            // No cost means the free label. freeType "1" is also shown as free even when a cost is
            // set; otherwise the money row shows the cost text.
            if (StringUtil.isNullOrEmpty(data.getCost())) {
                detailFreeTv.setVisibility(View.VISIBLE);
                detailMoneyLl.setVisibility(View.GONE);
            } else {
                if ("1".equals(data.getFreeType())) {
                    detailFreeTv.setVisibility(View.VISIBLE);
                    detailMoneyLl.setVisibility(View.GONE);
                } else {
                    detailFreeTv.setVisibility(View.GONE);
                    detailMoneyLl.setVisibility(View.VISIBLE);
                    detailMoneyTv.setText(data.getCost());
                }

            }
            // Runs only with at least one applicant, and collects the avatar URLs in list order.
            if (data.getApplyUserList() != null && data.getApplyUserList().size() > 0) {
                List<String> imagList = new ArrayList<>();
                for (int i = 0; i < data.getApplyUserList().size(); i++) {
                    imagList.add(data.getApplyUserList().get(i).getAvatar());
                }
                pileview.setAvertImages(imagList, 10);
            }
            // This must run after partyDetailDto is assigned, because some initStatus branches
            // read it.
            status = data.getStatus();
            initStatus(status);
            // Seeding isSign from the server means the first showPraise flips from the real state.
            isSign = data.getPraise();
            if (data.getPraise()) {
                detailZanImg.setSelected(true);
            } else {
                detailZanImg.setSelected(false);
            }
            detailZanNumTv.setText(data.getPraiseCount());


        }
    }


    /**
     * Two passes run in turn. The first sets the visibility and labels of share, the change button
     * and the confirm button. The second sets the status text and colour, and for "1", "2" and "3"
     * hides the bottom bar and turns off paging. An empty or unknown status changes nothing, and
     * neither pass shows the bottom bar again.
     */
    private void initStatus(String status) {
        if (!StringUtil.isNullOrEmpty(status)) {
            // Before publishing, both edit and submit are offered, and share holds the delete
            // popup.
            if ("1".equals(status) || "3".equals(status)) {
                share.setVisibility(View.VISIBLE);
                partyChangeTv.setVisibility(View.VISIBLE);
                partyChangeTv.setText("修改");
                partyConfirmTv.setText("提交审核");
            } else if ("2".equals(status)) {
                share.setVisibility(View.GONE);
                partyChangeTv.setVisibility(View.GONE);
                partyChangeTv.setText("修改");
                partyConfirmTv.setText("撤回");
            } else if ("5-1".equals(status) || "4-1".equals(status) || "4".equals(status) || "5".equals(status) || "6".equals(status)) {
                share.setVisibility(View.GONE);
                partyChangeTv.setVisibility(View.VISIBLE);
                partyChangeTv.setText("取消");
                partyConfirmTv.setText("报名列表");
                if(partyDetailDto.isSignInButton()){
                    share.setVisibility(View.VISIBLE);
                    partyChangeTv.setText("活动签到");
                    delete.setText("取消");
                }
            } else if ("7".equals(status)) {
                share.setVisibility(View.GONE);
                // For ended activities the signed-in list button is shown only when signIn is "2".
                if("2".equals(partyDetailDto.getSignIn())){
                    partyChangeTv.setVisibility(View.VISIBLE);
                }else{
                    partyChangeTv.setVisibility(View.GONE);
                }
                partyChangeTv.setText("签到表");
                partyConfirmTv.setText("报名列表");
            } else if ("8".equals(status)) {
                share.setVisibility(View.GONE);
                partyChangeTv.setVisibility(View.VISIBLE);
                partyChangeTv.setText("修改");
                partyConfirmTv.setText("报名列表");
            }else if ("9".equals(status)) {
                share.setVisibility(View.GONE);
                partyChangeTv.setVisibility(View.GONE);
                partyChangeTv.setText("修改");
                partyConfirmTv.setText("修改");
            }
            // The status label and colour are set here. For statuses still in review, bottomLl and
            // paging are switched off.
            if ("1".equals(status)) {
                detailStatusTv.setText("待提交");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
                bottomLl.setVisibility(View.GONE);
                ptr.setMode(PtrFrameLayout.Mode.NONE);
            } else if ("2".equals(status)) {
                detailStatusTv.setText("待审核");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
                bottomLl.setVisibility(View.GONE);
                ptr.setMode(PtrFrameLayout.Mode.NONE);
            } else if ("3".equals(status)) {
                detailStatusTv.setText("待发布");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
                bottomLl.setVisibility(View.GONE);
                ptr.setMode(PtrFrameLayout.Mode.NONE);
            } else if ("4".equals(status) ) {
                detailStatusTv.setText("报名中");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
            } else if ("5-1".equals(status) || "4-1".equals(status)) {
                detailStatusTv.setText("预开始");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_6AEAB7));
            }  else if ("5".equals(status)) {
                detailStatusTv.setText("报名结束");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            } else if ("6".equals(status)) {
                detailStatusTv.setText("进行中");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_9AC1FF));
            } else if ("7".equals(status)) {
                detailStatusTv.setText("已结束");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            } else if ("8".equals(status)) {
                detailStatusTv.setText("已取消");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            }else if ("9".equals(status)) {
                detailStatusTv.setText("审核驳回");
                detailStatusTv.setTextColor(CommonUtil.getColor(R.color.text_red));
            }


        }
    }

    /**
     * Left empty; the detail HTML comes from the dto through htmlWeb.setHtml in showPartyDetail.
     */
    @Override
    public void showHtml(String url) {

    }

    @Override
    public void showCommentList(List<CommentDto> list) {
        // A non-empty page turns load-more back on, advances page, hides the empty placeholder and
        // appends. For example, page 1 returning 5 comments makes page 2.
        if (list != null && list.size() > 0) {
            ptr.setMode(PtrFrameLayout.Mode.LOAD_MORE);
            page++;
            detailCommentEmptyRl.setVisibility(View.GONE);
            detailCommentLv.setVisibility(View.VISIBLE);
            listComment.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page after earlier comments shows a "no more" toast and keeps page, so the
            // next pull asks for the same page. An empty first result turns paging off and leaves
            // the placeholder as it was.
            if (listComment != null && listComment.size() > 0) {
                ToastUtils.showToast(context, "没有更多评论");
            } else {
                ptr.setMode(PtrFrameLayout.Mode.NONE);
            }
        }
    }

    /**
     * Paging restarts from page 1 and the list is cleared before reloading, so the new comment
     * appears without duplicating rows already shown. The adapter is refreshed right after the
     * clear, and again when the reload returns a non-empty page.
     */
    @Override
    public void showCommentResult(String string) {
        // Clearing before the reload avoids appending page 1 under rows already shown.
        ToastUtils.showToast(context, string);
        page =1;
        listComment.clear();
        adapter.notifyDataSetChanged();
        partyDetailPresenter.getPartyComment(id, page, rows);
    }

    @Override
    public void showRevoke(String msg) {
        // Moves the screen back to status "1", which hides the bottom bar, and posts "1" for this
        // position.
        ToastUtils.showToast(context, msg);
        initStatus("1");
        PartyEvent event = new PartyEvent();
        event.setPosition(position);
        event.setStatus("1");
        RxBus.getInstance().post(event);
    }

    @Override
    public void showPraise(String countStr) {
        // The server count is shown as given, while the selected state only flips locally. The pop
        // animation plays only when moving to praised.
        if (isSign) {
            isSign = false;
            detailZanImg.setSelected(false);
        } else {
            detailZanImg.startAnimation(mScaleAnimation);
            isSign = true;
            detailZanImg.setSelected(true);
        }
        detailZanNumTv.setText(countStr);
    }

    @Override
    public void showCancelResult() {
        // Status "8" leaves the change button as "修改" and the confirm button as "报名列表", then posts
        // "8" for this position.
        ToastUtils.showToast(context,"取消成功");
        initStatus("8");
        PartyEvent event = new PartyEvent();
        event.setPosition(position);
        event.setStatus("8");
        RxBus.getInstance().post(event);
    }

    @Override
    public void showDelete() {
        ToastUtils.showToast(context,"删除成功");
        // The delete event also carries status "8" and the position, and the screen then closes.
        PartyDeleteEvent event = new PartyDeleteEvent();
        event.setPosition(position);
        event.setStatus("8");
        RxBus.getInstance().post(event);
        finish();
    }
}
