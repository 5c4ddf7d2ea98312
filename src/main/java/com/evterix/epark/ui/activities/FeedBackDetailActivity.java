/*
 * Shows one feedback work order, whose id comes from the "id" intent extra, and lets the user
 * expand its description, open attached pictures or videos, post a reply and open the evaluation
 * screens. The presenter is asked for the detail on every onResume, on pull-to-refresh and again
 * from showInfo. showResult fills the views and stores the record and its status code, which
 * onClick reads later, so taps on thumbnails or the evaluation row do nothing until a non-null
 * result has arrived. hideProgress ends the pull-to-refresh animation through the frame saved by
 * the refresh handler.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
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
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.AllNodes;
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.bean.WorkOrderHisDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FeedBackDetailContract;
import com.evterix.epark.mvp.presenters.FeedBackDetailPresenter;
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity;
import com.evterix.epark.ui.activities.companymanager.VideoPlayActivity;
import com.evterix.epark.ui.adapters.FeedBackDetailAdapter;
import com.evterix.epark.ui.adapters.FeedBackDetailProgressAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.InputTextPictureDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view: the presenter drives loading through showProgress and hideProgress
 * and delivers data or messages through the other callbacks.
 */
public class FeedBackDetailActivity extends BaseActivity implements FeedBackDetailContract.FeedBackDetailView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.apply_right_img)
    ImageView apply_right_img;
    @BindView(R.id.sheet_serial_tv)
    TextView sheetSerialTv;
    @BindView(R.id.sheet_status_tv)
    TextView sheetStatusTv;
    @BindView(R.id.sheet_social_tv)
    TextView sheetSocialTv;
    @BindView(R.id.sheet_describe_tv)
    TextView sheetDescribeTv;
    @BindView(R.id.btn_expand)
    TextView btn_expand;

    @BindView(R.id.recycler_progress)
    RecyclerView recyclerProgress;
    @BindView(R.id.ptr)
    PtrHomeFrameLayout ptr;

    @BindView(R.id.client_img1)
    RoundedImageView clientImg1;
    @BindView(R.id.client_img2)
    RoundedImageView clientImg2;
    @BindView(R.id.client_img3)
    RoundedImageView clientImg3;
    @BindView(R.id.image_group_rl)
    RelativeLayout image_group_rl;
    @BindView(R.id.client_play_btn1)
    ImageView clientPlayBtn1;
    @BindView(R.id.client_play_btn2)
    ImageView clientPlayBtn2;
    @BindView(R.id.client_play_btn3)
    ImageView clientPlayBtn3;


    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.evaluate_rl)
    RelativeLayout evaluateRl;

    @BindView(R.id.evaluate_star)
    ScaleRatingBar evaluateStar;

    @BindView(R.id.evaluate_result_tv)
    TextView evaluateResultTv;

    @BindView(R.id.evaluate_result_ll)
    LinearLayout evaluateResultLl;

    /**
     * Frame from the most recent pull-to-refresh; null until the first pull and never cleared, so
     * later loads started from onResume also call refreshComplete on it.
     */
    private PtrFrameLayout frame;
    private FeedBackDetailPresenter presenter;
    private String feedBackId;
    private List<AllNodes> listAllNodes;
    private FeedBackDetailProgressAdapter adapterProgress;
    /**
     * Latest non-null detail from showResult; null before the first result, which is why each
     * click branch checks it.
     */
    private FeedBackListDto feedBackListDto;
    private InputTextPictureDialog textPictureDialog;
    /**
     * Status code of the last shown record; "4" turns on the evaluation arrow, the green status
     * color and the evaluate form.
     */
    private String code;
    @BindView(R.id.feedback_detail_bottom_ll)
    LinearLayout feedbackDetailBottomLl;
    @BindView(R.id.work_order_title_tv)
    TextView work_order_title_tv;
    @BindView(R.id.work_order_type_tv)
    TextView work_order_type_tv;
    @BindView(R.id.work_order_time_tv)
    TextView work_order_time_tv;

    /**
     * Backing list handed to the history adapter; showResult clears and refills this same instance
     * so the adapter's reference stays valid.
     */
    private List<WorkOrderHisDto> stringList;
    @BindView(R.id.recycler_applys)
    RecyclerView recycler_apply;
    private FeedBackDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback_detail_layout);
        ButterKnife.bind(this);
        presenter = new FeedBackDetailPresenter(this);
        // No request is made here; the first load comes from onResume, which always follows
        // onCreate, so only one initial request is sent.
        feedBackId = getIntent().getStringExtra("id");

        // Vertical history list; nested scrolling is turned off so it doesn't run its own nested
        // scroll inside an enclosing scrolling parent.
        stringList = new ArrayList<>();
        adapter = new FeedBackDetailAdapter(context, stringList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recycler_apply.setLayoutManager(linearLayoutManager);
        recycler_apply.setAdapter(adapter);
        recycler_apply.setNestedScrollingEnabled(false);

        // Horizontal progress list, set up the same way.
        listAllNodes = new ArrayList<>();
        adapterProgress = new FeedBackDetailProgressAdapter(context, listAllNodes);
        LinearLayoutManager linearLayoutManagerApply = new LinearLayoutManager(context);
        linearLayoutManagerApply.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerProgress.setLayoutManager(linearLayoutManagerApply);
        recyclerProgress.setAdapter(adapterProgress);
        recyclerProgress.setNestedScrollingEnabled(false);
        CommonUtil.setPtrStyle(context, ptr);
        // Only pull-down refresh reloads; load-more is left empty.
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Saved so hideProgress can complete this frame's refresh once the request ends.
                FeedBackDetailActivity.this.frame = frame;
                presenter.getFeedBackDetail(feedBackId);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads when returning from the evaluation, image or video screens, so changes made
        // there show up here.
        presenter.getFeedBackDetail(feedBackId);
    }

    /**
     * Each thumbnail case only checks that the list isn't empty; a slot is visible, and so
     * clickable, only when initClientImg gave it an entry, so its index is inside the list.
     */
    @OnClick({R.id.back, R.id.commit_tv, R.id.btn_expand, R.id.client_img1, R.id.client_img2, R.id.client_img3, R.id.evaluate_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_expand:
                sheetDescribeTv.setMaxLines(Integer.MAX_VALUE);           // let TextView resize itself
                btn_expand.setVisibility(View.GONE);            // remove button
                break;
            case R.id.client_img1:
                if (feedBackListDto != null) {
                    if (feedBackListDto.getCompanyImgList() != null && feedBackListDto.getCompanyImgList().size() > 0) {
                        viewPluImg(feedBackListDto.getCompanyImgList(), 0);
                    }
                }
                break;
            case R.id.client_img2:
                if (feedBackListDto != null) {
                    if (feedBackListDto.getCompanyImgList() != null && feedBackListDto.getCompanyImgList().size() > 0) {
                        viewPluImg(feedBackListDto.getCompanyImgList(), 1);
                    }
                }


                break;
            case R.id.client_img3:
                if (feedBackListDto != null) {
                    if (feedBackListDto.getCompanyImgList() != null && feedBackListDto.getCompanyImgList().size() > 0) {
                        viewPluImg(feedBackListDto.getCompanyImgList(), 2);
                    }
                }
                break;
            // The dialog is built once and reused; the send listener is set again on every click.
            case R.id.commit_tv:
                if (textPictureDialog == null) {
                    textPictureDialog = new InputTextPictureDialog(context,
                            R.style.dialog_center, this);
                }

                textPictureDialog.show();
                textPictureDialog
                        .setmOnTextSendListener(new InputTextPictureDialog.OnTextSendListener() {

                            @Override
                            public void onTextSend(String msg, ArrayList<String> stringList) {

                                // Builds the reply body, e.g. {"id": feedBackId, "remark": msg,
                                // "courseImg": [urls], "type": "reply"}; key order follows HashMap
                                // iteration and is not fixed.
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("id", feedBackId);
                                maps.put("remark", msg);
                                maps.put("courseImg", stringList);
                                maps.put("type", "reply");
                                Gson gson = new Gson();
                                String json = gson.toJson(maps);

                                // The dialog is dismissed right after the request is handed to the
                                // presenter, whatever its outcome.
                                presenter.createWorkOrderReply(json);
                                textPictureDialog.dismiss();
                            }
                        });
                break;
            // An already evaluated record (flag true) opens the evaluation detail; otherwise the
            // form opens only for status "4", and any other status makes the tap do nothing.
            case R.id.evaluate_rl:
                if (feedBackListDto != null) {
                    if (feedBackListDto.isFlag()) {
                        Intent evaluate_detail = new Intent(context, FeedBackEvaluateDetailActivity.class);
                        evaluate_detail.putExtra("id", feedBackId);
                        evaluate_detail.putExtra("dto", feedBackListDto);
                        startActivity(evaluate_detail);
                    } else if ("4".equals(code)) {
                        MobclickAgent.onEvent(context, Constans.MY_FEEDBACKLIST_EVALUATE_CLICK);

                        Intent evaluate = new Intent(context, FeedBackEvaluateActivity.class);
                        evaluate.putExtra("id", feedBackId);
                        evaluate.putExtra("dto", feedBackListDto);
                        startActivity(evaluate);
                    }
                }
                break;
        }
    }

    /**
     * A null result is ignored and the previous content stays on screen.
     */
    @Override
    public void showResult(FeedBackListDto itemInfo) {
        if (itemInfo != null) {
            feedBackListDto = itemInfo;

            sheetSerialTv.setText(itemInfo.getWorkOrderNo());
            work_order_title_tv.setText(itemInfo.getTitle());
            work_order_type_tv.setText(itemInfo.getWorkOrderType());
            work_order_time_tv.setText(itemInfo.getCreateTime());
            sheetStatusTv.setText(itemInfo.getStatus());
            sheetSocialTv.setText(itemInfo.getProjectName());
            sheetDescribeTv.setText(itemInfo.getWorkOrderMark());
            // Deferred with post so the check runs after the new text is laid out; before that
            // getLayout can return null.
            sheetDescribeTv.post(() -> {
                boolean isEllipsized = false;
                Layout layout = sheetDescribeTv.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        // Checks the last visible line for an ellipsis, e.g. 5 text lines with
                        // maxLines 3 gives lastLine 2. After the expand button set maxLines to
                        // Integer.MAX_VALUE, lastLine is the real last line, nothing is ellipsized
                        // and the button stays hidden on later refreshes.
                        int lastLine = Math.min(lines, sheetDescribeTv.getMaxLines()) - 1;
                        if (lastLine >= 0 && layout.getEllipsisCount(lastLine) > 0) {
                            isEllipsized = true;
                        }
                    }
                }
                // show/hide expand button
                btn_expand.setVisibility(isEllipsized ? View.VISIBLE : View.GONE);
            });
            initClientImg(itemInfo.getCompanyImgList());

            // Stored for onClick, which decides the evaluation action from it.
            code = itemInfo.getStatusCode();
            List<WorkOrderHisDto> workOrderHis = itemInfo.getNewWorkOrderHis();
            // A null history keeps the entries already shown.
            if (workOrderHis != null) {
                stringList.clear();
                stringList.addAll(workOrderHis);
                adapter.notifyDataSetChanged();
            }

            // For finished orders that already have an evaluation, the first evaluation's text and
            // stars are shown read-only. A star value of "0" or empty hides the bar; otherwise the
            // string is parsed, e.g. "3" gives a rating of 3.0.
            if ("4".equals(code)) {
                apply_right_img.setVisibility(View.VISIBLE);
                if (itemInfo.isFlag()) {
                    evaluateStar.setClickable(false);
                    evaluateResultTv.setText(itemInfo.getFirstEval().getDescription());
                    if ("0".equals(itemInfo.getFirstEval().getSelectStarNumer()) || StringUtil.isNullOrEmpty(itemInfo.getFirstEval().getSelectStarNumer())) {
                        evaluateStar.setVisibility(View.GONE);
                    } else {
                        evaluateStar.setRating(Float.parseFloat(itemInfo.getFirstEval().getSelectStarNumer()));
                    }
                }
            } else {
                apply_right_img.setVisibility(View.GONE);
            }

            // Colors the status text by code: 4 green, 1 grey, 2 and 3 red, 5 dark grey, 6 light
            // blue; any other code keeps the color the view already had.
            if ("4".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_green));
            } else if ("1".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
            } else if ("2".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.text_red));
            } else if ("3".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.text_red));
            } else if ("5".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
            } else if ("6".equals(code)) {
                sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_9AC1FF));
            }
        }
    }

    /**
     * Fills at most three thumbnail slots in list order and ignores any further entries. Only URLs
     * ending in ".mp4" or ".mov" get the play overlay.
     */
    private void initClientImg(List<String> companyImgList) {
        // No attachments: every slot, overlay and the whole group are hidden.
        if (companyImgList == null || companyImgList.isEmpty()) {
            clientImg1.setVisibility(View.GONE);
            clientPlayBtn1.setVisibility(View.GONE);
            clientImg2.setVisibility(View.GONE);
            clientPlayBtn2.setVisibility(View.GONE);
            clientImg3.setVisibility(View.GONE);
            clientPlayBtn3.setVisibility(View.GONE);
            image_group_rl.setVisibility(View.GONE);
            return;
        }
        image_group_rl.setVisibility(View.VISIBLE);
        for (int i = 0; i < companyImgList.size(); i++) {
            String url = companyImgList.get(i);
            // Checked after reading the entry, so a list of five still fills only slots 0 to 2.
            if (i >= 3) {
                break;
            }
            ImageView imageView;
            ImageView playImageView;
            boolean isVideo = url.endsWith(".mp4") || url.endsWith(".mov");
            if (i == 0) {
                imageView = clientImg1;
                playImageView = clientPlayBtn1;
            } else if (i == 1) {
                imageView = clientImg2;
                playImageView = clientPlayBtn2;
            } else {
                imageView = clientImg3;
                playImageView = clientPlayBtn3;
            }
            imageView.setVisibility(View.VISIBLE);
            playImageView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            // Videos are requested as a Bitmap so Glide decodes one still frame for the thumbnail.
            if (isVideo) {
                Glide.with(context).asBitmap().load(url)
                        .apply(RequestOptions.centerCropTransform())
                        .into(imageView);
            } else {
                Glide.with(context).load(url)
                        .apply(RequestOptions.centerCropTransform())
                        .into(imageView);

            }
        }
        // Hides slots left over from an earlier, longer list, e.g. size 1 hides slots 1 and 2,
        // since the loop above only ever shows slots.
        if (companyImgList.size() < 3) {
            for (int i = companyImgList.size(); i < 3; i++) {
                ImageView imageView;
                ImageView playImageView;
                if (i == 0) {
                    imageView = clientImg1;
                    playImageView = clientPlayBtn1;
                } else if (i == 1) {
                    imageView = clientImg2;
                    playImageView = clientPlayBtn2;
                } else {
                    imageView = clientImg3;
                    playImageView = clientPlayBtn3;
                }
                imageView.setVisibility(View.GONE);
                playImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A video entry opens the player with only that URL. For an image, the viewer gets all image
     * URLs with videos removed, and the position is found again in that filtered list, e.g.
     * [a.jpg, b.mp4, c.jpg] at index 2 gives [a.jpg, c.jpg] and position 1.
     */
    private void viewPluImg(List<String> companyImgList, int index) {
        String url = companyImgList.get(index);
        if (url.endsWith(".mp4") || url.endsWith(".mov")) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("video_url", url);
            startActivity(intent);
            return;
        }
        ArrayList<String> imgPaths = new ArrayList<>();
        for (String imgPath : companyImgList) {
            if (imgPath.endsWith(".mp4") || imgPath.endsWith(".mov")) {
                continue;
            }
            imgPaths.add(imgPath);
        }
        // With duplicate URLs the first match wins; 0 is the fallback.
        int position = 0;
        for (int i = 0; i < imgPaths.size(); i++) {
            if (imgPaths.get(i).equals(url)) {
                position = i;
                break;
            }
        }
        Intent intent = new Intent(context, PlusPictrueActivity.class);
        intent.putStringArrayListExtra("img_list", imgPaths);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    /**
     * Completes the pull-to-refresh frame if one was saved, then closes the loading dialog.
     */
    @Override
    public void hideProgress() {
        if (frame != null) {
            frame.refreshComplete();
        }
        LoadingDialog.dissmiss();
    }

    /**
     * The message is not shown; this callback only reloads the detail so the screen reflects the
     * change just made.
     */
    @Override
    public void showInfo(String msg) {
        presenter.getFeedBackDetail(feedBackId);
    }

    /**
     * Errors are only toasted; the content already on screen is left as it was.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }
}
