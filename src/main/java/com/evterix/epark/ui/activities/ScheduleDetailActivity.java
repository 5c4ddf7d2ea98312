/*
 * Shows one schedule entry loaded by the id passed in the launching intent, and lets the user
 * delete it, open it for editing, toggle its star or open the linked booking. onCreate binds the
 * views, creates the presenter and builds the delete dialog. The entry is requested again on every
 * onResume, so it is reloaded after returning from the edit screen. The presenter answers through
 * showDetailDto, which stores the entry that the delete, edit and booking clicks depend on; until
 * it arrives those clicks do nothing. showStar refreshes only the star block, while showInfo shows
 * a toast and closes the screen.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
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
import com.evterix.epark.bean.ScheduleDetailDto;
import com.evterix.epark.mvp.contracts.ScheduleDetailContract;
import com.evterix.epark.mvp.presenters.ScheduleDetailPresenter;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;

public class ScheduleDetailActivity extends BaseActivity implements ScheduleDetailContract.ScheduleDetailView{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sche_detail_msg_tv)
    TextView scheDetailMsgTv;
    @BindView(R.id.sche_detail_time_tv)
    TextView scheDetailTimeTv;
    @BindView(R.id.sche_detail_adress_bgly)
    LinearLayout scheDetailAdressbgly;
    @BindView(R.id.sche_detail_adress_tv)
    TextView scheDetailAdressTv;
    @BindView(R.id.sche_detail_notify_tv)
    TextView scheDetailNotifyTv;
    @BindView(R.id.sche_detail_remark_tv)
    TextView scheDetailRemarkTv;
    @BindView(R.id.sche_detail_star_img)
    ImageView scheDetailStarImg;
    @BindView(R.id.sche_detail_star_msg_tv)
    TextView scheDetailStarMsgTv;
    @BindView(R.id.sche_detail_star_tv)
    TextView scheDetailStarTv;
    @BindView(R.id.to_meet_rl)
    RelativeLayout toMeetRl;
    private ScheduleDetailPresenter presenter;

    /**
     * Raw "id" extra from the intent. It is parsed as an int on every resume, so a null or
     * non-numeric value throws NumberFormatException.
     */
    private String id;
    private DeleteDialog deleteDialog;
    /**
     * Last entry received from the presenter; null until the first non-null showDetailDto call.
     */
    private ScheduleDetailDto scheduleDetailDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_detail_activity);
        ButterKnife.bind(this);
        presenter = new ScheduleDetailPresenter(this);
        initView();
    }

    private void initView(){
        id = getIntent().getStringExtra("id");
        // One dialog is built here and reused for every delete attempt.
        deleteDialog = new DeleteDialog(context,"确定删除该日程吗");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in onCreate reloads the entry each time the screen returns to
        // the front, for example after editing.
        presenter.query(Integer.parseInt(id));
    }

    @OnClick({R.id.back, R.id.sche_detail_delete_tv, R.id.sche_detail_change_tv, R.id.sche_detail_star_rl, R.id.to_meet_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sche_detail_delete_tv:
                // The isShowing check prevents stacking a second dialog on rapid taps. Each show
                // replaces the previous listener, so only one delete request is wired at a time.
                if (scheduleDetailDto != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            // Deletes by the loaded entry's own id, not by the intent extra.
                            presenter.getScheduleDelete(Integer.parseInt(scheduleDetailDto.getId()));
                        }
                    });
                }
                break;
            case R.id.sche_detail_change_tv:
                if (scheduleDetailDto != null) {
                    Intent  intent = new Intent(context,AddScheNewActivity.class);
                    intent.putExtra("id",scheduleDetailDto.getId());
                    startActivity(intent);
                }
                break;
            case R.id.sche_detail_star_rl:
                // Unlike the other actions, the star toggle uses the intent id, so it works before
                // the entry has loaded.
                presenter.updateStar(id);
                break;
            case R.id.to_meet_rl:
                if (scheduleDetailDto != null) {
                    Intent intent = new Intent(context, MyBookDetailActivity.class);
                    // The entry's business id is parsed as an int and passed as "orderId"; a null
                    // or non-numeric business id throws NumberFormatException.
                    intent.putExtra("orderId", Integer.parseInt(scheduleDetailDto.getBusinessId()));
                    startActivity(intent);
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
      ToastUtils.showToast(context,info);
        // The screen closes after every info message the presenter sends.
        finish();
    }

    @Override
    public void showErrorMsg(String error) {
        ToastUtils.showToast(context,error);
    }

    @Override
    public void showDetailDto(ScheduleDetailDto detailDto) {
        if (detailDto != null) {
            scheduleDetailDto = detailDto;
            // Only type "M1" reveals the booking row. This method never hides it, so once shown it
            // stays visible for the rest of the screen's life.
            if ("M1".equals(detailDto.getType())) {
                toMeetRl.setVisibility(View.VISIBLE);
            }
            scheDetailMsgTv.setText(detailDto.getScheduleName());
            scheDetailTimeTv.setText(detailDto.getScheduleTime());
            scheDetailAdressTv.setText(detailDto.getSpaceName());
            // The address block is hidden when the space name is null or empty. A later load
            // with a space name shows it again.
            if (StringUtil.isNullOrEmpty(detailDto.getSpaceName())) {
                scheDetailAdressbgly.setVisibility(View.GONE);
            } else {
                scheDetailAdressbgly.setVisibility(View.VISIBLE);
            }
            initRemind(detailDto.getRemindWay());
            // A null or empty remark shows a fixed placeholder instead of blank text.
            if (StringUtil.isNullOrEmpty(detailDto.getRemark())) {
                scheDetailRemarkTv.setText("无");
            } else {
                scheDetailRemarkTv.setText(detailDto.getRemark());
            }
            initStar(detailDto.getStar());
        }
    }

    /**
     * Only the exact string "0" counts as unstarred; any other value, including null, shows the
     * starred image and labels.
     */
    private void initStar(String star) {
        if ("0".equals(star)) {
            scheDetailStarImg.setBackground(CommonUtil.getDrawable(R.mipmap.sche_detail_star_normal));
            scheDetailStarMsgTv.setText("未标星");
            scheDetailStarTv.setText("普通");
        } else {
            scheDetailStarImg.setBackground(CommonUtil.getDrawable(R.mipmap.sche_detail_star_selected));
            scheDetailStarMsgTv.setText("已标星");
            scheDetailStarTv.setText("重要");
        }
    }

    @Override
    public void showStar(String star) {
        initStar(star);
    }


    private void initRemind(String remindWay) {
        // Maps the remind code to a label; for example "3" shows the 15-minutes-before text. Codes
        // outside "0" to "7" leave the previous text unchanged, and a null code throws
        // NullPointerException when the switch runs.
        switch (remindWay) {
            case "0":
                scheDetailNotifyTv.setText("不提醒");
                break;
            case "1":
                scheDetailNotifyTv.setText("发生时");
                break;
            case "2":
                scheDetailNotifyTv.setText("提前5分钟");
                break;
            case "3":
                scheDetailNotifyTv.setText("提前15分钟");
                break;
            case "4":
                scheDetailNotifyTv.setText("提前30分钟");
                break;
            case "5":
                scheDetailNotifyTv.setText("提前1小时");
                break;
            case "6":
                scheDetailNotifyTv.setText("提前两天");
                break;
            case "7":
                scheDetailNotifyTv.setText("提前一周");
                break;
        }
    }
}
