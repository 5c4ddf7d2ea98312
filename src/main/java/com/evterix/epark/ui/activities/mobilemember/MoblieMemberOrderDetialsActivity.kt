/*
 * Shows the details of one member-card order, identified by the "orderId" intent extra, and offers
 * the actions its status allows. onCreate binds the views and creates the presenter, and initView
 * sends the detail request. The result arrives in showOrder, which fills the fields, stores the
 * order status and passes it to initStatus. initStatus sets the title, the icon and which buttons
 * show, and onClick branches on the same status field to pay, cancel, delete or look up refunds.
 * For unpaid orders a TimeCount counts down the remaining payment time and moves the page to the
 * timeout state when it ends; onDestroy cancels it.
 */
package com.evterix.epark.ui.activities.mobilemember

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.MoblieMemberRefundMoneyDto
import com.evterix.epark.bean.MyMemberOrderDetialsDto
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.MyMemberOrderDetialsContract
import com.evterix.epark.mvp.presenters.MemberOderDetailPresenter
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.DateUtil
import com.evterix.epark.utils.SharePrefUtil
import com.evterix.epark.utils.StringUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 订单详情界面*
 */
class MoblieMemberOrderDetialsActivity : BaseActivity(), View.OnClickListener,
    MyMemberOrderDetialsContract.MemberOderDetailView {
    private lateinit var back: RelativeLayout
    private lateinit var detail_title_tv: TextView
    private lateinit var detail_title_img: ImageView
    private lateinit var detail_call_manager_tv: TextView
    private lateinit var oder_item_price_tv: TextView
    private lateinit var member_card_type_tv: TextView
    private lateinit var member_time_tv: TextView
    private lateinit var money_tv: TextView
    private lateinit var code_tv: TextView
    private lateinit var pay_type_tv: TextView
    private lateinit var time_tv: TextView

    /**
     * Created only for status "0" when payRemainSec is non-empty; otherwise it stays null, which
     * is why onDestroy checks it before cancelling.
     */
    private var time: TimeCount? = null
    private var presenter: MemberOderDetailPresenter? = null
    /**
     * Last order passed to showOrder. It stays null until a non-null detail arrives, so tapping
     * the manager row before then puts a null "spaceId" extra on the intent.
     */
    private var detailDto: MyMemberOrderDetialsDto? = null
    /**
     * Order id sent to every presenter call and to the pay and refund screens; filled once in
     * initView.
     */
    private var oderId = ""
    private var userId: String? = null
    private lateinit var detail_cancle_tv: TextView
    private lateinit var detail_pay_tv: TextView
    private lateinit var refund_recoard_tv: TextView
    private lateinit var detail_call_manager_rl: RelativeLayout
    private lateinit var sit_img: RoundedImageView
    private lateinit var order_confirm_info_timelong_tv: TextView
    private lateinit var order_confirm_timelong_right_tv: TextView
    private lateinit var orderinfo_bottom_location_tv: TextView
    private lateinit var member_confirm_info_money_tv: TextView
    private lateinit var member_oder_community: TextView
    private lateinit var order_ll: LinearLayout
    /**
     * Copied from the loaded order in showOrder and forwarded to the refund screen; it stays empty
     * until the detail arrives.
     */
    private var spaceId = ""

    /**
     * Stays -1 unless the intent carries a "position" extra.
     */
    private var position = -1
    private var cardType:String?=null
    private lateinit var bottom_rl: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.member_order_detials_layout)
        bottom_rl = findViewById(R.id.bottom_rl)
        order_ll = findViewById(R.id.order_ll)
        back = findViewById(R.id.back)
        detail_call_manager_rl = findViewById(R.id.detail_call_manager_rl)
        detail_pay_tv = findViewById(R.id.detail_pay_tv)
        detail_cancle_tv = findViewById(R.id.detail_cancle_tv)
        refund_recoard_tv = findViewById(R.id.refund_recoard_tv)
        order_confirm_timelong_right_tv = findViewById(R.id.order_confirm_timelong_right_tv)
        member_oder_community = findViewById(R.id.member_oder_community)
        member_card_type_tv = findViewById(R.id.member_card_type_tv)
        sit_img = findViewById(R.id.sit_img)
        order_confirm_info_timelong_tv = findViewById(R.id.order_confirm_info_timelong_tv)
        orderinfo_bottom_location_tv = findViewById(R.id.orderinfo_bottom_location_tv)
        oder_item_price_tv = findViewById(R.id.oder_item_price_tv)
        member_confirm_info_money_tv = findViewById(R.id.member_confirm_info_money_tv)
        member_time_tv = findViewById(R.id.member_time_tv)
        money_tv = findViewById(R.id.money_tv)
        code_tv = findViewById(R.id.code_tv)
        pay_type_tv = findViewById(R.id.pay_type_tv)
        time_tv = findViewById(R.id.time_tv)
        detail_title_tv = findViewById(R.id.detail_title_tv)
        detail_title_img = findViewById(R.id.detail_title_img)
        detail_call_manager_tv = findViewById(R.id.detail_call_manager_tv)
        // The presenter must exist before initView runs, because initView fires the detail request
        // through it.
        presenter = MemberOderDetailPresenter(this)
        // Falls back to "-1" when no user id has been stored.
        userId=SharePrefUtil.getString(context,Constans.USERID,"-1")
        initView()

    }

    private fun initView() {
        val intent = intent
        // If the extra is missing, toString() on the null value gives the text "null", and that
        // text becomes the order id.
        oderId = intent.getStringExtra("orderId").toString()
        var bundle = intent.extras
        if (bundle != null) {
            // The containsKey check keeps position at -1 when the key is absent, instead of taking
            // getIntExtra's default of 0.
            if (bundle.containsKey("position")) {
                position = intent.getIntExtra("position", 0)
            }
        }
        bundle = intent.extras
        if (bundle != null) {
            // Only the presence of the "gone" key counts, whatever its value; it hides the bottom
            // action bar and the order section.
            if (bundle.containsKey("gone")) {
                bottom_rl.visibility = View.GONE
                order_ll.visibility = View.GONE
            }
        }
        // The request is issued before the click listeners are set; its result comes back later
        // through showOrder or showErrorMsg.
        presenter?.getMebOrderDetails(oderId)
        back.setOnClickListener(this)
        detail_call_manager_rl.setOnClickListener(this)
        detail_pay_tv.setOnClickListener(this)
        detail_cancle_tv.setOnClickListener(this)
        refund_recoard_tv.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.refund_recoard_tv -> {
                // Type "2" marks a refund-record lookup. showSuccessInfo opens the record view for
                // any type other than "1".
                presenter?.getMebRefundMoneyDetails(oderId, "2")
            }
            R.id.back -> finish()
            R.id.detail_call_manager_rl -> {
                val intent = Intent(context, CompanyManagersActivity::class.java)
                intent.putExtra("spaceId", detailDto?.spaceId)
                startActivity(intent)
            }
            // Cancelling is allowed only for status "-1" or "0", the same statuses for which
            // initStatus shows this button. The presenter call runs only after the dialog is
            // confirmed.
            R.id.detail_cancle_tv -> //取消订单
                if (status == "-1" || status =="0") {
                    val dialog = DeleteDialog(context, "确定取消吗")
                    dialog.show()
                    dialog.setListener { presenter?.getMemberOrderCancle(oderId) }
                }
            // This button's label comes from initStatus, and its action follows the same status.
            // "0" opens payment with orderType 1. "1", "8" and "9" check existing refunds with
            // type "1". Every other value goes to delete after confirmation. Statuses "-1" and "6"
            // hide the button.
            R.id.detail_pay_tv -> if (status =="0") { //去支付
                val intent: Intent = Intent(context, MyBookDetailPayActivity::class.java)
                intent.putExtra("oderId", oderId)
                intent.putExtra("orderType",1)
                startActivity(intent)
            } else if (status =="1"||status =="8"||status=="9") {
                presenter?.getMebRefundMoneyDetails(oderId, "1")
            } else {
                val dialog_1 = DeleteDialog(context, "确定删除吗")
                dialog_1.show()
                dialog_1.setListener { presenter?.getMebOrderDelete(oderId) }
            }
        }
    }

    /**
     * For type "1", a new refund form opens only when the existing refund status is empty, "1" or
     * "3". Any other value, including null when the dto is null, shows the duplicate-request
     * toast. Every other type opens the same screen with isRecoard=true to show the record.
     */
    override fun showSuccessInfo(refundMoneyDto: MoblieMemberRefundMoneyDto?,type:String?) {
        if (type=="1"){
            var sta=refundMoneyDto?.status
            if (sta==""||sta=="1"||sta=="3"){
                val intent = Intent(context, MoblieMemberRefundMoneyAcitivity::class.java)
                intent.putExtra("orderId", oderId)
                intent.putExtra("spaceId", spaceId)
                startActivity(intent)
            }else{
                ToastUtils.showToast(context,"已存在申请记录，请勿重复提交")
            }
        }else{
            val intent = Intent(context, MoblieMemberRefundMoneyAcitivity::class.java)
            intent.putExtra("orderId", oderId)
            intent.putExtra("spaceId", spaceId)
            intent.putExtra("isRecoard", true)
            startActivity(intent)
        }

    }

    override fun showProgress() {
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
    }

    /**
     * Every info message also closes this screen.
     */
    override fun showInfo(info: String?) {
        ToastUtils.showToast(context, info)
        finish()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    /**
     * A null detail leaves the page exactly as it was.
     */
    override fun showOrder(detailDto: MyMemberOrderDetialsDto?) {
        if (detailDto != null) {
            this.detailDto = detailDto
            cardType=detailDto.type
            // Only type "2" counts by times ("次") and shows the location; every other type counts
            // months and shows the space short name.
            var isOnceCard = detailDto.type =="2"
            if (!isOnceCard) {
                order_confirm_timelong_right_tv.text = "个月"
                member_oder_community.text = detailDto.spaceShortName
            } else {
                order_confirm_timelong_right_tv.text = "次"
                member_oder_community.text = detailDto.location
            }
            // Type "2" and unknown types keep the card-type label from the layout and get the
            // once-card image.
            if (detailDto.type == "1") {
                member_card_type_tv.text = "公区移动会员"
                sit_img.background = CommonUtil.getDrawable(R.mipmap.once_card_list_adapter)
            } else if (detailDto.type == "3") {
                sit_img.background = CommonUtil.getDrawable(R.mipmap.fixed_card_list_adapter)
                member_card_type_tv.text = "固定工位会员"
            } else {
                sit_img.background = CommonUtil.getDrawable(R.mipmap.once_card_list_adapter)
            }
            spaceId = detailDto.spaceId
            order_confirm_info_timelong_tv.text = detailDto.rateNum
            orderinfo_bottom_location_tv.text = detailDto.limitInfo
            oder_item_price_tv.text = detailDto.disPrice.toString() + ""
            member_confirm_info_money_tv.text = detailDto.priceStr.toString() + ""
            // The original price is struck through for every type; type "3" also turns that text
            // white.
            member_confirm_info_money_tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            if (detailDto.type == "3") {
                val paint = member_confirm_info_money_tv.paint
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中横线
                member_confirm_info_money_tv.setTextColor(CommonUtil.getColor(R.color.bg_white))
                paint.isStrikeThruText = true
                paint.color = (Color.WHITE)
            }
            member_time_tv.text = detailDto.startTimeStr + " ~ " + detailDto.endTimeStr
            money_tv.text = "￥" + detailDto.payAmount
            code_tv.text = detailDto.orderCode
            pay_type_tv.text = detailDto.payment
            time_tv.text = detailDto.orderTime
            // The status is stored before initStatus runs, so the click handlers and the timer
            // read the same value the page was drawn with.
            status = detailDto.orderStatus
            initStatus(status)
        }
    }

    /**
     * Written by showOrder and by TimeCount.onFinish, and read by onClick to pick an action.
     */
    private var status: String? = null
    /**
     * Each branch sets only the views it lists, and the other views keep whatever visibility they
     * already had. For example, when the timer switches the page from "0" to "3", the cancel
     * button remains visible.
     */
    private fun initStatus(status: String?) {
        when (status) {
            "1" -> {
                detail_title_tv.text = "已完成"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_finish_icon)
                refund_recoard_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "申请退款"
            }
            "6" -> {
                detail_title_tv.text = "已完成"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_finish_icon)
                detail_pay_tv.visibility = View.GONE
                // With the pay button gone, the manager text is centred in its parent.
                val lp = detail_call_manager_tv.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                detail_call_manager_tv.layoutParams = lp
            }
            "0" -> {
                detail_title_tv.text = "待付款"
                // payRemainSec is in seconds. For example, "90" gives a 90000 ms countdown that
                // ticks every 1000 ms. When the value is empty, no timer starts and the title
                // stays "待付款".
                if (!StringUtil.isNullOrEmpty(detailDto?.payRemainSec)) {
                    val payRemainSec = detailDto!!.payRemainSec.toLong()
                    //剩余支付秒数
                    time =
                        TimeCount(payRemainSec * 1000, 1000)
                    //分别表示多少毫秒后结束、每隔多少毫秒执行一次onTick()
                    time!!.start()
                }
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon)
                detail_pay_tv.visibility = View.VISIBLE
                detail_cancle_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "去支付"
            }
            "-1" -> {
                detail_title_tv.text = "待审核"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon)
                detail_pay_tv.visibility = View.GONE
                detail_cancle_tv.visibility = View.VISIBLE
            }
            "2" -> {
                detail_title_tv.text = "交易失败"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon)
                detail_pay_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "删除订单"
            }
            "3" -> {
                detail_title_tv.text = "交易超时"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon)
                detail_pay_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "删除订单"
            }
            "4" -> {
                detail_title_tv.text = "已取消"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon)
                detail_pay_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "删除订单"
            }
            "5" -> {
                detail_title_tv.text = "交易关闭"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon)
                detail_pay_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "删除订单"
            }
            "8" -> {
                detail_title_tv.text = "待使用"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon)
                detail_pay_tv.visibility = View.VISIBLE
                refund_recoard_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "申请退款"
            }
            "9" -> {
                detail_title_tv.text = "使用中"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_wait_icon)
                detail_pay_tv.visibility = View.VISIBLE
                refund_recoard_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "申请退款"
            }
            else -> {
                detail_title_tv.text = "已取消"
                detail_title_img.background = CommonUtil.getDrawable(R.mipmap.detail_book_failed_icon)
                detail_pay_tv.visibility = View.VISIBLE
                detail_pay_tv.text = "删除订单"
            }
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (time != null) {
            time!!.cancel()
        }
    }

    /**
     * 定时器
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) { //参数依次为总时长,和计时的时间间隔
        /**
         * Timeout is shown as status "3". The pay button then relabels to delete, and onClick
         * sends it down the delete branch.
         */
        override fun onFinish() { //计时完毕时触发
            status = "3"
            initStatus(status)
        }

        /**
         * Replaces the title every second with the remaining time, formatted by DateUtil from the
         * milliseconds still left.
         */
        override fun onTick(millisUntilFinished: Long) { //计时过程显示
            val s = DateUtil.getCountTimeByLong(millisUntilFinished)
            detail_title_tv.text = "等待支付，剩余$s"
        }
    }
}
