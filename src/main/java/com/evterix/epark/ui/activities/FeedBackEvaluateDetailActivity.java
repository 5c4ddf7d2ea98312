/*
 * Shows the details of one feedback work order that arrives in the launching Intent. onCreate
 * inflates the layout and binds the views, then initView fills the header text views and the
 * evaluation list from the serialized "dto" extra. The evaluation entries sit in listEvalute, the
 * list the adapter was built with, so initView refreshes that list in place and then notifies the
 * adapter. The back button is the only click handled, and it finishes the activity.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.ui.adapters.FeedBackDetailEvaluateAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackEvaluateDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.sheet_serial_tv)
    TextView sheetSerialTv;
    @BindView(R.id.sheet_type_tv)
    TextView sheetTypeTv;
    @BindView(R.id.sheet_social_tv)
    TextView sheetSocialTv;
    @BindView(R.id.sheet_describe_tv)
    TextView sheetDescribeTv;
    @BindView(R.id.client_img1)
    RoundedImageView clientImg1;
    @BindView(R.id.client_img2)
    RoundedImageView clientImg2;
    @BindView(R.id.client_img3)
    RoundedImageView clientImg3;
    @BindView(R.id.sheet_status_tv)
    TextView sheetStatusTv;
    @BindView(R.id.recycler_evaluate)
    RecyclerView recyclerEvaluate;
    @BindView(R.id.evaluate_des_tv)
    TextView evaluateDesTv;
    @BindView(R.id.evaluate_ll)
    LinearLayout evaluateLl;
    @BindView(R.id.feedback_detail_bottom_ll)
    LinearLayout feedbackDetailBottomLl;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Work order read from the "dto" extra, and the source of every header text and of the
     * evaluation entries.
     */
    private FeedBackListDto feedBackListDto;
    private String id;
    private FeedBackDetailEvaluateAdapter evaluateAdapter;
    /**
     * Given to evaluateAdapter at construction; initView changes it only through clear and addAll,
     * followed by notifyDataSetChanged.
     */
    private List<FeedbackEvaluateDto> listEvalute;

    /**
     * setContentView must come before ButterKnife.bind so the views exist, and bind must come
     * before initView, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_evaluate_detail_layout);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        listEvalute = new ArrayList<>();
        evaluateAdapter = new FeedBackDetailEvaluateAdapter(context, listEvalute);
        // A vertical LinearLayoutManager stacks the evaluation rows top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerEvaluate.setLayoutManager(manager);
        recyclerEvaluate.setAdapter(evaluateAdapter);
        // With nested scrolling off, the RecyclerView does not take part in nested scrolling with
        // a scrolling parent.
        recyclerEvaluate.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The lines below dereference this cast result without a null check, so the launching
        // Intent must carry a FeedBackListDto under "dto".
        feedBackListDto = (FeedBackListDto) intent.getSerializableExtra("dto");
        sheetStatusTv.setText(feedBackListDto.getStatus());
        // The status colour is the same fixed colour whatever status text is shown.
        sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_9AC1FF));
        sheetSerialTv.setText(feedBackListDto.getWorkOrderNo());
        sheetTypeTv.setText(feedBackListDto.getWorkOrderType());
        sheetSocialTv.setText(feedBackListDto.getProjectName());
        sheetDescribeTv.setText(feedBackListDto.getWorkOrderMark());
        // The list contents are replaced only when the order has at least one evaluation; with a
        // null or empty list, listEvalute stays as created (empty) and the adapter shows no rows.
        if (feedBackListDto.getWorkOrderAssess() != null && feedBackListDto.getWorkOrderAssess().size() > 0) {
            listEvalute.clear();
            listEvalute.addAll(feedBackListDto.getWorkOrderAssess());
            evaluateAdapter.notifyDataSetChanged();
        }
        // The evaluation remark is set whether or not any evaluation rows were loaded.
        evaluateDesTv.setText(feedBackListDto.getEvaluateRemark());
    }
}
