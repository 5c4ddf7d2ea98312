/*
 * Confirms a seat booking: the chosen date, seat listing and card arrive as intent extras, are
 * shown on screen, and can be changed before the order is sent through SitConfirmPresenter.
 * onCreate must bind views and read the extras before initView runs, because initView parses
 * meetingDate and reads both DTOs. meetingDate and cardId are mutable state shared by the calendar
 * popup, the MemberCardEvent subscription and the confirm click, which turns them and the seat id
 * into a JSON body. When showInfo is called, the screen opens the success activity with the final
 * date, finishes itself and pops the earlier screens of the booking flow through ActivityStackMgr.
 */
package com.evterix.epark.ui.activities.sit

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.SitCardDto
import com.evterix.epark.bean.SitListDto
import com.evterix.epark.datas.rxbus.RxBusX
import com.evterix.epark.framwork.ActivityStackMgr
import com.evterix.epark.framwork.event.MemberCardEvent
import com.evterix.epark.mvp.contracts.SitConfirmContract
import com.evterix.epark.mvp.presenters.SitConfirmPresenter
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberAllActivity
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.makeramen.roundedimageview.RoundedImageView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar

class SitConfirmActivity : BaseActivity(),View.OnClickListener,SitConfirmContract.SitConfirmView{

    private lateinit var sit_time_tv: TextView
    private lateinit var sit_num_tv: TextView
    private lateinit var sit_img: RoundedImageView
    private lateinit var sit_location: TextView
    private lateinit var sit_community: TextView
    private lateinit var back: RelativeLayout
    private lateinit var book_room_date_rl: RelativeLayout
    private lateinit var confirm_tv: TextView
    private lateinit var sit_card_list: RelativeLayout
    private lateinit var root: LinearLayout
    var sitListDto:SitListDto? = null
    var meetingDate = ""
    var presenter:SitConfirmPresenter? = null
    /**
     * Reused across confirm taps; each tap overwrites the same three keys, so a repeated tap sends
     * the current date and card rather than stale values.
     */
    var map = mutableMapOf<String,String>()
    var sitCardDto:SitCardDto? = null
    var cardId = ""

    private var today: String = ""
    /**
     * The pattern matches LocalDate.toString(), so meetingDate and today can be compared as plain
     * strings; the other two formats only produce display text in the default locale.
     */
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val sDayFormat: DateFormat = SimpleDateFormat("MM月dd日")
    private val sWeekFormat: DateFormat = SimpleDateFormat("MM月dd日(EEEE)")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sit_confirm_layout)
        sit_time_tv = this.findViewById(R.id.sit_time_tv)
        sit_num_tv = this.findViewById(R.id.sit_num_tv)
        sit_img = this.findViewById(R.id.sit_img)
        sit_location = this.findViewById(R.id.sit_location)
        sit_community = this.findViewById(R.id.sit_community)
        back = this.findViewById(R.id.back)
        book_room_date_rl = this.findViewById(R.id.book_room_date_rl)
        confirm_tv = this.findViewById(R.id.confirm_tv)
        sit_card_list = this.findViewById(R.id.sit_card_list)
        root = this.findViewById(R.id.root)


        presenter = SitConfirmPresenter(this)


        meetingDate = intent.getStringExtra("selectTime").toString()
        // Both casts assume the extras are present; cardDto must be non-null because its cardId is
        // read with a non-null assertion.
        sitListDto = intent.getSerializableExtra("dto") as SitListDto

        sitCardDto = intent.getSerializableExtra("cardDto") as SitCardDto
        cardId = sitCardDto!!.cardId

        // Computed once per creation, so a screen left open past midnight keeps the old day as
        // today.
        today = LocalDate.now().toString()

        initView()
        initOnClick()

    }

    fun initView() {
        // A date equal to today is shown as day and month plus a today marker; any other date gets
        // the month, day and weekday name.
        if (meetingDate.equals(today)) {
            sit_time_tv.setText("${sDayFormat.format(sDateFormat.parse(meetingDate))}(今天)")
        } else {
            sit_time_tv.setText(sWeekFormat.format(sDateFormat.parse(meetingDate)))
        }

        sit_num_tv.setText("次卡${sitCardDto?.cardNum}次(剩余${sitCardDto?.leftNum}次)")

        Glide.with(context).load(sitListDto?.moveSeatImg).into(sit_img)
        sit_location.text = sitListDto?.location
        sit_community.text = sitListDto?.shortName

        // When a MemberCardEvent carrying a DTO arrives, the label switches to that card's rateStr
        // text and cardId is replaced, so the next confirm tap books with the new card; events
        // with a null eventDto are ignored.
        RxBusX.getInstance().toObservable(this, MemberCardEvent::class.java)
            .subscribe { event ->
                if (event.eventDto != null) {
                    var dto = event.eventDto
                    sit_num_tv.setText("次卡${dto?.cardNum}次(剩余${dto?.rateStr})")
                    cardId = dto!!.cardId
                }
            }

    }

    fun initOnClick() {
        back.setOnClickListener(this)
        book_room_date_rl.setOnClickListener(this)
        confirm_tv.setOnClickListener(this)
        sit_card_list.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()

            R.id.book_room_date_rl -> {
                initCalendar()
            }
            R.id.sit_card_list -> {
                // The current cardId is passed along so the list screen can tell which card is in
                // use.
                var intent = Intent(context, SitCardListActivity::class.java)
                intent.putExtra("cardId",cardId)
                startActivity(intent)
            }
            R.id.confirm_tv -> {
                map.put("cardId",cardId)
                map.put("orderTime",meetingDate)
                // Uses the id of the seat listing received in the intent as spaceId.
                map.put("spaceId",sitListDto!!.id)
                val toJson = Gson().toJson(map)
                presenter?.orderSpace(toJson)
            }
        }
    }

    fun initCalendar(){
         // The popup fills the whole screen over root, aligned to the bottom.
         var view: View = View.inflate(context, R.layout.book_popup_calendar_layout, null);
         var poWindow = PopupUtils.showOutsidePop(
            context, view, root,
            Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )


        val calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        val selected: Calendar = Calendar.getInstance()
        try {
            val calendar: Calendar = Calendar.getInstance()
            // Starting from tomorrow, the earliest selectable day is never today.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val nowYear: Int = calendar.get(Calendar.YEAR)
            // Calendar months are zero-based, so one is added to get the 1 to 12 value passed to
            // setRange and scrollToCalendar.
            val nowMonth: Int = calendar.get(Calendar.MONTH) + 1
            // The selectable range starts the day after today and ends 90 days from
            // now.
            val nowDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.add rolls over month and year ends, so tomorrow plus 89 days lands on the
            // correct date even across a month or year boundary.
            calendar.add(Calendar.DAY_OF_MONTH, 89)
            calendarView.setRange(
                nowYear, nowMonth, nowDay, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
            )
            // If meetingDate cannot be parsed, the ParseException skips the scroll; the range set
            // above stays in effect.
            selected.time = sDateFormat.parse(meetingDate)
            val year: Int = selected.get(Calendar.YEAR)
            val month: Int = selected.get(Calendar.MONTH) + 1
            val day: Int = selected.get(Calendar.DAY_OF_MONTH)
            LogUtil.logI("month = $month")
            calendarView.scrollToCalendar(year, month, day)
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        var title = view.findViewById<TextView>(R.id.title)
        calendarView.setOnMonthChangeListener { year, month ->
            if (month < 10) {
                title.text = "${year}年0${month}月"
            } else {
                title.text = "${year}年${month}月"
            }
        }

        calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
            }

            override fun onCalendarSelect(
                calendar: com.haibin.calendarview.Calendar,
                isClick: Boolean
            ) {
                // Only user taps (isClick true) change meetingDate; selections reported with
                // isClick false leave the date and label untouched.
                if (isClick) {
                    // DateFormat.format accepts a Long and treats it as epoch milliseconds,
                    // turning the tapped day back into the yyyy-MM-dd form sent with the order.
                    meetingDate = sDateFormat.format(calendar.getTimeInMillis())
                    if (meetingDate.equals(today)) {
                        sit_time_tv.setText("${sDayFormat.format(sDateFormat.parse(meetingDate))}(今天)")
                    } else {
                        sit_time_tv.setText(sWeekFormat.format(sDateFormat.parse(meetingDate)))
                    }

                    // Handler() binds to the current thread's looper, here the main thread, and
                    // the popup is dismissed 100 ms after the tap.
                    var handler:Handler = Handler();
                    handler.postDelayed(Runnable {
                        poWindow.dismiss()
                    }, 100)
                }
            }

        })

        // Closing the popup this way, or through dissmiss below, leaves meetingDate as it was.
        var close = view.findViewById<RelativeLayout>(R.id.close)
        close.setOnClickListener {
            poWindow.dismiss()
        }

        var dissmiss = view.findViewById<RelativeLayout>(R.id.dissmiss)
        dissmiss.setOnClickListener {
            poWindow.dismiss()
        }
    }

    override fun showProgress() {
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
    }

    /**
     * Passes the possibly changed meetingDate, not the original extra, to the success screen.
     */
    override fun showInfo(info: String) {
        ToastUtils.showToast(context,info)
        var intent = Intent(context,SitSuccessActivity::class.java)
        intent.putExtra("dto",sitListDto)
        intent.putExtra("selectTime",meetingDate)
        startActivity(intent)
        finish()

        // Asks ActivityStackMgr to pop each of the four earlier screens of this booking flow after
        // this one has finished.
        ActivityStackMgr.getInstance().popActivity(MoblieMemberAllActivity::class.java)
        ActivityStackMgr.getInstance().popActivity(SitActivity::class.java)
        ActivityStackMgr.getInstance().popActivity(SitDetailActivity::class.java)
        ActivityStackMgr.getInstance().popActivity(SitCardListActivity::class.java)
    }

    /**
     * Only a toast is shown; the screen stays open with its current date and card so the order can
     * be sent again.
     */
    override fun showErrorMsg(msg: String) {
        ToastUtils.showToast(context, msg)
    }
}
