/*
 * Shows a fixed member card offer for one parking site and lets the user pick a start date, a rate
 * option and a discount option, then preview the price and buy. onCreate binds the views and
 * builds the presenter. initView then fills the header and default dates, and
 * loadMemberDetialsData fires presenter requests whose answers come back through the show*
 * callbacks. Each committed change of date, rate or discount goes through requestPreBooking, whose
 * price answer lands in showMemberBookInfo. The fields currentIndex, startTimeDate and discount
 * hold the committed choice, and confirmBuy marks the one request whose answer should open
 * MoblieMemberFixedApplyBuyActivity instead of only updating prices.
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

/**
 * Acts as the presenter's view, as its own click listener and as the wheel's change listener, so
 * every event arrives as a callback on this one object.
 */
class MoblieFixedMemberDetialsActivity : BaseActivity(), View.OnClickListener, MoblieMemberDetialsContract.MoblieMemberDetialsView, OnWheelChangedListener {

    private lateinit var member_top_img: ImageView
    private lateinit var member_community: TextView
    private lateinit var member_timeview_startTime_tv: TextView
    private lateinit var member_timeview_endTime_tv: TextView
    private lateinit var member_detials_discount_recyclerview: RecyclerView
    private lateinit var member_detials_interests_recyclerview: RecyclerView
    private lateinit var back: RelativeLayout
    private lateinit var member_timeview_ll: LinearLayout
    private lateinit var root: LinearLayout

    private lateinit var zk_none_rl: RelativeLayout
    private lateinit var zk_none_img: ImageView
    private lateinit var zk_85_rl: RelativeLayout
    private lateinit var zk_85_img: ImageView
    private lateinit var zk_70_rl: RelativeLayout
    private lateinit var zk_70_img: ImageView


    var presenter: MoblieMemberDetialsPresenter? = null
    var sitListDto: SitListDto? = null

    /**
     * Start and end dates as shown, in the Chinese year-month-day pattern; startTimeDateStr can
     * hold an uncommitted calendar tap while the popup is open, whereas startTimeDate holds the
     * committed start.
     */
    private var startTimeDateStr = ""
    private var endTimeDateStr = ""
    var discountAdapter: MemberDiscountAdapter? = null
    var discountList: MutableList<MemberDetialsDiscountDto> = ArrayList()
    var interestAdapter: MemberInterestAdapter? = null
    var interestList: MutableList<MemberDetialsInterestDto> = ArrayList()
    var memberPickerView: Wheel3DView? = null
    /**
     * Rate text shown in member_timekong_tv and its id, set only by the popup buttons; "1" matches
     * the rateNum of the first price request, and the id stays "-1" until a rate is chosen.
     */
    private var selectmonthStr = "1"
    private var selectmonthStrId = "-1"
    /**
     * Rate options from showDisCountList, kept index-aligned with the startArray labels;
     * currentIndex points into both.
     */
    var timelongArray: MutableList<MemberDetialsDiscountDto> = ArrayList()
    var mbookDto: MemberBookInfoDto? = null
    var startArray: MutableList<String> = ArrayList()

    /**
     * Wheel position of the chosen rate; it also sets the card length passed to nextMonth, as
     * index + 1, when the end date is computed.
     */
    private var currentIndex = 0

    /**
     * Index the popup's close button restores; set to currentIndex when the popup opens and to
     * oldi on each selectTimeArray call.
     */
    private var olderIndex = 0

    private lateinit var member_timekong_tv: TextView

    private lateinit var member_confirm_tv : TextView


    private lateinit var member_month_pay_money_tv: LetterSpacingTextView

    private lateinit var member_month_total_money_tv: LetterSpacingTextView

    /**
     * Used for the displayed dates and for parsing them back.
     */
    private val hanziDateFormat: DateFormat = SimpleDateFormat("yyyy年MM月dd日")

    /**
     * Used only for the startTime value sent in requests.
     */
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Reused request body: each call overwrites the same five keys, and LinkedHashMap keeps them
     * in insertion order in the JSON.
     */
    private val map: MutableMap<String, Any> = LinkedHashMap()

    private var communityId = ""

    private var startTimeDate :Date = Date()

    /**
     * Sent as "type" in every request and passed on to the purchase screen.
     */
    private val cardType = "3"

    /**
     * Discount code sent as typeDiscount: "0" for zk_none, "2" for zk_85, "1" for zk_70.
     */
    private var discount = "0"

    /**
     * Set only by the confirm button; read and cleared in showMemberBookInfo, cleared in
     * showErrorMsg.
     */
    private var confirmBuy = false


    /**
     * Views must be bound and the presenter built before initView, because initView writes to
     * those views and issues presenter requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moblie_member_fixed_detials_layout)

        member_top_img = findViewById(R.id.member_top_img)
        member_community = findViewById(R.id.member_community)
        member_timeview_startTime_tv = findViewById(R.id.member_timeview_startTime_tv)
        member_timeview_endTime_tv = findViewById(R.id.member_timeview_endTime_tv)
        member_detials_discount_recyclerview = findViewById(R.id.member_detials_discount_recyclerview)
        member_detials_interests_recyclerview = findViewById(R.id.member_detials_interests_recyclerview)
        back = findViewById(R.id.back)
        member_timeview_ll = findViewById(R.id.member_timeview_ll)


        zk_none_rl = findViewById(R.id.zk_none_rl)
        zk_85_rl = findViewById(R.id.zk_85_rl)
        zk_70_rl = findViewById(R.id.zk_70_rl)
        member_confirm_tv = findViewById(R.id.member_confirm_tv)


        zk_none_img = findViewById(R.id.zk_none_img)
        zk_85_img = findViewById(R.id.zk_85_img)
        zk_70_img = findViewById(R.id.zk_70_img)


        root = findViewById(R.id.root)

        member_timekong_tv = findViewById(R.id.member_timekong_tv)

        member_month_pay_money_tv = findViewById(R.id.member_month_pay_money_tv)
        member_month_total_money_tv = findViewById(R.id.member_month_total_money_tv)

        presenter = MoblieMemberDetialsPresenter(this)

        initView()

    }

    fun initView() {

        // Reads the site passed by the caller under "dto" to fill the header image and short name.
        sitListDto = intent.getSerializableExtra("dto") as SitListDto
        if (sitListDto != null) {
            Glide.with(context).load(sitListDto?.imageUrl).into(member_top_img)
            member_community.text = sitListDto?.shortName
        }

        startTimeDateStr = hanziDateFormat.format(Date())
        // Passes 1 as the month count, the same value the wheel's index 0 gives under the index +
        // 1 rule.
        endTimeDateStr = hanziDateFormat.format(DateCommonUtil.nextMonth(Date(), 1, -1))

        member_timeview_startTime_tv.typeface = Typeface.createFromAsset(context.assets, "font/GoodSans-Regular.otf")
        member_timeview_endTime_tv.typeface = Typeface.createFromAsset(context.assets, "font/GoodSans-Regular.otf")

        member_timeview_startTime_tv.text = startTimeDateStr
        member_timeview_endTime_tv.text = endTimeDateStr

        loadMemberDetialsData()
        initClick()
    }


    /**
     * Builds the price-preview request and hands it to the presenter; the answer arrives in
     * showMemberBookInfo. num and spaceId must be integer strings, since toInt throws
     * NumberFormatException otherwise. For num "3" the body holds rateNum 3 as a JSON number,
     * startTime in yyyy-MM-dd form, and type and typeDiscount as strings.
     */
    private fun requestPreBooking(num: String, spaceId: String, time: Date) {

        map.set("rateNum", num.toInt())
        map.set("spaceId", spaceId.toInt())
        map.set("startTime", sDateFormat.format(time))
        map.set("type", cardType)
        map.set("typeDiscount", discount)

        val json = Gson().toJson(map)
        presenter?.memberPreBooking(json)

    }

    /**
     * Starts four presenter requests: the discount breakdown for the current discount, the rate
     * options for the wheel, the member interests, and a first price preview for rate "1" from the
     * start date. The site id comes from the "communityId" extra and is reused by every later
     * request.
     */
    private fun loadMemberDetialsData() {


        communityId = intent.getStringExtra("communityId").toString()

        presenter?.memberSmpileDiscount(communityId, cardType, discount)
        presenter?.memberDiscount(communityId, cardType)
        presenter?.memberInterest(communityId)
        requestPreBooking("1", communityId, startTimeDate)

        discountAdapter = MemberDiscountAdapter(context, discountList)
        member_detials_discount_recyclerview.apply {
            adapter = discountAdapter
            layoutManager = LinearLayoutManager(this@MoblieFixedMemberDetialsActivity.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
            // Nested scrolling off so the list moves with the page instead of scrolling on its
            // own.
            isNestedScrollingEnabled = false
        }
        interestAdapter = MemberInterestAdapter(context, interestList)
        // Interests are laid out four to a row.
        val mLayoutManager = GridLayoutManager(context, 4)
        member_detials_interests_recyclerview.layoutManager = mLayoutManager
        member_detials_interests_recyclerview.adapter = interestAdapter


    }

    fun initClick() {
        back.setOnClickListener(this)
        member_timeview_ll.setOnClickListener(this)
        zk_none_rl.setOnClickListener(this)
        zk_85_rl.setOnClickListener(this)
        zk_70_rl.setOnClickListener(this)
        member_confirm_tv.setOnClickListener(this)
    }

    /**
     * Resets all three discount icons to unselected so the caller can mark just one.
     */
    private fun initSelectImg() {
        zk_none_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_normal)
        zk_85_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_normal)
        zk_70_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_normal)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Makes the window background transparent, white at alpha 0, before
            // finishAfterTransition, so the exit transition is not drawn over an opaque window.
            R.id.back -> {
                val d = ColorDrawable()
                d.color = CommonUtil.getColor(R.color.bg_white)
                d.alpha = 0
                window.setBackgroundDrawable(d)
                finishAfterTransition()
            }
            R.id.member_timeview_ll -> {
                initCalendar()
            }
            R.id.member_confirm_tv -> {
                // Does nothing until showDisCountList has filled timelongArray.
                val rate = timelongArray.getOrNull(currentIndex)?.rateNum ?: return
                // Flags this preview so its answer in showMemberBookInfo opens the purchase
                // screen; showErrorMsg clears the flag if the request fails.
                confirmBuy = true
                requestPreBooking(rate, communityId, startTimeDate)
            }
            // Each discount option marks its own icon, stores its code, refreshes the breakdown
            // list and, once rates are loaded, re-prices the current rate; before that only the
            // breakdown is refreshed.
            R.id.zk_none_rl -> {
                initSelectImg()
                zk_none_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_select)
                discount = "0"
                presenter?.memberSmpileDiscount(communityId, cardType, discount)
                timelongArray.getOrNull(currentIndex)?.rateNum?.let { requestPreBooking(it, communityId, startTimeDate) }
            }
            R.id.zk_85_rl -> {
                initSelectImg()
                zk_85_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_select)
                discount = "2"
                presenter?.memberSmpileDiscount(communityId, cardType, discount)
                timelongArray.getOrNull(currentIndex)?.rateNum?.let { requestPreBooking(it, communityId, startTimeDate) }
            }
            R.id.zk_70_rl -> {
                initSelectImg()
                zk_70_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_select)
                discount = "1"
                presenter?.memberSmpileDiscount(communityId, cardType, discount)
                timelongArray.getOrNull(currentIndex)?.rateNum?.let { requestPreBooking(it, communityId, startTimeDate) }
            }
        }
    }

    /**
     * Opens a full-screen popup holding the start-date calendar and the rate wheel. A calendar tap
     * only changes the shown start text. The confirm button commits date and rate, recomputes the
     * end date and re-prices, while close and backview restore the committed start date.
     */
    private fun initCalendar() {
        val calendarView = View.inflate(context, R.layout.member_pickercalendar_popwindow, null)
        val popWindow = PopupUtils.showOutsidePop(context, calendarView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val forward = calendarView.findViewById<CalendarView>(R.id.calendarView)

        val calendar = Calendar.getInstance()
        try {
            val now = Calendar.getInstance()
            val startYear = now.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0 and the CalendarView from 1, hence the + 1 here and
            // below.
            val startMonth = now[Calendar.MONTH] + 1
            val startDay = now[Calendar.DATE]
            // selectable range: today until five years ahead
            now.add(Calendar.YEAR, 5)
            now.run {
                forward.setRange(startYear, startMonth, startDay,
                        get(Calendar.YEAR), get(Calendar.MONTH) + 1,
                        get(Calendar.DAY_OF_MONTH))
                // Scrolls to the start date currently shown; if parsing fails, the range stays set
                // and only the scroll is skipped.
                calendar.time = hanziDateFormat.parse(startTimeDateStr)
                val selectYear = calendar.get(Calendar.YEAR)
                val selectMonth = calendar.get(Calendar.MONTH) + 1
                val selectDay = calendar.get(Calendar.DAY_OF_MONTH)
                LogUtil.logI("month = $selectMonth")
                forward.scrollToCalendar(selectYear, selectMonth, selectDay)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val year = calendarView.findViewById<TextView>(R.id.title)

        val kotlinUtil = KotlinUtil()
        year.typeface = kotlinUtil.onlyChangeZiti(context, 1)

        // The title month is zero-padded: month 3 shows as 03, month 11 as 11.
        forward.setOnMonthChangeListener { year1, month ->
            if (month < 10) {
                year.text = "$year1 年 0$month 月"
            } else {
                year.text = "$year1 年 $month 月"
            }
        }

        forward.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {

            }
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Only taps count, so selections made by scrolling are ignored; the date is stored
                // in startTimeDate only on confirm.
                if (isClick) {
                    startTimeDateStr = hanziDateFormat.format(calendar.timeInMillis)
                    member_timeview_startTime_tv.text = startTimeDateStr

                    LogUtil.logI(" onCalendarSelect =" + sDateFormat.format(calendar.timeInMillis))
                }
            }
        })

        // Wheel labels and items come from startArray and timelongArray, so the wheel shows
        // whatever those lists hold when the popup opens.
        memberPickerView = calendarView.findViewById<Wheel3DView>(R.id.member_timelong_pk)
        memberPickerView!!.setVisibleItems(7)
        memberPickerView!!.setCyclic(false)
        memberPickerView!!.setLineSpace(DensityUtil.dip2px(context, 4f))
        memberPickerView!!.setEntries(startArray.toList())
        memberPickerView!!.setTimeArray(timelongArray)
        memberPickerView!!.setSelectedColor(CommonUtil.getColor(R.color.color_2F2F2F))
        LogUtil.logI("currentIndex1111 = $currentIndex")
        memberPickerView!!.setCurrentIndex(currentIndex)
        memberPickerView!!.setOnWheelChangedListener(this)
        // Snapshot for the close button; selectTimeArray overwrites it with each oldi.
        olderIndex = currentIndex

        // Commits the choice: rate text, start date, end date from the wheel position, and a new
        // price preview. For example, index 2 passes 3 months to nextMonth. timelongArray must
        // hold currentIndex with non-null rateNum and id, or get and !! throw.
        calendarView.findViewById<RelativeLayout>(R.id.member_confirm_rl).setOnClickListener {
            selectmonthStr  = timelongArray.get(currentIndex).rateNum!!
            selectmonthStrId = timelongArray.get(currentIndex).id!!
            member_timekong_tv.text = selectmonthStr
            startTimeDate = DateCommonUtil.stringtoDate(startTimeDateStr, "yyyy年MM月dd日")
            endTimeDateStr = hanziDateFormat.format(DateCommonUtil.nextMonth(DateCommonUtil.stringtoDate(startTimeDateStr, "yyyy年MM月dd日"), currentIndex + 1, -1))
            member_timeview_endTime_tv.text = endTimeDateStr
            requestPreBooking(timelongArray.get(currentIndex).rateNum!!, communityId, startTimeDate)

            popWindow.dismiss()
        }

        // Returns the wheel choice to olderIndex, restores the committed start date, recomputes
        // the end date for that index and re-prices.
        calendarView.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
            currentIndex = olderIndex
            selectmonthStr  = timelongArray.get(currentIndex).rateNum!!
            selectmonthStrId = timelongArray.get(currentIndex).id!!
            member_timekong_tv.text = selectmonthStr
            startTimeDateStr = hanziDateFormat.format(startTimeDate)
            member_timeview_startTime_tv.text = startTimeDateStr
            endTimeDateStr = hanziDateFormat.format(DateCommonUtil.nextMonth(DateCommonUtil.stringtoDate(startTimeDateStr, "yyyy年MM月dd日"), olderIndex + 1, -1))
            member_timeview_endTime_tv.text = endTimeDateStr
            requestPreBooking(timelongArray.get(currentIndex).rateNum!!, communityId, startTimeDate)

            popWindow.dismiss()
        }

        // Captured per popup, so backview restores the index held when this popup opened,
        // unaffected by later selectTimeArray calls.
        val openIndex = currentIndex
        calendarView.findViewById<RelativeLayout>(R.id.backview).setOnClickListener {
            // Leaving this way drops the pending wheel index and any date tap.
            currentIndex = openIndex
            startTimeDateStr = hanziDateFormat.format(startTimeDate)
            member_timeview_startTime_tv.text = startTimeDateStr
            popWindow.dismiss()
        }

    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }


    /**
     * Appends to both lists in step, so startArray[i] labels timelongArray[i]; a label is rateStr,
     * two spaces, then discount. A null list leaves both unchanged.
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
     * Replaces the breakdown rows; a null list keeps the old rows, but the adapter is notified
     * either way.
     */
    override fun showSimpleDisCountList(splist: List<MemberDetialsDiscountDto>?) {


        if (splist != null) {
            discountList.clear()
            discountList.addAll(splist)
        }

        discountAdapter?.notifyDataSetChanged()

    }

    /**
     * Appends to interestList rather than replacing it, then refreshes the grid.
     */
    override fun showInterestList(ilist: List<MemberDetialsInterestDto>?) {
        if (ilist != null) {
            interestList.addAll(ilist)
            LogUtil.logD(interestList.size.toString())
        }
        interestAdapter?.notifyDataSetChanged()

    }

    /**
     * Clears confirmBuy so a later preview answer does not open the purchase screen for a confirm
     * that failed.
     */
    override fun showErrorMsg(msg: String?) {
        confirmBuy = false
        ToastUtils.showToast(context, msg)
    }

    /**
     * Stores the wheel's new position as currentIndex and the previous one as olderIndex, which
     * the popup buttons read.
     */
    override fun selectTimeArray(oldi: Int, newi: Int, selectId: String?) {
        super.selectTimeArray(oldi, newi, selectId)
        currentIndex = newi

        olderIndex = oldi
    }

    /**
     * Shows the pay amount and the struck-through full amount from each preview answer; assigning
     * paint.flags replaces the paint's flags with strike-through plus anti-alias. Only when
     * confirmBuy is set does it clear the flag and open the purchase screen with the answer,
     * cardType and discount. A null answer returns before any of this.
     */
    override fun showMemberBookInfo(infoDto: MemberBookInfoDto?) {
        if (infoDto == null) return
        mbookDto = infoDto
        val kotlinUtil = KotlinUtil()
        kotlinUtil.changeTextTypeface(context, 2, "¥ "+infoDto.payAmount, member_month_pay_money_tv)
        val kotlinUtil2 = KotlinUtil()
        kotlinUtil2.changeTextTypeface(context, 2, "¥ "+infoDto.amount, member_month_total_money_tv)
        member_month_total_money_tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        if (confirmBuy) {
            confirmBuy = false
            val intent = Intent(context, MoblieMemberFixedApplyBuyActivity::class.java)
            intent.putExtra("infoDto", mbookDto)
            intent.putExtra("cardType", cardType)
            intent.putExtra("discount", discount)
            startActivity(intent)

        }
    }


    /**
     * Empty; currentIndex changes only through selectTimeArray.
     */
    override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {
    }
}
