/*
 * Shows a company team's statistics screen. onCreate inflates the layout, binds the views through
 * ButterKnife, creates a presenter with this activity as its view, and asks it for the team info
 * straight away. The presenter answers through the contract callbacks. showResult copies each
 * section of the returned DTO (community interaction, account, meeting orders, printing,
 * headcount) into its text views. Errors surface as toasts, while the info and progress callbacks
 * do nothing here. Views must be bound before the presenter is queried, since its callbacks write
 * into the bound fields.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CommunityInteraction;
import com.evterix.epark.bean.CompanyAccount;
import com.evterix.epark.bean.CompanyManagerTeamDto;
import com.evterix.epark.bean.MeetingOrder;
import com.evterix.epark.bean.PrintCount;
import com.evterix.epark.bean.UserCount;
import com.evterix.epark.mvp.contracts.CompanyManagerTeamContract;
import com.evterix.epark.mvp.presenters.CompanyManagerTeamPresenter;
import com.evterix.epark.utils.ToastUtils;

public class CompanyManagerTeamActivity extends BaseActivity implements CompanyManagerTeamContract.CompanyManagerTeamView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.team_person_num_tv)
    TextView teamPersonNumTv;
    @BindView(R.id.team_man_num_tv)
    TextView teamManNumTv;
    @BindView(R.id.team_woman_num_tv)
    TextView teamWomanNumTv;
    @BindView(R.id.team_num_tv)
    TextView teamNumTv;
    @BindView(R.id.team_e_win_tv)
    TextView teamEWinTv;
    @BindView(R.id.team_can_use_e_tv)
    TextView teamCanUseETv;
    @BindView(R.id.team_balance_tv)
    TextView teamBalanceTv;
    @BindView(R.id.team_meet_num_tv)
    TextView teamMeetNumTv;
    @BindView(R.id.team_meet_month_tv)
    TextView teamMeetMonthTv;
    @BindView(R.id.team_meet_month_coin_tv)
    TextView teamMeetMonthCoinTv;
    @BindView(R.id.team_meet_month_e_tv)
    TextView teamMeetMonthETv;
    @BindView(R.id.team_visite_num_tv)
    TextView teamVisiteNumTv;
    @BindView(R.id.team_jion_party_num_tv)
    TextView teamJionPartyNumTv;
    @BindView(R.id.team_print_pages_a4_tv)
    TextView teamPrintPagesA4Tv;
    @BindView(R.id.team_print_pages_a3_tv)
    TextView teamPrintPagesA3Tv;
    @BindView(R.id.team_print_faces_a4_black_tv)
    TextView teamPrintFacesA4BlackTv;
    @BindView(R.id.team_print_faces_a4_color_tv)
    TextView teamPrintFacesA4ColorTv;
    @BindView(R.id.team_print_faces_a3_black_tv)
    TextView teamPrintFacesA3BlackTv;
    @BindView(R.id.team_print_faces_a3_color_tv)
    TextView teamPrintFacesA3ColorTv;
    @BindView(R.id.team_print_pay_tv)
    TextView teamPrintPayTv;
    /**
     * Created in onCreate with this activity as its view, so every presenter result comes back
     * through the contract methods below.
     */
    private CompanyManagerTeamPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. setContentView must run before ButterKnife.bind, because binding
        // looks up each id in the inflated layout. Binding must finish before the presenter
        // request, so that the callbacks find non-null fields.
        setContentView(R.layout.activity_company_manager_team_layout);
        ButterKnife.bind(this);
        presenter = new CompanyManagerTeamPresenter(this);
        initView();
    }

    private void initView() {
        // The request is made once per onCreate, so a recreated activity asks for the data again.
        // The answer arrives later through showResult or showErrorMsg.
        presenter.getTeamInfo();
    }


    /**
     * Only the back button is wired, and it just closes this screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Success messages are dropped on this screen; only errors reach the user.
     */
    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * No loading indicator is shown while the team info is fetched, because both progress
     * callbacks are empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Each of the five sections is checked on its own. A null section leaves its views with their
     * earlier text while the other sections still update. A null result changes nothing.
     */
    @Override
    public void showResult(CompanyManagerTeamDto result) {
        if (result != null) {
            // Community interaction feeds two counters: activities joined and invites.
            if (result.getCommunityInteraction() != null) {
                CommunityInteraction comm = result.getCommunityInteraction();
                teamJionPartyNumTv.setText(comm.getActivityCount());
                teamVisiteNumTv.setText(comm.getInvitesCount());
            }
            // Account figures fill the balance and the two coin fields.
            if (result.getCompanyAccount() != null) {
                CompanyAccount com = result.getCompanyAccount();
                teamBalanceTv.setText(com.getBalance());
                teamEWinTv.setText(com.getGiveCion());
                teamCanUseETv.setText(com.getUseCoin());
            }
            // Meeting orders fill a total count plus the current month's count, money and coin
            // values.
            if (result.getMeetingOrder() != null) {
                MeetingOrder meet = result.getMeetingOrder();
                teamMeetNumTv.setText(meet.getOrderCount());
                teamMeetMonthTv.setText(meet.getNowMonthCount());
                teamMeetMonthCoinTv.setText(meet.getNowMonthMoney());
                teamMeetMonthETv.setText(meet.getNowMonthCion());
            }
            // Printing statistics split into page counts per paper size and face counts per size
            // and colour mode. The amount then goes into a single summary line.
            if (result.getPrintCount() != null) {
                PrintCount print = result.getPrintCount();
                teamPrintPagesA3Tv.setText(print.getA3PageCount());
                teamPrintPagesA4Tv.setText(print.getA4PageCount());
                teamPrintFacesA3BlackTv.setText(print.getA3MonoCount());
                teamPrintFacesA4BlackTv.setText(print.getA4MonoCount());
                teamPrintFacesA3ColorTv.setText(print.getA3ColorCount());
                teamPrintFacesA4ColorTv.setText(print.getA4ColorCount());
                // The amount is not shown on its own. It is concatenated between two fixed text
                // parts, so whatever getAmount returns appears inside that label.
                teamPrintPayTv.setText("本月文印统计（实际消费 " + print.getAmount() + " 元）");
            }
            // Headcount fills employees, departments, and the men and women counts.
            if (result.getUserCount() != null) {
                UserCount user = result.getUserCount();
                teamPersonNumTv.setText(user.getEmployeeCount());
                teamNumTv.setText(user.getDepartmentCount());
                teamManNumTv.setText(user.getManCount());
                teamWomanNumTv.setText(user.getWomanCount());
            }
        }
    }
}
