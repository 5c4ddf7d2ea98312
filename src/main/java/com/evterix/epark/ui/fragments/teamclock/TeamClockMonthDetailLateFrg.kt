/*
 * Shows one member's monthly attendance records for a date as a paged list, with pull-to-refresh
 * and load-more. onViewCreated binds the views, sets up the adapter and pull handler, fills a
 * request map (date, page, rows, dataType, userId), turns it into JSON and asks the presenter for
 * the first page. showList, the view callback, appends the rows it receives and moves page
 * forward. hideProgress ends the pull animation on the frame saved by the last gesture. Refresh
 * resets page to 1 and clears the list; load-more sends the current page.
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
import com.evterix.epark.bean.TeamClockMonthDto
import com.evterix.epark.mvp.contracts.TeamClockListContract
import com.evterix.epark.mvp.presenters.TeamClockListPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.TeamClockMonthDetailAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

/**
 * 描述：考勤管理list页面
 */

class TeamClockMonthDetailLateFrg (time:String = "",teamDto:TeamClockMonthDto? = null):TeamClockMemberFrg(time, teamDto), TeamClockListContract.TeamClockListView {
    private var empty_img: ImageView? = null
    private var empty_msg: TextView? = null
    private var recycler: RecyclerView? = null
    private var ptr: PtrClassicFrameLayout? = null
    private var empty_root: LinearLayout? = null
    var frame: PtrFrameLayout? = null
    var adapter: TeamClockMonthDetailAdapter? = null
    var presenter: TeamClockListPresenter? = null
    var list: MutableList<TeamClockListDto> = ArrayList()

    val gson = Gson()
    var map: MutableMap<String, Any> = mutableMapOf()

    /**
     * This is 1-based. Only showList advances it, and only after a non-empty page, so an empty
     * reply leaves it unchanged and the next load-more asks for the same page again.
     */
    var page: Int = 1//请求数据开始位置
    /**
     * This is sent under the key "rows".
     */
    var row: Int = 10//每一页请求多少条数据
    var body: String = ""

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
        presenter = TeamClockListPresenter(this)
        initView()
        // Both pull handlers share this map, and only "page" is rewritten later. The teamDto!!
        // below throws if the fragment was built with the default null teamDto.
        map.put("dateStr", time)
        map.put("page", page)
        map.put("rows", row)
        map.put("dataType", 0)
        map.put("userId", teamDto!!.userId)
        body = gson.toJson(map)

        presenter?.teamAttendanceList(1, body)
    }

    override fun showProgress() {}
    override fun hideProgress() {
        if (view == null) return
        // frame is set only by a pull gesture, so the first load started from onViewCreated has no
        // animation to end here.
        if (frame != null) frame?.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {}
    override fun showInfo(info: String?) {}

    fun initView() {
        // If either empty-state view is missing, this returns early and also skips the recycler
        // and pull setup.
        if (empty_img == null || empty_msg == null) return
        empty_img?.setBackground(CommonUtil.getDrawable(R.mipmap.nomess))
        empty_msg?.setText("暂无统计")
        initRecycler()
        initPtr()
    }

    fun initRecycler() {
        if (recycler == null) return
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler?.layoutManager = linearLayoutManager
        // The adapter gets this same list object, so changes to list followed by
        // notifyDataSetChanged show up in the rows.
        adapter = TeamClockMonthDetailAdapter(activity as Context, list)
        recycler?.adapter = adapter
        recycler?.setNestedScrollingEnabled(false)
    }

    fun initPtr() {
        val ptr = ptr ?: return
        CommonUtil.setPtrStyle(activity, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (view == null) return
                this@TeamClockMonthDetailLateFrg.frame = frame
                page = 1
                // The list is cleared before the request so the returned first page replaces the
                // old rows instead of being added after them.
                list.clear()
                if (adapter != null) {
                    adapter?.notifyDataSetChanged()
                }
                map.put("page", page)
                body = gson.toJson(map)

                presenter?.teamAttendanceList(1, body)
            }

            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                if (view == null) return
                this@TeamClockMonthDetailLateFrg.frame = frame
                // page already points past the last page loaded. For example, after pages 1 and 2
                // both return rows, showList has raised page to 3, which is the page sent here.
                map.put("page", page)
                body = gson.toJson(map)

                presenter?.teamAttendanceList(1, body)
            }
        })

    }

    override fun showList(listDtos: MutableList<TeamClockListDto>?) {
        if (recycler == null || empty_root == null) return
        // A non-empty reply hides the empty state if it is showing, appends the rows and advances
        // page.
        if (listDtos != null && listDtos.size > 0) {
            if (empty_root!!.visibility == View.VISIBLE) {
                empty_root?.setVisibility(View.GONE)
                recycler?.setVisibility(View.VISIBLE)
            }
            list.addAll(listDtos)
            if (adapter != null) {
                adapter?.notifyDataSetChanged()
            }
            page++
        } else {
            // An empty reply with rows already shown means there are no more pages, so a toast
            // appears. With no rows at all, the empty state replaces the list.
            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            } else {
                empty_root?.setVisibility(View.VISIBLE)
                recycler?.setVisibility(View.GONE)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter, pull handler and view references are cleared so nothing holds on to the old
        // view hierarchy.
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
        super.onDestroyView()
    }

}
