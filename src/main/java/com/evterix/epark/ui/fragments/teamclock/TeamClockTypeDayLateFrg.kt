/*
 * Shows a paged team attendance list for one date, requested with type 0 and dataType 0, and
 * reloads it on pull-to-refresh, on load-more, or when a date arrives through TeamClockCallBack.
 * One mutable map holds the request fields. Each load rewrites some of them, serializes the map to
 * JSON with Gson and passes it to TeamClockListPresenter, which answers through showList and
 * hideProgress. Results are appended to list, and page moves forward only when a page comes back
 * with rows. View references are bound in onViewCreated and cleared in onDestroyView, and
 * callbacks check for null before touching them.
 */
package com.evterix.epark.ui.fragments.teamclock

import android.annotation.SuppressLint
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
import com.evterix.epark.ui.adapters.kotlinadapter.TeamClockTypeDayAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

class TeamClockTypeDayLateFrg (time: String = "") : TeamClockTimeFrg(time), TeamClockListContract.TeamClockListView ,TeamClockCallBack{

    /**
     * Reacts only when position is 0, so any other position leaves this fragment on its old date.
     * It replaces the stored date, empties the list and restarts at page 1 before requesting, so
     * rows from the previous date never mix with the new ones.
     */
    override fun send(time: String, position: Int) {
        LogUtil.logI("time=$time + positon = $position")
        if(position!=0)
            return

        this.time = time
        list.clear()
        adapter?.notifyDataSetChanged()

        // All four request fields are rewritten here, unlike refresh and load-more, which change
        // only page.
        page =1
        map["dateStr"]=time
        map["page"] = page
        map["rows"] = row
        map["dataType"] = 0
        body = gson.toJson(map)
        presenter?.teamAttendanceList(0,body)

    }

    override fun showErrorMsg(msg: String?) {

    }

    override fun showInfo(info: String?) {

    }


    override fun showProgress() {

    }


    /**
     * Does nothing once the view is gone. frame is assigned only by the pull handlers, so before
     * the first pull there is no animation to complete.
     */
    override fun hideProgress() {
        if(view ==null)
            return
        if(frame!=null&&frame!=null)
            frame!!.refreshComplete()
    }

    /**
     * A null or empty result means one of two things. If rows are already shown, paging has ended:
     * it only shows a toast and leaves page unchanged. If no rows are shown, there is no data, so
     * the empty placeholder replaces the recycler.
     */
    override fun showList(listDtos: MutableList<TeamClockListDto>?) {
        if(recycler==null)
            return
        if(empty_root==null)
            return
        if(listDtos!=null&&listDtos.size>0){
            if(empty_root!!.visibility == View.VISIBLE) {
                empty_root!!.visibility = View.GONE
                recycler!!.visibility = View.VISIBLE
            }
            list.addAll(listDtos)
            adapter?.notifyDataSetChanged()
            // Example: page 1 returns 10 rows and page becomes 2, so the next load-more sends page
            // 2. If that request returns nothing, page stays 2.
            page++
        }else{
            if(list!=null&&list.size > 0)
                ToastUtils.showToast(this.context,"没有更多了")
            else{
                empty_root!!.visibility = View.VISIBLE
                recycler!!.visibility = View.GONE
            }
        }

    }

    private var empty_img: ImageView? = null
    private var empty_msg: TextView? = null
    private var recycler: RecyclerView? = null
    private var ptr: PtrClassicFrameLayout? = null
    private var empty_root: LinearLayout? = null


    var adapter: TeamClockTypeDayAdapter ?=null
    /**
     * showList appends to this list, and it is cleared before every fresh load. The adapter is
     * built with it.
     */
    var list: MutableList<TeamClockListDto> = mutableListOf()
    var frame: PtrFrameLayout?=null

    var presenter: TeamClockListPresenter?=null
    val gson = Gson()
    /**
     * Reused across requests. When only page is changed, the dateStr, rows and dataType set
     * earlier carry over.
     */
    var map:MutableMap<String,Any> = mutableMapOf()
    /**
     * The next page to request. It starts at 1, and send and refresh reset it to 1.
     */
    var page = 1
    var row = 10
    var body: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        return LayoutInflater.from(activity).inflate(R.layout.frg_team_clock_type_day, null)
    }

    @SuppressLint("WrongViewCast")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty_img = view.findViewById<ImageView>(R.id.empty_img)
        empty_msg = view.findViewById<TextView>(R.id.empty_msg)
        recycler = view.findViewById<RecyclerView>(R.id.recycler)
        ptr = view.findViewById<PtrClassicFrameLayout>(R.id.ptr)
        empty_root = view.findViewById<LinearLayout>(R.id.empty_root)
        // initView runs before the first request, so the recycler already has its adapter when
        // results are shown.
        presenter = TeamClockListPresenter(this)
        initView()
        map["dateStr"]=time
        map["page"] = page
        map["rows"] = row
        map["dataType"] = 0
        body = gson.toJson(map)
        presenter?.teamAttendanceList(0,body)
    }

    /**
     * Returns early if either empty-state view is missing. In that case the recycler and the pull
     * handler are not set up either.
     */
    fun initView(){
        if(empty_img==null)
            return

        if(empty_msg==null)
            return

        empty_img?.background = CommonUtil.getDrawable(R.mipmap.nomess)
        empty_msg?.text = "暂无统计"
        initRecycler()
        initPtr()
    }

    fun initRecycler(){
        if(recycler==null)
            return

        var linearLayoutManager= LinearLayoutManager(this.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler?.layoutManager = linearLayoutManager
        adapter = TeamClockTypeDayAdapter(activity as Context,list)
        recycler?.adapter = adapter
        recycler?.isNestedScrollingEnabled = false
    }

    fun initPtr(){

        if(ptr==null)
            return
        CommonUtil.setPtrStyle(activity,ptr!!)
        ptr?.setPtrHandler(object : PtrDefaultHandler2() {
            // A pull-down restarts from page 1 and clears the shown rows first. It keeps the date
            // and type already stored in map.
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if(view==null)return
                frame.let {
                    // Stored so that hideProgress can end this pull's animation.
                    this@TeamClockTypeDayLateFrg.frame =frame
                    page =1
                    this@TeamClockTypeDayLateFrg.list.clear()
                    this@TeamClockTypeDayLateFrg.adapter?.notifyDataSetChanged()
                    map["page"] = page
                    body=gson.toJson(map)
                    presenter?.teamAttendanceList(0,body)
                }
            }

            // Requests the current page as showList left it. It does not clear rows, so the
            // results are appended.
            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
                if(view==null)return
                frame.let {
                    this@TeamClockTypeDayLateFrg.frame =frame
                    map["page"] = page
                    body=gson.toJson(map)
                    presenter?.teamAttendanceList(0,body)
                }
            }
        })
    }


    /**
     * Drops the adapter, the pull handler, the presenter and the view references. The list, page
     * and map are kept.
     */
    override fun onDestroyView() {

        if(recycler!=null)
            recycler!!.adapter = null

        if(ptr!=null)
            ptr!!.setPtrHandler(null)

        frame =null
        adapter =null
        presenter =null

        empty_img = null
        empty_msg = null
        recycler = null
        ptr=null
        empty_root = null
        super.onDestroyView()
    }


}
