/*
 * Shows one of two content tabs in the tab_content container, each backed by a fragment kept in
 * the tabs map under a string key. initView builds the map, selects the default tab's header style
 * and places that tab's fragment, while taps on a header go through goInform or goAnnounce, which
 * restyle both headers, record the new key in currentTab and call switchFragment. mContent holds
 * the fragment on screen and is compared by reference to skip a switch to the tab already shown.
 * switchFragment adds the target fragment on first use, then shows it and hides every other map
 * entry.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.fragments.informationfragments.AnnounceFragment;
import com.evterix.epark.ui.fragments.informationfragments.InforFragment;
import com.evterix.epark.utils.CommonUtil;

import java.util.HashMap;
import java.util.Iterator;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.inform_tv)
    TextView informTv;
    @BindView(R.id.inform_line)
    View informLine;
    @BindView(R.id.inform_announce_tv)
    TextView informAnnounceTv;
    @BindView(R.id.inform_announce_line)
    View informAnnounceLine;
    @BindView(R.id.tab_content)
    FrameLayout tabContent;
    /**
     * Holds exactly two entries, keyed "inforFragment" and "announceFragment"; any other key
     * returns null, which switchFragment does not tolerate.
     */
    private HashMap<String, Fragment> tabs;

    /**
     * Fragment currently shown; goInform and goAnnounce compare it by identity with the map
     * entries, so it must always be one of the instances stored in tabs.
     */
    private Fragment mContent;
    /**
     * Key of the selected tab; its initial value must match a key put in initTabs, and it decides
     * which fragment initView places first.
     */
    private String currentTab = "inforFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_activity_layout);
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        // Must run before any tabs lookup below, otherwise tabs is still null.
        initTabs();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trx = fm.beginTransaction();
        if (savedInstanceState != null) {
            // Reads a fragment previously stored in the saved bundle under the key "mContent";
            // whether it is null only decides which branch runs further down.
            mContent = fm.getFragment(savedInstanceState, "mContent");
        }
        // Header styling starts on the info tab, matching the default currentTab.
        informTv.setTextColor(CommonUtil.getColor(R.color.text_black));
        informLine.setVisibility(View.VISIBLE);

        if (mContent == null) {
            mContent = tabs.get(currentTab);
            // On a fresh start the fragment is placed only if the manager does not already hold
            // it, so replace is not repeated for an attached instance.
            if (!tabs.get(currentTab).isAdded()) {
                trx.replace(R.id.tab_content, tabs.get(currentTab));
                // commitAllowingStateLoss lets the transaction commit even after the activity
                // state has been saved, at the cost of it not being restored later.
                trx.commitAllowingStateLoss();
            }
        } else {
            // When a saved fragment was found, it is still replaced by the map's instance for
            // currentTab, so mContent stays identical to a tabs entry and the identity checks keep
            // working.
            mContent = tabs.get(currentTab);
            trx.replace(R.id.tab_content, mContent).commitAllowingStateLoss();
        }
    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        // Building the map only once keeps the same fragment instances for the activity's
        // lifetime, which the identity comparisons depend on.
        if (tabs == null) {
            tabs = new HashMap<>();
            InforFragment inferFragment = new InforFragment();
            tabs.put("inforFragment", inferFragment);
            AnnounceFragment announceFragment = new AnnounceFragment();
            tabs.put("announceFragment", announceFragment);

        }
    }

    @OnClick({R.id.back, R.id.inform_tv, R.id.inform_announce_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.inform_tv:
                goInform();
                break;
            case R.id.inform_announce_tv:
                goAnnounce();
                break;
        }
    }

    private void goInform() {
        // Returns at once when the info fragment is already on screen, so repeated taps run no
        // transactions and no onPause/onResume calls.
        if (this.mContent == tabs.get("inforFragment"))
            return;
        informTv.setTextColor(CommonUtil.getColor(R.color.text_black));
        informLine.setVisibility(View.VISIBLE);
        informAnnounceTv.setTextColor(CommonUtil.getColor(R.color.text_color_black));
        informAnnounceLine.setVisibility(View.GONE);
        // currentTab is updated before the switch so getCurrentFragment agrees with what
        // switchFragment is about to show.
        currentTab = "inforFragment";
        switchFragment("inforFragment");
    }

    private void goAnnounce() {
        if (this.mContent == tabs.get("announceFragment"))
            return;
        // The announce tab becomes the selected header: black text and a visible underline, while
        // the info header gets the other colour and loses its line.
        informTv.setTextColor(CommonUtil.getColor(R.color.text_color_black));
        informLine.setVisibility(View.GONE);
        informAnnounceTv.setTextColor(CommonUtil.getColor(R.color.text_black));
        informAnnounceLine.setVisibility(View.VISIBLE);
        currentTab = "announceFragment";
        switchFragment("announceFragment");
    }

    /**
     * Precondition: to must be a key in tabs; for any other value mContent becomes null and the
     * isAdded call throws a NullPointerException. This method does not update currentTab, so
     * calling it directly can leave getCurrentFragment pointing at another fragment.
     */
    public void switchFragment(String to) {
        Fragment current = mContent;
        mContent = tabs.get(to);
        FragmentManager fm = getSupportFragmentManager();

        // Lifecycle callbacks are called by hand on the fragments here, separately from the ones
        // the FragmentManager delivers itself.
        if (current != null)
            current.onPause();
        // A fragment already attached is only resumed; otherwise it is added, not replaced, so the
        // previous fragment stays attached and can be hidden below.
        if (mContent.isAdded())
            mContent.onResume();
        else
            fm.beginTransaction().add(R.id.tab_content, mContent).commitAllowingStateLoss();

        // Uses one transaction per map entry: the target is shown and all others hidden. For
        // example, with to = "announceFragment" the announce fragment gets show and the info
        // fragment gets hide, whatever order the HashMap yields the keys in.
        for (Iterator<String> it = tabs.keySet().iterator(); it.hasNext(); ) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            String key = it.next();
            Fragment fragment = tabs.get(key);

            if (key.equals(to)) {
                trx.show(fragment);
            } else {
                trx.hide(fragment);
            }
            trx.commitAllowingStateLoss();
        }
    }

    /**
     * Looks up the fragment by currentTab rather than returning mContent.
     */
    public Fragment getCurrentFragment() {
        return tabs.get(currentTab);
    }

    public String getCurrentTab() {
        return currentTab;
    }
}
