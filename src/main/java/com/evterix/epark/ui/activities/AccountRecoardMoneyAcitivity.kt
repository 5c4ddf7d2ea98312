/*
 * Collects refund details for the account balance and submits a refund request. The refundable
 * amount and the space id come from intent extras. The amount fills the input hint, and the space
 * id is passed on when the user opens the company managers screen. Submitting checks that all four
 * fields are non-empty and asks for confirmation in a dialog. It then puts the fields into a map,
 * serializes the map to JSON with Gson and hands it to the presenter. The presenter reports back
 * through showSuccess, showErrorMsg and the progress callbacks, and success closes the screen.
 */
package com.evterix.epark.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.mvp.contracts.AccountRecoardMoneyContract
import com.evterix.epark.mvp.presenters.AccountRecoardMoneyPresenter
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity
import com.evterix.epark.utils.SpaceFilter
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.google.gson.Gson

class AccountRecoardMoneyAcitivity : BaseActivity(), View.OnClickListener,
        AccountRecoardMoneyContract.AccountRecoardMoneyView {
    /**
     * Read from the intent and only forwarded to CompanyManagersActivity under the same key.
     */
    var spaceId: String? = null
    var amount_str: String? = ""
    private lateinit var amount_tf: EditText
    private lateinit var account_name_tf: EditText
    private lateinit var bank_account_tf: EditText
    private lateinit var bank_name_tv: EditText
    private lateinit var back_button: RelativeLayout
    private lateinit var detail_call_manager_rl: RelativeLayout
    private lateinit var refund_money_tv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_refund_money_layout)
        amount_tf = findViewById(R.id.amount_tf)
        account_name_tf = findViewById(R.id.account_name_tf)
        bank_account_tf = findViewById(R.id.bank_account_tf)
        bank_name_tv = findViewById(R.id.bank_name_tv)
        back_button = findViewById(R.id.back_button)
        detail_call_manager_rl = findViewById(R.id.detail_call_manager_rl)
        refund_money_tv = findViewById(R.id.refund_money_tv)

        // Assigned before loadSitDetialsData and initClick, so every later presenter?.call finds
        // it set.
        presenter = AccountRecoardMoneyPresenter(this)
        loadSitDetialsData()
        initClick()
    }

    /**
     * Declared below onCreate but created inside onCreate. The safe calls only guard against use
     * before that point.
     */
    var presenter: AccountRecoardMoneyPresenter? = null

    private fun loadSitDetialsData() {
        amount_str = intent.getStringExtra("amount")
        spaceId = intent.getStringExtra("spaceId")
        amount_tf.hint = "可退金额" + amount_str + "元"
        // Puts SpaceFilter on the three account fields. The amount field gets no filter here.
        account_name_tf.filters = arrayOf(SpaceFilter())
        bank_account_tf.filters = arrayOf(SpaceFilter())
        bank_name_tv.filters = arrayOf(SpaceFilter())


    }

    fun initClick() {
        back_button.setOnClickListener(this)
        detail_call_manager_rl.setOnClickListener(this)
        refund_money_tv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_button -> finish()

            R.id.detail_call_manager_rl -> {
                var intent = Intent(context, CompanyManagersActivity::class.java)
                intent.putExtra("spaceId", spaceId)
                startActivity(intent)
            }

            // The fields are checked in this order: amount, account name, bank account, bank name.
            // Only the first empty one is reported, and the request stops there.
            R.id.refund_money_tv -> {
                if (amount_tf.text?.length == 0) {
                    ToastUtils.showToast(context, "请输入退款金额")
                    return
                }
                if (account_name_tf.text?.length == 0) {
                    ToastUtils.showToast(context, "请输入账户名称")
                    return
                }
                if (bank_account_tf.text?.length == 0) {
                    ToastUtils.showToast(context, "请输入银行账号")
                    return
                }
                if (bank_name_tv.text?.length == 0) {
                    ToastUtils.showToast(context, "请输入开户银行")
                    return
                }
                var dialog = DeleteDialog(context, " 是否申请账户余额退款，发起申请后账户余额将会冻结退款金额，申请成功后我司将会在5个工作日内完成退款操作，请耐心等待。")
                dialog.show()
                // The request is built only when the dialog's confirm listener fires, so
                // cancelling the dialog sends nothing.
                dialog.setListener {

                    mapPre.put("accountName", account_name_tf.text.toString())
                    mapPre.put("accountNo", bank_account_tf.text.toString())
                    mapPre.put("accountBank", bank_name_tv.text.toString())
                    // All four values go in as the text typed by the user, so the JSON holds them
                    // as strings, for example "amount":"100".
                    mapPre.put("amount", amount_tf.text.toString())
                    presenter?.postRefundMoneyData(Gson().toJson(mapPre))
                }
            }
        }
    }

    /**
     * Built when the activity object is created, so it exists before any click. It is reused
     * across confirmations, and each submit overwrites the same four keys.
     */
    private val mapPre: MutableMap<String, Any> = mutableMapOf()

    /**
     * On success the message is shown and the activity closes, which returns the user to the
     * previous screen.
     */
    override fun showSuccess(info: String?) {
        ToastUtils.showToast(context, info)
        finish()
    }

    override fun showProgress() {
        LoadingDialog.show(context)
    }

    /**
     * Only the loading dialog is closed; there is no refresh frame on this screen.
     */
    override fun hideProgress() {
        LoadingDialog.dissmiss()

    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

}
