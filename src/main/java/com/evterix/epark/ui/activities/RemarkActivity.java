/*
 * Edits a remark for the record whose id comes from the launching intent, and sends it to
 * RemarkPresenter as JSON. The intent's updateType decides the follow-up. With updateType 1 and a
 * valid position, success posts a RemarkEvent carrying that position. Any other updateType posts a
 * HistoryRemarkEvent. Each of these paths also logs a MobclickAgent event. A counter beside the
 * field shows the current length out of 500.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.HistoryRemarkEvent;
import com.evterix.epark.framwork.event.RemarkEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.RemarkContract;
import com.evterix.epark.mvp.presenters.RemarkPresenter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RemarkActivity extends BaseActivity implements RemarkContract.RemarkView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.remark_edit)
    EditText remarkEdit;
    @BindView(R.id.remark_confirm)
    RelativeLayout remarkConfirm;
    @BindView(R.id.remark_length_tv)
    TextView remarkLengthTv;

    private RemarkPresenter remarkPresenter;
    /**
     * Starts as the intent's remark, is replaced by the trimmed text on confirm, and is the value
     * showInfo posts on RxBus.
     */
    String remark;
    private String id;
    private int updateType;
    /**
     * 备注信息
     */
    private String intentRemark;
    /**
     * A raw map reused across confirm presses; each press overwrites the same three keys before
     * serializing.
     */
    Map map = new HashMap();
    /**
     * Read only when updateType is 1, and then defaults to -1 if the extra is missing.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remark_activity);
        ButterKnife.bind(this);

        remarkPresenter = new RemarkPresenter(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // A missing extra gives -1, which takes the non-1 branch in showInfo.
        updateType = intent.getIntExtra("updateType", -1);
        if (updateType == 1) {
            position = intent.getIntExtra("position", -1);
        }

        remark = intent.getStringExtra("remark");
        if (!StringUtil.isNullOrEmpty(remark)) {
            remarkEdit.setText(remark);
            remarkEdit.setSelection(remark.length());
            // Seeds the counter, e.g. a 12-character remark shows 12/500 before any edit.
            remarkLengthTv.setText(remark.length() + "/500");
        }

        // onTextChanged receives the text after the edit, so it leaves the counter at the new
        // length, e.g. typing one character into 12 shows 13/500.
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.logI("before = " + count);
                remarkLengthTv.setText(s.length() + "/500");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remarkLengthTv.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.back, R.id.remark_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.remark_confirm:
                // Trimmed before the empty check, so whitespace-only input shows a toast and sends
                // nothing.
                remark = remarkEdit.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(remark)) {
                    ToastUtils.showToast(context, "请编辑备注信息");
                    return;
                }
                map.put("id", id);
                map.put("remark", remark);
                // updateType goes in as an Integer, so Gson writes it as a number, e.g.
                // {"id":"…","remark":"note","updateType":1}.
                map.put("updateType", updateType);
                String queryString = new Gson().toJson(map);
                remarkPresenter.updateRemark(queryString);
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

    /**
     * Shows info as a toast, posts the event for the current mode, then closes the screen.
     */
    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
        if (updateType == 1) {
            // With position -1 no event is posted, though the activity still finishes below.
            if (position != -1) {
                MobclickAgent.onEvent(context, Constans.MINE_VISITOR_VISITOR_REMARK_SUCCESS);

                RemarkEvent remarkEvent = new RemarkEvent();
                remarkEvent.setPosition(position);
                remarkEvent.setRemark(remark);
                RxBus.getInstance().post(remarkEvent);
            }
        } else {
            MobclickAgent.onEvent(context, Constans.MINE_VISITOR_REMARK_SUCCESS);

            HistoryRemarkEvent remarkEvent = new HistoryRemarkEvent();
            remarkEvent.setRemark(remark);
            RxBus.getInstance().post(remarkEvent);
        }


        // Runs on every branch, so the screen closes once showInfo is called.
        finish();
    }

    @Override
    public void showErrorMsg(String errMsg) {
        ToastUtils.showToast(context, errMsg);
    }
}
