/*
 * Lets the user edit a free-text remark, pre-filled from the intent's "remark" extra, while a
 * counter shows the current length over 100. Confirming hides the keyboard and trims the text. If
 * anything is left, it posts the remark as an InvestRemarkEvent on RxBusX and closes; blank input
 * shows a toast and the screen stays open. Back closes without posting.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.InvestRemarkEvent;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;

/**
 * 备注
 */
public class InvestRemarkActivity extends BaseActivity {
    @BindView(R.id.remark_edit)
    EditText remarkEdit;
    @BindView(R.id.remark_confirm)
    RelativeLayout remarkConfirm;
    @BindView(R.id.remark_length_tv)
    TextView remarkLengthTv;
    @BindView(R.id.back)
    RelativeLayout back;

    /**
     * Holds the remark from the intent after initView, then the trimmed text on confirm.
     */
    String remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_remark_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        remark = getIntent().getStringExtra("remark");
        LogUtil.logI("remark >>> " + remark);
        // Only a non-empty extra pre-fills the box; the cursor goes to the end and the counter
        // shows the remark's length, e.g. "hello" gives 5/100.
        if (!StringUtil.isNullOrEmpty(remark)) {
            remarkEdit.setText(remark);
            remarkEdit.setSelection(remark.length());
            remarkLengthTv.setText(remark.length()+"/100");
        }

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                // beforeTextChanged sees the old text, so typing "d" after "abc" sets 3/100 here
                // and onTextChanged then corrects it to 4/100.
                LogUtil.logI("before = " + before);
                remarkLengthTv.setText(charSequence.length()+"/100");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                remarkLengthTv.setText(charSequence.length()+"/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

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
                hintKbTwo();
                // Trimming means whitespace-only input such as "   " counts as empty and takes the
                // toast branch.
                remark = remarkEdit.getText().toString().trim();
                if (!StringUtil.isNullOrEmpty(remark)) {
                    LogUtil.logI("remark ==>" + remark);
                    InvestRemarkEvent event = new InvestRemarkEvent();
                    event.setRemark(remark);
                    // The remark leaves this screen only through this event; the activity then
                    // closes.
                    RxBusX.getInstance().post(event);
                    finish();
                } else {
                    ToastUtils.showToast(context, "请编辑备注信息");
                }

                break;
        }
    }


    /**
     * Hides the keyboard only if the input method is active and a focused view with a window token
     * exists; HIDE_NOT_ALWAYS leaves it open if it was shown with SHOW_FORCED.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


}
