/*
 * Switches the content area between three child pages, ClockFragment, BookAllFragment and
 * FangKeFragment, using a header of three tappable tabs. tabs maps fixed string keys to one
 * instance of each page, currentTab holds the selected key, and mContent holds the fragment on
 * screen. onCreateView places the page named by currentTab and styles the header to match it. A
 * header tap goes through a go*Fragment method, which restyles the header, sets currentTab and
 * calls switchFragment to show that page and hide the others.
 */
package com.evterix.epark.ui.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.ui.fragments.bookfragments.BookAllFragment;
import com.evterix.epark.ui.fragments.workfragments.ClockFragment;
import com.evterix.epark.ui.fragments.workfragments.FangKeFragment;
import com.evterix.epark.utils.CommonUtil;

import java.util.HashMap;

public class WorkFragment extends Fragment {

    private Context context;
    /**
     * 考勤图标和字
     */
    @BindView(R.id.work_kq_tv)
    TextView workKqTv;
    @BindView(R.id.work_kq_line)
    View workKqLine;
    @BindView(R.id.work_kq_ll)
    LinearLayout workKqLl;
    /**
     * 预定(公共设施)图标和字
     */
    @BindView(R.id.work_yd_tv)
    TextView workYdTv;
    @BindView(R.id.work_yd_line)
    View workYdLine;
    @BindView(R.id.work_yd_ll)
    LinearLayout workYdLl;
    /**
     * 访客图标和字
     */
    @BindView(R.id.work_fk_tv)
    TextView workFkTv;
    @BindView(R.id.work_fk_line)
    View workFkLine;
    @BindView(R.id.work_fk_ll)
    LinearLayout workFkLl;

    @BindView(R.id.work_content)
    FrameLayout workContent;
    @BindView(R.id.ll_main_work)
    LinearLayout llMainWork;

    /**
     * Fragment currently shown; the go*Fragment methods compare it by reference with a tabs entry
     * to skip a tap on the tab already selected.
     */
    private Fragment mContent;
    /**
     * Keys must match the strings used for currentTab and in the go*Fragment methods; an unknown
     * key returns null.
     */
    private HashMap<String, Fragment> tabs;
    ///默认显示的tab名字
    private String currentTab = "kaoqinFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.workfrg, null);
        // Views must be bound before the header styling below runs.
        ButterKnife.bind(this, view);
        context = getActivity();
        // Must run before any tabs lookup below; it builds the map only once, so a recreated view
        // reuses the same page instances.
        initTabs();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (savedInstanceState != null) {
            // Reads back the fragment saved under the "mContent" key when the state is being
            // restored.
            mContent = fm.getFragment(savedInstanceState, "mContent");
        }
        if (mContent == null) {
            //程序登入
            if (!tabs.get(currentTab).isAdded()) {
                transaction.replace(R.id.work_content, tabs.get(currentTab));
                transaction.commitAllowingStateLoss();
            }
            mContent = tabs.get(currentTab);
        } else {
            //非程序登入(从切换后台回到app)
            mContent = tabs.get(currentTab);
            // On restore the content is replaced with the instance from tabs for currentTab, not
            // the restored one, so mContent and tabs stay in step.
            transaction.replace(R.id.work_content, mContent).commitAllowingStateLoss();
        }


        // The opening header style follows currentTab.
        boolean kq = "kaoqinFragment".equals(currentTab);
        // When currentTab holds one of the three keys exactly one flag is true; e.g.
        // "kaoqinFragment" gives the clock header black bold text with its line visible, and the
        // other two gray with no line.
        boolean yd = "yudingFragment".equals(currentTab);
        boolean fk = "fangkeFragment".equals(currentTab);
        workKqTv.setTextColor(CommonUtil.getColor(kq ? R.color.text_black : R.color.text_gray));
        workKqTv.setTypeface(kq ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        workKqLine.setVisibility(kq ? View.VISIBLE : View.GONE);
        workYdTv.setTextColor(CommonUtil.getColor(yd ? R.color.text_black : R.color.text_gray));
        workYdTv.setTypeface(yd ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        workYdLine.setVisibility(yd ? View.VISIBLE : View.GONE);

        workFkTv.setTextColor(CommonUtil.getColor(fk ? R.color.text_black : R.color.text_gray));
        workFkTv.setTypeface(fk ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        workFkLine.setVisibility(fk ? View.VISIBLE : View.GONE);
        return view;
    }

    @OnClick({R.id.work_fk_ll,
            R.id.work_kq_ll,
            R.id.work_yd_ll})
    public void onClick(View view) {
        // Each header container maps to one go*Fragment method; clicks on other ids do nothing.
        switch (view.getId()) {
            case R.id.work_fk_ll:
                goFangkeFragment();
                break;
            case R.id.work_kq_ll:
                goKaoQinFragment();
                break;
            case R.id.work_yd_ll:
                goYudingFragment();
                break;
        }

    }

    private void initTabs() {
        if (tabs == null) {
            tabs = new HashMap<>();
            //考勤Fragment
            ClockFragment clockFragment = new ClockFragment();
            tabs.put("kaoqinFragment", clockFragment);
            //预定Fragment
            BookAllFragment bookAllFragment = new BookAllFragment();
            tabs.put("yudingFragment", bookAllFragment);
            //访客Fragment
            FangKeFragment fangKeFragment = new FangKeFragment();
            tabs.put("fangkeFragment", fangKeFragment);
        }
    }

    /**
     * 实现页面之间的切换
     *
     * @param tabTag
     */
    public void switchFragment(String tabTag) {
        // The old page gets onPause and the new one onResume, or is added if not yet added; then
        // every key gets its own transaction that shows tabTag's page and hides the rest. E.g.
        // going from clock to visitors pauses ClockFragment, adds FangKeFragment, then hides two
        // pages and shows one.
        Fragment from = mContent;
        mContent = tabs.get(tabTag);
        FragmentManager fm = getChildFragmentManager();
        // from is null only when no page has been recorded yet.
        if (from != null)
            from.onPause();
        if (mContent.isAdded()) {
            mContent.onResume();
        } else {
            fm.beginTransaction().add(R.id.work_content, mContent).commitAllowingStateLoss();
        }
        // HashMap order is not fixed, but when the loop ends only tabTag's page is shown whatever
        // the order.
        for (String key : tabs.keySet()) {
            FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
            Fragment fragment = tabs.get(key);
            if (key.equals(tabTag)) {
                mTransaction.show(fragment);
            } else {
                mTransaction.hide(fragment);
            }
            mTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 点击访客切换标题及fragment
     */
    private void goFangkeFragment() {
        // A tap on the tab already shown returns early and changes nothing.
        if (mContent == tabs.get("fangkeFragment"))
            return;
        workKqTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
        workKqTv.setTypeface(Typeface.DEFAULT);
        workKqLine.setVisibility(View.GONE);

        workYdTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
        workYdTv.setTypeface(Typeface.DEFAULT);
        workYdLine.setVisibility(View.GONE);

        workFkTv.setTextColor(CommonUtil.getColor(R.color.text_black));
        workFkTv.setTypeface(Typeface.DEFAULT_BOLD);
        workFkLine.setVisibility(View.VISIBLE);

        // currentTab is set before switchFragment, so getCurrentFragment already returns the new
        // page during the switch.
        currentTab = "fangkeFragment";
        switchFragment(currentTab);
    }

    /**
     * 点击预定（公共设施）切换标题及fragment
     */
    private void goYudingFragment() {
        if (mContent == tabs.get("yudingFragment"))
            return;
        workKqTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
        workKqLine.setVisibility(View.GONE);
        workKqTv.setTypeface(Typeface.DEFAULT);

        workYdTv.setTextColor(CommonUtil.getColor(R.color.text_black));
        workYdLine.setVisibility(View.VISIBLE);
        workYdTv.setTypeface(Typeface.DEFAULT_BOLD);

        workFkTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
        workFkTv.setTypeface(Typeface.DEFAULT);
        workFkLine.setVisibility(View.GONE);

        currentTab = "yudingFragment";
        switchFragment(currentTab);
    }

    /**
     * 点击考勤切换标题及fragment
     */
    private void goKaoQinFragment() {
        if (mContent == tabs.get("kaoqinFragment"))
            return;
        workKqTv.setTextColor(CommonUtil.getColor(R.color.text_black));
        workKqLine.setVisibility(View.VISIBLE);
        workKqTv.setTypeface(Typeface.DEFAULT_BOLD);

        workYdTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
        workYdLine.setVisibility(View.GONE);
        workYdTv.setTypeface(Typeface.DEFAULT);

        workFkTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
        workFkLine.setVisibility(View.GONE);
        workFkTv.setTypeface(Typeface.DEFAULT);

        currentTab = "kaoqinFragment";
        switchFragment(currentTab);
    }

    /**
     * Looks up by currentTab rather than returning mContent; both name the same page once any
     * switch has finished.
     */
    public Fragment getCurrentFragment() {
        return tabs.get(currentTab);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
