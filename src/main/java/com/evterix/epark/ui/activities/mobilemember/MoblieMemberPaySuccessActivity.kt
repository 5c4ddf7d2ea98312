/*
 * Shows the result screen after a mobile member purchase, reading an order id and an optional
 * fromConfirm flag from the launching Intent. onCreate binds the views, picks one of three layouts
 * from that flag, and then asks MoblieMemberSuccessPresenter for the order details. The presenter
 * reports back through the contract callbacks: showSuccessInfo fills the order and goods text
 * views and stores the group link, and the progress and message callbacks show a dialog or toasts.
 * onClick leaves the screen by one of four routes, and the group-join route sends whatever link
 * showSuccessInfo last stored.
 */
package com.evterix.epark.ui.activities.mobilemember

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.MoblieMemberSuccessGoodsDto
import com.evterix.epark.bean.MoblieMemberSuccessOrderDto
import com.evterix.epark.framwork.ActivityStackMgr
import com.evterix.epark.mvp.contracts.MoblieMemberSuccessContract
import com.evterix.epark.mvp.presenters.MoblieMemberSuccessPresenter
import com.evterix.epark.ui.activities.WebCompanyBankActivity
import com.evterix.epark.ui.activities.sit.SitCardListActivity
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog

class MoblieMemberPaySuccessActivity : BaseActivity(), View.OnClickListener, MoblieMemberSuccessContract.MoblieMemberSuccessView {
    
    private var time_tv: TextView? = null
    private var money_tv: TextView? = null
    private var code_tv: TextView? = null
    private var pay_type_tv: TextView? = null
    private var back: RelativeLayout? = null
    private var go_home_tv: TextView? = null
    private var card_list_tv: TextView? = null
    private var success_button_tx: TextView? = null
    private var member_info_ll: LinearLayout? = null
    private var member_tips_ll: LinearLayout? = null
    private var member_wechat_ll: RelativeLayout? = null
    var orderId: String? = null
    
    /**
     * Holds the group link from the order response; it keeps this initial value until
     * showSuccessInfo receives a non-null order.
     */
    private var qwUrl: String = ""
    
    private var presenter: MoblieMemberSuccessPresenter? = null
    
    /**
     * Stays false both when the extra is absent and when it is present but false; onCreate tells
     * these cases apart with hasExtra.
     */
    private var fromConfirm: Boolean = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moblie_member_paysuccess_layout)
        
        go_home_tv = findViewById(R.id.go_home_tv)
        card_list_tv = findViewById(R.id.card_list_tv)
        success_button_tx = findViewById(R.id.success_button_tx)
        member_info_ll = findViewById(R.id.member_info_ll)
        member_tips_ll = findViewById(R.id.member_tips_ll)
        member_wechat_ll = findViewById(R.id.member_wechat_ll)
        back = findViewById(R.id.back)
        money_tv = findViewById(R.id.money_tv)
        code_tv = findViewById(R.id.code_tv)
        pay_type_tv = findViewById(R.id.pay_type_tv)
        time_tv = findViewById(R.id.time_tv)
        member_type_tv = findViewById(R.id.member_type_tv)
        member_community_tv = findViewById(R.id.member_community_tv)
        member_time_tv = findViewById(R.id.member_time_tv)
        member_timelong_tv = findViewById(R.id.member_timelong_tv)
        
        presenter = MoblieMemberSuccessPresenter(this)
        
        val intent = intent
        // The extra key is read as "oderId", so the launcher must use exactly that key or orderId
        // will be null.
        orderId = intent.getStringExtra("oderId")
        // With the extra absent, the else branch centres the card-list button and hides the tips
        // and group rows; with it present and true, the home button is centred and the card list
        // and member info are hidden; with it present but false, no view is changed.
        fromConfirm = intent.hasExtra("fromConfirm")
        if (fromConfirm) {
            fromConfirm = intent.getBooleanExtra("fromConfirm", false)
            if (fromConfirm) {
                // The button is sized to 110 by 36 dp, converted to pixels for this device.
                val d = LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 110), DensityUtil.dpToPx(context, 36))
                d.gravity = Gravity.CENTER
                go_home_tv!!.layoutParams = d
                card_list_tv!!.visibility = View.GONE
                success_button_tx!!.text = "申请审核中"
                member_info_ll!!.visibility = View.GONE
            }
        } else {
            val d = LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 110), DensityUtil.dpToPx(context, 36))
            d.gravity = Gravity.CENTER
            card_list_tv!!.layoutParams = d
            go_home_tv!!.visibility = View.GONE
            member_tips_ll!!.visibility = View.GONE
            member_wechat_ll!!.visibility = View.GONE
        }
        
        // Runs only after the layout branch above, so the text views that the response fills are
        // already bound; the data arrives later through showSuccessInfo.
        presenter?.memberSuccInfo(orderId)
        
        back!!.setOnClickListener(this)
        go_home_tv!!.setOnClickListener(this)
        card_list_tv!!.setOnClickListener(this)
        member_wechat_ll!!.setOnClickListener(this)
    }
    
    override fun onClick(v: View) {
        val i: Intent
        when (v.id) {
            R.id.back -> finish()
            R.id.card_list_tv -> {
                i = Intent(context, SitCardListActivity::class.java)
                startActivity(i)
                finish()
            }
            R.id.go_home_tv -> {
                // Asks the activity stack manager to pop each screen of the member purchase flow
                // before this one finishes, so that going back does not land on those screens.
                ActivityStackMgr.getInstance().popActivity(MoblieMemberConfirmPayActivity::class.java)
                ActivityStackMgr.getInstance().popActivity(MoblieMemberDetialsActivity::class.java)
                ActivityStackMgr.getInstance().popActivity(MoblieMemberOnceDetialsActivity::class.java)
                ActivityStackMgr.getInstance().popActivity(MoblieMemberAllActivity::class.java)
                ActivityStackMgr.getInstance().popActivity(MoblieFixedMemberActivity::class.java)
                
                finish()
            }
            R.id.member_wechat_ll -> {
                /**
                 * 加入企业微信群
                 */
                i = Intent(context, WebCompanyBankActivity::class.java)
                // needGoBack is passed as true to the web screen, and this screen finishes right
                // after launching it.
                i.putExtra("url", qwUrl)
                i.putExtra("needGoBack", true)
                startActivity(i)
                finish()
            }
        }
    }
    
    override fun showProgress() {
        LoadingDialog.show(context)
    }
    
    override fun hideProgress() {
        LoadingDialog.dissmiss()
    }
    
    /**
     * These fields are declared after onCreate in the source, but their null initialisers run when
     * the object is constructed, before onCreate, so the assignments made in onCreate are not
     * overwritten.
     */
    private var member_type_tv: TextView? = null
    private var member_community_tv: TextView? = null
    private var member_time_tv: TextView? = null
    private var member_timelong_tv: TextView? = null
    
    override fun showSuccessInfo(orderDto: MoblieMemberSuccessOrderDto?, goodsDto: MoblieMemberSuccessGoodsDto?) {
        // A null order leaves the amount, code, pay type, time and group link unchanged; a null
        // goods object likewise leaves the four member fields as they were.
        if (orderDto != null) {
            // The amount is prefixed with the yuan sign, so a paymount of 30 is shown as "￥30".
            money_tv!!.setText("￥" + orderDto.getPaymount())
            code_tv!!.setText(orderDto.getOrderCode())
            pay_type_tv!!.setText(orderDto.getPayType())
            time_tv!!.setText(orderDto.getCreateTime())
            qwUrl = orderDto.getQwUrl()
        }
        
        if (goodsDto != null) {
            member_type_tv!!.setText(goodsDto.getBookableRoomType())
            member_community_tv!!.setText(goodsDto.getGoodsName())
            member_time_tv!!.setText(goodsDto.getDutyDateTime())
            // getGoodsNum is shown in the duration field, member_timelong_tv.
            member_timelong_tv!!.setText(goodsDto.getGoodsNum())
        }
    }
    
    override fun showInfo(info: String?) {
        // Both info and error messages are shown the same way, as a toast.
        ToastUtils.showToast(context, info)
    }
    
    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }
}
