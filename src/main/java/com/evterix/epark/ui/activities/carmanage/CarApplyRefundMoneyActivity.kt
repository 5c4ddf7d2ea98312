/*
 * Runs the screen for requesting a refund on a monthly parking order. onCreate binds the views,
 * creates the presenter and asks it for the order details with an empty exit date. Picking an exit
 * date in the popup date picker asks for the details again with that date. Submitting checks four
 * fields, asks for confirmation in a dialog, then posts the fields as JSON. The presenter answers
 * through the view callbacks at the end, which fill the labels, show toasts or close the screen.
 */
package com.evterix.epark.ui.activities.carmanage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.EPCarRefundMoneyDto
import com.evterix.epark.bean.MoblieMemberRefundMoneyDto
import com.evterix.epark.mvp.contracts.MoblieRefundMoneyContract
import com.evterix.epark.mvp.presenters.MoblieMemberRefundMoneyPresenter
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.SpaceFilter
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import top.defaults.view.DateTimePickerView

/**
 * 包月车辆车位申请退款
 */
class CarApplyRefundMoneyActivity : BaseActivity(), View.OnClickListener, MoblieRefundMoneyContract.MoblieRefundMoneyView {

    /**
     * Created in onCreate before any call that uses it, so the safe-call uses below find it
     * already set.
     */
    var presenter: MoblieMemberRefundMoneyPresenter? = null
    private lateinit var back_button: RelativeLayout
    private lateinit var detail_call_manager_rl: RelativeLayout
    private lateinit var refund_money_tv: TextView
    private lateinit var car_exit_time_tv: TextView
    /**
     * Read from the intent in loadSitDetialsData and passed on to CompanyManagersActivity under
     * the same extra key.
     */
    var spaceId: String? = null
    /**
     * Used for every details request and converted to Int on submission, so it must hold a decimal
     * integer when the refund is confirmed.
     */
    var orderId: String? = ""
    private lateinit var car_space_tv: TextView
    private lateinit var car_order_time_tv: TextView
    private lateinit var car_number_tv: TextView
    private lateinit var car_pay_money_tv: TextView
    private lateinit var car_refund_money_tv: TextView
    private lateinit var account_name_tf: EditText
    private lateinit var bank_account_tf: EditText
    private lateinit var bank_name_tv: EditText

    /**
     * Reused across confirmations: each confirm writes the same five keys again, so Gson always
     * serializes one flat JSON object holding the latest values.
     */
    private val mapPre = mutableMapOf<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_refund_money_layout)
        account_name_tf = findViewById(R.id.account_name_tf);
        bank_account_tf = findViewById(R.id.bank_account_tf);
        bank_name_tv = findViewById(R.id.bank_name_tv);
        back_button = findViewById(R.id.back_button);
        car_exit_time_tv = findViewById(R.id.car_exit_time_tv);
        detail_call_manager_rl = findViewById(R.id.detail_call_manager_rl);
        refund_money_tv = findViewById(R.id.refund_money_tv);
        car_space_tv = findViewById(R.id.car_space_tv);
        car_order_time_tv = findViewById(R.id.car_order_time_tv);
        car_number_tv = findViewById(R.id.car_number_tv);
        car_pay_money_tv = findViewById(R.id.car_pay_money_tv);
        car_refund_money_tv = findViewById(R.id.car_refund_money_tv);

        // Must come before loadSitDetialsData, which calls the presenter straight away.
        presenter = MoblieMemberRefundMoneyPresenter(this)
        loadSitDetialsData()
        initClick()
    }

    private fun loadSitDetialsData() {
        orderId = intent.getStringExtra("orderId")
        spaceId = intent.getStringExtra("spaceId")
        // The first request passes an empty exit date; the date picker's callback later repeats
        // the call with the chosen "yyyy-MM-dd" text.
        presenter?.getCarRefundMoneyDetails(orderId, "")
        // The same filter is set on all three bank-detail inputs.
        account_name_tf.setFilters(arrayOf<InputFilter>(SpaceFilter()))
        bank_account_tf.setFilters(arrayOf<InputFilter>(SpaceFilter()))
        bank_name_tv.setFilters(arrayOf<InputFilter>(SpaceFilter()))
    }

    /**
     * All four clickable views share this activity's onClick, which tells them apart by view id.
     */
    fun initClick() {
        back_button.setOnClickListener(this)
        car_exit_time_tv.setOnClickListener(this)
        detail_call_manager_rl.setOnClickListener(this)
        refund_money_tv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.detail_call_manager_rl -> {
                //联系项目管理员
                val intent = Intent(context, CompanyManagersActivity::class.java)
                intent.putExtra("spaceId", spaceId)
                startActivity(intent)
            }
            R.id.car_exit_time_tv -> {
                // Closes any soft keyboard left open by the bank fields before the bottom popup
                // appears.
                hintKbTwo()
                // The highlighted background stays while the picker is open; the confirm callback
                // and the outside-tap handler both restore the normal one.
                car_exit_time_tv.setBackground(CommonUtil.getDrawable(R.drawable.btn_green_f6bg_radius_shape))
                showDatePicker(/* context = */ this,
                        /* anchorView = */ window.decorView,
                        defaultDateStr = car_exit_time_tv.getText().toString()
                ) { formatted ->
                    car_exit_time_tv.setBackground(CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8))
                    car_exit_time_tv.text = formatted
                    // Refetches the details for the new date, and showCarSpaceInfo then rewrites
                    // all the labels, including this exit-time text.
                    presenter?.getCarRefundMoneyDetails(orderId, formatted)
                }
            }
            R.id.back_button -> {
                finish()
            }
            R.id.refund_money_tv -> {
                //申请退款--
                if (car_exit_time_tv.getText() != null && car_exit_time_tv.getText().isEmpty()) {
                    ToastUtils.showToast(context, "请选择退出时间")
                    return
                }
                if (account_name_tf.getText() != null && account_name_tf.getText().isEmpty()) {
                    ToastUtils.showToast(context, "请输入账户名称")
                    return
                }
                if (bank_account_tf.getText() != null && bank_account_tf.getText().isEmpty()) {
                    ToastUtils.showToast(context, "请输入银行账号")
                    return
                }
                if (bank_name_tv.getText() != null && bank_name_tv.getText().isEmpty()) {
                    ToastUtils.showToast(context, "请输入开户银行")
                    return
                }
                val dialog = DeleteDialog(context, "提示")
                dialog.setContent("是否申请订单退款，发起申请后车辆包月权限将会取消，退款申请成功后我司将会在5个工作日内完成退款操作，请耐心等待。")
                //显示对话框
                dialog.show()
                // Nothing is sent unless the dialog's listener fires; closing the dialog any other
                // way leaves mapPre untouched.
                dialog.setListener {
                    mapPre["accountName"] = account_name_tf.text.toString()
                    mapPre["accountNo"] = bank_account_tf.text.toString()
                    mapPre["accountBank"] = bank_name_tv.text.toString()
                    mapPre["exitDate"] = car_exit_time_tv.text.toString()
                    // A string such as "1024" becomes the number 1024, so the JSON carries orderId
                    // as a number rather than a string.
                    mapPre["orderId"] = orderId!!.toInt()
                    presenter?.postRefundMoneyData(Gson().toJson(mapPre))
                }
            }

        }
    }
    /**
     * 隐藏键盘
     */
    private fun hintKbTwo() {
        // Hides the keyboard only when the input method is active and the focused view is still
        // attached to a window.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (imm.isActive && view != null) {
            if (view.windowToken != null) {
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Shows a bottom popup with a date picker that starts on defaultDateStr, or on today if that
     * text is empty or does not parse as "yyyy-MM-dd". The confirm button rejects days before
     * today and otherwise passes the chosen date, formatted as "yyyy-MM-dd", to onDateSelected and
     * closes the popup. Tapping the transparent background closes the popup without calling back.
     */
    private fun showDatePicker(
            context: Context,
            anchorView: View,
            defaultDateStr: String,   // 默认日期（可传空）
            onDateSelected: (formatted: String) -> Unit   // 选择后的回调
    ) {
        // ==== 1. 填充弹窗布局 ====
        val contentView = LayoutInflater.from(context)
                .inflate(R.layout.car_pop_time_picker_layout, null)

        // The last argument makes the popup focusable, so it takes touch and key input while it is
        // shown.
        val popupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true)

        // ==== 2. 绑定控件 ====
        val dateTimePicker: DateTimePickerView = contentView.findViewById(R.id.date_time_picker)
        val btnConfirm: TextView = contentView.findViewById(R.id.btn_confirm)
        // A full-area view behind the picker that acts as the outside-tap target for dismissal.
        val bgDismiss: View = contentView.findViewById(R.id.bg_dismiss)
        // ==== 3. 默认日期/范围 ====
        // 若传入默认显示日期，则初始以此为基准
        val selDate = Calendar.getInstance()
        // If parsing fails, selDate keeps the current time and only a stack trace is printed.
        if (defaultDateStr.isNotEmpty()) {
            try {
                val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                fmt.parse(defaultDateStr)?.let { selDate.time = it }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // The range is centred on the default date's year: for year Y it runs from January 1 of
        // Y-20 to December 31 of Y+20.
        val startDate = GregorianCalendar(selDate.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1)
        val endDate = GregorianCalendar(selDate.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31)
        dateTimePicker.setStartDate(startDate)
        dateTimePicker.setEndDate(endDate)
        dateTimePicker.selectedDate = selDate

        // ==== 4. 确认按钮 ====
        btnConfirm.setOnClickListener {
            val sel = dateTimePicker.selectedDate
            // Calendar.MONTH counts from zero, hence the +1; month index 2 with day 5 gives
            // "-03-05" after zero padding.
            val formatted = String.format(
                    "%04d-%02d-%02d",
                    sel.get(Calendar.YEAR),
                    sel.get(Calendar.MONTH) + 1,
                    sel.get(Calendar.DAY_OF_MONTH)
            )
            // 当前日期（零点）
            val todayZero = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // 选中日期（零点）
            val selZero = Calendar.getInstance().apply {
                // Both sides are set to midnight so the check compares whole days; choosing today
                // gives equal instants, which is not "before", so today is accepted.
                time = sel.time  // sel 来自 dateTimePicker.getSelectedDate()
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // 禁止选择过去日期
            if (selZero.before(todayZero)) {
                ToastUtils.showToast(context,"不可选择小于当前日期");
                return@setOnClickListener
            }
            // The callback runs before dismissal, so the label and the refetch are updated while
            // the popup is still on screen.
            onDateSelected(formatted)
            popupWindow.dismiss()
        }

        // ==== 5. 透明背景关闭 ====
        bgDismiss.setOnClickListener {
            // This path also restores the background, because only the confirm path does it inside
            // its callback.
            popupWindow.dismiss()
            car_exit_time_tv.setBackground(CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8))
        }
        // ==== 6. 显示 ====
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Shows the message from the presenter and then closes the screen.
     */
    override fun showSuccess(info: String?) {
        ToastUtils.showToast(context, info)
        finish()
    }

    override fun showProgress() {
        // Shown and hidden through static calls, so one loading dialog covers each presenter
        // request.
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
    }

    override fun showInfo(dto: MoblieMemberRefundMoneyDto?) {

    }

    /**
     * Ignores info and shows a fixed pending-review message before closing the screen.
     */
    override fun showRefundSuccess(info: String) {
        ToastUtils.showToast(context, "申请成功，请耐心等待审核")
        finish()
    }

    override fun showCarSpaceInfo(dto: EPCarRefundMoneyDto?) {
        super.showCarSpaceInfo(dto)
        if (dto != null) {
            car_space_tv.text = "关联项目：  ${dto.spaceName}"
            car_order_time_tv.text = "订单时间：  ${dto.orderStrat} ~ ${dto.orderEnd}"
            // Set without a label prefix because this text is both the picker's default date and
            // the value checked and submitted as exitDate.
            car_exit_time_tv.text = dto.exitDate
            car_number_tv.text = "车辆牌号：  ${dto.carNumber}"
            car_pay_money_tv.text = "支付金额：  ${dto.payAmount}元"
            car_refund_money_tv.text = "预计退款：  ${dto.refundAmount}元"
        }
    }

    /**
     * Shows the message as a toast, and the screen stays open for another try.
     */
    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }
}
