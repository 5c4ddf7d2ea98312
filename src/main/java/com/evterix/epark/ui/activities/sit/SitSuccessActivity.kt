/*
 * Shows a booking confirmation screen. onCreate reads the chosen date string and a SitListDto from
 * the launching intent, formats the date for display, and fills in the community name and
 * location. The date must arrive as yyyy-MM-dd, because it is parsed with sDateFormat and compared
 * with today's ISO date. Both the back button and the go-home text just finish the activity.
 */
package com.evterix.epark.ui.activities.sit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.SitListDto
import com.evterix.epark.utils.LogUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import org.joda.time.LocalDate

/**
 * 预约看席成功页面
 */
class SitSuccessActivity : BaseActivity(), View.OnClickListener {

    /**
     * 时间 /月份/时间段
     */
    private lateinit var sit_time: TextView

    /**
     * 小区名字
     */
    private lateinit var sit_community: TextView

    /**
     * 小区地址
     */
    private lateinit var sit_location: TextView

    /**
     * 返回
     */
    private lateinit var back: RelativeLayout

    /**
     * 返回首页
     */
    private lateinit var go_home_tv: TextView
    /**
     * 约该小区的model
     */
    var sitListDto: SitListDto? = null

    /**
     * 选中开盘日期的时间
     */
    var meetingDate: String = ""
    /**
     * Display pattern for a meeting on the current day; onCreate appends the word for today
     * separately.
     */
    @SuppressLint("SimpleDateFormat")
    private val sDayFormat: DateFormat = SimpleDateFormat("MM月dd日")
    /**
     * Display pattern for other days, which adds the weekday name in the device's default locale.
     */
    @SuppressLint("SimpleDateFormat")
    private val sWeekFormat: DateFormat = SimpleDateFormat("MM月dd日(EEEE)")
    @SuppressLint("SimpleDateFormat")
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var today: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sit_success_layout)
        sit_time = findViewById(R.id.sit_time)
        sit_community = findViewById(R.id.sit_community)
        sit_location = findViewById(R.id.sit_location)
        back = findViewById(R.id.back)
        go_home_tv = findViewById(R.id.go_home_tv)


        meetingDate = intent.getStringExtra("selectTime").toString()
        sitListDto = intent.getSerializableExtra("dto") as SitListDto
        // LocalDate.toString gives ISO yyyy-MM-dd, the same shape as sDateFormat, so the plain
        // string comparison below detects the current day.
        today = LocalDate.now().toString()

        LogUtil.logI("$meetingDate == meetingDate")
        if (meetingDate == today) {
            sit_time.text = sDayFormat.format(sDateFormat.parse(meetingDate)) + "(今天)"
        } else {
            sit_time.text = sWeekFormat.format(sDateFormat.parse(meetingDate))
        }
        sit_community.text = sitListDto?.fullName
        sit_location.text = sitListDto?.location

        back.setOnClickListener(this)
        go_home_tv.setOnClickListener(this)
    }

    /**
     * Both targets call finish, which returns to the previous activity on the back stack.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.go_home_tv -> {
                finish()
            }
        }
    }
}
