/*
 * Shows a team attendance summary for either a single day or a whole month and lets the user pick
 * which day or month to view. The field type selects the mode (0 for a day, 1 for a month), and
 * meetingDate ("yyyy-MM-dd") and yearMonth ("yyyy-MM") hold the current selection for each mode
 * separately. A selection can come from the horizontal day or month strips, the calendar popup or
 * the month picker. Each path updates the stored value, the header text and the strip's checked
 * flags, then calls presenter.getTeamAttendance(type, value). The presenter reports back through
 * showProgress, hideProgress and showDto, and pull-to-refresh reissues the same request for the
 * active mode.
 */
package com.evterix.epark.ui.activities.teamclock

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.DayInfo
import com.evterix.epark.bean.TeamClockHomeDto
import com.evterix.epark.mvp.contracts.TeamClockHomeContract
import com.evterix.epark.mvp.presenters.TeamClockHomePresenter
import com.evterix.epark.ui.adapters.TeamClockTimeAdapter
import com.evterix.epark.ui.adapters.TeamClockTimeMonthAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.DateUtil
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.MyCircleProgress
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.pickerview.picker.TimePicker
import com.evterix.epark.widget.pickerview.widget.DefaultCenterDecoration
import com.evterix.epark.widget.ptr.PtrClassicDefaultHeader
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout
import com.haibin.calendarview.CalendarView

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.joda.time.LocalDate

/**
 * Acts as the view side of the attendance contract and as the single click listener for every
 * header control, which are told apart by view id in onClick.
 */
class TeamClockHomeActivity : BaseActivity(), View.OnClickListener,
    TeamClockHomeContract.TeamClockHomeView {


    private lateinit var back: RelativeLayout
    private lateinit var time_select_ll: LinearLayout
    private lateinit var day_ll: LinearLayout
    private lateinit var month_ll: LinearLayout
    private lateinit var typeLl: LinearLayout
    private lateinit var circleRl: RelativeLayout
    private lateinit var day_tv: TextView
    private lateinit var month_tv: TextView
    private lateinit var root: LinearLayout
    private lateinit var select_time_tv: TextView
    private lateinit var circle_progress: MyCircleProgress
    private lateinit var bottomTV: TextView
    private lateinit var clock_num_tv: TextView
    private lateinit var all_person_num_tv: TextView
    private lateinit var leave_early_num_tv: TextView
    private lateinit var lateNumTv: TextView
    private lateinit var absenceNumTv: TextView
    private lateinit var recycler: RecyclerView
    private lateinit var recyclerMonth: RecyclerView


    /**
     * The adapters are built once in initRecycler and read in listeners afterwards, so they are
     * only null before that call.
     */
    var adapter: TeamClockTimeAdapter? = null
    var adapterMonth: TeamClockTimeMonthAdapter? = null
    var meetingDate: String? = null
    /**
     * 0 means day mode and 1 means month mode; every request and every navigation branch picks
     * meetingDate or yearMonth by this value.
     */
    var type = 0

    /**
     * Day strings are parsed and formatted with this pattern, and the strip lookup in
     * initDaySelectPop compares them by plain string equality with DayInfo.time.
     */
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val mMonthFormat: DateFormat = SimpleDateFormat("yyyy-MM")
    var nowMonth: String = ""
    private lateinit var homePtr: PtrHomeFrameLayout
    /**
     * Set by the refresh handler callbacks and cleared by nothing; hideProgress skips
     * refreshComplete while it is still null before the first refresh.
     */
    private var frame: PtrFrameLayout? = null


    /**
     * Both lists are filled once and then mutated in place (checked flags), with the adapters
     * redrawn by notifyDataSetChanged.
     */
    private val dateTimes: MutableList<DayInfo> = ArrayList()
    private val monthTimes: MutableList<DayInfo> = ArrayList()
    private var yearMonth = ""
    private var presenter: TeamClockHomePresenter? = null


    /**
     * Order matters: views are bound before initView writes select_time_tv, the presenter exists
     * before initPtr triggers a refresh, and initView sets yearMonth before initRecycler builds
     * the month list from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_clock_home)
        select_time_tv = findViewById(R.id.select_time_tv)
        recycler = findViewById(R.id.recycler)
        recyclerMonth = findViewById(R.id.recyclerMonth)

        back = findViewById(R.id.back)
        time_select_ll = findViewById(R.id.time_select_ll)
        day_ll = findViewById(R.id.day_ll)
        month_ll = findViewById(R.id.month_ll)
        typeLl = findViewById(R.id.typeLl)
        circleRl = findViewById(R.id.circleRl)
        day_tv = findViewById(R.id.day_tv)
        month_tv = findViewById(R.id.month_tv)
        bottomTV = findViewById(R.id.bottomTV)
        root = findViewById(R.id.root)

        circle_progress = findViewById(R.id.circle_progress)
        clock_num_tv = findViewById(R.id.clock_num_tv)
        all_person_num_tv = findViewById(R.id.all_person_num_tv)
        leave_early_num_tv = findViewById(R.id.leave_early_num_tv)
        lateNumTv = findViewById(R.id.lateNumTv)
        absenceNumTv = findViewById(R.id.absenceNumTv)
        homePtr = findViewById(R.id.homePtr)
        presenter = TeamClockHomePresenter(this)
        initView()
        initOnClick()
        initPtr()
        initRecycler()
        // Moves the picker's lower bound back five years; it is read only when initStartPicker
        // runs on a click, so the shift is already in place by then.
        calendarStart.add(Calendar.YEAR, -5)


    }

    fun initView() {
        // LocalDate.toString gives the ISO year-month-day form, which matches the sDateFormat
        // pattern used to parse meetingDate later.
        meetingDate = LocalDate.now().toString()
        // Reduces today's date to a "yyyy-MM" string that seeds yearMonth, so month mode starts on
        // the current month.
        nowMonth = mMonthFormat.format(DateUtil.StringToDate(meetingDate, "yyyy-MM"))
        yearMonth = nowMonth
        select_time_tv.text = meetingDate
    }

    fun initRecycler() {
        val date = Date(System.currentTimeMillis())
        // After the reverse, the strip is scrolled to its last index, so the entry that setCurTime
        // returned first is the one shown at the visible end.
        dateTimes.addAll(DateUtil.setCurTime(DateUtil.formatNowTime(date)))
        dateTimes.reverse()
        adapter = TeamClockTimeAdapter(context, dateTimes).apply {
            // Keeps single selection: every flag is cleared before the tapped entry is checked,
            // then the whole list is redrawn.
            setOnTimeClickListener { _, position ->
                for (i in dateTimes.indices) {
                    dateTimes[i].setChecked(false)
                }
                dateTimes[position].setChecked(true)
                adapter?.notifyDataSetChanged()
                meetingDate = dateTimes[position].time
                select_time_tv.text = meetingDate
                // The request passes the current type together with the day string.
                presenter?.getTeamAttendance(type, meetingDate)
            }
        }
        recycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = adapter
        recycler.scrollToPosition(dateTimes.size - 1)

        // Builds the month strip in the same way as the day strip, from the month held in
        // yearMonth.
        monthTimes.addAll(DateUtil.setCurTMonth(yearMonth))
        monthTimes.reverse()
        adapterMonth = TeamClockTimeMonthAdapter(context, monthTimes).apply {
            setOnTimeClickListener { _, position ->
                for (i in monthTimes.indices) {
                    monthTimes[i].setChecked(false)
                }
                monthTimes[position].setChecked(true)
                adapterMonth?.notifyDataSetChanged()
                // Only yearMonth changes here, so meetingDate keeps the last day chosen for when
                // the user switches back to day mode.
                yearMonth = monthTimes[position].time

                select_time_tv.text = yearMonth
                presenter?.getTeamAttendance(type, yearMonth)
            }
        }

        recyclerMonth.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerMonth.adapter = adapterMonth
        recyclerMonth.scrollToPosition(monthTimes.size - 1)
    }

    fun initOnClick() {
        back.setOnClickListener(this)
        time_select_ll.setOnClickListener(this)
        day_ll.setOnClickListener(this)
        month_ll.setOnClickListener(this)
        typeLl.setOnClickListener(this)
        circleRl.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.back -> finish()
            // Day mode opens a fresh calendar popup; month mode rebuilds the month picker on every
            // tap before showing it.
            R.id.time_select_ll ->
                if (type == 0) {
                    initDaySelectPop()
                } else {
                    initStartPicker()
                    try {
                        // Preselects the stored month; if parsing fails, the picker is still shown
                        // with its default selection.
                        val data = mMonthFormat.parse(yearMonth)
                        // initStartPicker has just assigned mTimePicker, so it is not null at this
                        // point.
                        mTimePicker!!.setSelectedDate(data.time)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    mTimePicker?.let {
                        it.show()
                    }
                }
            // Acts only on a real mode change, so tapping the active tab sends no duplicate
            // request; it restores the day remembered in meetingDate.
            R.id.day_ll -> if (type != 0) {
                type = 0
                day_ll.background = CommonUtil.getDrawable(R.drawable.bg_00b_raduis20)
                month_ll.background = CommonUtil.getDrawable(R.drawable.bg_eee_raduis22)
                day_tv.setTextColor(CommonUtil.getColor(R.color.bg_white))
                month_tv.setTextColor(CommonUtil.getColor(R.color.color_222222))
                select_time_tv.text = meetingDate
                presenter?.getTeamAttendance(type, meetingDate)
                bottomTV.text = "打卡人数/应到人数"
                recycler.visibility = View.VISIBLE
                recyclerMonth.visibility = View.GONE
            }
            // Mirror of the day branch: it restores yearMonth, swaps the tab styling, switches the
            // footer label and shows the month strip instead of the day strip.
            R.id.month_ll ->
                if (type != 1) {
                    type = 1
                    day_ll.background = CommonUtil.getDrawable(R.drawable.bg_eee_raduis22)
                    month_ll.background = CommonUtil.getDrawable(R.drawable.bg_00b_raduis20)
                    day_tv.setTextColor(CommonUtil.getColor(R.color.color_222222))
                    month_tv.setTextColor(CommonUtil.getColor(R.color.bg_white))
                    select_time_tv.text = yearMonth
                    presenter?.getTeamAttendance(type, yearMonth)
                    bottomTV.text = "出勤人数/应到人数"
                    recycler.visibility = View.GONE
                    recyclerMonth.visibility = View.VISIBLE
                }
            // Opens the day or month detail screen, passing the active mode's value under the
            // "time" extra.
            R.id.circleRl -> if (type == 0) {
                val intent = Intent(context, TeamClockDayActivity::class.java)
                intent.putExtra("time", meetingDate)
                startActivity(intent)
            } else {
                val intent = Intent(context, TeamClockMonthActivity::class.java)
                intent.putExtra("time", yearMonth)
                startActivity(intent)
            }
            R.id.typeLl -> {
                if (type == 0) {
                    val intent = Intent(context, TeamClockTypeDayActivity::class.java)
                    intent.putExtra("time", meetingDate)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, TeamClockTypeMonthActivity::class.java)
                    intent.putExtra("time", yearMonth)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Inflates a new popup on each call, limits selection to the last 90 days up to today, and
     * scrolls the calendar to the current meetingDate.
     */
    fun initDaySelectPop() {
        val contentView = View.inflate(context, R.layout.book_popup_calendar_layout, null)
        val poWindow =
            PopupUtils.showOutsidePop(context, contentView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val calendarView = contentView.findViewById<CalendarView>(R.id.calendarView)
        val quit: RelativeLayout = contentView.findViewById(R.id.close)
        val confirm: RelativeLayout = contentView.findViewById(R.id.dissmiss)
        val calendar = Calendar.getInstance()
        try {
            val min = Calendar.getInstance()
            //可选范围：最近90天
            val currentYear = min[Calendar.YEAR]
            // Calendar.MONTH is zero-based while CalendarView takes months 1 to 12, so January (0)
            // is passed as 1.
            val currentMonth = min[Calendar.MONTH] + 1
            val currentDay = min[Calendar.DAY_OF_MONTH]
            // Day arithmetic rolls across month and year boundaries; for example, 90 days before
            // the 5th of February lands on the 7th of November of the previous year.
            min.add(Calendar.DAY_OF_MONTH, -90)
            calendarView.setRange(
                min[Calendar.YEAR],
                min[Calendar.MONTH] + 1,
                min[Calendar.DAY_OF_MONTH],
                currentYear,
                currentMonth,
                currentDay
            )
            // The range is set before this parse, so a parse failure only skips the scroll and
            // leaves the range in place.
            calendar.time = sDateFormat.parse(meetingDate)
            val year2 = calendar[Calendar.YEAR]
            val month2 = calendar[Calendar.MONTH] + 1
            val day2 = calendar[Calendar.DAY_OF_MONTH]
            LogUtil.logI("month = $month2")
            calendarView.scrollToCalendar(year2, month2, day2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val titleTV = contentView.findViewById<TextView>(R.id.title)
        // Pads single-digit months in the title, so month 3 shows as 03 while 11 stays 11.
        calendarView.setOnMonthChangeListener { year, month ->
            if (month < 10) {
                titleTV.text = "$year"+"年0" + month + "月"
            } else {
                titleTV.text = "$year" + "年" + month + "月"
            }
        }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {}
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Only taps (isClick true) change the date, fire the request and close the popup.
                if (isClick) {
                    meetingDate = sDateFormat.format(calendar.timeInMillis)
                    LogUtil.logI(" onCalendarSelect =" + sDateFormat.format(calendar.timeInMillis))
                    select_time_tv.text = meetingDate
                    presenter?.getTeamAttendance(type, meetingDate)
                    // Syncs the day strip with the calendar choice; if the chosen day is not in
                    // the strip, every entry ends up unchecked and nothing scrolls.
                    for (i in 0 until dateTimes.size) {
                        if (meetingDate == dateTimes[i].time) {
                            recycler.smoothScrollToPosition(i)
                            dateTimes[i].setChecked(true)
                        } else {
                            dateTimes[i].setChecked(false)
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    poWindow.dismiss()
                }
            }
        })
        // Both buttons only dismiss the popup, because the choice is applied as soon as a day is
        // tapped.
        quit.setOnClickListener { poWindow.dismiss() }
        confirm.setOnClickListener { poWindow.dismiss() }
    }

    var monthFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var mTimePicker: TimePicker? = null

    var calendar: Calendar = Calendar.getInstance()
    var calendarStart: Calendar = Calendar.getInstance()

    /**
     * Styles the picker wheels and installs a callback that formats the chosen date to "yyyy-MM",
     * syncs the month strip and requests that month.
     */
    private fun initStartPicker() {
        val decoration = DefaultCenterDecoration(context)
        decoration.setLineColor(CommonUtil.getColor(R.color.bg_white)).lineWidth = 1.0f
        decoration.setDrawable(CommonUtil.getDrawable(R.drawable.book_picker_bg_select))
            .setMargin(DensityUtil.dpToPx(context, 40), 0, DensityUtil.dpToPx(context, 40), 0).lineWidth =
            0f
        mTimePicker = TimePicker.Builder(context, 3) { picker, date ->

            yearMonth = mMonthFormat.format(date)
            // Same sync as the calendar path, comparing formatted strings with DayInfo.time and
            // leaving every entry unchecked when none match.
            for (i in 0 until monthTimes.size) {
                if (yearMonth == monthTimes[i].time) {
                    recyclerMonth.smoothScrollToPosition(i)
                    monthTimes[i].setChecked(true)
                } else {
                    monthTimes[i].setChecked(false)
                }
            }
            adapterMonth?.notifyDataSetChanged()
            LogUtil.logI("selected = $yearMonth")
            select_time_tv.text = yearMonth
            val calendar = Calendar.getInstance()
            calendar.time = date

            presenter?.getTeamAttendance(type, yearMonth)
        }
            .setInterceptor { view, params ->
                view.setColor(
                    CommonUtil.getColor(R.color.color_222222),
                    CommonUtil.getColor(R.color.text_white_gray)
                )
                view.setTextSize(17, 24)
                view.setCenterDecoration(decoration)
                view.setItemSize(40)
            }
            .setContainsEndDate(false)
            .setTimeMinuteOffset(5)
            .setRangDate(calendarStart.time.time, calendar.timeInMillis)
            .setFormatter(object : TimePicker.DefaultFormatter() {
                override fun format(picker: TimePicker, type: Int, index: Int, value: Long): CharSequence {
                    if (type == 32) {
                        com.evterix.epark.widget.pickerview.util.DateUtil.getDayOffset(value, System.currentTimeMillis())
                    }
                    return super.format(picker, type, index, value)
                }
            }).create()
        // Lets a tap outside the dialog close the picker without choosing a month.
        mTimePicker!!.pickerDialog.setCanceledOnTouchOutside(true)
        mTimePicker!!.topBar.titleView.text = "请选择时间"
    }

    // 显示等待框
    override fun showProgress() {
        LoadingDialog.show(context)
    }

    /**
     * Ends both the pull-to-refresh animation and the loading dialog, so a refresh and a normal
     * request close in the same way.
     */
    override fun hideProgress() {
        frame?.refreshComplete()
        LoadingDialog.dissmiss()
    }

    override fun showInfo(info: String) {
        ToastUtils.showToast(context, info)
    }

    override fun showErrorMsg(msg: String) {

    }

    /**
     * A null dto changes nothing. The progress ring is updated only when both counts are
     * non-empty, for example totalStaffNum "20" and dutyNum "15" give max 20, current 15, and the
     * labels "15" and "/20".
     */
    override fun showDto(clockHomeDto: TeamClockHomeDto?) {
        clockHomeDto?.let {
            val totalStaffNum = it.totalStaffNum
            if (!totalStaffNum.isNullOrEmpty()) {
                val dutyNum = it.dutyNum
                if (!dutyNum.isNullOrEmpty()) {
                    // Integer.parseInt throws NumberFormatException on any non-numeric text, and
                    // nothing here catches it.
                    circle_progress.SetMax(Integer.parseInt(it.totalStaffNum))
                    circle_progress.SetCurrent(Integer.parseInt(it.dutyNum))

                }

            }
            // The labels are set even when the ring was skipped, so a null count is shown as empty
            // text.
            clock_num_tv.text = it.dutyNum
            all_person_num_tv.text = "/" + it.totalStaffNum
            leave_early_num_tv.text = it.leaveEarlyNum
            lateNumTv.text = it.lateNum
            absenceNumTv.text = it.absenceNum
        }
    }


    /**
     * Configures pull-down refresh only (Mode.REFRESH), with the classic header as both the header
     * view and a UI handler.
     */
    private fun initPtr() {
        homePtr.resistance = 1.7f
        homePtr.ratioOfHeaderHeightToRefresh = 1.2f
        homePtr.durationToClose = 200
        homePtr.durationToCloseHeader = 1000
        homePtr.isPullToRefresh = true
        homePtr.keepHeaderWhenRefresh = true
        val header = PtrClassicDefaultHeader(context)
        homePtr.headerView = header
        homePtr.addPtrUIHandler(header)
        val vp = ViewPager(context)
        homePtr.setViewPager(vp)
        homePtr.mode = PtrFrameLayout.Mode.REFRESH
        //下拉刷新 / 上拉加载更多回调
        homePtr.ptrHandler = object : PtrDefaultHandler2() {
            // Records the frame but issues no request, so hideProgress has nothing to load more.
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                this@TeamClockHomeActivity.frame = frame
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@TeamClockHomeActivity.frame = frame
                // A refresh reloads the active mode's value, meetingDate in day mode and yearMonth
                // in month mode.
                presenter?.getTeamAttendance(type, if (type == 0) meetingDate else yearMonth)
            }
        }
        // onCreate makes no direct request, so the first attendance load depends on this auto
        // refresh reaching onRefreshBegin.
        homePtr.autoRefresh()
    }


}
