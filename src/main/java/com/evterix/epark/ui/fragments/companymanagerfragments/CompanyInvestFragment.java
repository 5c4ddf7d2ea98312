/*
 * Hosts two child fragments, CompanyInvestEFragment and CompanyInvestMoneyFragment, in the content
 * frame and switches between them from two text-view tabs. initTabs builds the tag-to-fragment map
 * once per instance, and onCreateView puts the tab named by currentTab into the frame and styles
 * the tabs to match. A tab tap goes through onClick to a go method, which restyles both tabs,
 * calls switchFragment to show the chosen child and hide the other, and only then updates
 * currentTab. The fields mContent, currentTab and tabs are shared by all of these steps.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.ui.fragments.companymanagerfragments.companyinvestfragments.CompanyInvestEFragment;
import com.evterix.epark.ui.fragments.companymanagerfragments.companyinvestfragments.CompanyInvestMoneyFragment;
import com.evterix.epark.utils.CommonUtil;

import java.util.HashMap;

public class CompanyInvestFragment extends Fragment {

    @BindView(R.id.company_invest_eb_tv)
    TextView companyInvestEbTv;
    @BindView(R.id.company_invest_money_tv)
    TextView companyInvestMoneyTv;
    @BindView(R.id.content)
    FrameLayout content;

    Unbinder unbinder;

    private Context context;

    /**
     * Holds the child last chosen by switchFragment or restored from the saved bundle; the go
     * methods compare against it to skip a tap on the tab already shown.
     */
    private Fragment mContent;
    //存放当前的标签页
    private String currentTab = "companyInvestEFragment";//标识当前页
    //tab鍵    tag   Fragment
    private HashMap<String, Fragment> tabs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_invest_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // Runs before the transaction below, which looks up tabs by currentTab. Because of the
        // null check, recreating the view on the same instance reuses the same child fragments.
        initTabs();
        // The child fragment manager holds the children owned by this fragment rather than by the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (savedInstanceState != null) {//有bundle值，说明是被杀的
            // getFragment returns null when the bundle stores nothing under "mContent", which
            // leads into the first branch below.
            mContent = fragmentManager.getFragment(savedInstanceState, "mContent");//取被save的Fragment
        }
        // On a first creation this branch runs and leaves mContent null; mContent is first
        // assigned later, by switchFragment.
        if (mContent == null) {//要是0 ，添加即可
            if (!tabs.get(currentTab).isAdded()) {//没有添加再添加
                transaction.replace(R.id.content, tabs.get(currentTab));
                // commitAllowingStateLoss commits even after the fragment's state has been saved,
                // at the cost that the change may not survive a restore.
                transaction.commitAllowingStateLoss();
            }
        } else {//有值了，说明是被救了，不需要再add了
            // After a restore, the displayed child is taken from the map by currentTab, replacing
            // what the bundle gave, and put back into the frame.
            mContent = tabs.get(currentTab);
            transaction.replace(R.id.content, mContent).commitAllowingStateLoss();
        }
        // Initial styling marks the tab named by currentTab as selected.
        if ("companyInvestMoneyFragment".equals(currentTab)) {
            companyInvestMoneyTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
            companyInvestMoneyTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
            companyInvestEbTv.setBackground(CommonUtil.getDrawable(R.drawable.forget_edit_shape));
            companyInvestEbTv.setTextColor(CommonUtil.getColor(R.color.text_color_black));
        } else {
            companyInvestEbTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
            companyInvestEbTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
            companyInvestMoneyTv.setBackground(CommonUtil.getDrawable(R.drawable.forget_edit_shape));
            companyInvestMoneyTv.setTextColor(CommonUtil.getColor(R.color.text_color_black));
        }
        return view;
    }

    @OnClick({R.id.company_invest_eb_tv, R.id.company_invest_money_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_invest_eb_tv:
                goCompanyInvestEFragment();
                break;
            case R.id.company_invest_money_tv:
                goCompanyInvestMoneyFragment();
                break;
        }
    }

    /**
     * Returns early if the money tab is already mContent. Otherwise it restyles, switches, then
     * records currentTab.
     */
    private void goCompanyInvestMoneyFragment() {
        if (mContent == tabs.get("companyInvestMoneyFragment")) {
            return;
        }
        companyInvestMoneyTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
        companyInvestMoneyTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        companyInvestEbTv.setBackground(CommonUtil.getDrawable(R.drawable.forget_edit_shape));
        companyInvestEbTv.setTextColor(CommonUtil.getColor(R.color.text_color_black));
        // switchFragment runs while currentTab still names the old tab, so its getCurrentFragment
        // call pauses the outgoing child. Moving the next assignment above this call would pause
        // the incoming child instead.
        switchFragment("companyInvestMoneyFragment");
        currentTab = "companyInvestMoneyFragment";
    }

    /**
     * Mirror of the money-tab method with the two views' styles swapped. For example, tapping the
     * E tab while the money tab shows gives the E view the button shape and white text, then
     * switches and records the E tag.
     */
    private void goCompanyInvestEFragment() {
        if (mContent == tabs.get("companyInvestEFragment")) {
            return;
        }
        companyInvestEbTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_common_shape));
        companyInvestEbTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        companyInvestMoneyTv.setBackground(CommonUtil.getDrawable(R.drawable.forget_edit_shape));
        companyInvestMoneyTv.setTextColor(CommonUtil.getColor(R.color.text_color_black));
        switchFragment("companyInvestEFragment");
        currentTab = "companyInvestEFragment";
    }

    public void switchFragment(String tag) {
        // switchFragment is public but is only called with the two map keys. Any other tag gives
        // null here, and the isAdded call below then throws NullPointerException.
        mContent = tabs.get(tag);//这是重点啊
        FragmentManager fragmentManager = getChildFragmentManager();

        Fragment currentFragment = getCurrentFragment();

        if (currentFragment != null) {
            // The outgoing child, found through currentTab, has onPause called on it directly
            // rather than through a transaction.
            currentFragment.onPause();
        }

        // An already added child has onResume called on it directly. Otherwise the child is added
        // to the content frame in its own transaction, which is queued ahead of the show and hide
        // transactions below.
        if (mContent.isAdded()) {//已经添加了
            mContent.onResume();
        } else {//未被添加，手动开启事务来添加
            fragmentManager.beginTransaction().add(R.id.content, mContent).commitAllowingStateLoss();
        }
        //tag这里只是文字
        for (String myTag : tabs.keySet()) {
            // One transaction is committed per map entry: the chosen tag's fragment is shown and
            // every other one is hidden, so with the two entries the tapped tab ends up as the
            // only visible child.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment fragment = tabs.get(myTag);
            if (myTag.equals(tag)) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
    }


    //获取当前显示的fragment
    public Fragment getCurrentFragment() {
        // Reads currentTab, so during a switch it still returns the previous tab until the calling
        // go method updates the field.
        return tabs.get(currentTab);
    }

    //初始化map
    private void initTabs() {
        // The guard means the map and its two child instances are created only once per fragment
        // instance, even when onCreateView runs again.
        if (tabs == null) {
            tabs = new HashMap<String, Fragment>();
            CompanyInvestEFragment companyInvestFragment = new CompanyInvestEFragment();
            tabs.put("companyInvestEFragment", companyInvestFragment);
            CompanyInvestMoneyFragment companyInvestMoneyFragment = new CompanyInvestMoneyFragment();
            tabs.put("companyInvestMoneyFragment", companyInvestMoneyFragment);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound tab views and the content frame and removes their click listeners, while
        // tabs, mContent and currentTab stay set for a recreated view.
        unbinder.unbind();
    }
}
