/*
 * Shows the detail of one visitor invitation: onCreate reads an id and a mobile from the launching
 * Intent, sets up two lists and asks VisiteHistoryPresenter for the record through getVisiteInfo.
 * The presenter answers through the VisiteHistoryView callbacks, and of these only showHistoryInfo
 * does any work. It fills the text rows, shows or hides the car-number row, refills the two
 * RecyclerView lists in place and sets the title from the status code. Each adapter is built
 * around a list the activity keeps in msgContents or inviteUsers, so refreshing means changing
 * that list and notifying the adapter.
 */
package com.evterix.epark.ui.activities.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.bean.SpaceInfo;
import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.mvp.contracts.VisiteHistoryContract;
import com.evterix.epark.mvp.presenters.VisiteHistoryPresenter;
import com.evterix.epark.ui.adapters.InviteContentAdapter;
import com.evterix.epark.ui.adapters.InviteUsersAdapter;

import java.util.ArrayList;
import java.util.List;

public class InviteHistoryDetail extends BaseActivity implements VisiteHistoryContract.VisiteHistoryView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.invite_method_tv)
    TextView inviteMethodTv;
    @BindView(R.id.invist_time_tv)
    TextView invistTimeTv;
    @BindView(R.id.invist_time_rl)
    RelativeLayout invistTimeRl;
    @BindView(R.id.invist_guide_time_long_tv)
    TextView invistGuideTimeLongTv;
    @BindView(R.id.invist_guide_time_long_rl)
    RelativeLayout invistGuideTimeLongRl;
    @BindView(R.id.invist_guide_community_tv)
    TextView invistGuideCommunityTv;
    @BindView(R.id.invist_guide_community_rl)
    RelativeLayout invistGuideCommunityRl;
    @BindView(R.id.invist_guide_location_tv)
    TextView invistGuideLocationTv;
    @BindView(R.id.invist_guide_location_rl)
    RelativeLayout invistGuideLocationRl;
    @BindView(R.id.invist_season_tv)
    TextView invistSeasonTv;
    @BindView(R.id.invist_season_rl)
    RelativeLayout invistSeasonRl;
    @BindView(R.id.invest_car_number_tv)
    TextView investCarNumberTv;
    @BindView(R.id.invest_car_number_rl)
    RelativeLayout investCarNumberRl;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.remark_rl)
    RelativeLayout remarkRl;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.recycler_users)
    RecyclerView recyclerUsers;
    @BindView(R.id.show_detail_ll)
    LinearLayout showDetailLl;

    private VisiteHistoryPresenter presenter;
    private InviteContentAdapter contentAdapter;
    private InviteUsersAdapter usersAdapter;
    /**
     * Created once in initContentList and handed to contentAdapter; showHistoryInfo only clears
     * and refills this same list object and never replaces it.
     */
    private List<String> msgContents;
    private List<InvestGuideNewDto> inviteUsers;

    /**
     * Read from the Intent extras "id" and "mobile"; either is null when its extra is absent, and
     * both are passed straight to the presenter.
     */
    private String id, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_history_detail_layout);
        ButterKnife.bind(this);
        presenter = new VisiteHistoryPresenter(this);

        // Lists and adapters are set up before the request goes out, so showHistoryInfo finds
        // msgContents, inviteUsers and both adapters non-null whenever it is called.
        initContentList();
        initUsersList();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        mobile = intent.getStringExtra("mobile");
        // Only the presence of the "isShow" key matters, not its value: with any value, even
        // false, the showDetailLl block is hidden.
        if(intent.getExtras().containsKey("isShow")){
            showDetailLl.setVisibility(View.GONE);
        }
        presenter.getVisiteInfo(id, mobile);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initContentList() {
        msgContents = new ArrayList<String>();
        contentAdapter = new InviteContentAdapter(context, msgContents);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerContent.setLayoutManager(manager);
        recyclerContent.setAdapter(contentAdapter);
    }

    private void initUsersList() {
        inviteUsers = new ArrayList<InvestGuideNewDto>();
        usersAdapter = new InviteUsersAdapter(context, inviteUsers);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerUsers.setLayoutManager(manager);
        recyclerUsers.setAdapter(usersAdapter);
    }

    /**
     * Left empty, like the error and info callbacks below, so progress, errors and info messages
     * from the presenter have no visible effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String error) {

    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showHistoryInfo(VisiteHistoryDto visiteHistoryDto) {
        invistSeasonTv.setText(visiteHistoryDto.getReasons());
        invistTimeTv.setText(visiteHistoryDto.getInviteDate());
        SpaceInfo spaceInfo = visiteHistoryDto.getSpaceInfo();
        invistGuideCommunityTv.setText(spaceInfo.getSpaceName());
        // Strips the space name from the full address, every occurrence of it, so an address "Park
        // A Building 3" with space name "Park A" shows " Building 3".
        invistGuideLocationTv.setText(visiteHistoryDto.getAddress().replace(spaceInfo.getSpaceName(), ""));
        String startTime = visiteHistoryDto.getStartTime();
        String endTime = visiteHistoryDto.getEndTime();
        // Keeps the part after the first space of each timestamp, so a start "<day> 09:00" and an
        // end "<day> 18:00" display as "09:00-18:00"; each value must contain a space.
        invistGuideTimeLongTv.setText(startTime.split(" ")[1] + "-" + endTime.split(" ")[1]);
        // Only the exact string "0" hides the car-number row; any other value, null included,
        // shows it with the car number.
        if ("0".equals(visiteHistoryDto.getIsPark())) {
            investCarNumberRl.setVisibility(View.GONE);
        } else {
            investCarNumberRl.setVisibility(View.VISIBLE);
            investCarNumberTv.setText(visiteHistoryDto.getCarNumber());
        }
        remarkTv.setText(visiteHistoryDto.getRemark());
        // A null or empty list in the response leaves the current rows as they are instead of
        // clearing them; on the first call they are still empty.
        if (visiteHistoryDto.getMsgContents() != null && visiteHistoryDto.getMsgContents().size() > 0) {
            msgContents.clear();
            msgContents.addAll(visiteHistoryDto.getMsgContents());
            contentAdapter.notifyDataSetChanged();
        }
        if (visiteHistoryDto.getInviteUsers() != null && visiteHistoryDto.getInviteUsers().size() > 0) {
            inviteUsers.clear();
            inviteUsers.addAll(visiteHistoryDto.getInviteUsers());
            usersAdapter.notifyDataSetChanged();
        }
        // Codes 1, 0 and -1 give the same titles as tabs 1 to 3 of InviteHistoryMineActivity; any
        // other code leaves the title unchanged.
        int result = visiteHistoryDto.getStatusCode();
        if (result == 1) {
            title.setText("待来访");
        } else if (result == 0) {
            title.setText("进行中");
        } else if (result == -1) {
            title.setText("已过期");
        }
    }

    /**
     * Also does nothing, so titled messages from the presenter are not shown.
     */
    @Override
    public void showMsg(String title, String msg, String positiveStr) {

    }
}
