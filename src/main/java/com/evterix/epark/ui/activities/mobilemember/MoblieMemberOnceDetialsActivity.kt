/*
 * Shows the purchase details of a count-based member card for one site and hands a confirmed quote
 * on to the payment screen. The site's image and location come from the launching intent, a fixed
 * grid of twelve counts is built locally, and the presenter is asked for the discount list, the
 * interest list and a pre-booking quote. The presenter answers through the view callbacks, which
 * fill the shared lists or show the quote. Tapping a count re-requests the quote. Confirming sets
 * a flag and requests the quote again, and the quote callback opens the payment screen only while
 * that flag is set.
 */
package com.evterix.epark.ui.activities.mobilemember

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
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
import com.evterix.epark.ui.adapters.kotlinadapter.MemberOnceAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.KotlinUtil
import com.evterix.epark.utils.StatusBarUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.LetterSpacingTextView
import com.evterix.epark.widget.wheelview.OnWheelChangedListener
import com.evterix.epark.widget.wheelview.WheelView
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the presenter's view and as the click listener for the back and confirm buttons; the
 * wheel callback has an empty body.
 */
class MoblieMemberOnceDetialsActivity : BaseActivity(), MoblieMemberDetialsContract.MoblieMemberDetialsView, View.OnClickListener, OnWheelChangedListener {

    private lateinit var member_top_img: ImageView
    private lateinit var member_community: TextView
    private lateinit var member_detials_top_once_recyclerview: RecyclerView
    private lateinit var member_detials_discount_recyclerview: RecyclerView
    private lateinit var member_detials_interests_recyclerview: RecyclerView
    private lateinit var back: RelativeLayout
    private lateinit var member_confirm_tv: TextView
    private lateinit var member_once_pay_money_tv: LetterSpacingTextView
    private lateinit var member_once_total_money_tv: LetterSpacingTextView
    private var startTimeDateStr = ""

    var onceList = mutableListOf<MemberDetialsInterestDto>()
    var discountList = mutableListOf<MemberDetialsDiscountDto>()
    var interestList = mutableListOf<MemberDetialsInterestDto>()
    var startArray = mutableListOf<String>()

    var onceAdapter: MemberOnceAdapter? = null
    var discountAdapter: MemberDiscountAdapter? = null
    var interestAdapter: MemberInterestAdapter? = null

    /**
     * Gives Chinese-style display text for today's date; requests use sDateFormat instead.
     */
    private val hanziDateFormat: DateFormat = SimpleDateFormat("yyyy年MM月dd日")
    /**
     * The date format put into the pre-booking JSON as "startTime".
     */
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * One map is reused for every quote request; each call overwrites the same four keys before
     * serialising.
     */
    private val map: MutableMap<String, Any> = mutableMapOf()

    /**
     * Starts at 0, so the first count is selected and the confirm button buys the count at this
     * index.
     */
    private var currentIndex: Int = 0

    private var communityId: String = ""
    private var startTimeDate: Date = Date()

    var presenter: MoblieMemberDetialsPresenter? = null

    /**
     * Sent as "type" in each request and passed to the payment screen as "cardType".
     */
    private val cardType: String = "2"
    /**
     * Set only by the confirm button and cleared on the next quote or error, so a quote opens the
     * payment screen only after confirm.
     */
    private var confirmBuy: Boolean = false

    var mbookDto: MemberBookInfoDto? = null

    /**
     * Twelve entries whose imageName is also parsed as the count to buy: selecting the entry with
     * imageName "5" sends rateNum 5.
     */
    private val onceArrayData = arrayOf(
        mapOf("id" to "1","imageName" to "1"),
        mapOf("id" to "2","imageName" to "2"),
        mapOf("id" to "3","imageName" to "3"),
        mapOf("id" to "4","imageName" to "4"),
        mapOf("id" to "5","imageName" to "5"),
        mapOf("id" to "6","imageName" to "6"),
        mapOf("id" to "7","imageName" to "7"),
        mapOf("id" to "8","imageName" to "8"),
        mapOf("id" to "9","imageName" to "9"),
        mapOf("id" to "10","imageName" to "10"),
        mapOf("id" to "11","imageName" to "11"),
        mapOf("id" to "12","imageName" to "12")
    )

    var sitListDto:SitListDto? = null

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moblie_member_once_detials_layout)
        member_top_img = findViewById(R.id.member_top_img)
        member_community = findViewById(R.id.member_community)
        member_detials_top_once_recyclerview = findViewById(R.id.member_detials_top_once_recyclerview)
        member_detials_discount_recyclerview = findViewById(R.id.member_detials_discount_recyclerview)
        member_detials_interests_recyclerview = findViewById(R.id.member_detials_interests_recyclerview)
        back = findViewById(R.id.back)
        member_confirm_tv = findViewById(R.id.member_confirm_tv)
        member_once_pay_money_tv = findViewById(R.id.member_once_pay_money_tv)
        member_once_total_money_tv = findViewById(R.id.member_once_total_money_tv)
        presenter = MoblieMemberDetialsPresenter(this)
        initView()
    }

    fun initView() {
        sitListDto = intent.getSerializableExtra("dto") as SitListDto
        sitListDto?.let {
            // Glide loads the site image asynchronously into the header view.
            Glide.with(context)
                    .load(it.imageUrl)
                    .into(member_top_img)
            member_community.text = it.location
        }
        startTimeDateStr = hanziDateFormat.format(Date())
        loadMemberDetialsData()
        initClick()
    }

    private fun requestPreBooking(num: String, spaceId: String, time: Date) {
        map.put("rateNum", Integer.parseInt(num))
        map.put("spaceId", Integer.parseInt(spaceId))
        map.put("startTime", sDateFormat.format(time))
        map.put("type", cardType)
        val json = Gson().toJson(map)
        presenter?.memberPreBooking(json)
    }

    private fun loadMemberDetialsData() {
        communityId = intent.getStringExtra("communityId").toString()
        // Each map becomes one grid item, so the list holds twelve items in array order.
        onceArrayData.forEach {
            val dto = MemberDetialsInterestDto()
            dto.imageName = it["imageName"]
            dto.id = it["id"]
            onceList.addAll(arrayListOf(dto))
        }
        // Every pass clears the current item and re-marks currentIndex, so afterwards only index 0
        // is selected.
        onceList.forEachIndexed { index, memberDetialsInterestDto ->
            memberDetialsInterestDto.isSelected = false
            if (currentIndex >= 0) {
                onceList[currentIndex].isSelected = true
            }
        }
        onceAdapter?.notifyDataSetChanged()

        // The requests go out before the adapters exist; the adapters wrap these same list
        // objects, so items added later still show once they are attached.
        presenter?.memberSmpileDiscount(communityId, "2", "0")
        presenter?.memberInterest(communityId)
        // The first quote uses count 1, which matches the item selected at index 0, and today's
        // date.
        requestPreBooking("1", communityId, startTimeDate)

        onceAdapter = MemberOnceAdapter(context, onceList)
        // Four columns, so the twelve counts show as three rows of four.
        var manager = GridLayoutManager(context, 4)
        member_detials_top_once_recyclerview.layoutManager = manager
        member_detials_top_once_recyclerview.adapter = onceAdapter
        // The callback receives the tapped position. It moves the single selection there and
        // re-quotes with that item's imageName as the count.
        onceAdapter?.setOnClick {
            onceList.forEach {
                it.isSelected = false
            }
            onceList[it].isSelected = true
            currentIndex = it
            requestPreBooking(onceList[currentIndex].imageName, communityId, startTimeDate)
            onceAdapter?.notifyDataSetChanged()
        }

        discountAdapter = MemberDiscountAdapter(context, discountList)
        member_detials_discount_recyclerview.adapter = discountAdapter
        member_detials_discount_recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        member_detials_discount_recyclerview.setHasFixedSize(false)
        // With nested scrolling turned off, the list scrolls along with the enclosing layout
        // instead of on its own.
        member_detials_discount_recyclerview.isNestedScrollingEnabled = false

        interestAdapter = MemberInterestAdapter(context, interestList)
        manager = GridLayoutManager(context, 4)
        member_detials_interests_recyclerview.layoutManager = manager
        member_detials_interests_recyclerview.adapter = interestAdapter
    }

    fun initClick() {
        back.setOnClickListener(this)
        member_confirm_tv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when(v?.id){
            R.id.back -> finish()
            R.id.member_confirm_tv -> {
                // The flag must be set before the request so that the quote callback knows to open
                // the payment screen.
                confirmBuy = true
                val imageName = onceList[currentIndex].imageName
                requestPreBooking(imageName, communityId, startTimeDate)
            }
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    /**
     * Appends without clearing, so a second response would add its items after the first ones.
     */
    override fun showSimpleDisCountList(splist: MutableList<MemberDetialsDiscountDto>?) {
        splist?.let {
            discountList.addAll(it)
        }
        discountAdapter?.notifyDataSetChanged()
    }

    override fun showDisCountList(dlist: MutableList<MemberDetialsDiscountDto>?) {

    }

    override fun showInterestList(ilist: MutableList<MemberDetialsInterestDto>?) {
        ilist?.let {
            interestList.addAll(it)
        }
        interestAdapter?.notifyDataSetChanged()
    }

    override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {

    }

    override fun showErrorMsg(msg: String?) {
        // Clearing the flag stops a later quote, for example from tapping another count, from
        // opening the payment screen.
        confirmBuy = false
        ToastUtils.showToast(context, msg)
        member_confirm_tv.background = CommonUtil.getDrawable(R.drawable.btn_enable_radius20)
        // After any error the confirm button shows a different background and is made
        // non-clickable.
        member_confirm_tv.isClickable = false
    }

    /**
     * Receives every quote, whether it came from startup, a grid tap or confirm; a null quote
     * leaves the screen and flag unchanged.
     */
    override fun showMemberBookInfo(infoDto: MemberBookInfoDto?) {
        infoDto?.let {
            mbookDto = it
            // Shows the amount to pay and the full amount, each prefixed with "¥ ".
            KotlinUtil().changeTextTypeface(context, 2, "¥ ${it.payAmount}", member_once_pay_money_tv)
            KotlinUtil().changeTextTypeface(context, 2, "¥ ${it.amount}", member_once_total_money_tv)
            // Replaces the paint flags with strike-through and anti-aliasing, so the full amount
            // appears crossed out.
            member_once_total_money_tv.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)

            if (confirmBuy) {
                // Cleared before navigating, so only the quote that answers this confirm opens the
                // payment screen.
                confirmBuy = false
                val intent = Intent(context, MoblieMemberConfirmPayActivity::class.java)
                // Passes the cached quote and the card type to the payment screen.
                intent.putExtra("infoDto", mbookDto)
                intent.putExtra("cardType", cardType)
                startActivity(intent)
            }
        }
    }
}
