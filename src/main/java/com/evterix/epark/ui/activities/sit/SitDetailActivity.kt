/*
 * Shows a bookable mobile seat for one space and lets the user pick a booking day and go on to
 * confirm it. Work starts in onCreate, where initView reads the seat and card objects from the
 * intent and sets meetingDate to tomorrow. A change of day from the horizontal date strip or from
 * the popup calendar rewrites meetingDate and calls loadOrderWarnData, which sends card, day and
 * space to the presenter. showListAndNum stores the returned list and count, and the confirm click
 * reads them to decide between a toast and opening SitConfirmActivity.
 */
package com.evterix.epark.ui.activities.sit

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.DayInfo
import com.evterix.epark.bean.SitCardDto
import com.evterix.epark.bean.SitListDto
import com.evterix.epark.mvp.contracts.SitDetailContract
import com.evterix.epark.mvp.presenters.SitDetialsPresenter
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity
import com.evterix.epark.ui.adapters.BookTimeAdapter
import com.evterix.epark.utils.DateCommonUtil
import com.evterix.epark.utils.DateUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.StatusBarUtil
import com.evterix.epark.utils.ToastUtils
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.makeramen.roundedimageview.RoundedImageView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class SitDetailActivity : BaseActivity(), View.OnClickListener, SitDetailContract.SitDetailView {
    private lateinit var back: RelativeLayout
    private lateinit var book_room_date_rl: RelativeLayout
    private lateinit var confirmTv: TextView
    private lateinit var book_room_recyclerview: RecyclerView
    private lateinit var root: LinearLayout
    private lateinit var top_img: ImageView
    private lateinit var sit_img: RoundedImageView
    private lateinit var sit_location: TextView
    private lateinit var sit_num: TextView
    private lateinit var titleTv: TextView
    private lateinit var contact_manager: TextView

    /**
     * meetingDate, today and selectDate all hold yyyy-MM-dd strings made by sDateFormat, so they
     * can be compared with DayInfo.time by string equality.
     */
    private var meetingDate = ""
    private var today = ""
    private var selectDate = ""
    private var dateTimes: MutableList<DayInfo> = ArrayList()
    var bookTimeAdapter: BookTimeAdapter? = null
    var sitListDto: SitListDto? = null
    var sitCardDto: SitCardDto? = null
    /**
     * Starts empty rather than "0", so until showListAndNum delivers a count the confirm button is
     * not blocked by the no-seats check.
     */
    private var dataNum = ""
    /**
     * Replaced as a whole by showListAndNum; a non-empty list makes the confirm button show the
     * already-booked toast instead of opening the confirm screen.
     */
    var detialsList: List<Any> = ArrayList<Any>()
    /**
     * Views must be bound and the presenter created before initView, because initView writes to
     * the views and loadOrderWarnData calls the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sit_detail_layout)
        top_img = findViewById(R.id.top_img)
        sit_img = findViewById(R.id.sit_img)
        titleTv = findViewById(R.id.titleTv)
        sit_location = findViewById(R.id.sit_location)
        sit_num = findViewById(R.id.sit_num)
        back = findViewById(R.id.back)
        book_room_date_rl = findViewById(R.id.book_room_date_rl)
        confirmTv = findViewById(R.id.confirmTv)
        contact_manager = findViewById(R.id.contact_manager)
        book_room_recyclerview = findViewById(R.id.book_room_recyclerview)
        root = findViewById(R.id.root)
        presenter = SitDetialsPresenter(this)
        initView()
    }

    var presenter: SitDetialsPresenter? = null
    fun initView() {
        // Both extras are read by the same keys that onClick later puts back into the intent for
        // SitConfirmActivity.
        sitListDto = intent.getSerializableExtra("dto") as SitListDto
        sitCardDto = intent.getSerializableExtra("cardDto") as SitCardDto
        if (sitListDto != null) {
            Glide.with(context).load(sitListDto?.getImageUrl()).into(top_img)
            Glide.with(context).load(sitListDto?.getMoveSeatImg()).into(sit_img)
            titleTv.text = sitListDto?.getFullName()
            sit_location.text = sitListDto?.getLocation()
            sit_num.text = sitListDto?.getMoveSeatNum()
        }
        // The default booking day is tomorrow, not today, which matches the first selectable day
        // in the calendar range.
        val d = Date(System.currentTimeMillis())
        val date: Date = DateCommonUtil.nextDay(d, 1)
        val strDate: String = sDateFormat.format(date)
        meetingDate = strDate
        today = strDate
        loadOrderWarnData()
        initTimeRecycler()
        initClick()
    }

    /**
     * The request body is a JSON object with the keys cardId, orderTime and spaceId, where
     * orderTime is the current meetingDate. It is sent on start, on each date chip tap and on each
     * calendar pick.
     */
    fun loadOrderWarnData() {
        var map = HashMap<String, String>()
        // The !! here throws if initView has not set sitCardDto and sitListDto first.
        map.put("cardId", sitCardDto!!.getCardId())
        map.put("orderTime", meetingDate)
        map.put("spaceId",sitListDto!!.getId())
        val json = Gson().toJson(map)
        presenter?.orderSpaceWarn(json)
    }

    fun initClick() {
        back.setOnClickListener(this)
        book_room_date_rl.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
        contact_manager.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.book_room_date_rl -> {
                initCalendar()
            }
            R.id.confirmTv -> {
                // A non-empty detialsList takes priority over the seat count. The yyyy-MM-dd
                // meetingDate is parsed back and shown in MM月dd日 form inside the toast.
                if (detialsList.size > 0) {
                    LogUtil.logD(meetingDate)
                    val date = sDateFormat.parse(meetingDate)
                    val format = dayFormat.format(date)
                    LogUtil.logD(format)
                    ToastUtils.showToast(
                        context,
                        format + "已预定过" + sitListDto?.getShortName() + "移动工位"
                    )
                } else {
                    // Only the exact string "0" blocks booking; any other count, including the
                    // initial empty string, opens the confirm screen.
                    if (dataNum == "0") {
                        ToastUtils.showToast(context, "暂无可预订工位")
                    } else {
                        val intent = Intent(context, SitConfirmActivity::class.java)
                        intent.putExtra("selectTime", meetingDate)
                        intent.putExtra("dto", sitListDto)
                        intent.putExtra("cardDto", sitCardDto)
                        startActivity(intent)
                    }

                }

            }
            R.id.contact_manager->{
                var intent = Intent(context, CompanyManagersActivity::class.java)
                intent.putExtra("spaceId",sitListDto?.getId())
                startActivity(intent)
            }
        }
    }

    private fun initTimeRecycler() {
        val d = Date(System.currentTimeMillis())
        // The chip list is built from tomorrow by DateUtil, so its first entry lines up with the
        // default meetingDate.
        dateTimes.addAll(DateUtil.setCurrentTime(DateUtil.formatNowTime(DateCommonUtil.nextDay(d, 1))))
        bookTimeAdapter = BookTimeAdapter(context, dateTimes)
        bookTimeAdapter!!.setMemberList(true)
        val layoutManager = LinearLayoutManager(this)
        // A horizontal LinearLayoutManager makes the chips scroll sideways, one per day.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        book_room_recyclerview.layoutManager = layoutManager
        book_room_recyclerview.adapter = bookTimeAdapter
        if (bookTimeAdapter!=null){
            bookTimeAdapter!!.setOnTimeClickListener(object : BookTimeAdapter.OnTimeClickListener {
                // Every chip is unchecked before the tapped one is checked, so at most one stays
                // selected. The whole list is then redrawn, and the chip's time becomes the new
                // meetingDate that is sent to the presenter.
                override fun onTimeClickListener(v: View?, position: Int) {
                    for (i in 0 until dateTimes.size) {
                        dateTimes[i].checked=false
                    }
                    dateTimes[position].checked=true
                    bookTimeAdapter?.notifyDataSetChanged()
                    meetingDate = dateTimes[position].time
                    selectDate = meetingDate
                    loadOrderWarnData()
                }

            })
        }
      
    }

    /**
     * The popup calendar gives a second way to pick a day. It stays in step with the chip strip by
     * comparing each chip's time with the chosen date string.
     */
    fun initCalendar() {
        val view =
            View.inflate(context, R.layout.book_popup_calendar_layout, null)
        val poWindow: PopupWindow = PopupUtils.showOutsidePop(context, view, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        val rCalendar = Calendar.getInstance()
        try {
            val time = Date()
            val calendar2 = Calendar.getInstance()
            calendar2.time = time
            // The range starts tomorrow and ends 89 days after that, so 90 days can be chosen.
            // Calendar.MONTH counts from zero, which is why 1 is added before the values are
            // passed to setRange.
            calendar2.add(Calendar.DAY_OF_MONTH, 1)
            val year = calendar2.get(Calendar.YEAR)
            val month = calendar2.get(Calendar.MONTH) + 1
            val day = calendar2.get(Calendar.DAY_OF_MONTH)
            calendar2.add(Calendar.DAY_OF_MONTH, 89)
            val afterYear = calendar2.get(Calendar.YEAR)
            val afterMonth = calendar2.get(Calendar.MONTH) + 1
            val afterDay = calendar2.get(Calendar.DAY_OF_MONTH)
            //设置日期范围
            calendarView.setRange(year, month, day, afterYear, afterMonth, afterDay)
            // The calendar opens on the day already chosen, and a failed parse only skips this
            // scroll.
            rCalendar.time = sDateFormat.parse(meetingDate)
            val year2 = rCalendar.get(Calendar.YEAR)
            val month2 = rCalendar.get(Calendar.MONTH) + 1
            val day2 = rCalendar.get(Calendar.DAY_OF_MONTH)
            LogUtil.logI("month = $month2")
            calendarView.scrollToCalendar(year2, month2, day2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val title = view.findViewById<TextView>(R.id.title)
        // Months below 10 get a leading zero, so month 3 is shown as 03月 after the year.
        calendarView.setOnMonthChangeListener { year, month ->
            if (month < 10) {
                title.text = "${year}年" + "0" + month + "月"
            } else {
                title.text = "${year}年${month}月"
            }
        }
        //设置点击选中日期后的相关操作
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {}
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                //点击选中日期后的时间显示
                if (isClick) {
                    // A day outside the chip list leaves every chip unchecked, but meetingDate
                    // still changes and the request is still sent.
                    meetingDate = sDateFormat.format(calendar.timeInMillis)
                    LogUtil.logI(" onCalendarSelect =" + sDateFormat.format(calendar.timeInMillis))
                    for (i in 0 until dateTimes.size) {
                        if (meetingDate == dateTimes[i].time) {
                            // The matching chip is scrolled into view as well as checked.
                            book_room_recyclerview.smoothScrollToPosition(i)
                            dateTimes[i].checked=true
                        } else {
                            dateTimes[i].checked=false
                        }
                    }
                    bookTimeAdapter!!.notifyDataSetChanged()
                    loadOrderWarnData()
                    // The popup is dismissed on a 100 ms delay rather than at once, after the
                    // selection has been handled.
                    Handler().postDelayed(
                        { poWindow.dismiss() },
                        100
                    )
                }
            }
        })


        // 关闭日历
        val close = view.findViewById<RelativeLayout>(R.id.close)
        // Both the close and dissmiss views just dismiss the popup, so meetingDate and the chips
        // stay as they were.
        close.setOnClickListener(View.OnClickListener {
            poWindow.dismiss()
        })
        // 关闭日历
        val dissmiss = view.findViewById<RelativeLayout>(R.id.dissmiss)
        dissmiss.setOnClickListener(View.OnClickListener {
            poWindow.dismiss()

        })
    }

    /**
     * These formatters are initialised when the activity object is constructed, before onCreate
     * runs, so initView can use sDateFormat even though it is declared further down.
     */
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Used only for the already-booked toast, and it produces month and day without the year.
     */
    private val dayFormat :DateFormat = SimpleDateFormat("MM月dd日")
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    /**
     * A null list or a null count leaves the earlier value in place, so a partial result does not
     * clear the other field.
     */
    override fun showListAndNum(list: MutableList<Any>?, num: String?) {
        if (list!=null){
            detialsList=list
            LogUtil.logD(list.size.toString())
        }
        if (num!=null){
            dataNum=num
            sit_num.text = num
        }
    }

    /**
     * Progress and error callbacks do nothing here, so a failed request leaves the last list and
     * count in force.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun showErrorMsg(msg: String?) {
    }
}
