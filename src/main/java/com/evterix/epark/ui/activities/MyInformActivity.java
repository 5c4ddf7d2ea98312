/*
 * Lists the user's notification messages in a RecyclerView with pull-to-refresh and paging, ten
 * per page, through MyInformsPresenter.msgList. Tapping a row reports it as read through
 * getInformRead and opens a screen chosen by the row's businessType and skipFlag. The presenter's
 * showInfo reply then marks that row read locally, using the remembered position. A banner offers
 * the system notification settings while notifications are off and is rechecked on each resume,
 * and the header action marks everything read through readAllMsg and showReadAll. Every resume
 * after the first reloads from page 1.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InformDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyInformsContract;
import com.evterix.epark.mvp.presenters.MyInformsPresenter;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.ui.adapters.InformRvAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyInformActivity extends BaseActivity implements MyInformsContract.MyInformsView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.my_guide_invite_rl)
    RelativeLayout myGuideInviteRl;
    @BindView(R.id.inform_rv)
    RecyclerView informRv;
    @BindView(R.id.inform_ptr)
    PtrClassicFrameLayout informPtr;
    @BindView(R.id.inform_notify_rl)
    RelativeLayout informNotifyRl;
    @BindView(R.id.inform_notify_open_tv)
    TextView informNotifyOpenTv;
    @BindView(R.id.inform_notify_close_rl)
    RelativeLayout informNotifyCloseRl;
    /**
     * Backing list shared with the adapter; it is cleared on refresh and on later resumes, and
     * appended by showMsgList.
     */
    private List<InformDto> list;
    private InformRvAdapter informRvAdapter;
    private MyInformsPresenter presenter;
    /**
     * Layout of the last pull gesture; hideProgress calls refreshComplete on it.
     */
    private PtrFrameLayout frame;
    /**
     * Next page to request; it is advanced only by a non-empty reply and reset to 1 by refresh and
     * by resume reloads.
     */
    private int page = 1;
    /**
     * Index of the last tapped row. showInfo marks this row read, so it assumes the list still
     * holds the same rows when the reply arrives.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_inform_activity);
        ButterKnife.bind(this);
        presenter = new MyInformsPresenter(this);
        initView();

    }

    private void initView() {
        // The list and adapter must exist before initPtr, because its autoRefresh clears the list
        // and notifies the adapter.
        initRv();
        initPtr();
    }

    private void initRv() {
        list = new ArrayList<>();
        informRvAdapter = new InformRvAdapter(context, list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        informRv.setLayoutManager(linearLayoutManager);
        informRv.setAdapter(informRvAdapter);
        informRvAdapter.setOnClick(new InformRvAdapter.OnItemClick() {
            @Override
            public void onItemClick(int p) {
                position = p;

                MobclickAgent.onEvent(context, Constans.MESSAGE_LIST_DETAILS);
                // The read report is sent for every business type before navigating, including
                // cases that open nothing.
                presenter.getInformRead(list.get(p).getId(), list.get(p).getGroup());
                String businessType = list.get(p).getBusinessType();
                // M1 opens the booking detail only when skipFlag is "1"; the business id is parsed
                // with Integer.parseInt and passed as an int orderId extra.
                if ("M1".equals(businessType)) {
                    String skipFlag = list.get(p).getSkipFlag();
                    if ("1".equals(skipFlag)) {
                        Intent intent = new Intent(context, MyBookDetailActivity.class);
                        intent.putExtra("orderId", Integer.parseInt(list.get(p).getBusinessId()));
                        startActivity(intent);
                    }
                } else if ("M2".equals(businessType)) {//邀请函
                    // Builds the invitation page URL from Constans.APIWEB and the business id, and
                    // passes the id separately as well.
                    Intent intent = new Intent(context, WebShareActivity.class);
                    intent.putExtra("url", Constans.APIWEB+"invitation?id="+list.get(p).getBusinessId());
                    intent.putExtra("id",list.get(p).getBusinessId());

                    startActivity(intent);
                } else if ("M3".equals(businessType)) {//活动
                    String skipFlag = list.get(p).getSkipFlag();
                    // Chooses between the two party screens by skipFlag "0" or "1"; any other
                    // value opens nothing.
                    if ("0".equals(skipFlag)) {
                        Intent intent = new Intent(context, PartyMineDetailActivity.class);
                        intent.putExtra("id", list.get(p).getBusinessId());
                        startActivity(intent);

                    } else if ("1".equals(skipFlag)) {
                        Intent intent = new Intent(context, PartyDetailActivity.class);
                        intent.putExtra("id", list.get(p).getBusinessId());
                        startActivity(intent);

                    }
                } else if ("M4".equals(businessType)) {//日程
                    String skipFlag = list.get(p).getSkipFlag();
                    // M4 opens the schedule only when skipFlag is "1".
                    if ("1".equals(skipFlag)) {
                        Intent intent = new Intent(context, ScheduleDetailActivity.class);
                        intent.putExtra("id", list.get(p).getBusinessId());
                        startActivity(intent);

                    }
                } else if ("M7".equals(businessType)) {//意见反馈
                    // M7 always opens the feedback detail, whatever skipFlag holds.
                    Intent intent = new Intent(context, FeedBackDetailActivity.class);
                    intent.putExtra("id", list.get(p).getBusinessId());
                    startActivity(intent);
                } else {
                    // Any other type, including a null businessType, falls back to htmlUrl. A null
                    // or empty URL opens MyInformDetailActivity with the whole DTO as the inform
                    // extra; otherwise WebAllActivity loads the URL.
                    String htmlUrl = list.get(p).getHtmlUrl();
                    if (StringUtil.isNullOrEmpty(htmlUrl)) {
                        Intent intent = new Intent(context, MyInformDetailActivity.class);
                        intent.putExtra("inform", list.get(p));
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(context, WebAllActivity.class);
                        intent.putExtra("url", htmlUrl);
                        startActivity(intent);
                    }

                }

            }
        });


    }

    private void initNotifyView() {
        // Shows the banner only while notifications are off. It runs from onResume, so returning
        // from the settings screen updates it.
        if (CommonUtil.isNotifyEnble(context)) {
            informNotifyRl.setVisibility(View.GONE);
        } else {
            informNotifyRl.setVisibility(View.VISIBLE);
        }
    }

    private void initPtr() {
        CommonUtil.setPtrStyle(context, informPtr);
        informPtr.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {

                frame = ptrFrameLayout;
                // Requests the current page without clearing, so the reply is appended; page was
                // already advanced by the last non-empty reply.
                presenter.msgList(page, 10);


            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                // Clears the rows and rewinds to page 1 so the reply replaces the list.
                list.clear();
                informRvAdapter.notifyDataSetChanged();
                page = 1;
                presenter.msgList(page, 10);

            }


        });
        // Starts the first load through the refresh handler, which sets frame before the
        // presenter's callbacks use it.
        informPtr.autoRefresh();
    }

    /**
     * Stays true until the first onResume finishes. That lets onResume skip a reload while the
     * initial autoRefresh is running and reload on every later return.
     */
    private boolean first = true;

    @Override
    protected void onResume() {
        super.onResume();
        initNotifyView();
        if (!first) {
            // Reloads from page 1 so read states changed in the opened screens are shown. This
            // path does not set frame, so hideProgress uses the layout from the last pull.
            list.clear();
            informRvAdapter.notifyDataSetChanged();
            page = 1;
            presenter.msgList(page, 10);

        }
        first = false;

    }

    @OnClick({R.id.back, R.id.my_guide_invite_rl,R.id.inform_notify_open_tv,R.id.inform_notify_close_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.inform_notify_open_tv:
                toNotifySetting();
                break;
            case R.id.inform_notify_close_rl:
                // Hides the banner only until the next onResume, where initNotifyView shows it
                // again if notifications are still off.
                informNotifyRl.setVisibility(View.GONE);
                break;

            case R.id.my_guide_invite_rl:
                MobclickAgent.onEvent(context, Constans.MESSAGE_ALREADY_READ_CLICK);
                presenter.readAllMsg();
                break;
        }
    }

    private void toNotifySetting() {
        // API 26 and later pass the package under the platform's app-package extra key; older
        // versions get app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            startActivity(intent);
        } else {
            // android 8.0以下
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getApplicationContext().getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            startActivity(intent);
        }

    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        // frame belongs to whichever pull handler ran last; refreshComplete ends that gesture.
        frame.refreshComplete();

        LoadingDialog.dissmiss();

    }

    @Override
    public void showInfo(String msg) {
        // The reply is taken as confirmation for the last tapped row. Its status is set to "1",
        // the same value read-all writes, and the list is redrawn.
        list.get(position).setStatus("1");
        informRvAdapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);

    }

    @Override
    public void showMsgList(List<InformDto> list) {

        // A non-empty page is appended and advances page. An empty or null reply leaves page
        // unchanged and shows the no-more toast only when rows already exist, so an empty inbox
        // stays silent.
        if (list != null && list.size() > 0) {
            page++;
            this.list.addAll(list);
            informRvAdapter.notifyDataSetChanged();


        } else {
            if (this.list != null && this.list.size() > 0) {

                ToastUtils.showToast(context, "没有更多了");
            }
        }
    }

    @Override
    public void showReadAll() {
        // Sets status "1" on every loaded row locally instead of reloading; nothing changes when
        // the list is empty.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setStatus("1");
            }

            informRvAdapter.notifyDataSetChanged();

        }
    }
}
