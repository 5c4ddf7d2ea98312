/*
 * Shows the user's member card and lets them report it lost, cancel the loss report, or bind a new
 * card. On creation it asks MemberCardPresenter for the account, which arrives through
 * showUserDto, and reads the card status saved in SharePrefUtil to choose the button labels.
 * Status "1" means the card is active and offers reporting loss; any other value offers binding a
 * new card and cancelling the loss. Loss and find requests go to the presenter, and its result
 * callbacks save the new status and switch the buttons to match.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MemberCardContract;
import com.evterix.epark.mvp.presenters.MemberCardPresenter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.CircleImageView;
import com.evterix.epark.widget.dialogs.DIYDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的会员卡界面
 */

public class MemberCardActivity extends BaseActivity implements MemberCardContract.MemberCardView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.member_header_img)
    CircleImageView memberHeaderImg;
    @BindView(R.id.member_name_tv)
    TextView memberNameTv;
    @BindView(R.id.member_permission_tv)
    TextView memberPermissionTv;
    @BindView(R.id.member_card_num_tv)
    TextView memberCardNumTv;
    @BindView(R.id.member_bind_loss_tv)
    TextView memberBindLossTv;
    @BindView(R.id.member_cancel_loss_tv)
    TextView memberCancelLossTv;
    @BindView(R.id.member_shuoming_ll)
    LinearLayout memberShuomingLl;
    /**
     * Created in onCreate after binding and used for the account, loss and find requests.
     */
    private MemberCardPresenter memberCardPresenter;
    /**
     * Null until showUserDto receives an account; the loss and find dialogs read the card number
     * from it.
     */
    private UserDto userDto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_card_activity_layout);
        // Must follow setContentView, since binding looks up required views in the inflated layout
        // and throws if they are absent.
        ButterKnife.bind(this);
        // Created before initView because initView immediately requests the account info.
        memberCardPresenter = new MemberCardPresenter(this);
        initView();

    }

    private void initView() {
        // The button setup below depends only on the saved status, not on the account data this
        // requests.
        memberCardPresenter.getUserAccountInfo();
        // A missing status falls back to "", which takes the else branch, so a user with no saved
        // status sees the bind-new-card label and the cancel-loss button.
        if ("1".equals(SharePrefUtil.getString(context,Constans.CARD_STATUS,"")))
        {
            memberBindLossTv.setText("挂失");
            memberCancelLossTv.setVisibility(View.GONE);
        }else
        {
            memberBindLossTv.setText("绑定新卡");
            memberCancelLossTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.member_permission_tv, R.id.member_bind_loss_tv, R.id.member_cancel_loss_tv, R.id.member_shuoming_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            //查看我的权益
            case R.id.member_permission_tv:
                MobclickAgent.onEvent(context, Constans.MY_CARD_JURISDICTION_CLICK);
                startActivity(new Intent(context, MemberPerssionActivity.class));
                break;
            //绑定新卡或者会员卡挂失
            case R.id.member_bind_loss_tv:
                // The same button does two things depending on the saved status, which is re-read
                // at click time so it matches any change made by the result callbacks.
                if ("1".equals(SharePrefUtil.getString(context,Constans.CARD_STATUS,"")))
                {
                    MobclickAgent.onEvent(context, Constans.MY_CARD_REPORT_LOSS);
                    DIYDialog diyDialog = new DIYDialog(context, "确认挂失会员卡？", "确认", "取消", true);
                    diyDialog.show();
                    diyDialog.setListener(new DIYDialog.DIYClickLisenter() {
                        @Override
                        public void click() {
                            // Guards against confirming before the account has loaded; in that
                            // case the confirm sends nothing.
                            if (userDto == null) {
                                return;
                            }
                            // Builds the request body as JSON, e.g. card number "A01" gives
                            // {"cardId":"A01"}.
                            Map map = new HashMap();
                            map.put("cardId", userDto.getCardNo());
                            String param = new Gson().toJson(map);
                            memberCardPresenter.lostCard(param);
                        }
                    });
                }else
                {
                    // No request is sent here; confirming opens MemberCardBindActivity, where the
                    // new card number is entered.
                    DIYDialog diyDialog = new DIYDialog(context, "绑定新卡后挂失卡将立即失效，确认绑定新卡？", "绑定新卡", "取消", true);
                    diyDialog.show();
                    diyDialog.setListener(new DIYDialog.DIYClickLisenter() {
                        @Override
                        public void click() {
                            Intent intent = new Intent(context, MemberCardBindActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                break;
            //取消挂失
            case R.id.member_cancel_loss_tv:
                // Only status "0" leads to the dialog; with any other value, including a missing
                // status read as "", the click does nothing.
                if ("0".equals(SharePrefUtil.getString(context,Constans.CARD_STATUS,"")))
                {
                    DIYDialog diyDialog = new DIYDialog(context, "找到会员卡，确认取消挂失？", "确认", "取消", true);
                    diyDialog.show();
                    diyDialog.setListener(new DIYDialog.DIYClickLisenter() {
                        @Override
                        public void click() {


                            if (userDto == null) {
                                return;
                            }
                            Map map= new HashMap();
                            map.put("cardId",userDto.getCardNo());
                            String param = new Gson().toJson(map);
                            memberCardPresenter.findCard(param);
                        }
                    });
                }

                break;
            case R.id.member_shuoming_ll:
                // Opens the web page activity with Constans.BIND_NOTIFY passed under the "url"
                // extra.
                Intent intent = new Intent(context, WebAllActivity.class);
                intent.putExtra("url", Constans.BIND_NOTIFY);
                startActivity(intent);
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

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }


    /**
     * 会员卡挂失
     *
     * @param msg
     */
    @Override
    public void showLostResult(String msg) {
        ToastUtils.showToast(context, msg);
        // Saves status "0" and mirrors initView's else branch, so the screen matches what a fresh
        // launch would show.
        SharePrefUtil.saveString(context, Constans.CARD_STATUS, "0");
        memberBindLossTv.setText("绑定新卡");
        memberCancelLossTv.setVisibility(View.VISIBLE);
    }


    /**
     * 会员卡找回
     *
     * @param msg
     */
    @Override
    public void showFindResult(String msg) {
        ToastUtils.showToast(context, msg);
        // Saves status "1" and applies the same view state as initView's "1" branch.
        SharePrefUtil.saveString(context, Constans.CARD_STATUS, "1");
        memberBindLossTv.setText("挂失");
        memberCancelLossTv.setVisibility(View.GONE);
    }


    @Override
    public void showUserDto(UserDto userDto) {
        // A null account is ignored, leaving userDto and the views as they were.
        if (userDto != null) {
            this.userDto = userDto;
            memberNameTv.setText(userDto.getName());
            Glide.with(context)
                    .load(userDto.getAvatar())
                    .into(memberHeaderImg);
            // The card number is shown with a "NO." prefix, e.g. "A01" becomes "NO.A01".
            memberCardNumTv.setText("NO." + userDto.getCardNo());
        }

    }
}
