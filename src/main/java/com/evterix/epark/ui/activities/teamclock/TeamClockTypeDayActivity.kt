/*
 * Shows one day's team attendance on three pager pages (late, early leave, absent) under a styled
 * tab strip, with a date label that opens a calendar popup. onCreate binds the views and calls
 * initView, which reads the "time" extra, wires the clicks and builds the tabs and pager. The
 * yyyy-MM-dd string in time is shared state: it starts from the intent, is replaced when a day is
 * clicked in the popup, and is pushed with currentIndex to all three pages through send. Tab looks
 * are set by restyling a custom view inside each tab whenever selection changes.
 */
package com.evterix.epark.ui.activities.teamclock

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.ui.adapters.TabFragmentAdapter
import com.evterix.epark.ui.fragments.teamclock.TeamClockTypeDayAbsentFrg
import com.evterix.epark.ui.fragments.teamclock.TeamClockTypeDayEarlyFrg
import com.evterix.epark.ui.fragments.teamclock.TeamClockTypeDayLateFrg
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.PopupUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.haibin.calendarview.CalendarView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class TeamClockTypeDayActivity : BaseActivity(), View.OnClickListener {

    private lateinit var select_time_tv: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var back: RelativeLayout
    private lateinit var viewpager: ViewPager
    private lateinit var root: LinearLayout
    /**
     * Index order matters: getTabView picks a title by tab position, so entry i must name the page
     * at position i of list.
     */
    private val mTitles = arrayOf("迟到", "早退", "缺勤")
    private lateinit var tabFragmentAdapter: TabFragmentAdapter
    private val list = ArrayList<Fragment>()
    private var time = ""
    /**
     * The same pattern both parses time for the popup and formats the clicked day, so the label
     * and the fragments always get yyyy-MM-dd.
     */
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Position of the visible page, kept so a new date is sent with the page that is showing; 0
     * matches the first page the pager opens on.
     */
    var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_clock_type_day)
        select_time_tv = findViewById(R.id.select_time_tv)

        tabLayout = findViewById(R.id.tabLayout)
        back = findViewById(R.id.back)
        viewpager = findViewById(R.id.viewpager)
        root = findViewById(R.id.root)

        initView()
    }

    private fun initView() {
        // If the extra is absent, toString on null yields the text "null", which later fails to
        // parse in the popup and is caught there.
        time = intent.getStringExtra("time").toString()
        select_time_tv.setText(time)
        initClick()
        addTabs(tabLayout)
        initTab()
    }

    fun initClick() {
        back.setOnClickListener(this)
        select_time_tv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.back) {
            finish()
        } else if (id == R.id.select_time_tv) {
            initDaySelectPop()
        }
    }

    fun addTabs(tabLayout: TabLayout) {
        // 添加标签
        tabLayout.addTab(tabLayout.newTab().setText("迟到"))
        tabLayout.addTab(tabLayout.newTab().setText("早退"))
        tabLayout.addTab(tabLayout.newTab().setText("缺勤"))

    }

    /**
     * These three pages are set once in initTab and read with !!, so send must not be reached
     * before initTab has run.
     */
    var teamClockTypeDayLateFrg: TeamClockTypeDayLateFrg? = null
    var oderUnPaidFragment: TeamClockTypeDayEarlyFrg? = null
    var oderPaiedFragment: TeamClockTypeDayAbsentFrg? = null
    private fun initTab() {
        // After a rotation the pager shows the pages it restored, so those are the ones told of a new date.
        teamClockTypeDayLateFrg = supportFragmentManager.fragments.filterIsInstance<TeamClockTypeDayLateFrg>().firstOrNull() ?: TeamClockTypeDayLateFrg(time)
        oderUnPaidFragment = supportFragmentManager.fragments.filterIsInstance<TeamClockTypeDayEarlyFrg>().firstOrNull() ?: TeamClockTypeDayEarlyFrg(time)
        oderPaiedFragment = supportFragmentManager.fragments.filterIsInstance<TeamClockTypeDayAbsentFrg>().firstOrNull() ?: TeamClockTypeDayAbsentFrg(time)
        // Insertion order fixes page order: late at 0, early at 1, absent at 2, matching mTitles.
        list.add(teamClockTypeDayLateFrg!!)
        list.add(oderUnPaidFragment!!)
        list.add(oderPaiedFragment!!)
        tabFragmentAdapter = TabFragmentAdapter(getSupportFragmentManager(), mTitles, list)
        viewpager.setAdapter(tabFragmentAdapter)
        tabLayout.setupWithViewPager(viewpager)
        // Custom views must be attached before updateTabTextView, which dereferences customView
        // with !!; every tab first gets the unselected style.
        for (i in 0 until tabLayout.getTabCount()) {
            val tabAt = tabLayout.getTabAt(i)
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i))
                updateTabTextView(tabLayout.getTabAt(i), false)
            }
        }
        // The selection listener is added only afterwards and does not fire for the tab already
        // selected, so that tab is made bold here by hand.
        updateTabTextView(tabLayout.getTabAt(tabLayout.selectedTabPosition), true)

        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                updateTabTextView(tab, true)
                LogUtil.logI("position = " + tab.getPosition())
                currentIndex = tab.getPosition()
                // A tab change resends the unchanged date with the new position to all three
                // pages, so each page learns which one is visible.
                teamClockTypeDayLateFrg!!.send(time, tab.getPosition())
                oderUnPaidFragment!!.send(time, tab.getPosition())
                oderPaiedFragment!!.send(time, tab.getPosition())
            }

            override fun onTabUnselected(tab: Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: Tab) {}
        })
    }

    private fun getTabView(currentPosition: Int): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null)
        val textView = view.findViewById<TextView>(R.id.tab_item_textview)
        textView.text = mTitles[currentPosition]
        return view
    }

    /**
     * Selected tabs get bold 16sp in one colour, others normal 14sp in another; the text is copied
     * from tab.text each time, so the tab must have a custom view.
     */
    private fun updateTabTextView(tab: Tab?, isSelect: Boolean) {
        if (isSelect) {
            val textView = tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(CommonUtil.getColor(R.color.color_00B0A5))
            textView.setText(tab.text)
        } else {
            val textView = tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.setTextColor(CommonUtil.getColor(R.color.color_222222))
            textView.setText(tab.text)
        }
    }

    fun initDaySelectPop() {
        val popView: View =
            View.inflate(context, R.layout.book_popup_calendar_layout, null)
        val popWindow: PopupWindow = PopupUtils.showOutsidePop(
            context,
            popView,
            root,
            Gravity.BOTTOM,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val calendarView: CalendarView = popView.findViewById<CalendarView>(R.id.calendarView)
        val closeLayout: RelativeLayout = popView.findViewById<RelativeLayout>(R.id.close)
        val dissmissLayout: RelativeLayout = popView.findViewById<RelativeLayout>(R.id.dissmiss)
        // Defaults to now; it is overwritten only if time parses.
        val selectedDate = Calendar.getInstance()
        try {
            val today = Calendar.getInstance()
            val todayYear = today[Calendar.YEAR]
            val todayMonth = today[Calendar.MONTH] + 1
            val todayDay = today[Calendar.DAY_OF_MONTH]
            // Calendar months are zero-based, hence the +1. With today as day 15 of month 3 in
            // year Y, the range runs from day 15, month 3 of Y-5 to day 15, month 3 of Y.
            today.add(Calendar.YEAR, -5)
            calendarView.setRange(
                today[Calendar.YEAR], today[Calendar.MONTH] + 1,
                today[Calendar.DAY_OF_MONTH], todayYear,
                todayMonth, todayDay
            )
            // setRange has already run, so on a ParseException the popup still opens with the
            // five-year range but is not scrolled to a date.
            selectedDate.setTime(sDateFormat.parse(time))
            val selectedYear = selectedDate[Calendar.YEAR]
            val selectedMonth = selectedDate[Calendar.MONTH] + 1
            val selectedDay = selectedDate[Calendar.DAY_OF_MONTH]
            LogUtil.logI("month = " + selectedMonth)
            calendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val title = popView.findViewById<TextView>(R.id.title)
        // Pads one-digit months: year Y, month 3 gives "Y年03月", month 11 gives "Y年11月". The title
        // only changes when the month changes.
        calendarView.setOnMonthChangeListener(CalendarView.OnMonthChangeListener { year, month ->
            if (month < 10) {
                title.text = "" + year + "年0" + month + "月"
            } else {
                title.text = "" + year + "年" + month + "月"
            }
        })
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Selections reported with isClick false are ignored, so only a user's click
                // changes the date.
                if (isClick == true) {
                    // Replaces the shared date before sending, so a later tab change resends this
                    // new day.
                    time = sDateFormat.format(calendar.timeInMillis)
                    LogUtil.logI(" onCalendarSelect =" + sDateFormat.format(calendar.timeInMillis))
                    select_time_tv.setText(time)
                    // All three pages get the new day with the visible position, then the popup
                    // closes.
                    teamClockTypeDayLateFrg!!.send(time, currentIndex)
                    oderUnPaidFragment!!.send(time, currentIndex)
                    oderPaiedFragment!!.send(time, currentIndex)
                    popWindow.dismiss()
                }
            }

        })
        // Both areas only close the popup; time and the pages keep their previous date.
        closeLayout.setOnClickListener({ popWindow.dismiss() })
        dissmissLayout.setOnClickListener({ popWindow.dismiss() })
    }
}
