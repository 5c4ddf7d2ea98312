/*
 * Shows five tabs, each backed by a fragment in a ViewPager, and a back control that closes the
 * activity. onCreate sets the layout, binds the views and calls initView, which adds tab titles,
 * adjusts the TabLayout through CommonUtil.reflex and then wires the pager. On each selection
 * change, the code restyles tab titles by reaching into the TabLayout's child views. The qyglRizhi
 * image is visible only while the first tab is selected.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;
import com.evterix.epark.ui.fragments.companymanagerfragments.CompanyAccountFragment;
import com.evterix.epark.ui.fragments.companymanagerfragments.CompanyInvestFragment;
import com.evterix.epark.ui.fragments.companymanagerfragments.EmployeeFragment;
import com.evterix.epark.ui.fragments.companymanagerfragments.LeaseInformationFragment;
import com.evterix.epark.ui.fragments.companymanagerfragments.OpenInformationFragment;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyManagerActivity extends BaseActivity{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.company_manager_tablayout)
    TabLayout companyManagerTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.qygl_rizhi)
    ImageView qyglRizhi;

    /**
     * Titles given to the adapter; their order must match the order in which initTab adds
     * fragments to list, index for index.
     */
    private String[] mTitles = {"公开资料","员工列表","企业账单","企业账户","租约信息"};
    private List<Fragment> list=new ArrayList<>();
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Index of the most recently selected tab, set in onTabSelected; it starts at 0, the tab that
     * initTab highlights by hand.
     */
    private int position = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_manager_layout);
        // Binding must follow setContentView so the ids exist, and precede initView, which reads
        // the bound fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        addTabs(companyManagerTablayout);
        // Runs after addTabs has filled the TabLayout; how the value 10.0F is used is decided
        // inside CommonUtil.
        CommonUtil.reflex(companyManagerTablayout,10.0F);
        initTab();
    }

    /**
     * Only R.id.back is routed here, through the binding's debounced listener.
     */
    @OnClick({R.id.back})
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
     * Adds five titled tabs directly on the given TabLayout, before initTab attaches the pager.
     */
    public void addTabs(TabLayout tabLayout){
        tabLayout.addTab(tabLayout.newTab().setText("公开资料"));
        tabLayout.addTab(tabLayout.newTab().setText("员工列表"));
        tabLayout.addTab(tabLayout.newTab().setText("企业账单"));
        tabLayout.addTab(tabLayout.newTab().setText("企业账户"));
        tabLayout.addTab(tabLayout.newTab().setText("租约信息"));
    }

    private void initTab(){
        OpenInformationFragment openInformationFragment=new OpenInformationFragment();
        EmployeeFragment employeeFragment=new EmployeeFragment();
        CompanyAccountFragment companyAccountFragment=new CompanyAccountFragment();
        CompanyInvestFragment companyInvestFragment=new CompanyInvestFragment();
        LeaseInformationFragment leaseInformationFragment=new LeaseInformationFragment();

        list.add(openInformationFragment);
        list.add(employeeFragment);
        list.add(companyAccountFragment);
        list.add(companyInvestFragment);
        list.add(leaseInformationFragment);

        // The adapter pairs mTitles[i] with list.get(i); for example, index 2 gives the third
        // title together with companyAccountFragment.
        tabFragmentAdapter=new TabFragmentAdapter(getSupportFragmentManager(),mTitles,list);
        viewpager.setAdapter(tabFragmentAdapter);
        // Links the two both ways: swiping the pager selects the matching tab, and tapping a tab
        // moves the pager.
        companyManagerTablayout.setupWithViewPager(viewpager);

        // tab strip inside the TabLayout; highlight the first tab's title
        LinearLayout linearLayout = (LinearLayout) companyManagerTablayout.getChildAt(0);

        // Expects each child of the tab strip to be a LinearLayout holding the title TextView at
        // index 1; any other structure makes these casts throw ClassCastException.
        TextView textView = (TextView) ((LinearLayout)
                linearLayout.getChildAt(0)).getChildAt(1);
        // The selection listener is only registered below, so the first tab's title is highlighted
        // here by hand.
        textView.setTextAppearance(context,R.style.TabLayoutTextStyle);

        companyManagerTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The same tab.getPosition() value serves as the saved index and as the child
                // index in the strip, so tab n's title is read from child n.
                position = tab.getPosition()  ;
                if(position == 0){
                    qyglRizhi.setVisibility(View.VISIBLE);
                }
                else {
                    qyglRizhi.setVisibility(View.GONE);
                }
                LinearLayout ll = (LinearLayout)companyManagerTablayout.getChildAt(0);
                LogUtil.logI("*"+tab.getPosition());

                TextView tvNew = (TextView) ((LinearLayout)ll.getChildAt(tab.getPosition())).getChildAt(1);
                tvNew.setTextAppearance(context,R.style.TabLayoutTextStyle);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout llOld = (LinearLayout)companyManagerTablayout.getChildAt(0);
                TextView tvOld = (TextView) ((LinearLayout)llOld.getChildAt(tab.getPosition())).getChildAt(1);
                tvOld.setTextAppearance(context,0);


            }

            // Selecting the already selected tab again changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
