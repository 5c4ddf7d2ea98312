/*
 * Edits the remark of a MyGuideDto received as the "data" extra. The current remark is prefilled.
 * On confirm the edited text is written into the dto, the whole dto is serialized to JSON and sent
 * through GuideRemarkPresenter.updateRemark. Success arrives through showInfo, which shows a
 * toast, posts a GuideEvent on RxBus for its subscribers and closes the screen; showErrorMsg only
 * shows a toast and leaves the screen open for another try.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.GuideEvent;
import com.evterix.epark.mvp.contracts.GuideRemarkContract;
import com.evterix.epark.mvp.presenters.GuideRemarkPresenter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

public class GuideRemarkActivity extends BaseActivity implements GuideRemarkContract.GuideRemarkView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.guide_remark_edit)
    EditText guideRemarkEdit;
    @BindView(R.id.guide_remark_confirm)
    TextView guideRemarkConfirm;
    /**
     * Read from the "data" extra; the confirm click updates its remark in place and then
     * serializes it.
     */
    private MyGuideDto myGuideDto;
    private GuideRemarkPresenter guideRemarkPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_remark_activity_layout);
        ButterKnife.bind(this);
        guideRemarkPresenter = new GuideRemarkPresenter(this);
        Intent intent = getIntent();
        myGuideDto = (MyGuideDto) intent.getSerializableExtra("data");
        // The dto is dereferenced without a null check, so the Intent must carry "data"; only a
        // non-empty remark is prefilled.
        if (!StringUtil.isNullOrEmpty(myGuideDto.getRemark())) {
            guideRemarkEdit.setText(myGuideDto.getRemark());
        }
    }

    @OnClick({R.id.back, R.id.guide_remark_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.guide_remark_confirm:
                // Not trimmed and not checked, so empty text is written and sent as the new
                // remark.
                String remark = guideRemarkEdit.getText().toString();
                // The dto is changed before the request is sent, so after a failed update it still
                // holds the edited remark.
                myGuideDto.setRemark(remark);
                String json = new Gson().toJson(myGuideDto);
                guideRemarkPresenter.updateRemark(json);
                LogUtil.logI(json);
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
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
        RxBus.getInstance().post(new GuideEvent());
        finish();
    }

    @Override
    public void showErrorMsg(String errMsg) {
        ToastUtils.showToast(context, errMsg);
    }
}
