/*
 * Shows a membership card offer for one community and takes the user from a price quote to the
 * payment screen. onCreate binds the views and builds the presenter, then initView sets a default
 * one-month span starting today and starts loading. The presenter answers two discount requests,
 * an interest request and a price quote through the show* callbacks. The popup from initCalendar
 * picks a start date and a duration index into timelongArray, and its confirm button commits both
 * and requests a new quote. The confirm button raises confirmBuy before requesting a quote, and
 * showMemberBookInfo opens the payment screen only while that flag is up.
 */
package com.evterix.epark.ui.activities.mobilemember

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.MemberBookInfoDto
import com.evterix.epark.bean.MemberDetialsDiscountDto
import com.evterix.epark.bean.MemberDetialsInterestDto
import com.evterix.epark.bean.SitListDto
import com.evterix.epark.mvp.contracts.MoblieMemberDetialsContract
import com.evterix.epark.mvp.presenters.MoblieMemberDetialsPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.MemberDiscountAdapter
import com.evterix.epark.ui.adapters.kotlinadapter.MemberInterestAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.DateCommonUtil
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.KotlinUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.StatusBarUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.LetterSpacingTextView
import com.evterix.epark.widget.wheelview.OnWheelChangedListener
import com.evterix.epark.widget.wheelview.Wheel3DView
import com.evterix.epark.widget.wheelview.WheelView
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Serves as the presenter's view and as a wheel listener whose onChanged is empty; selectTimeArray
 * is where wheel moves are recorded.
 */
class MoblieMemberDetialsActivity : BaseActivity(), View.OnClickListener, MoblieMemberDetialsContract.MoblieMemberDetialsView, OnWheelChangedListener {

    var presenter: MoblieMemberDetialsPresenter? = null
    /**
     * Read from the "dto" extra; only its image URL and short name are used here.
     */
    var sitListDto: SitListDto? = null
    /**
     * Last non-null quote, handed on to the payment screen.
     */
    var mbookDto: MemberBookInfoDto? = null
    /**
     * Rebuilt each time the popup opens.
     */
    var memberPickerView: Wheel3DView? = null
    private lateinit var back: RelativeLayout
    private lateinit var member_top_img: ImageView
    private lateinit var member_community: TextView
    private lateinit var member_timeview_startTime_tv: TextView
    private lateinit var member_timeview_endTime_tv: TextView
    private lateinit var member_timeview_ll: LinearLayout
    private lateinit var member_detials_discount_recyclerview: RecyclerView
    private lateinit var member_detials_interests_recyclerview: RecyclerView
    private lateinit var root: LinearLayout
    private lateinit var member_confirm_tv: TextView
    private lateinit var member_timekong_tv: TextView
    private lateinit var member_month_pay_money_tv: LetterSpacingTextView
    private lateinit var member_month_total_money_tv: LetterSpacingTextView
    private lateinit var bottom_info_tv: TextView

    var discountAdapter: MemberDiscountAdapter? = null
    var interestAdapter: MemberInterestAdapter? = null


    /**
     * Rows for the discount RecyclerView, filled by showSimpleDisCountList.
     */
    var discountList: MutableList<MemberDetialsDiscountDto> = arrayListOf()
    var interestList: MutableList<MemberDetialsInterestDto> = arrayListOf()
    /**
     * Filled together with startArray by showDisCountList, one label per dto, so index i in both
     * lists describes the same option; currentIndex indexes both.
     */
    var timelongArray: MutableList<MemberDetialsDiscountDto> = arrayListOf()
    var startArray: MutableList<String> = arrayListOf()


    private val hanziDateFormat: DateFormat = SimpleDateFormat("yyyy年MM月dd日")
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Reused for every quote request; the same four keys are overwritten on each call, so it holds
     * only the latest values.
     */
    private val map: MutableMap<String, Any> = mutableMapOf()
    /**
     * Duration shown on screen; starts as "1" to match the one-month default and later takes the
     * chosen dto's rateNum.
     */
    private var selectmonthStr = "1"
    private var selectmonthStrId: String = "-1"

    /**
     * Wheel position of the chosen duration, an index into timelongArray; the end-date math passes
     * currentIndex + 1, so index 0 matches the one-month default.
     */
    private var currentIndex = 0
    /**
     * Index the popup's close button falls back to; set when the popup opens and overwritten by
     * selectTimeArray.
     */
    private var olderIndex = 0

    /**
     * Start date as shown text; while the popup is open it can hold a tapped date that
     * startTimeDate has not yet taken.
     */
    private var startTimeDateStr: String = ""
    private var endTimeDateStr: String = ""


    private var communityId = ""

    /**
     * Committed start date sent with every quote; only the popup's confirm button changes it.
     * Starts as the moment the activity is built.
     */
    private var startTimeDate: Date = Date()

    /**
     * Raised only by the confirm button; showMemberBookInfo and showErrorMsg lower it.
     */
    private var confirmBuy = false

    /**
     * Sent as the quote's type and passed on to the payment screen.
     */
    private val cardType = "1"

    /**
     * Binds every lateinit view before initView runs, since initView and the loads it starts write
     * to them; the presenter is built before initView for the same reason.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moblie_member_detials_layout)
        member_top_img = findViewById(R.id.member_top_img)
        member_community = findViewById(R.id.member_community)
        member_timeview_startTime_tv = findViewById(R.id.member_timeview_startTime_tv)
        member_timeview_endTime_tv = findViewById(R.id.member_timeview_endTime_tv)
        member_detials_discount_recyclerview = findViewById(R.id.member_detials_discount_recyclerview)
        member_detials_interests_recyclerview = findViewById(R.id.member_detials_interests_recyclerview)
        back = findViewById(R.id.back)
        member_timeview_ll = findViewById(R.id.member_timeview_ll)
        member_confirm_tv = findViewById(R.id.member_confirm_tv)
        root = findViewById(R.id.root)
        member_timekong_tv = findViewById(R.id.member_timekong_tv)
        member_month_pay_money_tv = findViewById(R.id.member_month_pay_money_tv)
        member_month_total_money_tv = findViewById(R.id.member_month_total_money_tv)
        bottom_info_tv = findViewById(R.id.bottom_info_tv)

        presenter = MoblieMemberDetialsPresenter(this)

        initView()
    }

    /**
     * Default span: start today and end from nextMonth with a month argument of 1, the same
     * arguments the popup's confirm uses for index 0. Both date labels get the same font from
     * assets.
     */
    fun initView() {
        sitListDto = intent.getSerializableExtra("dto") as SitListDto
        if (sitListDto != null) {
            Glide.with(context).load(sitListDto?.imageUrl).into(member_top_img)
            member_community.text = sitListDto?.shortName
        }
        startTimeDateStr = hanziDateFormat.format(Date())
        endTimeDateStr = hanziDateFormat.format(DateCommonUtil.nextMonth(Date(), 1, -1))
        member_timeview_startTime_tv.typeface = Typeface.createFromAsset(context.assets, "font/GoodSans-Regular.otf")
        member_timeview_endTime_tv.typeface = Typeface.createFromAsset(context.assets, "font/GoodSans-Regular.otf")
        member_timeview_startTime_tv.text = startTimeDateStr
        member_timeview_endTime_tv.text = endTimeDateStr
        loadMemberDetialsData()
        initClick()
    }

    /**
     * 封装会员卡预约接口
     */
    private fun requestPreBooking(num: String, spaceId: String, time: Date) {
        // num and spaceId must be integer text, since toInt throws NumberFormatException
        // otherwise. The start goes out in yyyy-MM-dd form while the screen shows the 年月日 form.
        map["rateNum"] = num.toInt()
        map["spaceId"] = spaceId.toInt()
        map["startTime"] = sDateFormat.format(time)
        map["type"] = cardType
        // The whole map is serialized, so every quote carries all four keys.
        val json = Gson().toJson(map)
        presenter?.memberPreBooking(json)
    }


    /**
     * Reads communityId first because checkCurrentCommunityStr and every presenter call use it,
     * then fires the four requests and sets up both lists. The first quote asks for rateNum 1
     * starting at startTimeDate, matching the default labels.
     */
    private fun loadMemberDetialsData() {
        communityId = intent.getStringExtra("communityId").toString()
        checkCurrentCommunityStr()
        presenter?.memberSmpileDiscount(communityId, "1", "0")
        presenter?.memberDiscount(communityId, "1")
        presenter?.memberInterest(communityId)
        requestPreBooking(num = "1", spaceId = communityId, time = startTimeDate)

        discountAdapter = MemberDiscountAdapter(context, discountList)
        member_detials_discount_recyclerview.adapter = discountAdapter
        member_detials_discount_recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        member_detials_discount_recyclerview.setHasFixedSize(false)
        member_detials_discount_recyclerview.isNestedScrollingEnabled = false

        interestAdapter = MemberInterestAdapter(context, interestList)
        val gridLayoutManager = GridLayoutManager(context, 4)
        member_detials_interests_recyclerview.layoutManager = gridLayoutManager
        member_detials_interests_recyclerview.adapter = interestAdapter
    }

    /**
     * One listener, this, serves all three views; onClick branches on the view id.
     */
    fun initClick() {
        back.setOnClickListener(this)
        member_timeview_ll.setOnClickListener(this)
        member_confirm_tv.setOnClickListener(this)
    }

    /**
     * The back branch sets a white ColorDrawable with alpha 0 as the window background, making it
     * transparent before finishAfterTransition runs. The date strip opens the picker popup.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                val drawable = ColorDrawable()
                drawable.color = CommonUtil.getColor(R.color.bg_white)
                drawable.alpha = 0
                window.setBackgroundDrawable(drawable)
                super.finishAfterTransition()
            }
            R.id.member_timeview_ll -> {
                initCalendar()
            }
            R.id.member_confirm_tv -> {
                // The flag is raised before the request so the response to this request opens the
                // payment screen. Price refreshes from the initial load and from the picker leave
                // it false.
                // Needs showDisCountList to have filled timelongArray. While the list is empty,
                // the tap does nothing.
                val dto = timelongArray.getOrNull(currentIndex) ?: return
                confirmBuy = true
                requestPreBooking(num = dto.rateNum, spaceId = communityId, time = startTimeDate)
            }
        }
    }


    /**
     * 选择日期， 时间长度的弹出框
     */
    fun initCalendar() {
        // Builds the picker popup over root; everything chosen inside stays provisional until its
        // confirm button commits it.
        val view = View.inflate(context, R.layout.member_pickercalendar_popwindow, null)
        val poWindow = PopupUtils.showOutsidePop(context, view, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        val calendar = Calendar.getInstance()
        try {
            // The selectable range runs from today to the same day five years on; Calendar.MONTH
            // counts from 0, hence the +1 to get months 1 to 12.
            val instance = Calendar.getInstance()
            val year = instance.get(Calendar.YEAR)
            val month = instance.get(Calendar.MONTH) + 1
            val day = instance.get(Calendar.DATE)
            instance.add(Calendar.YEAR, 5);
            calendarView.setRange(year, month, day, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DATE))
            // Opens the calendar on the current start text. setRange has already run, so a
            // ParseException only skips the scroll.
            calendar.time = hanziDateFormat.parse(startTimeDateStr)
            var matchYear = calendar.get(Calendar.YEAR)
            var matchMonth = calendar.get(Calendar.MONTH) + 1
            val matchDate = calendar.get(Calendar.DATE)
            LogUtil.logI("month = " + matchMonth)
            calendarView.scrollToCalendar(matchYear, matchMonth, matchDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        val titles = view.findViewById<TextView>(R.id.title)
        titles.typeface = KotlinUtil().onlyChangeZiti(context, 1)

        // Zero-pads months below 10, so month 3 shows as 03.
        calendarView.setOnMonthChangeListener { year, month ->
            if (month < 10) {
                titles.text = "$year 年 0$month 月"
            } else {
                titles.text = "$year 年 $month 月"
            }
        }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {

            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Only taps change the start text. startTimeDate stays as it was until the confirm
                // button, so the close button and back view can restore it.
                if (isClick) {
                    startTimeDateStr = hanziDateFormat.format(calendar.timeInMillis)
                    member_timeview_startTime_tv.text = startTimeDateStr
                    LogUtil.logI(" onCalendarSelect =" + sDateFormat.format(calendar.timeInMillis))

                }
            }
        })


        // Labels and dtos are passed as separate lists that share indices, and the wheel opens on
        // the committed currentIndex.
        memberPickerView = view.findViewById<Wheel3DView>(R.id.member_timelong_pk)
        memberPickerView!!.setVisibleItems(7)
        memberPickerView!!.setCyclic(false)
        memberPickerView!!.setLineSpace(DensityUtil.dip2px(context, 4f))
        memberPickerView!!.setEntries(startArray.toList())
        memberPickerView!!.setTimeArray(timelongArray)
        memberPickerView!!.setSelectedColor(CommonUtil.getColor(R.color.color_2F2F2F))

        LogUtil.logI("currentIndex1111 = " + currentIndex)


        memberPickerView!!.setCurrentIndex(currentIndex)



        // onChanged is empty; selectTimeArray updates currentIndex and olderIndex when the wheel
        // moves.
        memberPickerView!!.setOnWheelChangedListener(this)
        // Remembers the opening index for the close button.
        olderIndex = currentIndex

        // Needs an entry at currentIndex in timelongArray. Takes the duration from it, parses the
        // start date back from its text, and gets the end date from nextMonth with currentIndex +
        // 1 (index 2 passes 3). It then requests a fresh quote with confirmBuy left down, so no
        // payment screen opens.
        view.findViewById<RelativeLayout>(R.id.member_confirm_rl).setOnClickListener {
            selectmonthStr = timelongArray[currentIndex].rateNum
            selectmonthStrId = timelongArray[currentIndex].id
            member_timekong_tv.text = selectmonthStr


            var startTimeToDate = DateCommonUtil.stringtoDate(startTimeDateStr, "yyyy年MM月dd日")
            startTimeDate = startTimeToDate

            var next = DateCommonUtil.nextMonth(startTimeToDate, currentIndex + 1, -1)
            endTimeDateStr = hanziDateFormat.format(next)
            member_timeview_endTime_tv.text = endTimeDateStr
            requestPreBooking(num = timelongArray[currentIndex].rateNum, spaceId = communityId, time = startTimeDate)
            poWindow.dismiss()
        }

        // currentIndex takes olderIndex: the opening index if the wheel never moved, otherwise the
        // index before the last move as set by selectTimeArray. The start text reverts to
        // startTimeDate, the end date is recomputed with olderIndex + 1, and a new quote is
        // requested.
        view.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
            currentIndex = olderIndex
            selectmonthStr = timelongArray[currentIndex].rateNum
            selectmonthStrId = timelongArray[currentIndex].id
            member_timekong_tv.text = selectmonthStr
            startTimeDateStr = hanziDateFormat.format(startTimeDate)
            member_timeview_startTime_tv.text = startTimeDateStr


            var next = DateCommonUtil.nextMonth(DateCommonUtil.stringtoDate(startTimeDateStr, "yyyy年MM月dd日"), olderIndex + 1, -1)
            endTimeDateStr = hanziDateFormat.format(next)
            member_timeview_endTime_tv.text = endTimeDateStr
            requestPreBooking(num = timelongArray[currentIndex].rateNum, spaceId = communityId, time = startTimeDate)
            poWindow.dismiss()
        }


        // Captured at opening, so the back view returns to this index even after selectTimeArray
        // has changed olderIndex.
        val openIndex = currentIndex
        view.findViewById<RelativeLayout>(R.id.backview).setOnClickListener {
            // Leaving this way drops the pending wheel index and any date tap.
            currentIndex = openIndex
            startTimeDateStr = hanziDateFormat.format(startTimeDate)
            member_timeview_startTime_tv.text = startTimeDateStr
            poWindow.dismiss()
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    /**
     * Appends each dto to timelongArray and its label (rateStr and discount joined by two spaces)
     * to startArray, keeping both lists index-aligned; null leaves both untouched. No view is
     * notified, and the wheel reads the lists when initCalendar next opens.
     */
    override fun showDisCountList(dlist: List<MemberDetialsDiscountDto>?) {
        if (dlist != null) {
            dlist.forEach {
                startArray.add(it.rateStr + "  " + it.discount)
                timelongArray.add(it)
            }
        }
    }

    /**
     * Adds the rows to discountList; on null the adapter is still refreshed over the existing
     * rows.
     */
    override fun showSimpleDisCountList(splist: List<MemberDetialsDiscountDto>?) {
        if (splist != null) {
            discountList.addAll(splist.toList())
        }
        discountAdapter?.notifyDataSetChanged()
    }

    /**
     * Adds the interests to the grid's list; the refresh runs even on null.
     */
    override fun showInterestList(ilist: List<MemberDetialsInterestDto>?) {
        if (ilist != null) {
            interestList.addAll(ilist)
            LogUtil.logD(interestList.size.toString())
        }
        interestAdapter?.notifyDataSetChanged()
    }

    /**
     * Lowers confirmBuy after a failed request so a later quote, such as one from the picker, does
     * not open the payment screen, then shows the message.
     */
    override fun showErrorMsg(msg: String?) {
        confirmBuy = false
        ToastUtils.showToast(context, msg)
    }

    /**
     * Records a wheel move: currentIndex becomes the new index and olderIndex the previous one,
     * which the close button restores.
     */
    override fun selectTimeArray(oldI: Int, newI: Int, selectId: String?) {
        super.selectTimeArray(oldI, newI, selectId)
        currentIndex = newI
        olderIndex = oldI
    }


    /**
     * A null quote is ignored, keeping the last mbookDto and amounts. Otherwise it shows the
     * amount to pay and the full amount struck through; setFlags replaces the paint's flags with
     * strike-through and anti-alias. If confirmBuy is up, it is lowered first so one confirm tap
     * opens one payment screen, then the quote and cardType go to MoblieMemberConfirmPayActivity.
     */
    override fun showMemberBookInfo(infoDto: MemberBookInfoDto?) {
        if (infoDto != null) {
            mbookDto = infoDto
        } else {
            return
        }
        KotlinUtil().changeTextTypeface(context, 2, "¥ " + infoDto.payAmount, member_month_pay_money_tv)
        KotlinUtil().changeTextTypeface(context, 2, "¥ " + infoDto.amount, member_month_total_money_tv)
        member_month_total_money_tv.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        if (confirmBuy) {
            confirmBuy = false
            val intent = Intent(context, MoblieMemberConfirmPayActivity::class.java)
            intent.putExtra("infoDto", mbookDto)
            intent.putExtra("cardType", cardType)
            startActivity(intent)
        }
    }

    /**
     * 根据当前的 社区修改景区提示中特殊化处理的文字
     */
    fun checkCurrentCommunityStr() {
        // Four community ids get a hint naming their shared area; any other id, empty included,
        // gets the generic hint. communityId must be set before this runs.
        if (communityId == "89") {
            bottom_info_tv.text = "进入社区后，请到指定共享区域（7层共享区）进行办公。"
        } else if (communityId == "99") {
            bottom_info_tv.text = "进入社区后，请到指定共享区域（1号厅、2号厅、3号厅）进行办公。"
        } else if (communityId == "133") {
            bottom_info_tv.text = "进入社区后，请到指定共享区域（1号共享大厅）进行办公。"
        } else if (communityId == "132") {
            bottom_info_tv.text = "进入社区后，请到指定共享区域（1层共享大厅）进行办公。"
        } else {
            bottom_info_tv.text = "进入社区后，请到指定共享区域进行办公。"
        }
    }

    /**
     * Left empty; wheel selections are tracked through selectTimeArray.
     */
    override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {}

}
