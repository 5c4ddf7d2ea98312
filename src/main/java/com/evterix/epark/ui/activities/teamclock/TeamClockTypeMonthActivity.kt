/*
 * Shows a month's attendance figures on three swipeable pages, with a tab strip above them and a
 * month picker in the title bar. onCreate binds the views. initView then reads the month passed in
 * the intent, wires the back and picker clicks, and builds the tabs and pager. The chosen month
 * lives in time and the open page in currentIndex; whenever either changes, all three page
 * fragments receive both through send. The picker dialog is rebuilt on every click of rightRl, so
 * its range and styling are set fresh each time.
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
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.ui.adapters.TabFragmentAdapter
import com.evterix.epark.ui.fragments.teamclock.TeamClockTypeMonthAbsentFrg
import com.evterix.epark.ui.fragments.teamclock.TeamClockTypeMonthEarlyFrg
import com.evterix.epark.ui.fragments.teamclock.TeamClockTypeMonthLateFrg
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.widget.pickerview.picker.TimePicker
import com.evterix.epark.widget.pickerview.util.DateUtil
import com.evterix.epark.widget.pickerview.widget.DefaultCenterDecoration
import com.google.android.material.tabs.TabLayout
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TeamClockTypeMonthActivity : BaseActivity(), View.OnClickListener {
    private lateinit var titleTv: TextView
    private lateinit var tabLayout: TabLayout

    /**
     * Titles are read by tab position, so their order must match the order in which fragments are
     * added to list in initTab.
     */
    private val mTitles = arrayOf("迟到", "早退", "缺勤")


    private var tabFragmentAdapter: TabFragmentAdapter? = null
    /**
     * Holds the pages in tab order (late, early, absent), and the adapter reads it by position.
     */
    private var list:ArrayList<Fragment> = ArrayList<Fragment>()

    var teamClockTypeDayLateFrg: TeamClockTypeMonthLateFrg? = null
    var oderUnPaidFragment: TeamClockTypeMonthEarlyFrg? = null
    var oderPaiedFragment: TeamClockTypeMonthAbsentFrg? = null

    /**
     * Last selected tab position, which the picker callback passes on so the fragments know which
     * page is showing after a month change.
     */
    var currentIndex = 0

    private var mTimePicker: TimePicker? = null

    /**
     * Parses and formats the month text as a four-digit year, a dash and a two-digit month. The
     * time extra must use the same pattern, or parsing in onClick fails.
     */
    private val mMonthFormat: DateFormat = SimpleDateFormat("yyyy-MM")

    private lateinit var select_time_tv: TextView

    /**
     * Current month text, shared by the tab listener, the picker callback and the fragments.
     */
    private var time:String = ""

    private lateinit var back: RelativeLayout
    private lateinit var rightRl:RelativeLayout

    /**
     * Captured when the activity is created, and its time becomes the picker's upper bound. Months
     * after that moment can't be chosen until the activity is opened again.
     */
    var calendar: Calendar = Calendar.getInstance()

    private lateinit var viewpager: ViewPager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_clock_type_day)
        titleTv = findViewById(R.id.titleTv)
        select_time_tv = findViewById(R.id.select_time_tv)
        tabLayout = findViewById(R.id.tabLayout)
        back = findViewById(R.id.back)
        rightRl = findViewById(R.id.rightRl)
        viewpager = findViewById(R.id.viewpager)

        initView()
    }


    private fun initView() {
        titleTv.text = "月统计"
        // If the extra is absent, toString on the null value gives the text "null", which later
        // fails to parse in onClick and is caught there.
        time = intent.getStringExtra("time").toString()
        select_time_tv.text = time

        initClick()

        addTabs(tabLayout)
        initTab()
    }

    fun initClick() {
        back.setOnClickListener(this)
        rightRl.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.back -> finish()

            R.id.rightRl -> {
                // The picker is built before the parse so that setSelectedDate has an instance to
                // act on.
                initStartPicker()
                try {
                    // On a ParseException the picker still opens, just without the current month
                    // preselected.
                    val date: Date = mMonthFormat.parse(time)
                    mTimePicker!!.setSelectedDate(date.time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                mTimePicker?.show()
            }
        }
    }


    //********************************切换菜单区域**********************************
    fun addTabs(tabLayout: TabLayout) {

        tabLayout.addTab(tabLayout.newTab().setText("迟到"))
        tabLayout.addTab(tabLayout.newTab().setText("早退"))
        tabLayout.addTab(tabLayout.newTab().setText("缺勤"))
    }

    /**
     * Must run after addTabs and after time is set, because new fragments are built with the
     * current month.
     */
    private fun initTab() {
        // After a rotation the pager shows the pages it restored, so those are the ones told of a new date.
        teamClockTypeDayLateFrg = supportFragmentManager.fragments.filterIsInstance<TeamClockTypeMonthLateFrg>().firstOrNull() ?: TeamClockTypeMonthLateFrg(time)
        oderUnPaidFragment = supportFragmentManager.fragments.filterIsInstance<TeamClockTypeMonthEarlyFrg>().firstOrNull() ?: TeamClockTypeMonthEarlyFrg(time)
        oderPaiedFragment = supportFragmentManager.fragments.filterIsInstance<TeamClockTypeMonthAbsentFrg>().firstOrNull() ?: TeamClockTypeMonthAbsentFrg(time)

        // The !! holds because each field was just given either a found or a new fragment.
        list.add(teamClockTypeDayLateFrg!!)
        list.add(oderUnPaidFragment!!)
        list.add(oderPaiedFragment!!)

        tabFragmentAdapter = TabFragmentAdapter(supportFragmentManager, mTitles, list)

        viewpager.setAdapter(tabFragmentAdapter)//给ViewPager设置适配器
        // Links the strip to the pager, so picking a tab switches the page and swiping switches
        // the tab. Tab titles come from the adapter.
        tabLayout.setupWithViewPager(viewpager)//将TabLayout和ViewPager关联起来。

        val tabCount: Int = tabLayout.getTabCount()
        // Each tab gets its own inflated view in the unselected style. updateTabTextView relies on
        // these custom views and would throw on a tab without one.
        for (i in 0 until tabCount) {
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i)!!.customView = getTabView(i)
                updateTabTextView(tabLayout.getTabAt(i), false)
            }
        }

        //***********默认第一个Tab选中************
        updateTabTextView(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true)


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
                LogUtil.logI("position = " + tab.position)
                currentIndex = tab.position

                // All three fragments get the month and the new position, not just the visible
                // one.
                teamClockTypeDayLateFrg!!.send(time, tab.position)
                oderUnPaidFragment!!.send(time, tab.position)
                oderPaiedFragment!!.send(time, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * 设置Tab样式
     */
    private fun getTabView(currentPosition: Int): View {
        // Inflated without a parent, so the view is attached only once it is set as the tab's
        // customView.
        val view: View = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null)
        val textView = view.findViewById<TextView>(R.id.tab_item_textview)
        textView.text = mTitles[currentPosition]
        return view
    }

    // 按选中状态切换Tab文字的样式
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        // Selected tabs use bold 16sp text in the accent color, and others use normal 14sp dark
        // text. The text is copied from the tab, so both states show the same title.
        if (isSelect) {
            val tabView = tab!!.customView!!
            val tv = tabView.findViewById<TextView>(R.id.tab_item_textview)
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tv.setTextColor(CommonUtil.getColor(R.color.color_00B0A5))
            tv.text = tab.text
        } else {
            val tabView = tab!!.customView!!
            val tv = tabView.findViewById<TextView>(R.id.tab_item_textview)
            tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tv.setTextColor(CommonUtil.getColor(R.color.color_222222))
            tv.text = tab.text
        }
    }


    //*****************************滚动选取时间******************************
    private fun initStartPicker() {

        val defaultCenterDecoration = DefaultCenterDecoration(context)

        // The wheel's center band is a drawable inset 40dp on each side. The later
        // setLineWidth(0f) overrides the earlier 1f, so no divider lines are drawn.
        defaultCenterDecoration.setLineColor(CommonUtil.getColor(R.color.bg_white)).setLineWidth(1f)
        defaultCenterDecoration.setDrawable(CommonUtil.getDrawable(R.drawable.book_picker_bg_select))
                .setMargin(DensityUtil.dpToPx(context, 40), 0,
                        DensityUtil.dpToPx(context, 40), 0).setLineWidth(0f)

        //1451577600000
        mTimePicker = TimePicker.Builder(context, 3, { picker, date ->
            time = mMonthFormat.format(date)
            // The callback updates the label and the shared month, then notifies all fragments
            // with the page still showing, so the data changes without changing tabs.
            select_time_tv.text = time

            var calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)

            teamClockTypeDayLateFrg!!.send(time, currentIndex)
            oderUnPaidFragment!!.send(time, currentIndex)
            oderPaiedFragment!!.send(time, currentIndex)
        })
                .setInterceptor({ view, params ->
                    view.setColor(CommonUtil.getColor(R.color.color_222222),
                            CommonUtil.getColor(R.color.text_white_gray))
                    view.setTextSize(17, 24)
                    view.setCenterDecoration(defaultCenterDecoration)
                    view.setItemSize(40)
                })
                .setContainsEndDate(false)
                .setTimeMinuteOffset(5)
                .setRangDate(1451577600000L, calendar.timeInMillis)
                .setFormatter(object : TimePicker.DefaultFormatter() {
                    override fun format(picker: TimePicker, type: Int, position: Int, value: Long): CharSequence {
                        if (type == 32) {
                            DateUtil.getDayOffset(value, System.currentTimeMillis())
                        }
                        // The label shown is always the default formatter's output.
                        return super.format(picker, type, position, value)
                    }
                })
                .create()

        // Touching outside the dialog dismisses it.
        mTimePicker!!.getPickerDialog().setCanceledOnTouchOutside(true)
        mTimePicker!!.topBar.titleView.text = "请选择时间"
    }
}
