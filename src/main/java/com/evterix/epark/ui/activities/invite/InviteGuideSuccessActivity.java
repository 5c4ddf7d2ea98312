/*
 * Shows a horizontal list of InvestGuideNewDto items passed in the intent's "list" extra, then
 * asks VisiteHistoryPresenter for the record with the intent's "id" and fills the detail text
 * views when showHistoryInfo is called back. onCreate must bind the views and create the presenter
 * before initView runs, and initRecycler must create list before the intent items are added to it.
 * The buttons either close the screen or open InviteGuideActivity and close this one.
 */
package com.evterix.epark.ui.activities.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.bean.SpaceInfo;
import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.mvp.contracts.VisiteHistoryContract;
import com.evterix.epark.mvp.presenters.VisiteHistoryPresenter;
import com.evterix.epark.ui.adapters.InviteGuideSuccessAdapter;

import java.util.ArrayList;
import java.util.List;

public class InviteGuideSuccessActivity extends BaseActivity implements VisiteHistoryContract.VisiteHistoryView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.continue_tv)
    TextView continueTv;
    @BindView(R.id.go_home_tv)
    TextView goHomeTv;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.invist_season_tv)
    TextView invistSeasonTv;
    @BindView(R.id.invist_season_rl)
    RelativeLayout invistSeasonRl;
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
    @BindView(R.id.invest_car_number_tv)
    TextView investCarNumberTv;
    @BindView(R.id.invest_car_number_rl)
    RelativeLayout investCarNumberRl;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.remark_rl)
    RelativeLayout remarkRl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_content)
    RelativeLayout recyclerContent;
    private List<InvestGuideNewDto> list;
    InviteGuideSuccessAdapter adapter;
    /**
     * Created with this activity as its view, so results come back through showHistoryInfo and the
     * other view callbacks below.
     */
    private VisiteHistoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_success_layout);
        ButterKnife.bind(this);
        presenter = new VisiteHistoryPresenter(this);
        initView();
    }

    private void initView() {
        initRecycler();

        Intent intent = getIntent();
        // A missing "id" extra gives null, which is still passed to the presenter.
        String id = intent.getStringExtra("id");
        List<InvestGuideNewDto> dtos = (List<InvestGuideNewDto>) intent.getSerializableExtra("list");

        // A null or empty extra leaves the recycler empty; otherwise the items are added to the
        // list the adapter already holds.
        if (dtos != null && dtos.size() > 0) {
            list.addAll(dtos);
            adapter.notifyDataSetChanged();
        }
        // The second argument is passed as an empty string.
        presenter.getVisiteInfo(id, "");
    }

    @OnClick({R.id.back, R.id.continue_tv, R.id.go_home_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.continue_tv:
                // Opens InviteGuideActivity for another invitation and closes this screen, so back
                // does not return here.
                startActivity(new Intent(context, InviteGuideActivity.class));
                finish();
                break;
            case R.id.go_home_tv:
                finish();
                break;
        }
    }

    private void initRecycler() {
        // The list is created here and shared with the adapter, so initView must call this before
        // adding intent items.
        list = new ArrayList<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new InviteGuideSuccessAdapter(context, list);
        recycler.setAdapter(adapter);
    }

    @Override
    public void showHistoryInfo(VisiteHistoryDto visiteHistoryDto) {
        invistSeasonTv.setText(visiteHistoryDto.getReasons());
        invistTimeTv.setText(visiteHistoryDto.getInviteDate());

        SpaceInfo spaceInfo = visiteHistoryDto.getSpaceInfo();
        invistGuideCommunityTv.setText(spaceInfo.getSpaceName());
        // The space name is removed from the full address to leave only the rest of it. Example:
        // address "Garden A Bldg 3" with space name "Garden A" shows " Bldg 3".
        invistGuideLocationTv.setText(visiteHistoryDto.getAddress().replace(spaceInfo.getSpaceName(),""));

        String startTime = visiteHistoryDto.getStartTime();
        String endTime = visiteHistoryDto.getEndTime();
        // Keeps only the part after the first space of each timestamp. Example: start "D 09:00"
        // and end "D 18:00" show "09:00-18:00".
        invistGuideTimeLongTv.setText(startTime.split(" ")[1]  + "-" + endTime.split(" ")[1]);

        String isPark = visiteHistoryDto.getIsPark();

        // An isPark value of "0" hides the car number row; any other value, null included, shows
        // it with the car number.
        if ("0".equals(isPark)) {
            investCarNumberRl.setVisibility(View.GONE);
        }else {
            investCarNumberRl.setVisibility(View.VISIBLE);
            investCarNumberTv.setText(visiteHistoryDto.getCarNumber());
        }

        remarkTv.setText(visiteHistoryDto.getRemark());

    }

    /**
     * This screen shows no progress indicator, so this callback and the ones below do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showMsg(String imgUrl, String title, String desc) {

    }

    @Override
    public void showInfo(String listData) {

    }
}
