/*
 * Shows the community's single-use member spaces in a pull-to-refresh list and opens a detail
 * screen when a row is tapped. The fragment is the presenter's view. Pulls and initView call
 * checkCurrentSelectedBtn. The presenter answers through showProgress, showSitList and
 * hideProgress, and showSitList refills listList, which the adapter renders. hideProgress
 * completes the ptr frame saved by the latest pull. onDestroyView drops the view, adapter,
 * presenter and dialog references, so callbacks that arrive later find a null view and return
 * early.
 */
package com.evterix.epark.ui.fragments.mobliememberfragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.SitListDto
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.MoblieMemberListContract
import com.evterix.epark.mvp.presenters.MoblieMemberListPresenter
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOnceDetialsActivity
import com.evterix.epark.ui.adapters.kotlinadapter.MemberOnceListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.KotlinUtil
import com.evterix.epark.utils.SharePrefUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.LetterSpacingTextView
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout
import com.google.gson.Gson

class MoblieOnceCardListFragment : Fragment() , MoblieMemberListContract.MoblieMemberListView {

    private var bottom_english_once_tv:LetterSpacingTextView ?= null
    private var recycler_once:RecyclerView ?= null
    var onceAdapter: MemberOnceListAdapter ?= null
    /**
     * The adapter is built on this exact list instance, so it must be changed in place with clear
     * and addAll; reassigning it would leave the adapter showing the old rows.
     */
    var listList = mutableListOf<SitListDto>()

    private var member_ptr: PtrHomeFrameLayout? = null
    var frame: PtrFrameLayout? = null

    var communityId = ""
    /**
     * A value of "1" requests the month list with "2", and any other value requests the once list.
     * Nothing in this class changes it from "2", so the once list is what gets loaded. The value
     * is also copied into each row's buttonType.
     */
    var btnType = "2"

    var presenter: MoblieMemberListPresenter ?= null
    private var loadingDialog:Dialog ?= null
    val map = mutableMapOf<String,Any>()
    val gson = Gson()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(activity).inflate( R.layout.moblie_member_once_list_layout , null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottom_english_once_tv = view.findViewById(R.id.bottom_english_once_tv)
        recycler_once = view.findViewById(R.id.recycler_once)
        member_ptr = view.findViewById(R.id.member_ptr)
        initView()
    }

    fun initView(){
        // If any view is missing, setup stops here and presenter and onceAdapter stay null, so
        // every later ?. call on them does nothing.
        if(bottom_english_once_tv == null)  return
        if(recycler_once == null)  return
        if(member_ptr == null)  return
        communityId = SharePrefUtil.getInt(context, Constans.COMMUNITY_ID,-1).toString()
        presenter = MoblieMemberListPresenter(this)

        val changeutils = KotlinUtil()
        changeutils.changeTextTypeface(activity as Context,1,"Connect the Infinite",bottom_english_once_tv!!)


        onceAdapter = MemberOnceListAdapter(activity as Context,listList)
        recycler_once!!.adapter = onceAdapter
        recycler_once!!.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        recycler_once!!.setHasFixedSize(false)
        recycler_once!!.isNestedScrollingEnabled = false

        CommonUtil.setPtrStyle(this.context,member_ptr)
        // Refresh and load-more both save the frame and send the same full-list request with no
        // page number, so a load-more replaces the rows rather than adding to them.
        member_ptr!!.ptrHandler = object: PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                if (view == null) return
                this@MoblieOnceCardListFragment.frame = frame
                checkCurrentSelectedBtn()
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (view == null) return
                this@MoblieOnceCardListFragment.frame = frame
                checkCurrentSelectedBtn()
            }
        }

        member_ptr!!.autoRefresh()

        // The list request is sent directly here as well as through the pull handler.
        checkCurrentSelectedBtn()
        if (onceAdapter != null){
            // The tapped position indexes listList. The detail screen receives the whole row under
            // "dto" and the row's id under "communityId".
            onceAdapter!!.setOnClick(fun(it: Int) {
                if (view == null) return
                val detailIntent = Intent(context, MoblieMemberOnceDetialsActivity::class.java)
                detailIntent.putExtra("dto",listList[it])

                detailIntent.putExtra("communityId",listList[it].id)
                startActivity(detailIntent)
            })
        }
    }

    /**
     * btnType is read at call time, so the request type follows its current value.
     */
    private fun checkCurrentSelectedBtn() {
        if (view == null) return
        if (btnType =="1")
            presenter?.getMonthSpaceList("2")
        else
            presenter?.getOnceSpaceList()
    }

    override fun showProgress() {
        if (view == null) return
        loadingDialog = LoadingDialog.show(context)
    }

    override fun hideProgress() {
        if (view == null) return
        // frame stays null until the first pull callback, so a response before any pull only
        // dismisses the dialog.
        if (frame != null) {
            frame!!.refreshComplete()
        }
        if (loadingDialog != null)
            loadingDialog!!.dismiss()
        loadingDialog = null
    }

    override fun showErrorMsg(msg: String?) {
        if (view == null) return
        ToastUtils.showToast(context, msg)
    }

    override fun showInfo(info: String?) {

    }

    /**
     * Expects a non-null list. Each row is marked to show its price and tagged with btnType, then
     * the rows replace the old contents; for example, a reply of 3 rows replaces 5 existing rows
     * with those 3.
     */
    override fun showSitList(list: List<SitListDto>?) {
        if (view == null) return
        list!!.forEach {
            it.isShowMoney = true
            it.buttonType = btnType
        }
        listList!!.clear()
        listList!!.addAll(list)
        onceAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        if (loadingDialog != null)
            loadingDialog!!.dismiss()
        loadingDialog = null
        // Installing an empty click handler drops the lambda that captures this fragment, before
        // the adapter itself is released.
        onceAdapter?.setOnClick() {}
        recycler_once?.adapter = null
        onceAdapter = null

        member_ptr?.ptrHandler = null

        frame = null

        presenter = null
        bottom_english_once_tv = null
        recycler_once = null
        member_ptr = null
        super.onDestroyView()
    }
}
