/*
 * Lets the user type a member card number and submit it to bind it as a new card. A text watcher
 * greys out and disables the confirm button while the field is empty, and a confirm click sends
 * the trimmed number through BindCardPresenter. Success arrives in showInfo, which records the
 * card as active with its number in SharePrefUtil and closes the screen; showErrorMsg only shows a
 * toast.
 */
package com.evterix.epark.ui.activities;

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
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BindCardContract;
import com.evterix.epark.mvp.presenters.BindCardPresenter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MemberCardBindActivity extends BaseActivity implements BindCardContract.BindCardView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.member_card_edit)
    EditText memberCardEdit;
    @BindView(R.id.member_card_confirm_tv)
    TextView memberCardConfirmTv;
    private BindCardPresenter bindCardPresenter;
    /**
     * The number last submitted, kept so showInfo can save it when the bind succeeds.
     */
    private String cardId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_card_bind_activity_layout);
        ButterKnife.bind(this);
        bindCardPresenter = new BindCardPresenter(this);
        initView();
    }

    private void initView() {
        memberCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the raw length; trimming happens only on submit, so text made only of
                // spaces counts as non-empty here.
                if (s.length() == 0) {
                    //浅灰色，不能点击
                    memberCardConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_999_radius4_shape));
                    memberCardConfirmTv.setClickable(false);
                } else {
                    //可以点击
                    memberCardConfirmTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_shape));
                    memberCardConfirmTv.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.member_card_confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.member_card_confirm_tv:
                // Trimmed before sending, e.g. " A01 " is sent as {"cardId":"A01"}.
                cardId = memberCardEdit.getText().toString().trim();
                Map map = new HashMap();
                map.put("cardId", cardId);
                String param = new Gson().toJson(map);
                bindCardPresenter.bindCard(param);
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
        // Status "1" is the value MemberCardActivity treats as an active card.
        SharePrefUtil.saveString(context, Constans.CARD_STATUS, "1");
        // Saves the number captured at the confirm click, not the current text of the field.
        SharePrefUtil.saveString(context, Constans.CARD_NUM, cardId);
        finish();

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }
}
