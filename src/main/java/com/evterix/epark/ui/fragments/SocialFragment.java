/*
 * Shows a one-tab activity list page whose pages sit in a ViewPager linked to a TabLayout, with a
 * title button whose action depends on the selected tab. onCreateView binds the views, reads the
 * stored user id and community id, builds the tab and the PartyNewListFragment page, and
 * subscribes to two RxBus events. Tab selection stores the position in norType, and onClick uses
 * norType and uid to choose between the create, company and login screens. Subscriptions and view
 * bindings are released in onDestroyView, so the handlers only work between onCreateView and
 * onDestroyView.
 */
package com.evterix.epark.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.CommunityChangeEvent;
import com.evterix.epark.framwork.event.GoPartyEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.CommunityChangeCompanyActivity;
import com.evterix.epark.ui.activities.LoginActivity;
import com.evterix.epark.ui.activities.PartyCreateActivity;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SocialFragment extends Fragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_right_rl)
    RelativeLayout titleRightRl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Host activity captured in onCreateView; used for preferences, intents, inflation and
     * analytics calls, so it is only valid while the fragment is attached.
     */
    private Activity context;
    /**
     * "-1" means no logged-in user; onResume reloads it so a login finished in LoginActivity
     * counts when the user comes back.
     */
    private String uid;

    Unbinder unbinder;
    /**
     * Holds both RxBus subscriptions; clear() disposes them but leaves the container usable, so a
     * recreated view can add new ones.
     */
    private final CompositeDisposable viewSubscriptions = new CompositeDisposable();

    /**
     * One title per page; getTabView indexes this array by tab position, so it needs as many
     * entries as the adapter has pages.
     */
    private String[] mTitles = new String[]{"缤纷活动"};
    private List<Fragment> list = new ArrayList<>();
    TabFragmentAdapter adapter;
    /**
     * Position of the last selected tab, written in onTabSelected; 0 makes the title button open
     * the create screen, any other value the company screen.
     */
    private int norType = 0;
    /**
     * Community id kept as text; onClick parses it back to an int for the company screen extra,
     * e.g. "89" becomes 89.
     */
    private String projectId = "-1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_fragment_layout, null);
        // Binding must come before initView, which reads tablayout, viewpager and titleRightImg.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {
        uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
        // Falls back to 89 when no community is stored; appending "" turns the int into text, so
        // 89 becomes "89".
        projectId = SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, 89) + "";
        addTabs(tablayout);
        initTab();

        // A community change only replaces projectId, so the next tap on the company branch passes
        // the new id; null events leave it unchanged.
        viewSubscriptions.add(RxBus.getInstance().register(CommunityChangeEvent.class)
                .subscribe(new Consumer<CommunityChangeEvent>() {
                    @Override
                    public void accept(CommunityChangeEvent communityChangeEvent) throws Exception {
                        if (communityChangeEvent != null) {
                            SocialFragment.this.projectId = communityChangeEvent.getId();
                        }
                    }
                }));

        viewSubscriptions.add(RxBus.getInstance().register(GoPartyEvent.class)
                .subscribe(new Consumer<GoPartyEvent>() {
                    @Override
                    public void accept(GoPartyEvent event) throws Exception {
                        // Only events whose type is "1" move the pager back to the first page;
                        // other types and null events are ignored.
                        if (event != null && "1".equals(event.getType())) {
                            viewpager.setCurrentItem(0);
                        }
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so the login check in onClick matches the current stored state.
        uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
    }

    @OnClick({R.id.title_right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_rl:
                // First tab: record the analytics event, then open the create screen for a
                // logged-in user or the login screen otherwise.
                if (norType == 0) {
                    MobclickAgent.onEvent(context, Constans.EVENTLIST_ADD_EVENT);
                    if (!"-1".equals(uid)) {
                        startActivity(new Intent(context, PartyCreateActivity.class));
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                } else {
                    if (!"-1".equals(uid)) {
                        // Logged-in users reach the company screen only when the stored company
                        // flag is true; others get a toast and stay here.
                        if (SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, false)) {
                            Intent intent = new Intent(context, CommunityChangeCompanyActivity.class);
                            intent.putExtra("id", Integer.parseInt(projectId));
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(context,"入驻后才可以查看哦！");
                        }
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                }

                break;
        }
    }

    public void addTabs(TabLayout tabs) {
        tabs.addTab(tabs.newTab().setText("缤纷活动"));
    }

    private void initTab() {
        PartyNewListFragment partyNewListFragment = new PartyNewListFragment();
        list.add(partyNewListFragment);

        // The child fragment manager nests the pages under this fragment; mTitles and list are
        // paired by index, so both must grow together.
        adapter = new TabFragmentAdapter(getChildFragmentManager(), mTitles, list);
        viewpager.setAdapter(adapter);

        // Links the tabs to the pager so tapping a tab and swiping a page stay in step.
        tablayout.setupWithViewPager(viewpager);

        // Runs after setupWithViewPager so it styles the tabs the pager produced; each gets the
        // inflated text view that updateTabTextView later restyles.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(this.getTabView(i));
            }
        }
        // The listener is added only after this line, so the starting tab is styled here by hand.
        updateTabTextView(tablayout.getTabAt(tablayout.getSelectedTabPosition()), true);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                LogUtil.logI("position = " + tab.getPosition());
                // Saving the position here is what switches onClick between the create branch and
                // the company branch.
                norType = tab.getPosition();
                if (tab.getPosition() == 0) {
                    MobclickAgent.onEvent(context, Constans.NAVI_EVENT_LIST);
                    // The icon follows the position: position 0 shows the create icon, any other
                    // position shows the filter icon and records a different analytics event.
                    titleRightImg.setBackground(CommonUtil.getDrawable(R.mipmap.party_create_icon));
                } else {
                    MobclickAgent.onEvent(context, Constans.SOCIAL_CIRCLE_COMPANY_LIST);
                    titleRightImg.setBackground(CommonUtil.getDrawable(R.mipmap.company_shaixuan_icon));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private View getTabView(int position) {
        // Inflated without a parent; TabLayout attaches it when it becomes the tab's custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_textview, null);
        TextView tv = view.findViewById(R.id.tab_item_textview);
        tv.setText(mTitles[position]);
        return view;
    }


    /**
     * Both states set the same typeface and 16sp size and only the color differs, dark for
     * selected and gray for unselected; it reads the tab's custom view, so getTabView must have
     * been applied to that tab first.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isChecked) {
        if (isChecked) {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(CommonUtil.getColor(R.color.color_222222));
            textView.setText(tab.getText());
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(CommonUtil.getColor(R.color.color_757473));
            textView.setText(tab.getText());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are cleared before unbinding so no event handler can reach viewpager after
        // its field is set to null.
        viewSubscriptions.clear();
        unbinder.unbind();
    }
}
