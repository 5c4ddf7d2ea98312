/*
 * Displays one seat booking, fetched by the id passed in the intent extra. initView asks the
 * presenter for the record, and the result arrives in showDetail. showDetail fills in the image,
 * names, location, a formatted booking date and a status label with icon. For the date line, it
 * compares the booking's date string with today's ISO date to choose between a today suffix and a
 * weekday name.
 */
package com.evterix.epark.ui.activities.sit

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.SitBookDto
import com.evterix.epark.mvp.contracts.SitHistoryDetailContract
import com.evterix.epark.mvp.presenters.SitHistoryDetailPresenter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.makeramen.roundedimageview.RoundedImageView
import java.text.DateFormat
import java.text.SimpleDateFormat
import org.joda.time.LocalDate

class SitHistoryDetailActivity : BaseActivity(), View.OnClickListener, SitHistoryDetailContract.SitHistoryDetailView {
    lateinit var presenter: SitHistoryDetailPresenter
    private lateinit var back: RelativeLayout

    private lateinit var sit_img: RoundedImageView
    private lateinit var sit_community_top: TextView
    private lateinit var sit_time_tv: TextView
    private lateinit var sit_community: TextView
    private lateinit var sit_location: TextView
    private lateinit var detail_title_tv: TextView
    private lateinit var detail_title_img: ImageView

    var id = ""

    /**
     * orderTimeStr is parsed with sDateFormat's yyyy-MM-dd pattern, then shown as month and day;
     * sWeekFormat adds the full weekday name in the default locale.
     */
    private val sDayFormat: DateFormat = SimpleDateFormat("MM月dd日")
    private val sDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val sWeekFormat: DateFormat = SimpleDateFormat("MM月dd日(EEEE)")
    private var today = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sit_history_detail_layout)

        back = findViewById(R.id.back)
        sit_img = findViewById(R.id.sit_img)
        sit_community_top = findViewById(R.id.sit_community_top)
        sit_time_tv = findViewById(R.id.sit_time_tv)
        sit_community = findViewById(R.id.sit_community)
        sit_location = findViewById(R.id.sit_location)
        detail_title_tv = findViewById(R.id.detail_title_tv)
        detail_title_img = findViewById(R.id.detail_title_img)
        presenter = SitHistoryDetailPresenter(this)
        initView()
    }

    fun initView() {
        val now: LocalDate = LocalDate.now()
        // Joda LocalDate.toString yields yyyy-MM-dd, the same form as orderTimeStr, so a plain
        // string comparison detects bookings for the current day.
        today = now.toString()
        // A missing extra becomes the text "null", which is then sent as the id.
        id = intent.getStringExtra("id").toString()
        presenter.getSitDetail(id)
        back.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
        }
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    override fun showDetail(sitBookDto: SitBookDto?) {
        // A null record leaves every view as laid out.
        sitBookDto?.let {
            Glide.with(context).load(it.moveSeatImg).into(sit_img)
            sit_community_top.setText(it.shortName)
            // If orderTimeStr equals today's string, the output is month and day plus a today
            // marker; any other date, past or future, shows its weekday in parentheses.
            if (today.equals(it.orderTimeStr))
            sit_time_tv.setText("${sDayFormat.format(sDateFormat.parse(it.orderTimeStr))}(今天)")
            else
                sit_time_tv.setText("${sWeekFormat.format(sDateFormat.parse(it.orderTimeStr))}")
            sit_community.setText(it.fullName)
            sit_location.setText(it.location)
            // Status codes "0", "1" and "2" select the title text and icon; any other value leaves
            // both as laid out.
            if ("0".equals(it.status)) {
                detail_title_tv.setText("待使用")
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon)
            } else if ("1".equals(it.status)) {
                detail_title_tv.setText("使用中")
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon)
            } else if ("2".equals(it.status)) {
                detail_title_tv.setText("已完成")
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_finish_icon)
            }
        }
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun showInfo(info: String?) {

    }
}
