/*
 * Shows a paged list of team attendance records for one date, which the user can filter by user
 * name and switch to another date through a calendar popup. One request map (dateStr, page, rows,
 * userName) is turned into JSON in body and sent to the presenter each time the date, the search
 * text or the pull state changes. The presenter answers through showList and hideProgress. Each
 * new query first resets page to 1 and clears list. showList then appends the results and moves
 * page on, so a later load-more asks for the next page.
 */
package com.evterix.epark.ui.activities.teamclock

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.TeamClockListDto
import com.evterix.epark.mvp.contracts.TeamClockListContract
import com.evterix.epark.mvp.presenters.TeamClockListPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.TeamClockTypeDayAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ClearableEditText
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * The presenter reports back through the TeamClockListView methods overridden below.
 */
class TeamClockDayActivity : BaseActivity() ,View.OnClickListener,TeamClockListContract.TeamClockListView {

    private lateinit var select_time_tv: TextView
    private lateinit var edit_search: ClearableEditText
    private lateinit var recycler: androidx.recyclerview.widget.RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    /**下拉刷新框架*/
    var frame: PtrFrameLayout? = null
    private lateinit var back:RelativeLayout//头部返回
    private lateinit var right_rl:RelativeLayout//头部选择日历
    private lateinit var root: LinearLayout/*跟布局*/
    var presenter:TeamClockListPresenter? = null//加载器
    var adapter:TeamClockTypeDayAdapter? = null
    /**
     * The adapter holds this same instance, so clearing or appending here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    var list:MutableList<TeamClockListDto> = ArrayList<TeamClockListDto>()
    val gson = Gson()
    /**
     * Keys stay in the map between requests, so changing one keeps the others; for example, a
     * typed name filter stays active after a new date is picked.
     */
    var map = mutableMapOf<String,Any>()
    var time:String = ""
    /**
     * Next page to request; it starts at 1 and is advanced only by showList when a non-empty page
     * arrives.
     */
    var page = 1
    var row = 10
    var body:String = ""
    /**
     * Both parses the incoming time and formats picked dates, so time must use the yyyy-MM-dd
     * form.
     */
    private val sDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_clock_day)
        select_time_tv = findViewById(R.id.select_time_tv)
        edit_search = findViewById(R.id.edit_search)
        recycler = findViewById(R.id.recycler)
        ptr = findViewById(R.id.ptr)
        back = findViewById(R.id.back)
        right_rl = findViewById(R.id.right_rl)
        root = findViewById(R.id.root)
        // Must be created before initView, which sends the first request through presenter?. and
        // would otherwise send nothing.
        presenter = TeamClockListPresenter(this)
        time = intent.getStringExtra("time").toString()
        select_time_tv.text = time
        initView()
        initClick()
    }

    fun initView(){
        edit_search.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke restarts from page 1 with the current text as userName, clearing old
            // rows so the new results replace them instead of being appended.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                map.put("userName",s.toString())
                page = 1
                list.clear()
                adapter?.notifyDataSetChanged()
                map.put("page",page)
                body = gson.toJson(map)
                presenter?.teamAttendanceList(0,body)
            }

        })

        recycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context).apply { orientation = androidx.recyclerview.widget.LinearLayoutManager.VERTICAL }
        adapter = TeamClockTypeDayAdapter(context,list)
        recycler.adapter = adapter
        //设置下拉刷新样式
        CommonUtil.setPtrStyle(context, ptr)
        //下拉加载控件设置
        ptr.setPtrHandler(object: PtrDefaultHandler2() {
            // A pull-down refresh rebuilds from page 1; frame is stored so hideProgress can end
            // the refresh animation.
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                this@TeamClockDayActivity.frame = frame
                page = 1
                list.clear()
                adapter?.notifyDataSetChanged()
                map.put("page",page)
                body = gson.toJson(map)
                presenter?.teamAttendanceList(0,body)
            }

            // No reset here: page already points past the last loaded page. After page 1 returns
            // rows, showList sets page to 2, so this requests page 2.
            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                this@TeamClockDayActivity.frame = frame
                map.put("page",page)
                body = gson.toJson(map)
                presenter?.teamAttendanceList(0,body)
            }
        })

        //默认查询第一页
        map.put("dateStr",time)
        // The first query asks for page 1 of 10 rows with an empty userName filter.
        map.put("page",page)
        map.put("rows",row)
        map.put("userName","")
        body = gson.toJson(map)
        presenter?.teamAttendanceList(0,body)
    }

    fun initClick(){
        back.setOnClickListener(this)
        right_rl.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.back->{
                finish()
            }
            R.id.right_rl->{
                initDaySelectPop()
            }
        }
    }

    override fun showProgress() {
    }

    /**
     * frame stays null until the first pull gesture, so the initial load finishes without touching
     * the pull layout.
     */
    override fun hideProgress() {
        frame?.refreshComplete()
    }

    override fun showInfo(info: String?) {
        ToastUtils.showToast(context,info)
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context,msg)
    }

    /**
     * A non-empty page is appended and page goes up by one. An empty result shows the "no more"
     * toast only when rows are already shown, so an empty first page shows no message.
     */
    override fun showList(listDtos: MutableList<TeamClockListDto>?) {
        if (null != listDtos && listDtos.size > 0) {
            list.addAll(listDtos)
            adapter?.notifyDataSetChanged()
            page++
        } else {
            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            }
        }
    }

    /**
     * Builds the date picker popup anchored to root. It limits choices to the past five years and
     * opens it at the current time.
     */
    fun initDaySelectPop(){
        var view = View.inflate(context, R.layout.book_popup_calendar_layout,null)
        val popWindow = PopupUtils.showOutsidePop(context, view, root, Gravity.BOTTOM,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        var calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        var close = view.findViewById<RelativeLayout>(R.id.close)
        var dismiss = view.findViewById<RelativeLayout>(R.id.dissmiss)
        var selectedCalendar = Calendar.getInstance() //定义一个日历类

        try {
            var calendar1 = Calendar.getInstance()
            val cYear = calendar1.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, while the calendar view expects months counted from 1.
            val cMonth = calendar1.get(Calendar.MONTH) + 1
            val cDay = calendar1.get(Calendar.DAY_OF_MONTH)

            var calendar2 = Calendar.getInstance()
            // The start of the range is exactly five years before today; the end is today.
            calendar2.add(Calendar.YEAR, -5)

            val pYear = calendar2.get(Calendar.YEAR)
            val pMonth = calendar2.get(Calendar.MONTH) + 1
            val pDay = calendar2.get(Calendar.DAY_OF_MONTH)
            calendarView.setRange(
                pYear, pMonth, pDay,
                cYear, cMonth, cDay
            ) //设置起始时间

            // If time does not parse, the ParseException skips only the scroll; the range set
            // above still applies.
            selectedCalendar.time = sDateFormat.parse(time)

            val sYear = selectedCalendar[Calendar.YEAR]
            val sMonth = selectedCalendar[Calendar.MONTH] + 1
            val sDay = selectedCalendar[Calendar.DAY_OF_MONTH]
            LogUtil.logI("month = $sMonth")
            calendarView.scrollToCalendar(sYear, sMonth, sDay) //滚动到指定位置

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        var title = view.findViewById<TextView>(R.id.title)
        calendarView.setOnMonthChangeListener {
                year, month ->
            if (month < 10) {
                title.setText("$year" + "年0" + month + "月")
            } else {
                title.setText("$year" + "年" + month + "月")
            }

        }
         //保存单选日期
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Only user taps start a new query; selections without a click are ignored.
                if(isClick) {
                    time = sDateFormat.format(calendar.timeInMillis)
                    LogUtil.logI(" onCalendarSelect =" + sDateFormat.format(calendar.timeInMillis))
                    select_time_tv.text = time
                    page = 1
                    list.clear()
                    adapter?.notifyDataSetChanged()
                    map.put("page",page)
                    // Only the date and page change here; the current userName filter is kept in
                    // map.
                    map.put("dateStr",time)
                    body = gson.toJson(map)
                    presenter?.teamAttendanceList(0,body)
                    popWindow.dismiss()
                }
            }

        })
        // Both close areas just dismiss the popup and leave time and the list unchanged.
        close.setOnClickListener {
            popWindow.dismiss()
        }
        dismiss.setOnClickListener {
            popWindow.dismiss()
        }
    }
}
