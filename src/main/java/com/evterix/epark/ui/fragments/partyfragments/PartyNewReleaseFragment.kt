/*
 * Shows a paged, pull-to-refresh list of party items and opens a detail screen when a card is
 * clicked. A PartyReleasePresenter fetches pages of six rows. Its results come back through a
 * wrapper view that forwards to this fragment's showProgress, hideProgress, showInfo, showErrorMsg
 * and showList, but only while the view that created the wrapper is still alive. showList appends
 * each non-empty page to the list and advances the page counter, while a refresh clears the list
 * and restarts at page one.
 */
package com.evterix.epark.ui.fragments.partyfragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.PartyItemDto
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.PartyReleaseContract
import com.evterix.epark.mvp.presenters.PartyReleasePresenter
import com.evterix.epark.ui.activities.PartyDetailActivity
import com.evterix.epark.ui.adapters.kotlinadapter.PartyNewReleaseAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.umeng.analytics.MobclickAgent

class PartyNewReleaseFragment : Fragment(), PartyReleaseContract.PartyReleaseView {

    private var adapter: PartyNewReleaseAdapter? = null
    private var loadingDialog: Dialog? = null
    internal var presenter: PartyReleasePresenter? = null
    internal var frame: PtrFrameLayout? = null
    /**
     * Bumped in both onViewCreated and onDestroyView. Callbacks remember the value current when
     * they were built and ignore calls once it differs, so a late result cannot touch a destroyed
     * or replaced view.
     */
    internal var viewGeneration = 0
    /**
     * Next page to request, starting at 1. showList increments it after each non-empty result, so
     * after the first six rows arrive the next load-more asks for page 2.
     */
    internal var page = 1
    internal val rows = 6
    /**
     * Rows gathered across pages, given to the adapter and indexed by click position. It is
     * cleared only on refresh, not when the view is destroyed.
     */
    internal var list: MutableList<PartyItemDto> = ArrayList()

    internal var recycler_socail_party: RecyclerView? = null
    private var party_list_new_ptr: PtrClassicFrameLayout? = null
    private var empty_root: View? = null
    private var empty_msg: TextView? = null
    private var empty_img: ImageView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the container plays no part in the root's layout params.
        val v = LayoutInflater.from(activity).inflate(R.layout.party_list_new_activity, null)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewGeneration++
        recycler_socail_party = view.findViewById(R.id.recycler_socail_party)
        party_list_new_ptr = view.findViewById(R.id.party_list_new_ptr)
        empty_root = view.findViewById(R.id.empty_root)
        empty_msg = view.findViewById(R.id.empty_msg)
        empty_img = view.findViewById(R.id.empty_img)
        this.initView()
    }

    private fun initView() {
        val recyclerSocailParty = recycler_socail_party ?: return
        val partyListNewPtr = party_list_new_ptr ?: return
        empty_msg?.text = "暂无活动"
        empty_img?.background = CommonUtil.getDrawable(R.mipmap.empty_party)
        // This local copy shadows the field, so each callback below compares the generation at
        // creation time with the live field.
        val viewGeneration = this.viewGeneration
        // The presenter gets this wrapper instead of the fragment. Each method drops the call when
        // the generation has moved on or the views were released, and otherwise delegates to the
        // fragment.
        val view = object : PartyReleaseContract.PartyReleaseView {
            override fun showProgress() {
                if (viewGeneration != this@PartyNewReleaseFragment.viewGeneration) return
                if (recycler_socail_party == null) return
                this@PartyNewReleaseFragment.showProgress()
            }

            override fun hideProgress() {
                if (viewGeneration != this@PartyNewReleaseFragment.viewGeneration) return
                if (recycler_socail_party == null) return
                this@PartyNewReleaseFragment.hideProgress()
            }

            override fun showInfo(info: String?) {
                if (viewGeneration != this@PartyNewReleaseFragment.viewGeneration) return
                if (recycler_socail_party == null) return
                this@PartyNewReleaseFragment.showInfo(info)
            }

            override fun showErrorMsg(msg: String?) {
                if (viewGeneration != this@PartyNewReleaseFragment.viewGeneration) return
                if (recycler_socail_party == null) return
                this@PartyNewReleaseFragment.showErrorMsg(msg)
            }

            override fun showList(list: MutableList<PartyItemDto>?) {
                if (viewGeneration != this@PartyNewReleaseFragment.viewGeneration) return
                if (recycler_socail_party == null) return
                this@PartyNewReleaseFragment.showList(list)
            }
        }
        this.presenter = PartyReleasePresenter(view)
        adapter = PartyNewReleaseAdapter(activity as Context, list)
        recyclerSocailParty.adapter = adapter
        recyclerSocailParty.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerSocailParty.setHasFixedSize(false)
        recyclerSocailParty.isNestedScrollingEnabled = false

        CommonUtil.setPtrStyle(context, partyListNewPtr)
        partyListNewPtr.setPtrHandler(object : PtrDefaultHandler2() {
            // Requests the current page without clearing, so the results are appended. The frame
            // is kept so hideProgress can end the loading animation.
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                if (viewGeneration != this@PartyNewReleaseFragment.viewGeneration) return
                if (recycler_socail_party == null) return
                this@PartyNewReleaseFragment.frame = frame
                presenter!!.getReleases(page, rows)
            }

            // Empties the list and redraws at once, then restarts paging from page 1.
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (viewGeneration != this@PartyNewReleaseFragment.viewGeneration) return
                if (recycler_socail_party == null) return
                this@PartyNewReleaseFragment.frame = frame
                list!!.clear()
                adapter?.notifyDataSetChanged()
                page = 1
                presenter!!.getReleases(page, rows)
            }
        })

        // Comes after setPtrHandler, so the handler is in place when the automatic refresh starts.
        partyListNewPtr.autoRefresh()


        // 卡片点击后跳转到 活动详情
        adapter?.setOnClick { position ->
            if (viewGeneration != this@PartyNewReleaseFragment.viewGeneration) return@setOnClick
            if (recycler_socail_party == null) return@setOnClick
            MobclickAgent.onEvent(context, Constans.MINE_JOIN_EVENT_VIEW)
            val i = Intent(context, PartyDetailActivity::class.java)
            // The position indexes the fragment's list, so this relies on the adapter showing the
            // same rows in the same order.
            i.putExtra("id", list[position].id)
            startActivity(i)
        }
    }

    override fun onDestroyView() {
        // Incremented first, so any presenter callback or handler still in flight sees a stale
        // generation and returns.
        viewGeneration++
        if (loadingDialog != null) loadingDialog!!.dismiss()
        loadingDialog = null
        // The handler and click listener are replaced and the adapter is detached, so nothing
        // calls into views being released. The list and page are left unchanged.
        party_list_new_ptr?.setPtrHandler(null)
        adapter?.setOnClick {}
        recycler_socail_party?.adapter = null
        adapter = null
        presenter = null
        frame = null
        recycler_socail_party = null
        party_list_new_ptr = null
        empty_root = null
        empty_msg = null
        empty_img = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(activity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(activity)
    }

    override fun showProgress() {
        if (recycler_socail_party == null) return
        loadingDialog = LoadingDialog.show(context)
    }

    override fun hideProgress() {
        if (recycler_socail_party == null) return
        if (loadingDialog != null) loadingDialog!!.dismiss()
        loadingDialog = null
        // Ends the refresh or load-more animation on the frame stored by whichever handler started
        // the request.
        frame?.refreshComplete()
    }

    override fun showInfo(info: String?) {
        if (recycler_socail_party == null) return
        ToastUtils.showToast(context, info)
    }

    override fun showErrorMsg(msg: String?) {
        if (recycler_socail_party == null) return
        ToastUtils.showToast(context, msg)
    }

    override fun showList(list: MutableList<PartyItemDto>?) {
        if (recycler_socail_party == null) return
        if (list != null && list.size > 0) {
            // 隐藏空布局
            if (empty_root != null && empty_root!!.visibility == View.VISIBLE) {
                recycler_socail_party?.visibility = View.VISIBLE
                empty_root?.visibility = View.GONE
            }
            this.list!!.addAll(list)
            // The page advances only on a non-empty result, so an empty or failed load-more asks
            // for the same page next time.
            page++
            adapter?.notifyDataSetChanged()
        } else {
            // An empty page after earlier rows means paging has run out, so only a toast is shown.
            // With no rows at all, the empty layout replaces the list.
            if (this.list!!.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            } else {
                // 显示空视图
                recycler_socail_party?.visibility = View.GONE
                empty_root?.visibility = View.VISIBLE
            }
        }
    }

}
