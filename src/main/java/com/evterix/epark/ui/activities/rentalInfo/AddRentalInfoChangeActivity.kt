/*
 * Shows an existing change request for a rental contract and lets the user pick a change type and
 * a month, enter a reason and a remark, and submit them. onCreate binds the views, builds the
 * fixed type list, reads companyId and contractId from the intent and asks the presenter for the
 * existing report. When showInfo receives a report, it fills the contract fields and seeds the
 * checked type and the selected year and month. The bottom popups for type and month start from
 * that state and write the user's choice back into it. Submitting validates the fields, asks for
 * confirmation, serializes a map with Gson and passes the JSON to presenter.changeReport;
 * showSuccess then closes the screen.
 */
package com.evterix.epark.ui.activities.rentalInfo

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.CheckedAddress
import com.evterix.epark.bean.RentalDetialsDto
import com.evterix.epark.mvp.contracts.RentalDetialsInfoContract
import com.evterix.epark.mvp.presenters.RentalDetialsInfoPresenter
import com.evterix.epark.ui.adapters.PopInviteLocationAdapter
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.SpaceFilter
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.wheelview.Wheel3DView
import com.google.gson.Gson
import java.util.Calendar

class AddRentalInfoChangeActivity: BaseActivity(), View.OnClickListener, RentalDetialsInfoContract.RentalDetialsView {

    private lateinit var change_reason_tv: EditText
    private lateinit var back_button: RelativeLayout
    private lateinit var change_type_rl: RelativeLayout
    private lateinit var change_time_rl: RelativeLayout
    private lateinit var change_btn: TextView
    private lateinit var change_remark_tv: EditText
    private lateinit var change_type_tv: TextView // 变更类型
    private lateinit var change_time_tv: TextView
    var presenter: RentalDetialsInfoPresenter? = null // p层
    private var companyId: String? = "" // 公司id
    private var contractId: Int = 0 // 合同id
    private lateinit var root_ll: LinearLayout
    private lateinit var rental_number_tv: TextView
    private lateinit var rental_status_tv: TextView
    private lateinit var rental_space_tv: TextView
    private lateinit var rental_name_tv: TextView
    private lateinit var rental_count_tv: TextView
    private lateinit var rental_time_tv: TextView
    private lateinit var change_status_tv: TextView
    /**
     * Reused on every confirmed submission; each key is overwritten, so the map never keeps a
     * stale value.
     */
    private val mapPre: MutableMap<String, Any> = mutableMapOf()
    /**
     * Holds the change-type options. The same instance is passed to the popup adapter, so checked
     * flags set in showInfo or initLocationPop appear in the popup.
     */
    private var addressList = mutableListOf<CheckedAddress>() // 用来展示的list
    private var locationAdapter: PopInviteLocationAdapter? = null // 地址适配器

    /**
     * The type last picked in the popup. It is null until the user picks one, and while it is null
     * initLocationPop keeps the checked flags that showInfo set.
     */
    private var checkedAddress: CheckedAddress? = null // 选中的类型
    /**
     * Captured once when the activity is built, so the "current" year and month used to limit the
     * wheels stay fixed while the screen is open.
     */
    private val calendar = Calendar.getInstance() //日历类
    private var selectedYear = calendar.get(Calendar.YEAR) // 选中年
    /**
     * Calendar.MONTH is zero-based, so March (2) is stored as 3; every other use of selectedMonth
     * treats it as 1 to 12.
     */
    private var selectedMonth = calendar.get(Calendar.MONTH) + 1 // 选中月

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_rental_detials_activity_layout)

        change_reason_tv = findViewById(R.id.change_reason_tv)
        back_button = findViewById(R.id.back_button)
        change_type_rl = findViewById(R.id.change_type_rl)
        change_time_rl = findViewById(R.id.change_time_rl)
        change_btn = findViewById(R.id.change_btn)
        change_remark_tv = findViewById(R.id.change_remark_tv)

        change_type_tv = findViewById(R.id.change_type_tv)
        change_time_tv = findViewById(R.id.change_time_tv)
        root_ll = findViewById(R.id.root_ll)
        rental_number_tv = findViewById(R.id.rental_number_tv)
        rental_status_tv = findViewById(R.id.rental_status_tv)
        rental_space_tv = findViewById(R.id.rental_space_tv)
        rental_name_tv = findViewById(R.id.rental_name_tv)
        rental_count_tv = findViewById(R.id.rental_count_tv)
        rental_time_tv = findViewById(R.id.rental_time_tv)
        change_status_tv = findViewById(R.id.change_status_tv)

        // Must be created before loadGetRentalDetialsData, which calls the presenter.
        presenter = RentalDetialsInfoPresenter(this)
        // Fills the type list before the report is requested, so showInfo has entries to mark as
        // checked.
        initTypeData()
        loadGetRentalDetialsData()
        initClick()
    }

    // 初始化类型数据
    private fun initTypeData() {
        // The ids are used only to re-mark the chosen entry in initLocationPop; the submitted type
        // is the display name, not the id.
        var bean: CheckedAddress = CheckedAddress()
        bean.id = "101"
        bean.name = "续租"
        bean.setChecked(false)
        var bean1: CheckedAddress = CheckedAddress()
        bean1.id = "102"
        bean1.name = "换租"
        bean1.setChecked(false)
        var bean2: CheckedAddress = CheckedAddress()
        bean2.id = "103"
        bean2.name = "扩租"
        bean2.setChecked(false)
        var bean3: CheckedAddress = CheckedAddress()
        bean3.id = "104"
        bean3.name = "减租"
        bean3.setChecked(false)
        var bean4: CheckedAddress = CheckedAddress()
        bean4.id = "105"
        bean4.name = "退租"
        bean4.setChecked(false)
        addressList.add(bean)
        addressList.add(bean1)
        addressList.add(bean2)
        addressList.add(bean3)
        addressList.add(bean4)
    }
    // 请求基本数据
    private fun loadGetRentalDetialsData() {
        // 获取公司id
        companyId = intent.getStringExtra("companyId")
        // 获取租赁id
        contractId = intent.getIntExtra("contractId", 0)
        // Only the reason field rejects spaces; the remark field has no filter.
        change_reason_tv.setFilters(arrayOf<InputFilter>(SpaceFilter())) // 禁止输入空格
        // If the intent has no contractId, the default 0 is what gets requested.
        presenter?.getChangeReport(contractId)
    }

    fun initClick() {
        back_button.setOnClickListener(this)
        change_type_rl.setOnClickListener(this)
        change_time_rl.setOnClickListener(this)
        change_btn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before either popup opens, so it does not cover the bottom sheet.
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        when (v?.id) {
            R.id.back_button -> {
                finish()
            }
            R.id.change_type_rl -> {
                change_reason_tv.clearFocus()
                change_remark_tv.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(
                    change_type_rl.windowToken,
                    0
                )
                initLocationPop()
            }
            R.id.change_time_rl -> {
                change_reason_tv.clearFocus()
                change_remark_tv.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(
                    change_time_rl.windowToken,
                    0
                )
                initTimePop()
            }
            R.id.change_btn -> {
                // The checks run in order, and the first one that fails shows its toast and stops
                // the submission.
                if (change_type_tv.text.isEmpty()) {
                    ToastUtils.showToast(context, "请选择变更类型")
                    return
                }
                if (change_time_tv.text.isEmpty()) {
                    ToastUtils.showToast(context, "请选择变更时间")
                    return
                }
                if (change_reason_tv.text.isEmpty()) {
                    ToastUtils.showToast(context, "请输入变更原因")
                    return
                }
                // Length counts UTF-16 characters, so 49 Chinese characters are rejected and 50
                // are accepted.
                if (change_reason_tv.text.length < 50) {
                    ToastUtils.showToast(context, "变更原因不可少于50字")
                    return
                }
                val dialog = DeleteDialog(context, "是否确定申请变更")
                dialog.show()
                // The fields are read when the dialog is confirmed, not when the button was
                // pressed, so the values sent are the ones on screen at confirm time.
                dialog.setListener {
                    mapPre["companyId"] = companyId!!
                    // The type is sent as its display name, for example 续租, and the month as the
                    // displayed text in the form YYYY年MM月.
                    mapPre["type"] = change_type_tv.text.toString()
                    mapPre["changeMonth"] = change_time_tv.text.toString()
                    mapPre["changeReason"] = change_reason_tv.text.toString()
                    mapPre["changeRemark"] = change_remark_tv.text.toString()
                    // A nested map makes Gson write contractInfo as an object holding contractId,
                    // rather than as a flat field.
                    mapPre["contractInfo"] = mapOf("contractId" to contractId)
                    val json = Gson().toJson(mapPre)
                    presenter?.changeReport(json)
                }
            }
        }
    }
    // 时间选择弹框
    private fun initTimePop() {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val popView: View = layoutInflater.inflate(R.layout.print_pop_layout, null)
        // The popup is attached to the bottom of root_ll at full width.
        val window = PopupUtils.showWindow(context, popView, root_ll, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The wheels are rebuilt on every open and start from selectedYear and selectedMonth.
        initWheelView(popView) // 初始化数据样式
        popView.findViewById<View>(R.id.dissmiss).setOnClickListener { window.dismiss() }
        popView.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            // Single-digit months are zero-padded, so 3 becomes 03. showInfo's parser strips the
            // padding again through toInt.
            if (selectedMonth < 10) {
                change_time_tv.text = "${selectedYear}年0${selectedMonth}月"
            } else {
                change_time_tv.text = "${selectedYear}年${selectedMonth}月"
            }
            window.dismiss()
        }
    }

    // 初始化 wheelView 的样式 动态加载和月份禁用限制
    private fun initWheelView(popView: View) {
        val currentYear = calendar.get(Calendar.YEAR) // 系统年份
        val currentMonth = calendar.get(Calendar.MONTH) + 1 // 系统月份

        // 生成十年的选项
        val yearOptions = Array(10) { index ->
            "${currentYear + index}年"
        }
        // 生成十二个月份的列表
        val monthOptions = arrayOf("1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月")
        // 获取控件
        val yearWheel = popView.findViewById<Wheel3DView>(R.id.wv_year)
        // The year wheel offers ten entries, from the current year (index 0) to the current year
        // plus 9 (index 9).
        val monthWheel = popView.findViewById<Wheel3DView>(R.id.wv_month)
        // 设置选项
        yearWheel.setEntries(*yearOptions)
        // An out-of-range year is clamped: a year two before the current one gives -2, which
        // becomes index 0, the current year; anything past index 9 becomes 9.
        val yearIndex = (selectedYear - currentYear).coerceIn(0, yearOptions.size - 1)
        selectedYear = currentYear + yearIndex
        yearWheel.setCurrentIndex(yearIndex) // 设置默认选项

        monthWheel.setEntries(*monthOptions)
        // The month index is zero-based, so month 3 is index 2.
        monthWheel.setCurrentIndex(selectedMonth - 1) // 设置默认选项
        // 监听事件
        yearWheel.setOnWheelChangedListener { pickerView, oldIndex, newIndex ->
            val year = yearOptions[newIndex].substring(0, yearOptions[newIndex].length - 1).toInt()
            // The year comes from the entry text with its trailing 年 removed, so the entry "N年"
            // gives N.
            selectedYear = year
            // 切回当前年份时，月份不得早于当前月份
            if (selectedYear == currentYear && selectedMonth < currentMonth) {
                // Returning to the current year with an earlier month selected moves the month
                // wheel forward to the current month.
                monthWheel.setCurrentIndex(currentMonth - 1)
                selectedMonth = currentMonth
            }
        }
        monthWheel.setOnWheelChangedListener { pickerView, oldIndex, newIndex ->
            val month = monthOptions[newIndex].substring(0, monthOptions[newIndex].length - 1).toInt()
            // The month is parsed the same way, by dropping the trailing 月, so "10月" gives 10.
            selectedMonth = month
            // 检查是否是浮动窗口月份是否小于当前月份
            if (selectedYear == currentYear && month < currentMonth) {
                // 禁止选择小于当前月份的时间 100毫秒后设置回到当前月份
                monthWheel.postDelayed( {
                    // The reset runs 100 ms later, after the wheel has finished handling the
                    // current change. Until then selectedMonth holds the earlier month.
                    monthWheel.setCurrentIndex(currentMonth - 1)
                    selectedMonth = currentMonth
                }, 100)

            }
        }



    }

    // 变更类型弹框
    private fun initLocationPop() {

        // With no types there is nothing to show, so no popup opens.
        if (addressList.isEmpty()) {
            return
        } else {
            for (i in addressList.indices) {
                // Marks only the entry whose id matches the user's last pick and unmarks the rest.
                if (checkedAddress != null) {
                    addressList[i].setChecked(addressList[i].id == checkedAddress!!.id)

                }
            }
        }
        val popView: View = LayoutInflater.from(context).inflate(R.layout.pop_invite_location_layout, null)
        val title_tv = popView.findViewById<TextView>(R.id.title_tv)
        val bg_view_ll = popView.findViewById<LinearLayout>(R.id.bg_view_ll)
        val layoutParams = bg_view_ll.layoutParams
        // The sheet's height is fixed at 350 dp, converted to pixels for the layout params.
        layoutParams.height = DensityUtil.dpToPx(context,350)
        bg_view_ll.layoutParams = layoutParams
        title_tv.text = "变更类型"
        val window = PopupUtils.showOutsidePop(context, popView, root_ll, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val recycler = popView.findViewById<RecyclerView>(R.id.recycler)
        // A new adapter is made on each open, but it shares addressList, so checked state carries
        // over between opens.
        locationAdapter = PopInviteLocationAdapter(context, addressList)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler.layoutManager = layoutManager
        recycler.adapter = locationAdapter
        locationAdapter!!.setOnClickListener { index ->
            window.dismiss()
            // Keeping the picked entry lets the next open re-mark it by id.
            change_type_tv.text = addressList[index].name
            checkedAddress = addressList[index]
        }
        popView.findViewById<View>(R.id.guanbi).setOnClickListener { window.dismiss() }
        popView.findViewById<View>(R.id.dissmiss).setOnClickListener { window.dismiss() }
    }


    /**
     * No progress indicator is shown; both progress callbacks do nothing.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    /**
     * The screen closes only on success; an error leaves it open so the user can retry.
     */
    override fun showSuccess(success: String) {
        ToastUtils.showToast(context, success)
        finish()
    }

    override fun showErrorMsg(error: String?) {
        ToastUtils.showToast(context, error)
    }

    /**
     * A null report leaves every field blank and the defaults unchanged.
     */
    override fun showInfo(gDto: RentalDetialsDto?) {
        if (gDto != null) {
            rental_number_tv.text = gDto.contractInfo.contractNo
            rental_status_tv.text = gDto.contractInfo.status
            rental_space_tv.text = gDto.contractInfo.spaceName
            rental_name_tv.text = gDto.contractInfo.roomName
            rental_count_tv.text = gDto.contractInfo.rentNum
            rental_time_tv.text = gDto.contractInfo.rentDue
            change_type_tv.text = gDto.type
            for (i in addressList.indices) {
                // Matched by name, because the report carries the type as its display name.
                addressList[i].setChecked(addressList[i].name == gDto.type)
            }
            change_time_tv.text = gDto.changeMonth
            val changeMonth = gDto.changeMonth
            if (changeMonth != "" && changeMonth != null) {
                // Text like YYYY年03月 becomes YYYY-03 and splits into the year and "03", which
                // toInt reads as month 3, so the wheels reopen on the saved month.
                val list = changeMonth.replace("年", "-").replace("月", "").split("-")
                selectedYear = list[0].toInt()
                selectedMonth = list[1].toInt()
            }
            change_reason_tv.setText(gDto.changeReason)
            change_remark_tv.setText(gDto.changeRemark)
            change_status_tv.text = gDto.status
        }
    }

}
