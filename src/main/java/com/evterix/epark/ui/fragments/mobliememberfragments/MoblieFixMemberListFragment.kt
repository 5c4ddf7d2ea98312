/*
 * Shows a pull-to-refresh list of fixed parking spaces and opens a detail screen for a chosen row.
 * onViewCreated binds the views, and initView then builds the presenter, an adapter over listList
 * and a refresh handler before calling autoRefresh. Pulling in either direction calls
 * checkCurrentSelectedBtn, which asks the presenter for the month space list with type "3". The
 * view callbacks then manage the loading dialog, stop the pull indicator, show errors and replace
 * the rows in showSitList. Most callbacks return early once getView() is null, so replies that
 * arrive after onDestroyView are dropped.
 */
package com.evterix.epark.ui.fragments.mobliememberfragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.SitListDto
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.MoblieMemberListContract
import com.evterix.epark.mvp.presenters.MoblieMemberListPresenter
import com.evterix.epark.ui.activities.mobilemember.MoblieFixedMemberDetialsActivity
import com.evterix.epark.ui.activities.sit.MemberSitInterface
import com.evterix.epark.ui.adapters.kotlinadapter.SitListAdapter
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

/**
 * 固定车位  列表
 */
class MoblieFixMemberListFragment : Fragment(),MoblieMemberListContract.MoblieMemberListView,
    MemberSitInterface {

    /**
     * These views are bound in onViewCreated and set back to null in onDestroyView, so they are
     * only non-null while the view exists.
     */
    private var bottom_english_tv: LetterSpacingTextView? = null
    private var recycler_month: RecyclerView? = null
    private var member_ptr: PtrHomeFrameLayout? = null
    private var root: LinearLayout? = null


    /**
     * The presenter is created in initView with this fragment as its view. It is null before that
     * and after onDestroyView, and then checkCurrentSelectedBtn requests nothing.
     */
    var presenter: MoblieMemberListPresenter? = null
    var sitAdapter: SitListAdapter? = null
    /**
     * The adapter holds this same list object, so showSitList changes it in place and never
     * reassigns it.
     */
    var listList = mutableListOf<SitListDto>()
    private var loadingDialog: Dialog? = null
    /**
     * This is the pull layout from the most recent pull, kept so that hideProgress can end its
     * indicator. It stays null until the first pull.
     */
    var frame: PtrFrameLayout? = null
    val map = mutableMapOf<String, Any>()
    val gson = Gson()
    var communityId: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(activity).inflate(R.layout.moblie_member_fixed_list_layout, null)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottom_english_tv = view!!.findViewById<LetterSpacingTextView>(R.id.bottom_english_tv)
        recycler_month = view!!.findViewById<RecyclerView>(R.id.recycler_month)
        member_ptr = view.findViewById<PtrHomeFrameLayout>(R.id.member_ptr)
        root = view!!.findViewById<LinearLayout>(R.id.root)
        initView()
    }

    fun initView() {
        if (bottom_english_tv == null) return
        if (recycler_month == null) return
        if (member_ptr == null) return

        // The default -1 is used when nothing is stored, giving the string "-1".
        communityId = SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, -1).toString()
        presenter = MoblieMemberListPresenter(this)
        val kotlinUtil = KotlinUtil()
        kotlinUtil.changeTextTypeface(
            activity as Context,
            1,
            "Connect the Infinite",
            bottom_english_tv!!
        )
        // The adapter reads listList directly, so no rows appear until showSitList fills it.
        sitAdapter = SitListAdapter(activity as Context, listList)
        recycler_month!!.setAdapter(sitAdapter)
        recycler_month!!.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        recycler_month!!.setHasFixedSize(false)
        recycler_month!!.setNestedScrollingEnabled(false)


        CommonUtil.setPtrStyle(context, member_ptr!!)
        // Pull-down and pull-up both reload the whole list. Neither pages or appends, so a pull-up
        // just fetches the same data again.
        member_ptr!!.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                if (getView() == null) {
                    return
                }
                this@MoblieFixMemberListFragment.frame = frame

                checkCurrentSelectedBtn()
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (getView() == null) {
                    return
                }
                this@MoblieFixMemberListFragment.frame = frame
                checkCurrentSelectedBtn()
            }
        })
        // This is the only load started here, so the first fetch depends on autoRefresh reaching
        // onRefreshBegin.
        member_ptr!!.autoRefresh()
        // With this listener set, row taps reach onItemClick and button taps reach onBtnClick.
        if (sitAdapter != null) sitAdapter!!.setMemberSitInterface(this)

    }

    private fun checkCurrentSelectedBtn() {
        if (getView() == null) {
            return
        }

        // Type "3" selects fixed spaces. The month-card fragment passes "1" to the same presenter
        // call.
        if (presenter != null) presenter!!.getMonthSpaceList("3")
    }

    override fun showProgress() {

        if (getView() == null) {
            return
        }
        loadingDialog = LoadingDialog.show(context)
    }

    override fun hideProgress() {

        if (getView() == null) {
            return
        }
        // frame is null when no pull has happened yet, and then only the dialog is dismissed.
        if (frame != null) {
            frame!!.refreshComplete()
        }
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

    override fun showErrorMsg(msg: String?) {

        if (getView() == null) {
            return
        }
        ToastUtils.showToast(context, msg)
    }

    override fun showInfo(info: String?) {

    }


    override fun showSitList(infoList: MutableList<SitListDto>?) {
        if (getView() == null) {
            return
        }
        // A null list throws here; an empty one clears the previous rows.
        for (item in infoList!!) item.showMoney = true
        // Clearing and refilling keeps the adapter's list reference valid. For example, 5 old rows
        // followed by 3 new rows leaves exactly 3.
        listList.clear()
        listList.addAll(infoList)
        if (sitAdapter != null) sitAdapter!!.notifyDataSetChanged()
    }


    /**
     * position indexes listList, so it relies on the adapter showing rows in list order. The
     * entry's own id, not the communityId field, goes under the "communityId" extra.
     */
    override fun onItemClick(position: Int, view: View) {
        if (getView() == null) {
            return
        }
        val intent = Intent(context, MoblieFixedMemberDetialsActivity::class.java)
        intent.putExtra("dto", listList.get(position))
        intent.putExtra("communityId", listList.get(position).id)
        startActivity(intent)
    }

    override fun onBtnClick(position: Int) {
        // This checks root instead of getView(). root is nulled in onDestroyView, so the effect
        // matches the other guards.
        if (root==null) return

        CommonUtil().pushMapView(context,root!!,listList.get(position))
    }


    /**
     * The adapter and the pull handler are detached before the fields are nulled, and all of this
     * happens before super.onDestroyView.
     */
    override fun onDestroyView() {

        if (loadingDialog != null) loadingDialog!!.dismiss()
        loadingDialog = null
        if (recycler_month != null) recycler_month!!.setAdapter(null)
        if (member_ptr != null) member_ptr!!.setPtrHandler(null)
        frame = null
        sitAdapter = null
        presenter = null
        bottom_english_tv = null
        recycler_month = null
        member_ptr = null
        root = null
        super.onDestroyView()
    }






}
