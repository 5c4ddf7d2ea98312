/*
 * Shows a single-tab screen whose only page is a MoblieFixMemberListFragment held in a ViewPager,
 * with a back control that closes the activity. onCreate looks up the views and then calls
 * initView. initView adds the tab, builds the pager through initTab and wires the back click.
 * initTab links the TabLayout to the pager and gives each tab a custom text view from getTabView.
 * It keeps each tab's text color in step with selection through updateTabTextView, which needs
 * that custom view to be set first.
 */
package com.evterix.epark.ui.activities.mobilemember

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.ui.adapters.TabFragmentAdapter
import com.evterix.epark.ui.fragments.mobliememberfragments.MoblieFixMemberListFragment
import com.evterix.epark.utils.CommonUtil
import com.google.android.material.tabs.TabLayout

class MoblieFixedMemberActivity :BaseActivity(),View.OnClickListener{
    /**
     * Titles by tab index; getTabView reads this array by tab position, so the pager must not
     * yield more tabs than it has entries.
     */
    private val mTitles = arrayOf("固定工位会员")
    private lateinit var viewpager: ViewPager
    private  val list = mutableListOf<Fragment>()
    private lateinit var tabFragmentAdapter: TabFragmentAdapter
    private lateinit var fix_tablayout: TabLayout
    private lateinit var back_fix_rl: RelativeLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moblie_member_fixed_activity_layout)
        fix_tablayout = findViewById(R.id.fix_tablayout)
        back_fix_rl = findViewById(R.id.back_fix_rl)
        viewpager = findViewById(R.id.viewpager)
        ButterKnife.bind(this)
        initView()
    }

    private fun initView() {
        addTabs(fix_tablayout)
        initTab()
        back_fix_rl.setOnClickListener(this)
    }


    /**
     * setupWithViewPager in initTab clears all tabs and rebuilds them from the adapter, so this
     * tab does not survive past initTab.
     */
    fun addTabs(tabLayout: TabLayout?) {
        tabLayout!!.addTab(tabLayout.newTab().setText("固定工位会员"))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_fix_rl -> {
                finish()
            }
           
        }
    }

    private fun initTab() {
        val moblieFixMemberListFragment =
            MoblieFixMemberListFragment()
        list.add(moblieFixMemberListFragment)

        // Pages come from list and titles from mTitles, and each holds one entry here.
        tabFragmentAdapter = TabFragmentAdapter(supportFragmentManager, mTitles, list)
        viewpager.adapter = tabFragmentAdapter
        fix_tablayout.setupWithViewPager(viewpager)
        // Custom views must be attached before any call to updateTabTextView, because that method
        // dereferences customView with !!; every tab starts in the unselected style.
        for (i in 0 until fix_tablayout.tabCount) {
            val tabAt = fix_tablayout.getTabAt(i)
            if (tabAt != null) {
                tabAt.customView = getTabView(i)
                updateTabTextView(fix_tablayout.getTabAt(i), false)
            }
        }
        // Restyles the tab selected after setup. With no tabs, selectedTabPosition is -1, getTabAt
        // returns null and the !! in updateTabTextView throws.
        updateTabTextView(fix_tablayout.getTabAt(fix_tablayout.selectedTabPosition), true)
        fix_tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
               updateTabTextView(tab,true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab,false)
            }

        })

    }

    private fun getTabView(currentPosition: Int): View {
        // The layout is inflated with a null parent, so the root layout params of
        // tab_order_textview are not applied at this point.
        val v: View = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null)
        val tv_title: TextView = v.findViewById<TextView>(R.id.tab_item_textview)
        tv_title.text = mTitles[currentPosition]
        return v
    }

    /**
     * The two branches differ only in text color, color_000000 when selected and color_757473
     * otherwise; typeface NORMAL and size 16sp are the same. The text is reset to tab.text, the
     * title the adapter gave the tab.
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (isSelect) {
            val textView =
                tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            textView.setTextColor(CommonUtil.getColor(R.color.color_000000))
            textView.text = tab.text
        } else {
            val textView =
                tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            textView.setTextColor(CommonUtil.getColor(R.color.color_757473))
            textView.text = tab.text
        }
    }


}
