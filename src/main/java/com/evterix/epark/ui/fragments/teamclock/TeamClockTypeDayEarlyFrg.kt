/*
 * Shows one day's team attendance records as a paged list inside a pull-to-refresh RecyclerView,
 * and shows an empty-state view when nothing comes back. Each request is a JSON body that Gson
 * builds from a shared map holding dateStr, page, rows and dataType; TeamClockListPresenter sends
 * it and answers through showList and hideProgress. A pull-down refresh, a TeamDayEvent from
 * RxBusX and send with position 1 each restart at page 1 with an empty list, while load-more
 * reuses the current page. onDestroyView disposes the event subscription and drops every view,
 * adapter and presenter reference.
 */
package com.evterix.epark.ui.fragments.teamclock

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.TeamClockListDto
import com.evterix.epark.datas.rxbus.RxBusX
import com.evterix.epark.framwork.event.TeamDayEvent
import com.evterix.epark.mvp.contracts.TeamClockListContract
import com.evterix.epark.mvp.presenters.TeamClockListPresenter
import com.evterix.epark.ui.activities.teamclock.TeamClockCallBack
import com.evterix.epark.ui.adapters.kotlinadapter.TeamClockTypeDayAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

import io.reactivex.disposables.Disposable

class TeamClockTypeDayEarlyFrg(time: String = "") : TeamClockTimeFrg(time), TeamClockListContract.TeamClockListView, TeamClockCallBack {
    private var empty_img: ImageView? = null
    private var empty_msg: TextView? = null
    private var recycler: RecyclerView? = null
    private var ptr: PtrClassicFrameLayout? = null
    var adapter: TeamClockTypeDayAdapter? = null
    var presenter: TeamClockListPresenter? = null
    private var empty_root: LinearLayout? = null

    var frame: PtrFrameLayout? = null
    /**
     * The adapter holds this same list instance, so showList appends to it and every reset clears
     * it in place, and the adapter only sees those changes after notifyDataSetChanged.
     */
    var list = mutableListOf<TeamClockListDto>()
    val gson = Gson()
    /**
     * The request fields stay in this map between requests; each path overwrites only the keys it
     * changes and then rebuilds body from the whole map.
     */
    var map = mutableMapOf<String, Any>()
    /**
     * The next page to request: reset to 1 on every restart, and advanced only in showList when a
     * non-empty batch arrives.
     */
    var page = 1
    var row = 10

    var body = ""
    private var viewSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(activity).inflate(R.layout.frg_team_clock_type_day, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty_img = view.findViewById(R.id.empty_img)
        empty_msg = view.findViewById(R.id.empty_msg)
        recycler = view.findViewById(R.id.recycler)
        ptr = view.findViewById(R.id.ptr)
        empty_root = view.findViewById(R.id.empty_root)

        // The presenter must exist before initView runs, because initView sends the first request
        // through it.
        presenter = TeamClockListPresenter(this)
        initView()

    }

    fun initView() {
        // If either empty-state view is missing, initView returns here, so no adapter, refresh
        // handler, first request or event subscription is set up.
        if (empty_img == null) return
        if (empty_msg == null) return
        empty_img!!.background = CommonUtil.getDrawable(R.mipmap.nomess)
        empty_msg!!.text = "暂无统计"
        initRecycler()
        initPtr()

        //初始化body
        map["dateStr"] = time
        map["page"] = page
        map["rows"] = row
        map["dataType"] = 1
        body = gson.toJson(map)


        presenter?.teamAttendanceList(0, body)

        // The Disposable is kept so onDestroyView can stop events. Each TeamDayEvent clears the
        // list, sets page to 1, takes the date from event.selectTime and requests again, and rows
        // and dataType keep the values set above.
        viewSubscription = RxBusX.getInstance().toObservable(this, TeamDayEvent::class.java).subscribe { event ->
            if (view == null) return@subscribe

            page = 1
            list.clear()
            adapter?.notifyDataSetChanged()
            map["page"] = page
            time = event.selectTime
            map.put("dateStr", time)
            body = gson.toJson(map)
            presenter?.teamAttendanceList(0, body)
        }
    }

    fun initRecycler() {
        if (recycler == null) return
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler!!.layoutManager = layoutManager
        // The adapter is given the fragment's own list, not a copy, so later clear and addAll
        // calls show up in it.
        adapter = TeamClockTypeDayAdapter(activity as Context, list)
        recycler!!.adapter = adapter
        recycler!!.isNestedScrollingEnabled = false
    }

    fun initPtr() {
        if (ptr == null) return
        CommonUtil.setPtrStyle(activity, ptr!!)
        ptr!!.ptrHandler = object : PtrDefaultHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                if (view == null) return
                // The frame is kept so hideProgress can call refreshComplete once the presenter
                // finishes.
                this@TeamClockTypeDayEarlyFrg.frame = frame
                page = 1
                list.clear()
                adapter?.notifyDataSetChanged()
                map["page"] = page
                body = gson.toJson(map)
                presenter?.teamAttendanceList(0, body)

            }

            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                if (view == null) return
                this@TeamClockTypeDayEarlyFrg.frame = frame
                // page is not advanced here, because showList already raised it after the last
                // non-empty batch. For example, once page 1 has loaded, page is 2, so this asks
                // for page 2.
                map["page"] = page
                body = gson.toJson(map)
                presenter?.teamAttendanceList(0, body)
            }
        }
    }

    override fun showProgress() {

    }

    override fun hideProgress() {
        if (view == null) return
        // frame is only set by a pull gesture, so requests from initView, events or send end
        // without calling refreshComplete.
        if (frame == null) return
        frame?.refreshComplete()
    }

    override fun showInfo(info: String) {

    }

    override fun showErrorMsg(msg: String) {

    }

    override fun showList(listDtos: MutableList<TeamClockListDto>?) {
        if (recycler == null) return
        if (empty_root == null) return
        if (listDtos != null && listDtos.size > 0) {
            //显示列表
            if (empty_root!!.visibility == View.VISIBLE) {
                empty_root!!.visibility = View.GONE
                recycler!!.visibility = View.VISIBLE
            }
            list.addAll(listDtos)
            adapter?.notifyDataSetChanged()
            // For example, a batch for page 1 moves page to 2, so the next load-more asks for page
            // 2.
            page++
        } else {
            // An empty batch while items are already shown means there are no more pages, so a
            // toast appears and the list stays; with no items at all, the empty state is shown
            // instead.
            if (list != null && list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")

            } else {
                //显示空界面
                empty_root!!.visibility = View.VISIBLE
                recycler!!.visibility = View.GONE
            }
        }
    }

    override fun send(time: String, position: Int) {
        // Only position 1 reloads, and unlike the event path it writes all four request keys
        // again.
        if (position == 1) {
            this.time = time
            list.clear()
            adapter?.notifyDataSetChanged()
            page = 1
            map["dateStr"] = time
            map["page"] = page
            map["rows"] = row
            map["dataType"] = 1

            body = gson.toJson(map)

            presenter?.teamAttendanceList(0, body)
        }
    }

    override fun onDestroyView() {
        // Disposing first stops a late TeamDayEvent from running its handler after the fields
        // below are cleared.
        if (viewSubscription != null) {
            viewSubscription!!.dispose()
        }
        viewSubscription = null

        recycler?.adapter = null
        ptr?.ptrHandler = null
        frame = null
        adapter = null
        presenter = null
        empty_img = null
        empty_msg = null
        recycler = null
        ptr = null
        empty_root = null

        super.onDestroyView()
    }

}
