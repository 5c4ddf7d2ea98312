/*
 * Shows the user's orders in three swipeable tabs (meeting room, member, visitor), each backed by
 * its own fragment, and opens the invoice screen from a button shown only on the member tab.
 * onCreate binds the views, reads the integer extra "buttonType" to choose the starting tab, then
 * initView adds tabs and initTab wires the pager, the adapter and the tab styling. Each tab uses a
 * custom text view that updateTabTextView restyles on selection changes. Tab position 1 drives the
 * invoice button's visibility both at start-up and in the tab listener.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.activities.invoices.InvoiceActivty;
import com.evterix.epark.ui.adapters.TabFragmentAdapter;
import com.evterix.epark.ui.fragments.myallorderfragments.MyMeetingOrderFragment;
import com.evterix.epark.ui.fragments.myallorderfragments.MyMemberOrderFragment;
import com.evterix.epark.ui.fragments.myallorderfragments.TCCarOrderListFragment;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNewOrdersActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.oder_tablayout)
    TabLayout oderTablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.put_invoice_rl)
    RelativeLayout put_invoice_rl;

    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Starting tab index taken from the launching intent; 0 when the extra is absent.
     */
    private int buttonType = 0;
    /**
     * Order must match the fragments added to list in initTab, since getTabView indexes this array
     * by tab position.
     */
    private String[] mTitles = {"会议室", "会员", "访客"};
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_new_activity_layout);
        ButterKnife.bind(this);
        buttonType = getIntent().getIntExtra("buttonType", 0);
        initView();
    }

    private void initView() {
        addTabs(oderTablayout);
        initTab();
    }

    public void addTabs(TabLayout tabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("会议室"));
        tabLayout.addTab(tabLayout.newTab().setText("会员"));
        tabLayout.addTab(tabLayout.newTab().setText("访客"));
    }

    /**
     * Both bound views share this handler: back closes the screen and the invoice button opens
     * InvoiceActivty.
     */
    @OnClick({R.id.back, R.id.put_invoice_rl})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.put_invoice_rl:
                startActivity(new Intent(context, InvoiceActivty.class));
                break;
            default:
                break;
        }
    }

    private void initTab() {
        Fragment meetTab = new MyMeetingOrderFragment();
        Fragment memberTab = new MyMemberOrderFragment();
        Fragment visitorTab = new TCCarOrderListFragment();

        list.add(meetTab);
        list.add(memberTab);
        list.add(visitorTab);
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mTitles, list);
        viewpager.setAdapter(tabFragmentAdapter);
        // setupWithViewPager removes the existing tabs and rebuilds them from the adapter, so the
        // tabs added in addTabs are replaced and the loop below counts the adapter's pages.
        oderTablayout.setupWithViewPager(viewpager);

        // 设置标签布局，会议室，会员，访客
        for (int i = 0; i < oderTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = oderTablayout.getTabAt(i);
            if (tab != null) {
                // The custom view has to be set before updateTabTextView, which looks up the text
                // view inside it and fails if it is null.
                tab.setCustomView(getTabView(i));
                updateTabTextView(oderTablayout.getTabAt(i), false);
            }

        }

        // Only an index inside the fragment list is applied; for example 2 selects the visitor
        // tab, while -1 or 3 leaves the pager on its default first page.
        if (buttonType >= 0 && buttonType < list.size()) {
            viewpager.setCurrentItem(buttonType);
            TabLayout.Tab tab = oderTablayout.getTabAt(buttonType);
            if (tab != null) {
                // Styled by hand because the selection listener is only registered below, so this
                // initial selection never reaches onTabSelected.
                updateTabTextView(tab, true);
            }
        }


        // With buttonType 1 the member tab is selected and the invoice button becomes visible; any
        // other position hides it.
        if (oderTablayout.getSelectedTabPosition() != 1) {
            put_invoice_rl.setVisibility(View.GONE);

        } else {
            put_invoice_rl.setVisibility(View.VISIBLE);
        }

        // Keeps tab text colour and the invoice button in step with the pager as the user swipes
        // or taps tabs.
        oderTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                LogUtil.logI("position = " + tab.getPosition());
                if (tab.getPosition() != 1) {
                    put_invoice_rl.setVisibility(View.GONE);

                } else {
                    put_invoice_rl.setVisibility(View.VISIBLE);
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
        // Inflated with no parent because TabLayout attaches the view itself when it becomes the
        // tab's custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(mTitles[position]);
        return view;
    }

    /**
     * Selected tabs get color_222222 and unselected ones color_757473; size (16sp) and typeface
     * are the same in both branches, and the text is copied from the tab itself.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean state) {
        if (state) {
            TextView tabChoice = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            tabChoice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabChoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tabChoice.setTextColor(CommonUtil.getColor(R.color.color_222222));
            tabChoice.setText(tab.getText());

        } else {
            TextView tabChoice = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            tabChoice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            tabChoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tabChoice.setTextColor(CommonUtil.getColor(R.color.color_757473));
            tabChoice.setText(tab.getText());

        }
    }


}
