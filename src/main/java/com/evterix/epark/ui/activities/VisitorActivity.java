/*
 * Shows a two-tab visitor screen whose tabs are a guide fragment and a matter fragment, both
 * created once and kept in a map keyed by tab name. onCreate binds the views, builds the map and
 * puts the guide tab into the content frame. Tapping a tab label recolours both labels, records
 * the tab in currentTab and calls switchFragment, which adds the target fragment on its first use
 * and afterwards only shows or hides fragments already added. mContent holds the fragment last
 * switched to, and the tab handlers compare against it to skip a redundant switch.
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
import com.evterix.epark.ui.fragments.visitorfragments.VisitorGuideFragment;
import com.evterix.epark.ui.fragments.visitorfragments.VisitorMatterFragment;
import com.evterix.epark.utils.CommonUtil;

import java.util.HashMap;

public class VisitorActivity extends BaseActivity {
    /**
     * Fragment last switched to, or one restored from saved state; the tab handlers compare it by
     * reference against the entries of tabs.
     */
    private Fragment mContent;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.visitor_content)
    FrameLayout visitorContent;
    @BindView(R.id.visitor_matter_tv)
    TextView visitorMatterTv;
    @BindView(R.id.visitor_guide_tv)
    TextView visitorGuideTv;

    /**
     * Map key of the selected tab; it must match a key put in initTabs, since tabs.get with any
     * other key returns null. Starts on the guide tab.
     */
    private String currentTab = "visitorGuideFragment";
    /**
     * Created lazily by initTabs with two entries, and each fragment instance is reused for every
     * later switch.
     */
    private HashMap<String, Fragment> tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitor_activity);
        ButterKnife.bind(this);
        // The map must exist before the fragment lookups below.
        initTabs();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Only a saved state can supply a fragment here; on a fresh start mContent stays null.
        if (savedInstanceState != null) {
            mContent = fm.getFragment(savedInstanceState, "mContent");
        }
        if (mContent == null) {
            // The isAdded check avoids replacing the container with a fragment already attached;
            // commitAllowingStateLoss lets the commit go through after state was saved instead of
            // throwing.
            if (!tabs.get(currentTab).isAdded()) {
                ft.replace(R.id.visitor_content, tabs.get(currentTab));
                ft.commitAllowingStateLoss();
            }
        } else {
            // When a fragment was restored, mContent is pointed at the current tab's instance from
            // the map, which then replaces the container content.
            mContent = tabs.get(currentTab);
            ft.replace(R.id.visitor_content, mContent).commitAllowingStateLoss();
        }

    }

    @OnClick({R.id.back, R.id.visitor_matter_tv, R.id.visitor_guide_tv})
    public void onClick(View view) {
        // Back closes the activity; the two labels select their tabs.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.visitor_matter_tv:
                goMatterFragment();
                break;
            case R.id.visitor_guide_tv:
                goGuideFragment();
                break;

        }
    }

    private void initTabs() {
        // The guard keeps repeated calls from replacing the fragment instances already in use.
        if (tabs == null) {
            tabs = new HashMap<>();
            VisitorGuideFragment guideFragment = new VisitorGuideFragment();
            VisitorMatterFragment matterFragment = new VisitorMatterFragment();

            tabs.put("visitorGuideFragment", guideFragment);
            tabs.put("visitorMatterFragment", matterFragment);
        }
    }

    private void goMatterFragment() {
        // Reference check makes a repeat tap a no-op; currentTab is set before switchFragment so
        // getCurrentFragment already reports the new tab.
        if (mContent == tabs.get("visitorMatterFragment")) return;
        // The selected label takes color_2F2F2F and the other color_a3a3a3.
        visitorMatterTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
        visitorGuideTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
        currentTab = "visitorMatterFragment";
        switchFragment("visitorMatterFragment");
    }


    private void goGuideFragment() {
        // Same steps as goMatterFragment with the roles swapped; on a fresh start mContent is
        // null, so tapping the guide tab already on screen still runs switchFragment once.
        if (mContent == tabs.get("visitorGuideFragment")) return;
        visitorMatterTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
        visitorGuideTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
        currentTab = "visitorGuideFragment";
        switchFragment("visitorGuideFragment");
    }

    /**
     * name must be a key of tabs, or mContent becomes null and isAdded fails. Example: the first
     * switch to the matter tab finds it not added, commits an add into visitor_content, then the
     * loop shows the matter fragment and hides the guide fragment.
     */
    public void switchFragment(String name) {
        Fragment fragment = mContent;
        mContent = tabs.get(name);
        FragmentManager fm = getSupportFragmentManager();
        // fragment holds the outgoing fragment, taken from mContent before it was reassigned.
        if (fragment != null) fragment.onPause();
        if (mContent.isAdded()) {
            mContent.onResume();
        } else {
            fm.beginTransaction().add(R.id.visitor_content, mContent).commitAllowingStateLoss();
        }
        // Each map entry gets its own committed transaction; the entry whose key equals name is
        // shown and the other hidden, so one tab stays visible.
        for (String s : tabs.keySet()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment tempFragment = tabs.get(s);
            if (s.equals(name)) {
                transaction.show(tempFragment);
            } else {
                transaction.hide(tempFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Looks up by currentTab rather than mContent, so it returns the selected tab's fragment even
     * before any switch has run.
     */
    public Fragment getCurrentFragment() {
        return tabs.get(currentTab);
    }
}
