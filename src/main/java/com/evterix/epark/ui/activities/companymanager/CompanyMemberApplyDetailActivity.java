/*
 * Shows one membership application and lets a manager pass or ignore it. onCreate binds the views
 * and asks the presenter for the detail of the id taken from the Intent. showDetail fills the
 * fields and keeps the status string, which decides both which buttons are shown and whether
 * ignore does anything. A successful accept reaches showInfo, which shows a toast and reloads the
 * same detail, so the screen redraws with the new status. A shared loading dialog is shown and
 * dismissed through the progress callbacks.
 */
package com.evterix.epark.ui.activities.companymanager;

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
import com.evterix.epark.bean.CompanyMemberApplyDto;
import com.evterix.epark.mvp.contracts.CompanyMemberApplyDetailContract;
import com.evterix.epark.mvp.presenters.CompanyMemberApplyDetailPresenter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.CircleImageView;
import com.evterix.epark.widget.dialogs.LoadingDialog;

public class CompanyMemberApplyDetailActivity extends BaseActivity implements CompanyMemberApplyDetailContract.CompanyMemberApplyDetailView {
    @BindView(R.id.apply_detail_avater_img)
    CircleImageView applyDetailAvaterImg;
    @BindView(R.id.apply_detail_name_tv)
    TextView applyDetailNameTv;
    @BindView(R.id.apply_detail_sex_tv)
    TextView applyDetailSexTv;
    @BindView(R.id.apply_detail_mobile_tv)
    TextView applyDetailMobileTv;
    @BindView(R.id.apply_detail_content_tv)
    TextView applyDetailContentTv;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.company_apply_detail_ignore_tv)
    TextView companyApplyDetailIgnoreTv;
    @BindView(R.id.company_apply_detail_pass_tv)
    TextView companyApplyDetailPassTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.root)
    LinearLayout root;
    private CompanyMemberApplyDetailPresenter presenter;
    /**
     * The application id from the Intent. The same value is sent with every detail and accept
     * request.
     */
    private String id = "";
    private int statusType = 1;
    /**
     * The last status delivered to showDetail. It stays null until the first detail arrives, which
     * keeps ignore inert before then.
     */
    private String status;
    private CompanyMemberApplyDto companyMemberApplyDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_member_apply_detail);
        ButterKnife.bind(this);
        presenter = new CompanyMemberApplyDetailPresenter(this);
        initView();
    }

    private void initView() {
        // The launcher is expected to put the application id under the "id" extra.
        id = getIntent().getStringExtra("id");
        presenter.applyDetail(id);
    }


    @OnClick({R.id.back, R.id.company_apply_detail_ignore_tv, R.id.company_apply_detail_pass_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company_apply_detail_ignore_tv:
                // Ignore is sent only while the application is pending review. Once it has been
                // handled, this button just displays the status and clicks on it do nothing.
                if (!StringUtil.isNullOrEmpty(status) && "等待审核".equals(status)) {
                    // status=2   忽略状态
                    presenter.applyDetailAccept(id, "2");
                }
                break;
            case R.id.company_apply_detail_pass_tv:
                // status=1  通过状态
                presenter.applyDetailAccept(id, "1");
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
        // Reloading after a success message makes showDetail run again, updating the status and
        // buttons. For example, after a pass the pass button and divider disappear and the ignore
        // button shows the new status text.
        presenter.applyDetail(id);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showDetail(CompanyMemberApplyDto result) {
        // A null result leaves the previous display and status unchanged.
        if (result != null) {
            companyMemberApplyDto = result;
            applyDetailSexTv.setText(result.getSex());
            applyDetailNameTv.setText(result.getUserName());
            applyDetailContentTv.setText(result.getContent());
            applyDetailMobileTv.setText(result.getMobile());
            // Glide loads the avatar asynchronously from the logo value into the circular view.
            Glide.with(context).load(result.getUserLogo()).into(applyDetailAvaterImg);
            status = result.getStatus();
            // Only the exact pending-review string counts as pending. Any other status, including
            // null, takes the else branch, and its text is placed on the ignore button.
            if ("等待审核".equals(status)) {
                companyApplyDetailPassTv.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                companyApplyDetailIgnoreTv.setText("忽略");
            } else {
                companyApplyDetailPassTv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                companyApplyDetailIgnoreTv.setText(status);
            }
        }
    }
}
