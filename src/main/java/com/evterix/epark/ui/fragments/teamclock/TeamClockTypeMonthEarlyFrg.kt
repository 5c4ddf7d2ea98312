/*
 * Shows a paged, pull-to-refresh list of team attendance rows for one date string, and requests it
 * with dataType 1. onViewCreated binds the views, creates the presenter and sends the first
 * request. The presenter answers through showList and hideProgress. Every request reuses one
 * mutable map, serialised to JSON in body. page only advances when showList gets a non-empty
 * batch, so load-more asks for the next page. send, from TeamClockCallBack, swaps the date and
 * restarts at page 1 when position is 1.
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
import com.evterix.epark.mvp.contracts.TeamClockListContract
import com.evterix.epark.mvp.presenters.TeamClockListPresenter
import com.evterix.epark.ui.activities.teamclock.TeamClockCallBack
import com.evterix.epark.ui.adapters.kotlinadapter.TeamClockDayAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

/**
 * Serves as both the presenter's list view and the date callback, so one instance receives both
 * data and date changes.
 */
class TeamClockTypeMonthEarlyFrg(time: String = "") : TeamClockTimeFrg(time),TeamClockListContract.TeamClockListView,TeamClockCallBack{

    private var empty_img: ImageView? = null
    private var empty_msg: TextView? = null
    private var recycler: RecyclerView? = null
    private var ptr: PtrClassicFrameLayout? = null
    private var empty_root: LinearLayout? = null

    var frame: PtrFrameLayout? = null
    var adapter: TeamClockDayAdapter? = null
    var presenter: TeamClockListPresenter? = null

    /**
     * The adapter gets this list by reference, so rows are appended here and the adapter is
     * notified; the list is never replaced.
     */
    var list = mutableListOf<TeamClockListDto>()

    val gson = Gson()
    /**
     * Request parameters kept between calls. Refresh and load-more only rewrite "page", so
     * dateStr, rows and dataType keep the values last set in onViewCreated or send.
     */
    var map = mutableMapOf<String, Any?>()
    /**
     * The next page to request. It starts at 1, is reset to 1 on refresh or send, and is
     * incremented in showList after each non-empty batch.
     */
    var page = 1
    var row = 10
    var body = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  LayoutInflater.from(activity).inflate(R.layout.frg_team_clock_type_day,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty_img = view.findViewById<ImageView>(R.id.empty_img)
        empty_msg = view.findViewById<TextView>(R.id.empty_msg)
        recycler = view.findViewById<RecyclerView>(R.id.recycler)
        ptr = view.findViewById<PtrClassicFrameLayout>(R.id.ptr)
        empty_root = view.findViewById<LinearLayout>(R.id.empty_root)

        presenter = TeamClockListPresenter(this)

        initView()

        map["dateStr"] = time
        map["page"] = page
        map["rows"] = row
        map["dataType"] = 1
        body = gson.toJson(map)
        presenter?.teamAttendanceList(1,body)
    }

    fun initView(){
        // A missing view here skips all later setup, including the adapter and the pull handler.
        if (empty_img == null) return
        if (empty_msg == null) return
        empty_img?.setBackground(CommonUtil.getDrawable(R.mipmap.nomess))
        empty_msg?.setText("暂无统计")
        initRecycler()
        initPtr()
    }

    fun initRecycler(){
        if (recycler == null) return
        var linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler?.setLayoutManager(linearLayoutManager)
        adapter = TeamClockDayAdapter(activity as Context,list)
        recycler?.adapter =  adapter
        recycler?.setNestedScrollingEnabled(false)
    }

    fun initPtr(){
        if (ptr == null) return
        CommonUtil.setPtrStyle(activity, ptr);
        ptr?.setPtrHandler(object : PtrDefaultHandler2(){
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                // Once the fragment's view is gone, the gesture sends nothing.
                if (view == null)return
                // Kept so hideProgress can end this gesture's refresh animation.
                this@TeamClockTypeMonthEarlyFrg.frame = frame
                page = 1
                // Clearing before the request stops the fresh page 1 rows from being appended
                // after the old ones.
                list.clear()
                adapter?.notifyDataSetChanged()
                map["page"] = page
                body = gson.toJson(map)
                presenter?.teamAttendanceList(1,body)
            }

            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                if (view == null)return
                this@TeamClockTypeMonthEarlyFrg.frame = frame
                // page already points past the last loaded batch. For example, after pages 1 and 2
                // returned rows, page is 3 and page 3 is requested. After an empty answer, page
                // stays put and the same page is asked for again.
                map["page"] = page
                body = gson.toJson(map)
                presenter?.teamAttendanceList(1,body)
            }
        })
    }

    //假的 不用实现
    override fun showProgress() {

    }

    override fun hideProgress() {
        if (view == null) return
        // frame is only set by a pull gesture, so after the first load, or a send with no earlier
        // pull, there is nothing to complete.
        frame?.let {
            it.refreshComplete()
        }
    }

    //假的 不用实现
    override fun showErrorMsg(msg: String?) {

    }

    //假的 不用实现
    override fun showInfo(info: String?) {

    }

    override fun showList(listDtos: MutableList<TeamClockListDto>?) {
        // These references are null after onDestroyView, so a late answer is dropped.
        if (recycler == null) return
        if (empty_root == null) return
        if (listDtos!=null && listDtos.size>0){
            // Shows the list again if an earlier empty answer had hidden it.
            if (empty_root?.visibility == View.VISIBLE){
                empty_root?.visibility = View.GONE
                recycler?.visibility = View.VISIBLE
            }
            list.addAll(listDtos)
            adapter?.notifyDataSetChanged()
            page++
        }else{
            // For an empty answer, if nothing is loaded yet the empty view replaces the list. If
            // rows are already shown, there are no more pages and a toast says so.
            if (list == null || list.size<=0){
                empty_root?.visibility = View.VISIBLE
                recycler?.visibility = View.GONE
            }else{
                ToastUtils.showToast(context, "没有更多了")
            }
        }
    }

    override fun send(time: String, position: Int) {
        // Only position 1 reloads this fragment; every other position is ignored.
        if (position == 1){
            this.time = time
            // Resets like a refresh, but also rewrites dateStr and the rest of the map for the new
            // date.
            list.clear()
            adapter?.notifyDataSetChanged()
            page = 1
            map["dateStr"] = time
            map["page"] = page
            map["rows"] = row
            map["dataType"] = 1
            body = gson.toJson(map)
            presenter?.teamAttendanceList(1,body)
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter and pull handler and nulls the references, so the guards in
        // showList and hideProgress treat the view as gone. list, map and page are kept.
        if (recycler != null){
            recycler?.adapter = null
        }
        if (ptr != null){
            ptr?.setPtrHandler(null)
        }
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
