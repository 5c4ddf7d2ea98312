/*
 * Displays the full detail of one work order. This covers its text fields, up to three customer
 * media thumbnails, a vertical history list, a horizontal progress-node list and an evaluation
 * block. After initEvent binds the views and creates the presenter, onLazyLoad sets up both lists
 * and pull-to-refresh and starts a refresh that fetches the order by feedBackId. The presenter
 * replies through showResult, which stores the dto that later taps rely on. Tapping a thumbnail
 * opens the video player or the image viewer, and tapping the evaluation area opens either the
 * evaluation screen or the evaluation detail, depending on the dto's flag.
 */
package com.evterix.epark.ui.fragments.workdetialsorderfragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseFragment;
import com.evterix.epark.bean.AllNodes;
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.bean.WorkOrderHisDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FeedBackDetailContract;
import com.evterix.epark.mvp.presenters.FeedBackDetailPresenter;
import com.evterix.epark.ui.activities.FeedBackEvaluateActivity;
import com.evterix.epark.ui.activities.FeedBackEvaluateDetailActivity;
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity;
import com.evterix.epark.ui.activities.companymanager.VideoPlayActivity;
import com.evterix.epark.ui.adapters.FeedBackDetailAdapter;
import com.evterix.epark.ui.adapters.FeedBackDetailProgressAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

// 工单详情
public class WorkOrderInfoFragment extends BaseFragment implements FeedBackDetailContract.FeedBackDetailView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_progress)
    RecyclerView recyclerProgress;
    @BindView(R.id.evaluate_star)
    ScaleRatingBar evaluateStar;
    @BindView(R.id.evaluate_result_tv)
    TextView evaluateResultTv;
    @BindView(R.id.evaluate_result_ll)
    LinearLayout evaluateResultLl;
    @BindView(R.id.evaluate_rl)
    RelativeLayout evaluateRl;

    @BindView(R.id.sheet_serial_tv)
    TextView sheetSerialTv; // 工单编号
    @BindView(R.id.work_order_title_tv)
    TextView work_order_title_tv; // 工单名称
    @BindView(R.id.work_order_type_tv)
    TextView work_order_type_tv; // 工单类型
    @BindView(R.id.work_order_time_tv)
    TextView work_order_time_tv; // 创建时间
    @BindView(R.id.sheet_status_tv)
    TextView sheetStatusTv;// 工单状态
    @BindView(R.id.sheet_social_tv)
    TextView sheetSocialTv;  // 所属服务实体
    @BindView(R.id.sheet_describe_tv)
    TextView sheetDescribeTv; //反馈描述
    @BindView(R.id.feedback_detail_bottom_ll)
    LinearLayout feedbackDetailBottomLl;
    @BindView(R.id.ptr)
    PtrHomeFrameLayout ptr;

    @BindView(R.id.client_img1)
    RoundedImageView clientImg1;
    @BindView(R.id.client_img2)
    RoundedImageView clientImg2;
    @BindView(R.id.client_img3)
    RoundedImageView clientImg3;
    @BindView(R.id.root)
    LinearLayout root;

    Activity context;
    @BindView(R.id.client_play_btn1)
    ImageView clientPlayBtn1;
    @BindView(R.id.client_play_btn2)
    ImageView clientPlayBtn2;
    @BindView(R.id.client_play_btn3)
    ImageView clientPlayBtn3;

    /**
     * This holds the last status code from showResult; "4" is the only value that reveals the
     * evaluation area.
     */
    private String code;
    private List<WorkOrderHisDto> stringList;
    private FeedBackDetailAdapter adapter;
    private FeedBackDetailPresenter presenter;
    /**
     * The frame is captured when a refresh begins and stays null before that, so hideProgress
     * checks it before ending the refresh.
     */
    private PtrFrameLayout frame;

    /**
     * This is read when each refresh begins, so it must be set before onLazyLoad's automatic
     * refresh.
     */
    private String feedBackId;
    /**
     * It stays null until the first showResult, so every click branch does nothing before data has
     * arrived.
     */
    private FeedBackListDto feedBackListDto;

    private List<AllNodes> listAllNodes;
    private FeedBackDetailProgressAdapter adapterProgress;

    @Override
    public void onLazyLoad() {
        initView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_feedback_detail_layout, null);
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        context = getActivity();
        presenter = new FeedBackDetailPresenter(this);
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    /**
     * This uses the views bound in initEvent and the presenter, so it depends on initEvent having
     * run before onLazyLoad.
     */
    private void initView() {
        LogUtil.logD(feedBackId);
        stringList = new ArrayList<>();
        adapter = new FeedBackDetailAdapter(context, stringList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        listAllNodes = new ArrayList<>();
        adapterProgress = new FeedBackDetailProgressAdapter(context, listAllNodes);
        LinearLayoutManager managerProgress = new LinearLayoutManager(context);
        // Progress nodes are laid out side by side, while the history list above runs top to
        // bottom.
        managerProgress.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerProgress.setLayoutManager(managerProgress);
        recyclerProgress.setAdapter(adapterProgress);
        // With nested scrolling off, the enclosing layout scrolls and neither list scrolls on its
        // own.
        recyclerProgress.setNestedScrollingEnabled(false);
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                WorkOrderInfoFragment.this.frame = frame;
                presenter.getFeedBackDetail(feedBackId);
            }
        });
        // A refresh started from code calls onRefreshBegin, which is where the first fetch comes
        // from.
        ptr.autoRefresh();
    }

    /**
     * Each thumbnail opens media only if the list has an entry at its index. For example, with two
     * entries a tap on the third slot does nothing, and initClientImg hides that slot anyway.
     */
    @OnClick({R.id.client_img1, R.id.client_img2, R.id.client_img3, R.id.evaluate_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.client_img1:
                if (feedBackListDto != null) {
                    if (feedBackListDto.getCompanyImgList() != null && !feedBackListDto.getCompanyImgList().isEmpty()) {
                        viewPluImg(feedBackListDto.getCompanyImgList(), 0);
                    }
                }
                break;
            case R.id.client_img2:
                if (feedBackListDto != null) {
                    if (feedBackListDto.getCompanyImgList() != null && feedBackListDto.getCompanyImgList().size() > 1) {
                        viewPluImg(feedBackListDto.getCompanyImgList(), 1);
                    }
                }
                break;
            case R.id.client_img3:
                if (feedBackListDto != null) {
                    if (feedBackListDto.getCompanyImgList() != null && feedBackListDto.getCompanyImgList().size() > 2) {
                        viewPluImg(feedBackListDto.getCompanyImgList(), 2);
                    }
                }
                break;
            case R.id.evaluate_rl:
                if (feedBackListDto != null) {
                    // When the flag is false, an analytics event is logged and the evaluation
                    // screen opens. When it is true, the evaluation detail opens instead, and both
                    // receive the id and the whole dto.
                    if (!feedBackListDto.isFlag()) {
                        MobclickAgent.onEvent(context, Constans.MY_FEEDBACKLIST_EVALUATE_CLICK);
                        Intent intent = new Intent(context, FeedBackEvaluateActivity.class);
                        intent.putExtra("id", feedBackId);
                        intent.putExtra("dto", feedBackListDto);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, FeedBackEvaluateDetailActivity.class);
                        intent.putExtra("id", feedBackId);
                        intent.putExtra("dto", feedBackListDto);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void showResult(FeedBackListDto dto) {
        if (dto != null) {
            // The dto is kept for the click handlers, which read its media list and flag.
            feedBackListDto = dto;
            // 工单编号
            sheetSerialTv.setText(dto.getWorkOrderNo());
            // 工单名
            work_order_title_tv.setText(dto.getTitle());
            // 工单类型
            work_order_type_tv.setText(dto.getWorkOrderType());
            // 创建时间
            work_order_time_tv.setText(dto.getCreateTime());
            // 工单状态名
            sheetStatusTv.setText(dto.getStatus());
            // 所属服务
            sheetSocialTv.setText(dto.getProjectName());
            // 描述
            sheetDescribeTv.setText(dto.getWorkOrderMark());
            // 客户上传图片
            initClientImg(dto.getCompanyImgList());
            // A null history or node list leaves the entries already shown in place.
            if (dto.getNewWorkOrderHis() != null) {
                stringList.clear();
                stringList.addAll(dto.getNewWorkOrderHis());
                adapter.notifyDataSetChanged();
            }
            if (dto.getAllNodes() != null) {
                listAllNodes.clear();
                listAllNodes.addAll(dto.getAllNodes());
                adapterProgress.notifyDataSetChanged();
            }

            // The evaluation area appears only for status "4". Inside it, the flag decides whether
            // the first evaluation's text and stars are shown, so a true flag requires
            // getFirstEval to be non-null.
            code = dto.getStatusCode();
            if ("4".equals(code)) {
                evaluateRl.setVisibility(View.VISIBLE);
                if (dto.isFlag()) {
                    evaluateStar.setClickable(false);
                    evaluateResultTv.setText(dto.getFirstEval().getDescription());
                    // A star count of "0" or an empty value hides the rating bar. Any other value
                    // is parsed as a float, so "3" sets a rating of 3.0 and a non-numeric value
                    // would throw NumberFormatException.
                    if ("0".equals(dto.getFirstEval().getSelectStarNumer()) || StringUtil.isNullOrEmpty(dto.getFirstEval().getSelectStarNumer())) {
                        evaluateStar.setVisibility(View.GONE);
                    } else {
                        evaluateStar.setRating(Float.parseFloat(dto.getFirstEval().getSelectStarNumer()));

                    }
                    evaluateResultLl.setVisibility(View.VISIBLE);
                } else {
                    evaluateResultLl.setVisibility(View.GONE);
                }
            } else {
                evaluateRl.setVisibility(View.GONE);
            }

            // Status colors are green for "4", dark gray for "1" and "7", and red for "2"; any
            // other code keeps the color the text already had.
            if ("4".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_green));
            } else if ("1".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            } else if ("2".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.text_red));
            } else if ("7".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            }
        }
    }

    /**
     * Fills three fixed thumbnail slots from the customer's media URLs. A null or empty list hides
     * all slots and play buttons, entries past the third are ignored, and slots beyond the list
     * size are hidden; for example, two URLs show slots one and two and hide slot three.
     */
    private void initClientImg(List<String> companyImgList) {
        if (companyImgList == null || companyImgList.isEmpty()) {
            clientImg1.setVisibility(View.GONE);
            clientPlayBtn1.setVisibility(View.GONE);
            clientImg2.setVisibility(View.GONE);
            clientPlayBtn2.setVisibility(View.GONE);
            clientImg3.setVisibility(View.GONE);
            clientPlayBtn3.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < companyImgList.size(); i++) {
            if (i < 3) {
                String imgUrl = companyImgList.get(i);
                // A ".mp4" or ".mov" suffix shows the play overlay here. The check is case-sensitive.
                boolean isvideo = imgUrl.endsWith(".mp4") || imgUrl.endsWith(".mov");
                // The index picks the matching image view and play overlay, so slot i always pairs
                // clientImgN with clientPlayBtnN.
                RoundedImageView img = i == 0 ? clientImg1 : (i == 1 ? clientImg2 : clientImg3);
                ImageView play = i == 0 ? clientPlayBtn1 : (i == 1 ? clientPlayBtn2 : clientPlayBtn3);
                img.setVisibility(View.VISIBLE);
                play.setVisibility(isvideo ? View.VISIBLE : View.GONE);
                // Videos are loaded as a Bitmap so the slot shows a single still image, with the
                // play overlay on top marking it as a video.
                if (isvideo) {
                    Glide.with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .apply(RequestOptions.centerCropTransform())
                            .into(img);
                } else {
                    Glide.with(context)
                            .load(imgUrl)
                            .apply(RequestOptions.centerCropTransform())
                            .into(img);
                }
            }
        }
        // This second pass hides the unused slots, which is needed because a refresh with fewer
        // URLs would otherwise leave earlier thumbnails visible.
        if (companyImgList.size() < 3) {
            for (int i = companyImgList.size(); i < 3; i++) {
                RoundedImageView img = i == 0 ? clientImg1 : (i == 1 ? clientImg2 : clientImg3);
                ImageView play = i == 0 ? clientPlayBtn1 : (i == 1 ? clientPlayBtn2 : clientPlayBtn3);
                img.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }
        }
    }

    // 查看大图
    private void viewPluImg(List<String> imgList, int pos) {
        // A video URL opens the player for that single file. An image URL opens the image viewer
        // over the images only, with the tapped one selected.
        String url = imgList.get(pos);
        if (url.endsWith(".mp4") || url.endsWith(".mov")) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("video_url", url);
            startActivity(intent);
        } else {
            // Videos are dropped from the viewer list, so the selected index has to be looked up
            // again rather than reusing pos. For example, with [a.jpg, b.mp4, c.jpg] and pos 2,
            // the list becomes [a.jpg, c.jpg] and the position becomes 1.
            ArrayList<String> arrayList = new ArrayList<String>();
            for (String url_ : imgList) {
                if (!(url_.endsWith(".mp4") || url_.endsWith(".mov"))) {
                    arrayList.add(url_);
                }
            }
            int position = 0;

            // The first equal URL wins, so with duplicate image URLs the viewer opens at the
            // earliest copy, and it falls back to 0 if nothing matches.
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).equals(url)) {
                    position = i;
                    break;
                }
            }
            Intent intent = new Intent(context, PlusPictrueActivity.class);
            intent.putStringArrayListExtra("img_list", arrayList);
            intent.putExtra("position", position);
            startActivity(intent);
        }

    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        // This ends the pull-to-refresh animation if a refresh has started, then closes the
        // loading dialog shown by showProgress.
        if (frame != null) {
            frame.refreshComplete();
        }
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String info) {
        // Here the info text is shown as a toast and no new fetch is started.
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }
}
