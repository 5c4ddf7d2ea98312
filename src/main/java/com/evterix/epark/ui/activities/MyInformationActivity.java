package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InformDto;
import com.evterix.epark.bean.MyInFormDto;
import com.evterix.epark.mvp.contracts.MyInformContract;
import com.evterix.epark.mvp.presenters.MyInformPresenter;
import com.evterix.epark.ui.adapters.MyInformAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MyInformationActivity extends BaseActivity implements MyInformContract.MyInformView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.inform_recycler)
    MyListView informRecycler;
    @BindView(R.id.inform_ptr)
    PtrClassicFrameLayout informPtr;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.inform_sys_img)
    ImageView infromSysImg;
    @BindView(R.id.inform_sys_msg)
    TextView informSysMsg;
    @BindView(R.id.inform_party_img)
    ImageView informPartyImg;
    @BindView(R.id.inform_party_msg)
    TextView informPartyMsg;
    @BindView(R.id.inform_schedule_img)
    ImageView informScheduleImg;
    @BindView(R.id.infrom_schedule_msg)
    TextView infromScheduleMsg;
    @BindView(R.id.inform_sys_ll)
    LinearLayout informSysLl;
    @BindView(R.id.inform_party_ll)
    LinearLayout informPartyLl;
    @BindView(R.id.inform_schedule_ll)
    LinearLayout informScheduleLl;
    @BindView(R.id.inform_sys_rl)
    RelativeLayout informSysRl;
    @BindView(R.id.inform_party_rl)
    RelativeLayout informPartyRl;
    @BindView(R.id.inform_schedule_rl)
    RelativeLayout informScheduleRl;

    private List<InformDto> list;
    private MyInformAdapter myInformAdapter;
    private PtrFrameLayout frame;
    private MyInformPresenter myInformPresenter;
    private int page = 1;
    private QBadgeView qBadgeView1, qBadgeView2, qBadgeView3;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_information_activity);
        ButterKnife.bind(this);
        myInformPresenter = new MyInformPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myInformPresenter.getMsgList();
    }

    private void initView() {
        qBadgeView1 = new QBadgeView(context);
        qBadgeView2 = new QBadgeView(context);
        qBadgeView3 = new QBadgeView(context);
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.nomess));
        emptyMsg.setText("\u6682\u65e0\u6d88\u606f");
        list = new ArrayList<>();
        myInformAdapter = new MyInformAdapter(context, list);
        informRecycler.setAdapter(myInformAdapter);
    }

    @OnClick({R.id.back, R.id.inform_sys_ll, R.id.inform_party_ll, R.id.inform_schedule_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.inform_sys_ll:
                startActivity(new Intent(context, SystemInformActivity.class));
                break;
            case R.id.inform_party_ll:
                startActivity(new Intent(context, PartyInformAcitivity.class));
                break;
            case R.id.inform_schedule_ll:
                startActivity(new Intent(context,ScheduleInformActivity.class));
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
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showList(List<InformDto> list) {
    }

    @Override
    public void showMsgList(List<MyInFormDto> list) {
        // Entries come in the order: system, party, schedule
        if (list != null && list.size() > 0) {
            informSysMsg.setText(list.get(0).getContent());
            qBadgeView1.bindTarget(informSysRl).setExactMode(true).setBadgeTextSize(9, true).setBadgeNumber(list.get(0).getUnreadNum());
            informPartyMsg.setText(list.get(1).getContent());
            qBadgeView2.bindTarget(informPartyRl).setExactMode(true).setBadgeTextSize(9, true).setBadgeGravity(Gravity.TOP | Gravity.END).setBadgeNumber(list.get(1).getUnreadNum());
            infromScheduleMsg.setText(list.get(2).getContent());
            qBadgeView3.bindTarget(informScheduleRl).setExactMode(true).setBadgeTextSize(9, true).setBadgeGravity(Gravity.TOP | Gravity.END).setBadgeNumber(list.get(2).getUnreadNum());
        }
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showDelete(String msg) {
        ToastUtils.showToast(context, msg);
        list.remove(position);
        myInformAdapter.notifyDataSetChanged();
    }
    @Override
    public void showRead(String msg) {
        ToastUtils.showToast(context, msg);
        list.get(position).setStatus("1");
        myInformAdapter.notifyDataSetChanged();
    }
}
