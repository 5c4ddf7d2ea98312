/*
 * Runs the refund screen for a mobile member in one of two modes, chosen by the "isRecoard" intent
 * extra. In apply mode the user types bank details and submits a refund request. In record mode an
 * existing request is shown read-only and can be cancelled. onCreate binds the views and creates
 * the presenter, loadSitDetialsData asks the presenter for details, and the presenter answers
 * through showInfo, showRefundSuccess, showSuccess or showErrorMsg. The tag that
 * checkIsRecoardStatus puts on the refund button decides, at click time, whether a click cancels
 * or applies.
 */
package com.evterix.epark.ui.activities.mobilemember

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.MoblieMemberRefundMoneyDto
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.MoblieRefundMoneyContract
import com.evterix.epark.mvp.presenters.MoblieMemberRefundMoneyPresenter
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity
import com.evterix.epark.utils.SharePrefUtil
import com.evterix.epark.utils.SpaceFilter
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.google.gson.Gson
import java.util.LinkedHashMap

class MoblieMemberRefundMoneyAcitivity : BaseActivity(), View.OnClickListener, MoblieRefundMoneyContract.MoblieRefundMoneyView {

    private lateinit var card_type_tv: TextView
    private lateinit var member_name_tv: TextView
    private lateinit var member_phonenumber_tv: TextView
    private lateinit var account_name_tf: EditText
    private lateinit var bank_account_tf: EditText
    private lateinit var bank_name_tv: EditText
    private lateinit var refund_money_tv: TextView
    private lateinit var reason_tv: EditText
    private lateinit var back_button: RelativeLayout
    private lateinit var detail_call_manager_rl: RelativeLayout
    private lateinit var success_button_ll: LinearLayout
    private lateinit var success_button_tv: TextView

    private lateinit var sit_community_tv: TextView
    private lateinit var sit_time_tv: TextView
    private lateinit var sit_timelong_tv: TextView
    private lateinit var refund_month_ul: TextView
    private lateinit var refund_money_ul: TextView
    /**
     * Taken from the intent, so it is null when the extra is missing. It is sent both with the
     * detail request and as the numeric "orderId" of an application.
     */
    var orderId: String? = ""
    var isRecoard: Boolean = false
    /**
     * Only passed on to CompanyManagersActivity.
     */
    var spaceId: String? = null

    var presenter: MoblieMemberRefundMoneyPresenter? = null
    /**
     * The same map is reused for every submission, and each submission overwrites the same five
     * keys. Because it is a LinkedHashMap, the JSON keys come out in insertion order.
     */
    private val mapPre = LinkedHashMap<String, Any>()// 退款申请信息

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moblie_refund_money_layout)
        card_type_tv = findViewById(R.id.card_type_tv)
        member_name_tv = findViewById(R.id.member_name_tv)
        member_phonenumber_tv = findViewById(R.id.member_phonenumber_tv)
        account_name_tf = findViewById(R.id.account_name_tf)
        bank_account_tf = findViewById(R.id.bank_account_tf)
        bank_name_tv = findViewById(R.id.bank_name_tv)
        refund_money_tv = findViewById(R.id.refund_money_tv)
        success_button_ll = findViewById(R.id.success_button_ll)
        reason_tv = findViewById(R.id.reason_tv)
        back_button = findViewById(R.id.back_button)
        detail_call_manager_rl = findViewById(R.id.detail_call_manager_rl)
        success_button_tv = findViewById(R.id.success_button_tv)

        sit_community_tv = findViewById(R.id.sit_community_tv)
        sit_time_tv = findViewById(R.id.sit_time_tv)
        sit_timelong_tv = findViewById(R.id.sit_timelong_tv)
        refund_month_ul = findViewById(R.id.refund_month_ul)
        refund_money_ul = findViewById(R.id.refund_money_ul)

        // The presenter must exist before loadSitDetialsData runs, because that method calls it
        // straight away.
        presenter = MoblieMemberRefundMoneyPresenter(this)

        loadSitDetialsData()
        initClick()
    }

    private fun loadSitDetialsData() {
        // If "isRecoard" is missing it defaults to false, which opens apply mode.
        isRecoard = intent.getBooleanExtra("isRecoard", false)
        orderId = intent.getStringExtra("orderId")
        spaceId = intent.getStringExtra("spaceId")
        if (isRecoard) {
            card_type_tv.text = "申请记录"
        } else {
            card_type_tv.text = "申请退款"
        }

        val name = SharePrefUtil.getString(context, Constans.NAME, "")
        val phonenum = SharePrefUtil.getString(context, Constans.PHONENUM, "")
        member_name_tv.text = "姓名：$name"
        member_phonenumber_tv.text = "手机号：$phonenum"

        // The three bank fields get SpaceFilter. The reason field gets no filter.
        account_name_tf.filters = arrayOf(SpaceFilter())
        bank_account_tf.filters = arrayOf(SpaceFilter())
        bank_name_tv.filters = arrayOf(SpaceFilter())

        // Sets the mode before any data arrives. showInfo calls it again after it fills the
        // fields.
        checkIsRecoardStatus()

        // Record mode asks for status "2" and apply mode for "1", sent together with orderId.
        val status = if (isRecoard) "2" else "1"
        presenter?.getMebRefundMoneyDetails(orderId, status)
    }

    private fun checkIsRecoardStatus() {
        if (isRecoard) {
            refund_money_tv.text = "取消退款"
            // The tag is read back in onClick. 2000 means cancel and 2001 means apply.
            refund_money_tv.tag = 2000
            success_button_ll.visibility = View.VISIBLE

            // The fields become read-only by taking away their focus, which blocks typing.
            account_name_tf.isFocusable = false
            account_name_tf.isFocusableInTouchMode = false
            bank_account_tf.isFocusable = false
            bank_account_tf.isFocusableInTouchMode = false
            bank_name_tv.isFocusable = false
            bank_name_tv.isFocusableInTouchMode = false
            reason_tv.isFocusable = false
            reason_tv.isFocusableInTouchMode = false
        } else {
            refund_money_tv.text = "申请退款"
            refund_money_tv.tag = 2001
            success_button_ll.visibility = View.GONE

            account_name_tf.isFocusable = true
            account_name_tf.isFocusableInTouchMode = true
            bank_account_tf.isFocusable = true
            bank_account_tf.isFocusableInTouchMode = true
            bank_name_tv.isFocusable = true
            bank_name_tv.isFocusableInTouchMode = true
            reason_tv.isFocusable = true
            reason_tv.isFocusableInTouchMode = true
        }
    }

    fun initClick() {
        back_button.setOnClickListener(this)
        detail_call_manager_rl.setOnClickListener(this)

        refund_money_tv.setOnClickListener(this)
    }

    /**
     * Back closes the screen, the manager row opens the managers list for spaceId, and the refund
     * button either cancels or validates and confirms.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_button -> {
                finish()
            }
            R.id.detail_call_manager_rl -> {
                val intent = Intent(context, CompanyManagersActivity::class.java)
                intent.putExtra("spaceId", spaceId)
                startActivity(intent)
            }
            R.id.refund_money_tv -> {
                // The tag holds a boxed Int, so this equality check compares it against 2000 by
                // value.
                if (refund_money_tv.tag == 2000) {//取消退款
                    presenter?.cancleRefundMoneyDetails(orderId)
                } else {//申请退款
                    // Only empty text is rejected. The reason field is not checked, so an empty
                    // remark can still be submitted.
                    if (account_name_tf.text?.isEmpty() == true) {
                        ToastUtils.showToast(context, "请输入账户名称")
                        return
                    }
                    if (bank_account_tf.text?.isEmpty() == true) {
                        ToastUtils.showToast(context, "请输入银行账号")
                        return
                    }
                    if (bank_name_tv.text?.isEmpty() == true) {
                        ToastUtils.showToast(context, "请输入开户银行")
                        return
                    }

                    val dialog = DeleteDialog(context, "是否确定申请终止会员服务并退还剩余费用？ 如果您已开票， 退款后已开发票将作废，您需要重新申请开票。")
                    dialog.show()
                    // The fields are read when the user confirms, not when the dialog opens, so
                    // edits made while the dialog is up still count.
                    dialog.setListener {
                        mapPre["accountName"] = account_name_tf.text.toString()
                        mapPre["accountNo"] = bank_account_tf.text.toString()
                        mapPre["accountBank"] = bank_name_tv.text.toString()
                        mapPre["refundRemark"] = reason_tv.text.toString()
                        // The order id is sent as a number, so "42" becomes 42 in the JSON.
                        mapPre["orderId"] = orderId!!.toInt()
                        // Produces one flat JSON object, for example
                        // {"accountName":"A","accountNo":"123","accountBank":"B","refundRemark":"","orderId":42}.
                        val dataJson = Gson().toJson(mapPre)
                        presenter?.postRefundMoneyData(dataJson)
                    }

                }
            }
        }
    }

    /**
     * Shows the server's message and then closes the screen.
     */
    override fun showSuccess(info: String?) {
        ToastUtils.showToast(context, info)
        finish()
    }

    override fun showRefundSuccess(info: String) {
        ToastUtils.showToast(context, "申请成功，请耐心等待审核")
        // Set before the reload, so that it asks for the new record ("2") and the next
        // checkIsRecoardStatus, which showInfo calls, switches the screen into cancel mode with
        // read-only fields.
        isRecoard = true
        val status = if (isRecoard) "2" else "1"
        presenter?.getMebRefundMoneyDetails(orderId, status)
    }

    /**
     * A null result leaves the screen unchanged. Otherwise it fills the status text, the order
     * summary, the refundable amounts and the bank fields, then reapplies the mode.
     */
    override fun showInfo(gDto: MoblieMemberRefundMoneyDto?) {
        if (gDto != null) {
            // Maps the request status code to a label. Any code other than "0" to "5" gives an
            // empty label.
            when (gDto.status) {
                "0" -> success_button_tv.text = "申请审核中"
                "1" -> success_button_tv.text = "拒绝"
                "2" -> success_button_tv.text = "申请退款成功"
                "3" -> success_button_tv.text = "作废"
                "4", "5" -> {
                    // Once payment is complete, the cancel/apply button is hidden, so no further
                    // action is offered.
                    success_button_tv.text = "付款完成"
                    refund_money_tv.visibility = View.GONE
                }
                else -> success_button_tv.text = ""
            }

            sit_community_tv.text = gDto.order.spaceName
            // For example, a start of "2023-01" and an end of "2023-06" display as "2023-01 ~
            // 2023-06".
            sit_time_tv.text = gDto.order.startTimeStr + " ~ " + gDto.order.endTimeStr
            sit_timelong_tv.text = gDto.order.rateStr

            refund_month_ul.text = "当前可退： " + gDto.refundMonth
            refund_money_ul.text = "可退金额： ¥" + gDto.refundAmount

            // The fields are filled in both modes, so apply mode opens with any stored bank
            // details already in place.
            account_name_tf.setText(gDto.accountName)
            bank_account_tf.setText(gDto.accountNo)
            bank_name_tv.setText(gDto.accountBank)
            reason_tv.setText(gDto.refundRemark)

            // Needed after setText because showRefundSuccess switches isRecoard to true, and only
            // this call moves the screen into read-only cancel mode.
            checkIsRecoardStatus()
        }
    }

    /**
     * Every error reported by the presenter shows the message and then closes the screen.
     */
    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
        finish()
    }

    /**
     * Left empty, so no loading indicator is shown while the presenter works.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {
    }

}
