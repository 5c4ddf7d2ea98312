/*
 * Shows a paged list of team attendance records for one day, requested with dataType 2. Each
 * request is built from the shared map, serialized to JSON in body and sent through the presenter.
 * Results come back through showList, which appends them to list, and through hideProgress. Four
 * triggers start a request: the first load, a TeamDayEvent on RxBusX, pull-to-refresh and send
 * with position 2; each of these resets to page 1 and clears list. Load-more keeps the current
 * page.
 */
package com.evterix.epark.ui.fragments.teamclock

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

/**
 * 班组考勤统计当天彻底缺卡考勤统计片段
 */

class TeamClockTypeDayAbsentFrg(time: String = "") : TeamClockTimeFrg(time), TeamClockListContract.TeamClockListView, TeamClockCallBack {
    private var recycler: RecyclerView? = null
    private var ptr: PtrClassicFrameLayout? = null
    private var empty_root: LinearLayout? = null
    var frame: PtrFrameLayout? = null
    var presenter: TeamClockListPresenter? = null
    var adapter: TeamClockTypeDayAdapter? = null
    private var empty_img: ImageView? = null
    private var empty_msg: TextView? = null
    private var viewSubscription: Disposable? = null//fragment的订阅者
    /**
     * The same instance is passed to the adapter, so clear or addAll followed by
     * notifyDataSetChanged is what updates the screen.
     */
    var list: MutableList<TeamClockListDto>
    val gson: Gson
    /**
     * Reused for every request. Keys not rewritten by a trigger, such as rows and dataType after
     * initView, carry over into later bodies.
     */
    var map: MutableMap<String, Any>
    var body: String
    /**
     * The next page to ask for. It only advances in showList on a non-empty result. For example,
     * page 1 returns 10 rows, page becomes 2, and the next load-more sends page 2.
     */
    var page = 1
    var row = 10

    init {
        list = ArrayList()
        gson = Gson()
        map = mutableMapOf()
        body = ""
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(activity).inflate(R.layout.frg_team_clock_type_day, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty_img = view.findViewById(R.id.empty_img)
        empty_msg = view.findViewById(R.id.empty_msg)
        recycler = view.findViewById(R.id.recycler)
        ptr = view.findViewById(R.id.ptr)
        empty_root = view.findViewById(R.id.empty_root)
        // Created before initView, because initView sends the first request through it.
        presenter = TeamClockListPresenter(this)
        initView()
    }


    fun initView() {
        val empty_img = empty_img ?: return
        val empty_msg = empty_msg ?: return
        empty_img.background = CommonUtil.getDrawable(R.mipmap.nomess)
        empty_msg.text = "暂无统计"
        initRecycler()
        initPtr()
        // The first load uses the time passed to the constructor, which defaults to an empty
        // string.
        map["dateStr"] = time
        map["page"] = page
        map["rows"] = row
        map["dataType"] = 2
        body = gson.toJson(map)
        presenter?.teamAttendanceList(0, body)
        //监听选择时间的变化，rxbus的订阅者先判断一下View是否还存在
        viewSubscription = RxBusX.getInstance().toObservable(this, TeamDayEvent::class.java)
                .subscribe {
                    // Events may arrive while no view exists; without this check they would clear
                    // list and send a request with nothing to show the result.
                    if (view == null) {
                        return@subscribe
                    }
                    page = 1
                    list.clear()
                    adapter?.notifyDataSetChanged()
                    //开始请求数据
                    map["page"] = page
                    // The !! throws a NullPointerException if the event value is null.
                    time = it!!.selectTime
                    map["dateStr"] = time
                    body = gson.toJson(map)
                    presenter?.teamAttendanceList(0, body)
                }

    }

    fun initRecycler() {
        val recycler = recycler ?: return
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler.layoutManager = manager
        adapter = TeamClockTypeDayAdapter(activity
                ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context"), list)
        recycler.adapter = adapter
        recycler.isNestedScrollingEnabled = false
    }

    fun initPtr() {
        val ptr = ptr ?: return
        CommonUtil.setPtrStyle(activity, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                if (view == null) {
                    return
                }
                // Kept so hideProgress can end this refresh. Requests from initView, the bus or
                // send do not set frame, so hideProgress only acts on a frame left from an earlier
                // pull.
                this@TeamClockTypeDayAbsentFrg.frame = frame
                page = 1
                list.clear()
                adapter?.notifyDataSetChanged()
                //开始请求数据
                map["page"] = page
                body = gson.toJson(map)
                presenter?.teamAttendanceList(0, body)
            }

            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                if (view == null) {
                    return
                }
                this@TeamClockTypeDayAbsentFrg.frame = frame
                // Not reset here; page already points past the last page that returned data.
                map["page"] = page
                body = gson.toJson(map)//body序列化
                presenter?.teamAttendanceList(0, body)
            }

        })
    }

    /**
     * p层回调方法
     */
    override fun showProgress() {

    }

    override fun hideProgress() {
        if (view == null) {
            return
        }
        // Ends the pull-to-refresh or load-more animation on the frame saved by the handler.
        frame?.refreshComplete()
    }

    override fun showInfo(info: String?) {


    }

    /**
     * 显示班组当天考勤统计列表
     */
    override fun showList(listDtos: MutableList<TeamClockListDto>?) {
        val recycler = recycler ?: return
        val empty_root = empty_root ?: return
        // An empty result after earlier pages means the end of the data, so only a toast is shown.
        // With list empty, for example right after a reset, the empty state replaces the list
        // instead.
        if (listDtos == null || listDtos.size <= 0) {
            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            } else {
                empty_root.visibility = View.VISIBLE
                recycler.visibility = View.GONE
            }
        } else {
            if (empty_root.visibility == View.VISIBLE) {
                empty_root.visibility = View.GONE
                recycler.visibility = View.VISIBLE
            }
            list.addAll(listDtos)
            adapter?.notifyDataSetChanged()
            // A failed or empty response leaves page unchanged, so the next load-more asks for the
            // same page again.
            page++
        }
    }

    /**
     * 父控件选中此页(position为2)时，按新的时间重新请求数据
     */
    override fun send(time: String, position: Int) {
        // Only position 2 triggers a reload; calls for other positions are ignored.
        if (position == 2) {
            this.time = time
            list.clear()
            adapter?.notifyDataSetChanged()
            page = 1
            map["dateStr"] = this.time
            map["page"] = page
            map["rows"] = row
            map["dataType"] = 2
            body = gson.toJson(map)
            presenter?.teamAttendanceList(0, body)
        }
    }

    override fun showErrorMsg(msg: String?) {


    }


    /**
     * 注销资源
     */
    override fun onDestroyView() {
        /**
         * 注销rxbus的监听事件，防止重复订阅
         */
        viewSubscription?.dispose()
        // Disposed before the views are cleared, so later bus events no longer run the subscriber.
        viewSubscription = null
        recycler?.adapter = null
        ptr?.setPtrHandler(null)
        frame = null
        adapter = null
        presenter = null
        empty_img = null
        empty_msg = null
        recycler = null
        ptr = null
        empty_root = null
        // Called last, after the fragment's own references are cleared.
        super.onDestroyView()
    }


}
