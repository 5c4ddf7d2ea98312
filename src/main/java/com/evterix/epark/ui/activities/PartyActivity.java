/*
 * Shows an event screen that asks HomePresenter for party data when created and draws the activity
 * list that arrives through showSpace. That list is copied into introList, which feeds both an
 * overlapping-card ViewPager and a rotating MZBannerView. After each page selection, exactly one
 * item of introList has its show flag set. Of the many HomeView callbacks, only showSpace does any
 * work here, and the rest are left empty. The banner's rotation follows the lifecycle: it starts
 * in onResume and pauses in onPause.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.HomeActivityDto;
import com.evterix.epark.bean.HomeImgDto;
import com.evterix.epark.bean.HomeNewsDto;
import com.evterix.epark.bean.HomePartyDto;
import com.evterix.epark.bean.HomePopDto;
import com.evterix.epark.bean.HomeScheduleBean;
import com.evterix.epark.bean.HomeSpaceDto;
import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.bean.HomeWindowDto;
import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.mvp.contracts.HomeContract;
import com.evterix.epark.mvp.presenters.HomePresenter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.widget.cardmanager.OverlayPageAdapter;
import com.evterix.epark.widget.mzbanner.MZBannerView;
import com.evterix.epark.widget.mzbanner.holder.MZHolderCreator;
import com.evterix.epark.widget.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PartyActivity extends BaseActivity implements HomeContract.HomeView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.example_vp)
    ViewPager exampleVp;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private HomePresenter homePresenter;
    private OverlayPageAdapter pageAdapter;
    /**
     * Items shown by both the pager and the banner. The list is cleared and refilled in place
     * rather than reassigned, and onPageSelected indexes into it by modulo.
     */
    private List<HomeActivityDto> introList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every bound id
        // in the content view and fails if one is missing.
        setContentView(R.layout.party_activity_home);
        ButterKnife.bind(this);
        // The presenter gets this activity as its view, so its results come back through the
        // HomeView callbacks below.
        homePresenter = new HomePresenter(this);
        introList = new ArrayList<>();
        pageAdapter = new OverlayPageAdapter(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The bottom RecyclerView scrolls sideways, and no adapter is attached to it here.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The load starts last, once introList and pageAdapter exist, because showSpace writes to
        // both of them.
        homePresenter.getPartyList();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Only the back button is routed to this handler, and it closes the screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showActivity(List<HomePartyDto> homePartyDtos) {

    }

    @Override
    public void showList(List<PartyItemDto> list) {

    }

    /**
     * A null or empty activity list is ignored, which leaves whatever the pager and banner already
     * show. Otherwise introList's contents are replaced and both views are rebound to it.
     */
    @Override
    public void showSpace(List<HomeActivityDto> homeActivityDtos, List<HomeSpaceDto> homeSpaceDtos, List<HomeNewsDto> homeNewsDtos) {
        if (homeActivityDtos != null && homeActivityDtos.size() > 0) {
            introList.clear();
            introList.addAll(homeActivityDtos);
            pageAdapter.setImgListAndBindViewPager(exampleVp, introList, 3, 80, 80);
            exampleVp.setAdapter(pageAdapter);
            // Starts at a large page index. onPageSelected reduces any index with i %
            // introList.size(), so with 3 items page 100000 maps to item 1.
            exampleVp.setCurrentItem(100000);
            exampleVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Every flag is cleared first so that only the selected item stays marked.
                    for (int j = 0; j < introList.size(); j++) {
                        introList.get(j).setShow(false);
                    }
                    // Maps the pager index onto the list. introList cannot be empty here, because
                    // showSpace only refills it from a non-empty list. For example, page 100002
                    // with 4 items gives p = 2.
                    int p = i % introList.size();
                    LogUtil.logI("onPageSelected =  " + i + " p =" + p);
                    introList.get(p).setShow(true);
                    // Redraws the pages so the changed show flags take effect.
                    pageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // Each call of createViewHolder returns a fresh holder, because a BannerViewHolder
            // keeps the ImageView of the single view it created.
            banner.setPages(introList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        }
    }

    /**
     * Builds one banner page from the item_banner layout and loads the item's image URL into it
     * with Glide.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeActivityDto> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            mImageView = view.findViewById(R.id.card_iv);
            return view;
        }

        /**
         * Relies on createView having already run on this same holder, since mImageView is only
         * assigned there.
         */
        @Override
        public void onBind(Context context, int position, HomeActivityDto data) {
            // 数据绑定
            Glide.with(context).load(data.getImageUrl()).into(mImageView);
        }
    }

    @Override
    public void showIntro(List<HomeImgDto> homeImgDtos) {

    }

    @Override
    public void showBanner(List<HomeImgDto> homeImgDtos, Boolean needh5) {

    }

    @Override
    public void showMarks(List<String> homeImgDtos, String dateStr) {

    }

    @Override
    public void showMarksInfo(List<HomeScheduleBean> list) {

    }

    @Override
    public void showRemind(String msg) {

    }

    @Override
    public void showScan(String result) {

    }

    @Override
    public void showScanPay(String result) {

    }

    @Override
    public void showScheduleList(List<HomeWaitDto> newdata, int unfinishnum, boolean isselect) {

    }

    @Override
    public void showUpDateSchedule() {

    }

    @Override
    public void showScheduleStatus(String userid) {

    }

    @Override
    public void showWindowList(List<HomeWindowDto> windowDto) {

    }

    @Override
    public void showMsgNum(String msg) {

    }

    @Override
    public void showUserDto(UserDto msg) {

    }

    @Override
    public void showPopDto(HomePopDto msg) {

    }

    @Override
    protected void onPause() {
        // Pausing here and restarting in onResume keeps the banner from rotating while the screen
        // is not in the foreground.
        super.onPause();
        // 暂停轮播
        banner.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 开始轮播
        banner.start();
    }
}
