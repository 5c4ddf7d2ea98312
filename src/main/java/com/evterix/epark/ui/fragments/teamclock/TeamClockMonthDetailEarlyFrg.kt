/*
 * Lists one team member's attendance records for a date string in a paged RecyclerView with
 * pull-to-refresh and load-more, requesting them from TeamClockListPresenter with dataType 1.
 * After onViewCreated finds the views and creates the presenter, initView fills the shared
 * parameter map and sends the request for page 1. Responses come back through showList, which
 * appends rows and moves page forward, and hideProgress, which stops the pull animation. Refresh
 * and load-more both reserialize the same map into body, and they differ only in whether page and
 * list are reset first.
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

class TeamClockMonthDetailEarlyFrg(time: String = "", teamDto: TeamClockMonthDto? = null) : TeamClockMemberFrg(time, teamDto),
        TeamClockListContract.TeamClockListView {
    /**
     * Holds the layout passed to the latest pull callback; the initial request from initView
     * leaves it null, so hideProgress skips that case.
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
     * The adapter reads this same list instance, so it is cleared and appended in place, never
     * replaced; it survives onDestroyView.
     */
    var list: MutableList<TeamClockListDto> = mutableListOf()
    val gson = Gson()
    /**
     * Every key is set once in initView, and after that only "page" changes between requests.
     */
    var map: MutableMap<String, Any> = mutableMapOf<String, Any>()
    /**
     * Page number to send next; it moves forward only when a response carries rows.
     */
    var page: Int = 1
    var row: Int = 10
    /**
     * JSON from map, regenerated before each call to teamAttendanceList.
     */
    var body: String = "";

    override fun showProgress() {
    }

    /**
     * Stops the pull indicator; it is skipped when the view is destroyed or no pull has stored
     * frame yet.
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
     * Example: an empty first response hides the recycler and shows the empty view. A first
     * response of 10 rows appends them and sets page to 2, and a later empty load-more response
     * only shows a toast while page stays at 2. Returns early once onDestroyView has nulled the
     * views.
     */
    override fun showList(listDtos: MutableList<TeamClockListDto>?) {
        if (recycler == null) {
            return
        }
        if (empty_root == null) {
            return
        }
        if (listDtos != null && listDtos!!.size > 0) {
            // Restores the recycler only when an earlier empty response had swapped it out.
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
     * A null parent means the root layout parameters in the XML are not resolved against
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
        // Created before initView, which issues the first request through it.
        presenter = TeamClockListPresenter(this)
        initView()
    }

    /**
     * Bails out without any setup or request when either empty-state view is missing from the
     * layout.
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
        // The adapter and pull handler are ready before the first request so its response can be
        // shown.
        initRecycler()
        initPtr()
        map.put("dateStr", time)
        map.put("page", page)
        map.put("rows", row)
        map.put("dataType", 1)
        // A null teamDto, the constructor default, makes this throw NullPointerException.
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
        // Throws when the fragment has no activity, because the adapter needs it as a Context.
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
            // Resets page to 1, clears the list and notifies the adapter before asking again, so
            // the response becomes the whole list. The stored frame is what hideProgress later
            // completes.
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                if (view == null) {
                    return
                }
                this@TeamClockMonthDetailEarlyFrg.frame = frame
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

            // Requests the page already advanced by showList without clearing anything, so results
            // are appended to what is shown.
            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                if (view == null) {
                    return
                }
                this@TeamClockMonthDetailEarlyFrg.frame = frame
                map.put("page", page)
                body = gson.toJson(map)
                if (presenter != null) {
                    presenter!!.teamAttendanceList(1, body)
                }
            }
        })
    }

    /**
     * Unhooks the adapter and handler and nulls the view and presenter references so late
     * callbacks hit the null checks; list, page and map are not reset.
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
