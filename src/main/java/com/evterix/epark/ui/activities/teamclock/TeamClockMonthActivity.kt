/*
 * Shows a paged, searchable list of team attendance records for one month and lets the user switch
 * months. Every query puts dateStr, page, rows and userName into the shared map, serializes it to
 * JSON in body and passes it to the presenter's teamAttendanceUser. Results come back through
 * showList, which appends them and advances page. A search edit, a newly picked month or a
 * pull-to-refresh resets page to 1 and clears the list before querying, while load-more reuses the
 * current page. The month string in time also goes to the detail screen when a row is tapped.
 */
package com.evterix.epark.ui.activities.teamclock

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.TeamClockMonthDto
import com.evterix.epark.mvp.contracts.TeamClockMonthContract
import com.evterix.epark.mvp.presenters.TeamClockMonthPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.TeamClockMonthAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ClearableEditText
import com.evterix.epark.widget.pickerview.picker.TimePicker
import com.evterix.epark.widget.pickerview.util.DateUtil
import com.evterix.epark.widget.pickerview.widget.DefaultCenterDecoration
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

class TeamClockMonthActivity : BaseActivity(), View.OnClickListener, TeamClockMonthContract.TeamClockMonthView {
    override fun showProgress() {

    }

    /**
     * Ends the spinner of the last pull gesture; frame stays null until the user first pulls, so
     * the initial load has no spinner to end.
     */
    override fun hideProgress() {
        frame?.refreshComplete()
    }

    override fun showInfo(info: String) {
        ToastUtils.showToast(context, info)
    }

    override fun showErrorMsg(msg: String) {
        ToastUtils.showToast(context, msg)
    }

    private lateinit var edit_search:ClearableEditText
    private lateinit var recycler:RecyclerView
    private lateinit var ptr:PtrClassicFrameLayout
    private lateinit var back: RelativeLayout
    private lateinit var titleTv:TextView
    private lateinit var right_rl:RelativeLayout
    private lateinit var select_time_tv:TextView

    /**
     * The adapter holds this same list by reference, so the list is changed in place and the
     * adapter notified rather than the list being replaced.
     */
    var list :MutableList<TeamClockMonthDto> =ArrayList()
    var adapter:TeamClockMonthAdapter?=null
    var frame: PtrFrameLayout?=null
    var presenter: TeamClockMonthPresenter?=null
    val gson=Gson()
    /**
     * LinkedHashMap keeps keys in insertion order, so the JSON body always lists them in the order
     * they were first put.
     */
    var map: MutableMap<String,Any> =LinkedHashMap()
    var time=""
    /**
     * Page number to request next; only showList advances it, and only when a non-empty page
     * arrives.
     */
    var page=1
    var row=10
    var body=""
    private var mTimePicker: TimePicker? = null
    /**
     * Month format used both to parse time back into a picker selection and to format a picked
     * date into year and month joined by a dash.
     */
    private val mMonthFormat: DateFormat = SimpleDateFormat("yyyy-MM")
    var calendar: Calendar = Calendar.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_clock_day)
        select_time_tv=findViewById(R.id.select_time_tv)
        titleTv=findViewById(R.id.titleTv)
        edit_search=findViewById(R.id.edit_search)
        recycler=findViewById(R.id.recycler)
        ptr=findViewById(R.id.ptr)
        back=findViewById(R.id.back)
        right_rl=findViewById(R.id.right_rl)
        presenter= TeamClockMonthPresenter(this)
        // toString turns a missing extra into the text "null" instead of failing, and that text
        // then becomes dateStr.
        time = intent.getStringExtra("time").toString()
        select_time_tv.text = time
        // initView has to run after the presenter is created and time is read, because it sends
        // the first query using dateStr from time.
        initView()
        initClick()
    }

    fun initView(){
        titleTv.text = "月统计"
        edit_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke restarts paging at 1 with the new name filter, and every changed
            // character sends its own request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                map["userName"] = s.toString()
                page=1
                list.clear()
                adapter?.notifyDataSetChanged()
                map["page"] = page
                body=gson.toJson(map)
                presenter?.teamAttendanceUser(1,body)
            }

        })
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler.layoutManager = manager
        adapter =TeamClockMonthAdapter(context,list)
        recycler.adapter=adapter
        adapter?.setOnKotlinItemClickListener(object :TeamClockMonthAdapter.IKotlinItemClickListener{
            override fun onItemClickListener(position: Int) {
                val intent=Intent(context,TeamClockMonthDetailActivity::class.java)
                intent.putExtra("dto", list[position])
                intent.putExtra("time",time)
                context.startActivity(intent)
            }
        })
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@TeamClockMonthActivity.frame = frame
                page = 1
                list.clear()
                adapter?.notifyDataSetChanged()
                map["page"] = page
                body=gson.toJson(map)
                presenter?.teamAttendanceUser(1,body)
            }

            // Requests page without resetting it, since showList has already moved page past the
            // last loaded page.
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                this@TeamClockMonthActivity.frame = frame
                map["page"] = page
                body=gson.toJson(map)
                presenter?.teamAttendanceUser(1,body)
            }
        })
        // Initial query parameters; rows stays at 10 per page for every request.
        map["dateStr"]=time
        map["page"] = page
        map["rows"] = row
        map["userName"] = ""
        body=gson.toJson(map)
        presenter?.teamAttendanceUser(1,body)
    }

    fun initClick(){
        back.setOnClickListener(this)
        right_rl.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v?.id==R.id.back){
            finish()
        }else if(v?.id==R.id.right_rl){
            // The picker is rebuilt on every tap and then preselected with the month in time; if
            // time does not parse, the exception is printed and the picker opens at its default
            // date.
            initStartPicker()
            try {
                val date = mMonthFormat.parse(time)
                mTimePicker!!.setSelectedDate(date.time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            mTimePicker?.show()
        }
    }

    /**
     * A null or empty result is treated as the end of data. With rows already shown, the user gets
     * a "no more" toast. Otherwise nothing happens and page stays the same, so the next load-more
     * asks for that page again.
     */
    override fun showList(listDtos: MutableList<TeamClockMonthDto>?) {
        if(listDtos!=null&&listDtos.size>0){
            list.addAll(listDtos)
            adapter?.notifyDataSetChanged()
            page++
        }else{
            if(list.size>0){
                ToastUtils.showToast(context,"没有更多了")
            }
        }
    }

    /**
     * Builds the month picker: a styled centre decoration, a range that ends at the time captured
     * in calendar when the activity was created, and a selection callback that sends a new query.
     */
    private fun initStartPicker() {
        val normalValue = DefaultCenterDecoration(context)
        normalValue.setLineColor(CommonUtil.getColor(R.color.bg_white)).setLineWidth(1f)
        normalValue.setDrawable(CommonUtil.getDrawable(R.drawable.book_picker_bg_select))
                .setMargin(DensityUtil.dpToPx(context, 40), 0, DensityUtil.dpToPx(context, 40), 0)
                .setLineWidth(0f)
        val builder = TimePicker.Builder(context, 3, TimePicker.OnTimeSelectListener { _, date ->

            time = mMonthFormat.format(date)
            select_time_tv.text = time
            Calendar.getInstance().setTime(date)
            page = 1
            list.clear()
            adapter?.notifyDataSetChanged()
            map["page"] = page
            map["dateStr"]=time
            body=gson.toJson(map)
            presenter?.teamAttendanceUser(1,body)
        })
                .setInterceptor(TimePicker.Interceptor { pickerView, params ->
                    pickerView.setColor(CommonUtil.getColor(R.color.color_222222), CommonUtil.getColor(R.color.text_white_gray))
                    pickerView.setTextSize(17, 24)
                    pickerView.setCenterDecoration(normalValue)
                    pickerView.setItemSize(40)
                })
                .setContainsEndDate(false)
                .setTimeMinuteOffset(5)
                .setRangDate(1451577600000, calendar.getTimeInMillis())
                .setFormatter(object : TimePicker.DefaultFormatter() {
                    override fun format(picker: TimePicker, type: Int, position: Int, value: Long): CharSequence {
                        if (type == 32) {
                            DateUtil.getDayOffset(value, System.currentTimeMillis())
                        }
                        return super.format(picker, type, position, value)
                    }
                })
        // create must run before pickerDialog and topBar are read below, since both come from the
        // built picker.
        mTimePicker = builder.create()
        val mDialog = mTimePicker!!.pickerDialog
        mDialog.setCanceledOnTouchOutside(true)
        mTimePicker!!.topBar.titleView.text = "请选择时间"
    }
}
