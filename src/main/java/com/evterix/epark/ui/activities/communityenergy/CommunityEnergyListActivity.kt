/*
 * Shows a month's community meter records for the electricity or water tab, filtered by a search
 * string, and lets the user open details or a record-list screen. Every fetch goes through
 * requestEnergyListData, which reads three pieces of state: searchText, the month text in
 * select_time_tv and buttonType. The presenter answers through showList and hideProgress.
 * communityEnergyList is the same list object the adapter renders, so it is changed in place and
 * followed by notifyDataSetChanged rather than replaced. The presenter must exist before the first
 * request, which is why it is built before the initial fetch in onCreate.
 */
package com.evterix.epark.ui.activities.communityenergy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.CommunityEnergyListDto
import com.evterix.epark.mvp.contracts.CommunityEnergyListContract
import com.evterix.epark.mvp.presenters.CommunityEnergyListPresenter
import com.evterix.epark.ui.adapters.communityenergyadapter.CommunityEnergyAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.PopupUtils
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ClearableEditText
import com.evterix.epark.widget.dialogs.EnergyDetialsDialog
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.evterix.epark.widget.wheelview.Wheel3DView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CommunityEnergyListActivity : BaseActivity(), View.OnClickListener, CommunityEnergyListContract.CommunityEnergyListView, TextWatcher, TextView.OnEditorActionListener, CommunityEnergyAdapter.EnergyDetialsListProtocol {

    private lateinit var select_time_tv: TextView
    private lateinit var back_page: RelativeLayout
    private lateinit var select_month_rl: RelativeLayout
    private var presenter: CommunityEnergyListPresenter? = null
    /**
     * Selects the meter tab: 0 for the electricity tab and 1 for the water tab. It is sent to the
     * presenter as the string "0" or "1".
     */
    private var buttonType: Int = 0
    private lateinit var electricity_meter_ll: LinearLayout
    private lateinit var water_meter_ll: LinearLayout
    private lateinit var write_rl: RelativeLayout
    private lateinit var jg_rl: RelativeLayout
    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView
    /**
     * This exact list instance is handed to the adapter in initRecycler, so reassigning it would
     * leave the adapter showing the old list.
     */
    private var communityEnergyList = mutableListOf<CommunityEnergyListDto>()
    private lateinit var recycler_header: RecyclerView
    private var contentAdapter: CommunityEnergyAdapter?=null
    private lateinit var energy_search: ClearableEditText
    private lateinit var ptr: PtrClassicFrameLayout
    /**
     * Stays null until the first pull-to-refresh. After that it keeps the frame, so hideProgress
     * can end the refresh animation.
     */
    private var frame: PtrFrameLayout? = null
    private var searchText = ""
    private var isSearch = false
    private lateinit var root: LinearLayout
    private lateinit var electricity_meter_tv: TextView
    private lateinit var water_meter_tv: TextView
    /**
     * Holds the pending debounced search so that a newer keystroke, an editor action or onDestroy
     * can cancel it.
     */
    private var searchRunnable: Runnable? = null
    private val searchHandler: Handler = Handler(Looper.getMainLooper())
    private val calendar: Calendar = Calendar.getInstance()
    private var selectedYear = calendar[Calendar.YEAR]
    /**
     * Calendar months are zero-based, so the value is shifted to 1–12: Calendar.MONTH 2 (March)
     * becomes 3.
     */
    private var selectedMonth = calendar[Calendar.MONTH] + 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comuntiy_energy_list_activity_layout)
        select_time_tv = findViewById(R.id.select_time_tv)
        back_page = findViewById(R.id.back_page)
        select_month_rl = findViewById(R.id.select_month_rl)
        electricity_meter_ll = findViewById<LinearLayout>(R.id.electricity_meter_ll)
        water_meter_ll = findViewById<LinearLayout>(R.id.water_meter_ll)
        write_rl = findViewById<RelativeLayout>(R.id.write_rl)
        jg_rl = findViewById<RelativeLayout>(R.id.jg_rl)
        empty_msg = findViewById<TextView>(R.id.empty_msg)
        empty_img = findViewById<ImageView>(R.id.empty_img)
        recycler_header = findViewById<RecyclerView>(R.id.recycler_header)
        energy_search = findViewById<ClearableEditText>(R.id.energy_search)
        ptr = findViewById<PtrClassicFrameLayout>(R.id.ptr)
        root = findViewById<LinearLayout>(R.id.root)
        electricity_meter_tv = findViewById<TextView>(R.id.electricity_meter_tv)
        water_meter_tv = findViewById<TextView>(R.id.water_meter_tv)

        presenter = CommunityEnergyListPresenter(this)

        val currentDate = Date()

        // The "yyyy-MM" shape matches what the month popup writes, for example "Y-03". The text
        // shown here is also the month parameter sent with every request.
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        select_time_tv.text = dateFormat.format(currentDate)
        requestEnergyListData()

        back_page.setOnClickListener(this)
        select_month_rl.setOnClickListener(this)
        electricity_meter_ll.setOnClickListener(this)
        water_meter_ll.setOnClickListener(this)
        write_rl.setOnClickListener(this)
        jg_rl.setOnClickListener(this)
        initRecycler()
        initPtr()

    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so on first launch a request is sent from both
        // places. Clearing first keeps stale rows from showing while the reply is pending.
        communityEnergyList.clear()
        contentAdapter?.notifyDataSetChanged()
        requestEnergyListData()
    }

    override fun onDestroy() {
        // Drops a debounced search still queued on the main looper, so it cannot run after the
        // activity is destroyed.
        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable!!)
        }
        super.onDestroy()
    }

    fun requestEnergyListData(){
        // The search text and month string are passed as they are, and buttonType goes as its
        // decimal string. The presenter is nullable, so the call does nothing if it was never
        // built.
        presenter?.requestCommunityEnergyListData(searchText,select_time_tv.text.toString(),buttonType.toString())
    }

    private fun initRecycler() {

        empty_msg.setText("暂无数据")
        empty_img.setBackground(CommonUtil.getDrawable(R.mipmap.noorder))

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_header.layoutManager = linearLayoutManager

        contentAdapter = CommunityEnergyAdapter(context, communityEnergyList)

        recycler_header.adapter = contentAdapter

        contentAdapter?.setProtocol(this)

        energy_search.addTextChangedListener(this)
        energy_search.setOnEditorActionListener(this)
    }

    private fun initPtr() {
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Keeps the frame so hideProgress can call refreshComplete once the data arrives.
                this@CommunityEnergyListActivity.frame = frame
                communityEnergyList.clear()
                contentAdapter?.notifyDataSetChanged()
                requestEnergyListData()
            }
        })
    }
    private fun initTimePop() {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.print_pop_layout, null)
        val window = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        initWheelView(view)

        view.findViewById<View>(R.id.dissmiss).setOnClickListener { window.dismiss() }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            // Pads single-digit months so the text keeps the yyyy-MM shape: month 3 gives "Y-03",
            // while month 11 gives "Y-11".
            select_time_tv.text = if (selectedMonth < 10) {
                "$selectedYear-0$selectedMonth"
            } else "$selectedYear-$selectedMonth"
            window.dismiss()
            requestEnergyListData()
        }
    }

    private fun initWheelView(popView: View) {

        val currentYear: Int = calendar.get(Calendar.YEAR)
        val currentMonth: Int = calendar.get(Calendar.MONTH)
        // Five year entries, newest first. Index 0 is the current year and index 4 is four years
        // back, each with the 年 suffix.
        val years = arrayOf<String>("", "", "", "", "")
        years.indices.forEach {
            years[it] = (currentYear - it).toString() + "年"
        }
        val months = arrayOf<String>(
            "1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"
        )
        val yearWheelView = popView.findViewById<Wheel3DView>(R.id.wv_year)
        val monthWheelView = popView.findViewById<Wheel3DView>(R.id.wv_month)

        yearWheelView.setEntries(*years)
        // years are listed newest first, so the index counts back from the current year
        yearWheelView.currentIndex = calendar[Calendar.YEAR] - selectedYear

        monthWheelView.setEntries(*months)
        // Month entries start at 1月 in index 0, so month m sits at index m − 1. For example, month
        // 3 is index 2.
        monthWheelView.currentIndex = selectedMonth - 1

        // The listeners write selectedYear and selectedMonth as soon as the wheel moves, before
        // confirm. Closing with dismiss therefore keeps the new values without changing
        // select_time_tv, and the next popup opens at them.
        yearWheelView.setOnWheelChangedListener { widget, oldIndex, currentIndex ->
            selectedYear = years[currentIndex].substring(0, years[currentIndex].length - 1).toInt()
        }
        monthWheelView.setOnWheelChangedListener { widget, oldIndex, currentIndex ->
            selectedMonth =
                months[currentIndex].substring(0, months[currentIndex].length - 1).toInt()
        }
    }

    override fun onClick(v: View) {

        hideKeyboard(v)

        when (v.id) {
            R.id.electricity_meter_ll -> {

                // Tapping the tab that is already active returns early, so it sends no duplicate
                // request and does not restyle the tabs.
                if(buttonType == 0)
                    return
                buttonType = 0

                electricity_meter_ll.setBackground(CommonUtil.getDrawable(R.drawable.bg_00b_raduis20))
                water_meter_ll.setBackground(CommonUtil.getDrawable(R.drawable.bg_eee_raduis22))

                electricity_meter_tv.setTextColor(CommonUtil.getColor(R.color.bg_white))
                water_meter_tv.setTextColor(CommonUtil.getColor(R.color.color_222222))

                // The list is not cleared when switching tabs. The old rows stay visible until
                // showList replaces them.
                requestEnergyListData()

            }
            R.id.water_meter_ll -> {

                if(buttonType == 1)
                    return

                buttonType = 1

                electricity_meter_ll.setBackground(CommonUtil.getDrawable(R.drawable.bg_eee_raduis22))
                water_meter_ll.setBackground(CommonUtil.getDrawable(R.drawable.bg_00b_raduis20))

                electricity_meter_tv.setTextColor(CommonUtil.getColor(R.color.color_222222))
                water_meter_tv.setTextColor(CommonUtil.getColor(R.color.bg_white))

                requestEnergyListData()

            }
            // Both entry rows open the same record-list screen with isCommunity set. This row also
            // adds normal_meter = true to tell the two apart.
            R.id.write_rl -> {
                val intent =
                    Intent(context, EnergyJGRecoardListActivity::class.java)
                intent.putExtra("isCommunity",true)
                intent.putExtra("normal_meter",true)
                startActivity(intent)
            }
            R.id.jg_rl -> {
                val intent =
                    Intent(context, EnergyJGRecoardListActivity::class.java)
                intent.putExtra("isCommunity",true)
                startActivity(intent)
            }
            R.id.select_month_rl -> {
                hideKeyboard(select_month_rl)
                initTimePop()
            }
            R.id.back_page -> finish()
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
        // Runs after each reply, both for the initial load and for a pull. The refresh indicator
        // only gets completed once a pull has stored frame.
        LoadingDialog.dissmiss()
        if (frame != null) frame!!.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    override fun showList(listDtos: MutableList<CommunityEnergyListDto>?) {
        super.showList(listDtos)
        // Replaces the contents in place. A null response leaves an empty list, so the adapter
        // shows no rows.
        communityEnergyList.clear()
        if(listDtos != null){
            communityEnergyList.addAll(listDtos)
        }
        contentAdapter?.notifyDataSetChanged()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        val s = charSequence?.toString() ?: ""
        // searchText is updated on every keystroke, but the request is sent later. The runnable
        // reads the field when it fires, so it always uses the latest text.
        searchText = s
        // 移除之前的 Runnable，取消之前的延迟操作
        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable!!)
        }

        // 创建一个新的 Runnable，延迟一段时间后执行网络请求
        searchRunnable = Runnable {
            // 在这里执行网络请求
            isSearch = searchText.isNotEmpty()
            requestEnergyListData()
        }

        // 设置延迟时间，这里设置为 300 毫秒（即 0.3 秒）
        val delayMillis: Long = 300
        // Every keystroke cancels the previous runnable and posts a new one. Only a 300 ms pause
        // in typing lets a request through.
        searchHandler.postDelayed(searchRunnable!!, delayMillis)
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Only the search and done IME actions are handled. Other actions return false so the
        // default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            // 按下搜索按钮，隐藏软键盘
            // 在此处执行搜索逻辑
            hideKeyboard(energy_search)

            // Cancels the pending debounced run, so pressing search does not send the same query a
            // second time 300 ms later.
            if (searchRunnable != null) {
                searchHandler.removeCallbacks(searchRunnable!!)
            }

            // Reads straight from the field instead of trusting searchText, so the request matches
            // what is shown even if no change event came first.
            searchText = energy_search.text.toString()
            isSearch = searchText.isNotEmpty()
            requestEnergyListData()

            return true // 表示事件已处理
        }

        return false // 表示事件未处理
    }
    fun hideKeyboard(v: View) {
        val inputMethodManager =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the given view's window token. Any view attached to the same window, such as root,
        // works.
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    override fun clickEnergyDetialsAction(dto: CommunityEnergyListDto?) {

        hideKeyboard(root)
        // A null dto leaves the dialog null, so the tap shows nothing. Otherwise the dialog gets
        // the child rows and a title made of the name and date string separated by a space.
        var energyDetailsDialog:EnergyDetialsDialog ?=null
        dto?.let {
            energyDetailsDialog = EnergyDetialsDialog(dto.childs,dto.name +" " + dto.dateStr)
        }
        energyDetailsDialog?.show(this@CommunityEnergyListActivity.supportFragmentManager, "energyDetailsDialog")

    }
}
