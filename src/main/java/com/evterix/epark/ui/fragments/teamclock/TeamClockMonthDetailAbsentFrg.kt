/*
 * Shows a paged, pull-to-refresh list of one team member's attendance records for the given date
 * string, fetched through TeamClockListPresenter with dataType 2. onViewCreated binds the views,
 * creates the presenter and calls initView, which builds a JSON request from the shared map and
 * asks for page 1. The presenter answers through showList, which appends rows and advances page,
 * and through hideProgress, which ends the pull animation. Refresh resets page and list, while
 * load-more reuses the map with the current page, so map, page, list and body are state shared by
 * every request.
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

class TeamClockMonthDetailAbsentFrg(time: String = "", teamDto: TeamClockMonthDto? = null) : TeamClockMemberFrg(time, teamDto),
        TeamClockListContract.TeamClockListView {
    /**
     * Set only by the pull handler callbacks, so it stays null during the initial load from
     * initView and hideProgress then does nothing.
     */
    var frame: PtrFrameLayout? = null
    var adapter: TeamClockMonthDetailAdapter? = null
    var presenter: TeamClockListPresenter? = null
    private var empty_img: ImageView? = null
    private var empty_msg: TextView? = null
    private var recycler: RecyclerView? = null
    private var ptr: PtrClassicFrameLayout? = null
    private var empty_root: LinearLayout? = null
    /**
     * Backing list handed to the adapter in initRecycler; showList appends to it, refresh clears
     * it, and onDestroyView leaves it as it is.
     */
    var list: MutableList<TeamClockListDto> = mutableListOf()
    val gson = Gson()
    /**
     * Request parameters; initView fills every key once, and later requests only overwrite "page"
     * before serializing again into body.
     */
    var map: MutableMap<String, Any> = mutableMapOf<String, Any>()
    /**
     * Next page to request: starts at 1 and is advanced by showList only when a page comes back
     * with rows.
     */
    var page: Int = 1
    var row: Int = 10
    /**
     * Last JSON string sent to the presenter, rebuilt from map before each request.
     */
    var body: String = "";

    override fun showProgress() {
    }

    /**
     * Ends the refresh or load-more animation; the checks skip this once the view is gone or while
     * no pull has set frame.
     */
    override fun hideProgress() {
        if (view == null) {
            return
        }
        if (frame == null || frame == null) {
            return
        }
        frame!!.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {
    }

    override fun showInfo(info: String?) {
    }

    /**
     * Example: the first load returns 10 rows, so they are appended and page becomes 2; load-more
     * then sends page 2, and if that returns no rows a toast is shown and page stays at 2. An
     * empty first response instead swaps the recycler for the empty view. Returns early once
     * onDestroyView has cleared the view references.
     */
    override fun showList(listDtos: MutableList<TeamClockListDto>?) {
        if (recycler == null) {
            return
        }
        if (empty_root == null) {
            return
        }
        if (listDtos != null && listDtos!!.size > 0) {
            // The recycler is made visible again only here, after an earlier empty response hid
            // it.
            if (empty_root!!.visibility == View.VISIBLE) {
                empty_root!!.visibility = View.GONE
                recycler!!.visibility = View.VISIBLE
            }
            list!!.addAll(listDtos)
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
            page++
        } else {
            if (list != null && list!!.size > 0) {
                ToastUtils.showToast(getContext(), "没有更多了")
            } else {
                empty_root!!.visibility = View.VISIBLE
                recycler!!.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates with no parent, so the layout parameters of the root are not resolved against
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(activity).inflate(R.layout.frg_team_clock_type_day, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty_img = view.findViewById<ImageView>(R.id.empty_img)
        empty_msg = view.findViewById<TextView>(R.id.empty_msg)
        recycler = view.findViewById<RecyclerView>(R.id.recycler)
        ptr = view.findViewById<PtrClassicFrameLayout>(R.id.ptr)
        empty_root = view.findViewById<LinearLayout>(R.id.empty_root)
        // The presenter must exist before initView runs, because initView sends the first request.
        presenter = TeamClockListPresenter(this)
        initView()
    }

    /**
     * If either empty-state view was not found, nothing is set up and no request is sent.
     */
    fun initView() {
        if (empty_img == null) {
            return
        }
        if (empty_msg == null) {
            return
        }
        empty_img!!.setBackground(CommonUtil.getDrawable(R.mipmap.nomess))
        empty_msg!!.setText("暂无统计")
        // The adapter and pull handler are set up before the first request so its response has a
        // list and adapter to fill.
        initRecycler()
        initPtr()
        map.put("dateStr", time)
        map.put("page", page)
        map.put("rows", row)
        map.put("dataType", 2)
        // teamDto must be supplied; with the default null this throws NullPointerException.
        map.put("userId", teamDto!!.userId)
        body = gson.toJson(map)
        if (presenter != null) {
            presenter!!.teamAttendanceList(1, body)
        }
    }

    fun initRecycler() {
        if (recycler == null) {
            return
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        recycler!!.layoutManager = manager
        // Throws when the fragment is not attached to an activity, since the adapter takes the
        // activity as its Context.
        if (getActivity() == null) {
            throw NullPointerException("null cannot be cast to non-null type android.content.Context")
        }
        adapter = TeamClockMonthDetailAdapter(getActivity() as Context, list);
        recycler!!.adapter = adapter
        recycler!!.isNestedScrollingEnabled = false
    }

    fun initPtr() {
        if (ptr == null) {
            return
        }
        CommonUtil.setPtrStyle(activity, ptr)
        ptr!!.setPtrHandler(object : PtrDefaultHandler2() {
            // Starts over: page 1, an emptied list and a notified adapter before the request, so
            // the response replaces the old rows instead of adding to them. Keeping frame lets
            // hideProgress finish this pull.
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                if (view == null) {
                    return
                }
                this@TeamClockMonthDetailAbsentFrg.frame = frame
                page = 1;
                list!!.clear();
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged();
                }
                map.put("page", page)
                body = gson.toJson(map)
                if (presenter != null) {
                    presenter!!.teamAttendanceList(1, body)
                }
            }

            // Sends the page value that showList already advanced and leaves the list untouched,
            // so the new rows are appended after the existing ones.
            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                if (view == null) {
                    return
                }
                this@TeamClockMonthDetailAbsentFrg.frame = frame
                map.put("page", page)
                body = gson.toJson(map)
                if (presenter != null) {
                    presenter!!.teamAttendanceList(1, body)
                }
            }
        })
    }

    /**
     * Detaches the adapter and pull handler and drops the view and presenter references, so late
     * presenter callbacks fall into the null checks in showList and hideProgress; list, page and
     * map are kept.
     */
    override fun onDestroyView() {
        if (recycler != null) {
            recycler!!.adapter = null
        }
        if (ptr != null) {
            ptr!!.setPtrHandler(null)
        }
        frame = null;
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
