/*
 * Shows one order's details together with the evaluation already submitted for it. onCreate
 * inflates the layout, binds views and creates the presenter with this activity as its view.
 * initView then attaches an adapter over an empty list and requests both the evaluation and the
 * order details for the id passed in the intent. The presenter answers through showResult, which
 * fills the shared list and the remark text, and through showOder, which fills the order header.
 * The progress, info and error callbacks show a loading dialog or a toast, and the back view
 * closes the screen.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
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
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.mvp.contracts.MyOrderEvaluateSuccessContract;
import com.evterix.epark.mvp.presenters.MyOrderEvaluateSuccessPresenter;
import com.evterix.epark.ui.adapters.FeedBackDetailEvaluateAdapter;
import com.evterix.epark.utils.CornerTransform;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderEvaluateSuccessActivity extends BaseActivity implements MyOrderEvaluateSuccessContract.MyOrderEvaluateSuccessView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.oder_detail_img)
    ImageView oderDetailImg;
    @BindView(R.id.oder_detail_title)
    TextView oderDetailTitle;
    @BindView(R.id.oder_detail_floor_num)
    TextView oderDetailFloorNum;
    @BindView(R.id.seet_num)
    TextView seetNum;
    @BindView(R.id.oder_detail_amount)
    TextView oderDetailAmount;
    @BindView(R.id.oder_item_time_tv)
    TextView oderItemTimeTv;
    @BindView(R.id.oder_item_all_time_tv)
    TextView oderItemAllTimeTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.evaluate_des_tv)
    TextView evaluateDesTv;
    /**
     * The adapter and the list field share one List instance. showResult changes that list in
     * place and then notifies, so the field must not be reassigned after initView.
     */
    private FeedBackDetailEvaluateAdapter evaluateAdapter;
    private List<FeedbackEvaluateDto> list;
    private MyOrderEvaluateSuccessPresenter presenter;

    /**
     * Order id read from the intent extra "id". It is sent as a string to one request and parsed
     * to an int for the other.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate_success_layout);
        ButterKnife.bind(this);
        // Created before initView, because initView issues both requests through it.
        presenter = new MyOrderEvaluateSuccessPresenter(this);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        evaluateAdapter = new FeedBackDetailEvaluateAdapter(context, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(evaluateAdapter);
        // The extra must be present and hold a decimal integer, or Integer.parseInt below throws
        // and onCreate fails.
        id = getIntent().getStringExtra("id");
        // The two requests fill separate views, so neither callback depends on the other having
        // arrived.
        presenter.getMeetingEvaluate(id);
        presenter.getOrderDetails(Integer.parseInt(this.id));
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
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showResult(FeedBackListDto dto) {
        // A null or empty assessment list leaves any items already shown in place; only a
        // non-empty list replaces the contents.
        if (dto.getWorkOrderAssess() != null && dto.getWorkOrderAssess().size() > 0) {
            list.clear();
            list.addAll(dto.getWorkOrderAssess());
            evaluateAdapter.notifyDataSetChanged();
        }
        // The remark text is set whether or not the assessment list had entries.
        evaluateDesTv.setText(dto.getEvaluateRemark());
    }

    @Override
    public void showOder(MyOderDetailDto re) {
        // A null detail leaves the whole header unchanged.
        if (re != null) {
            // Corner radius is 4 dp converted to pixels for the device density before it is passed
            // to the transform.
            CornerTransform transformation = new CornerTransform(context, DensityUtil.dip2px(context, 4.0F));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(context).load(re.getImageUrl()).apply(new RequestOptions().transform(transformation)).into(oderDetailImg);
            oderDetailTitle.setText(re.getRoomName());
            // Each value gets fixed text around it: the floor number is followed by a floor suffix
            // character, the amount gets a yuan sign (120 shows as ¥120), and the total hours are
            // prefixed with a slash so they read after the time range.
            oderDetailFloorNum.setText(re.getFloor() + "层");
            seetNum.setText(re.getMeetingType());
            oderDetailAmount.setText("¥" + re.getTotalAmount());
            oderItemTimeTv.setText(re.getScopeTime());
            oderItemAllTimeTv.setText("/" + re.getAllHours());
        }
    }
}
