/*
 * Shows one team member's monthly attendance details. It reads a time string and a
 * TeamClockMonthDto from the launching Intent, shows the member's name and photo, and pages three
 * fragments (late, early leave, absent) under a TabLayout. initView runs the setup in order: it
 * binds views, reads the Intent, then builds the tabs and wires the pager. Each tab gets an
 * inflated custom view, styled bold, 16sp and teal when selected, and normal, 14sp and dark
 * otherwise.
 */
package com.evterix.epark.ui.activities.teamclock

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.TeamClockMonthDto
import com.evterix.epark.ui.adapters.TabFragmentAdapter
import com.evterix.epark.ui.fragments.teamclock.TeamClockMonthDetailAbsentFrg
import com.evterix.epark.ui.fragments.teamclock.TeamClockMonthDetailEarlyFrg
import com.evterix.epark.ui.fragments.teamclock.TeamClockMonthDetailLateFrg
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.widget.CircleImageView
import com.google.android.material.tabs.TabLayout

class TeamClockMonthDetailActivity : BaseActivity() ,View.OnClickListener{
    private lateinit var titleTv: TextView
    private lateinit var header_img: CircleImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var back: RelativeLayout
    private lateinit var viewpager: ViewPager
    /**
     * Titles in fragment order: late, early leave, absent. getTabView indexes this by tab
     * position, so it needs one entry per fragment.
     */
    private val mTitles = arrayOf("迟到", "早退", "缺勤")
    private lateinit var tabFragmentAdapter: TabFragmentAdapter
    private val list: ArrayList<Fragment> = ArrayList()
    private var time:String = ""
    private var teamDto: TeamClockMonthDto?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_clock_month_detail)
        initView()
    }

    private fun initView() {
        titleTv = findViewById(R.id.titleTv)
        header_img = findViewById(R.id.header_img)
        tabLayout = findViewById(R.id.tabLayout)
        back = findViewById(R.id.back)
        viewpager = findViewById(R.id.viewpager)
        // If the "time" extra is missing, getStringExtra gives null and toString turns it into the
        // text "null", so time is never null.
        time = intent.getStringExtra("time").toString()
        // A missing "dto" extra leaves teamDto null. An extra of another type throws
        // ClassCastException here.
        teamDto = intent.getSerializableExtra("dto") as TeamClockMonthDto?
        if(teamDto != null){
            titleTv.text = teamDto?.userName
            Glide.with(context).load(teamDto?.staffPhoto).into(header_img)
        }
        initClick()
        addTabs(tabLayout)
        initTab()
    }

    fun initClick() {
        back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
        }
    }

    //添加tab
    fun addTabs(tabLayout: TabLayout) {
        tabLayout.addTab(tabLayout.newTab().setText("迟到"))
        tabLayout.addTab(tabLayout.newTab().setText("早退"))
        tabLayout.addTab(tabLayout.newTab().setText("缺勤"))

    }


    private fun initTab() {

        // teamDto!! means the Intent must carry "dto", otherwise creating the fragments throws.
        // All three fragments get the same time and dto.
        val dayFragment = TeamClockMonthDetailLateFrg(time,teamDto!!)
        val weekFragment = TeamClockMonthDetailEarlyFrg(time,teamDto!!)
        val monthFragment = TeamClockMonthDetailAbsentFrg(time,teamDto!!)

        list.add(dayFragment)
        list.add(weekFragment)
        list.add(monthFragment)

        // Titles and fragments are passed in matching order, so index i pairs title i with
        // fragment i.
        tabFragmentAdapter = TabFragmentAdapter(supportFragmentManager, mTitles, list)
        viewpager.adapter = tabFragmentAdapter
        // setupWithViewPager clears the TabLayout and recreates its tabs from the pager's adapter,
        // so the tabs styled below are the recreated ones.
        tabLayout.setupWithViewPager(viewpager)
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.let {
                // The custom view must be set before updateTabTextView, which dereferences
                // customView with !! and would throw on a tab without one.
                it.customView = getTabView(i)
                updateTabTextView(tabLayout.getTabAt(i), false)
            }
        }
        // After every tab is reset to the unselected style, only the tab already selected is
        // restyled as selected, matching the pager's current page.
        val seletedPosition = tabLayout.selectedTabPosition
        updateTabTextView(tabLayout.getTabAt(seletedPosition), true)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Nothing to do here, because the tab already has the selected style.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
                LogUtil.logI("position = ${tab.position}")
            }
        })

    }



    private fun getTabView(currentPosition: Int): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null)
        val tab_item_textview = view.findViewById<TextView>(R.id.tab_item_textview)
        tab_item_textview.text = mTitles[currentPosition]
        return view
    }

    /**
     * Both branches find the TextView in the tab's custom view and copy tab.text into it again. A
     * null tab or custom view throws here.
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (isSelect) {
            val tab_item_textview =
                tab?.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            tab_item_textview.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tab_item_textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            tab_item_textview.setTextColor(CommonUtil.getColor(R.color.color_00B0A5))
            tab_item_textview.text = tab?.text
        } else {
            val tab_item_textview =
                tab?.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            tab_item_textview.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tab_item_textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            tab_item_textview.setTextColor(CommonUtil.getColor(R.color.color_222222))
            tab_item_textview.text = tab?.text
        }
    }
}
