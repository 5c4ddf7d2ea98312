/*
 * Shows the people invited to one meeting order in a grid and lets the user go on to invite
 * visitors. onCreate binds the views, creates the presenter, and then reads the order id and type
 * from the launching Intent. The presenter is asked for the invite list and answers through
 * showRecent or showErrorMsg. The adapter and its backing list are built before that request, so a
 * reply always has a list to append to. The type extra decides whether the continue row shows and
 * what tapping continue does.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.mvp.contracts.MyWorkerSuccessContract;
import com.evterix.epark.mvp.presenters.MyWorkerSuccessPresenter;
import com.evterix.epark.ui.adapters.MyWorkerGridAdapter;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

public class MyWorkerSuccessActivity extends BaseActivity implements MyWorkerSuccessContract.MyWorkerSuccessView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.grid_content)
    LinearLayout gridContent;
    @BindView(R.id.continue_tv)
    TextView continueTv;
    @BindView(R.id.continue_rl)
    RelativeLayout continueRl;
    @BindView(R.id.my_meet_visitor_notify_tv)
    TextView myMeetVisitorNotifyTv;
    @BindView(R.id.notify_img)
    ImageView notifyImg;
    @BindView(R.id.my_meet_visitor_notify_ll)
    LinearLayout myMeetVisitorNotifyLl;

    private List<WorkerChildBean> listGrid;
    private MyWorkerGridAdapter myWorkerGridAdapter;
    private MyWorkerSuccessPresenter successPresenter;
    /**
     * Order id from the "oderId" extra. It is kept as a String so it can be passed on unchanged to
     * MyMeetVisitorActivity.
     */
    private String oderId;
    /**
     * From the "type" extra, defaulting to 1 when absent. A value of 1 hides the continue row; 0
     * lets continue open the visitor screen; any other value shows the row, but tapping continue
     * only shows a toast.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_worker_success_activity);
        ButterKnife.bind(this);
        // Must exist before initView runs, because initView calls the presenter straight away.
        successPresenter=new MyWorkerSuccessPresenter(this);
        initView();
    }

    /**
     * Progress and info callbacks from the presenter have no visible effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String msg) {
    }

    private void initView() {
        Intent intent=getIntent();
        oderId=intent.getStringExtra("oderId");
        type=intent.getIntExtra("type",1);
        initGrid();
        // parseInt needs oderId to be a decimal integer string. A missing extra or any other text
        // throws NumberFormatException here, inside onCreate.
        successPresenter.listMeetingInvite(Integer.parseInt(oderId));
        if (type == 1) {
            continueRl.setVisibility(View.GONE);
        } else {
            continueRl.setVisibility(View.VISIBLE);
        }
    }

    private void initGrid() {
        listGrid = new ArrayList<>();
        myWorkerGridAdapter = new MyWorkerGridAdapter(context, listGrid);
        gridView.setAdapter(myWorkerGridAdapter);
    }

    @OnClick({R.id.back, R.id.continue_tv,R.id.notify_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens a dialog showing a fixed two-point notice.
            case R.id.notify_img:
                new NotifyDialog(context,"1、通过“邀请同事”方式邀请的人员，可在会议室开始前10分钟，扫码或刷卡进入会议室；\n" +
                        "2、微信、短信方式邀请的用户，暂不支持会议室门禁").show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.continue_tv:
                // Only type 0 may continue. With type 1 the row is hidden, so the toast branch is
                // reached for other type values.
                if(type==0){
                    Intent intent=new Intent(context, MyMeetVisitorActivity.class);
                    intent.putExtra("oderId",oderId);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(context,"会议已过期");
                }
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showRecent(List<WorkerChildBean> result) {
        // A null or empty reply leaves the grid and the count text untouched. Results are appended
        // rather than swapped in, so the count is a running total: a reply of 2 people followed by
        // one of 3 shows 5.
        if(result!=null&&result.size()>0){
            listGrid.addAll(result);
            myMeetVisitorNotifyTv.setText("已邀请"+listGrid.size()+"人");
            myWorkerGridAdapter.notifyDataSetChanged();
        }
    }
}
