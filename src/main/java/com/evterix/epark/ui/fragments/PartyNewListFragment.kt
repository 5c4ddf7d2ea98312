/*
 * Pages party items into a RecyclerView with pull-to-refresh and load-more, fetching them through
 * PartyListPresenter. onViewCreated bumps viewGeneration, then initView wires up the presenter,
 * adapter and ptr handler, whose callbacks capture that generation and return early once
 * onDestroyView bumps it again or nulls the views. A refresh clears the shared list and resets
 * page to 1, and showList appends each non-empty result to that same list and advances page. The
 * ptr frame that started a request is stored in frame so that hideProgress can finish it.
 */
package com.evterix.epark.ui.fragments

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
import com.evterix.epark.bean.PartyItemDto
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.PartyListContract
import com.evterix.epark.mvp.presenters.PartyListPresenter
import com.evterix.epark.ui.activities.PartyDetailActivity
import com.evterix.epark.ui.adapters.kotlinadapter.PartyListNewAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList

class PartyNewListFragment : Fragment(), PartyListContract.PartyListView {
    private var party_list_new_ptr: PtrClassicFrameLayout? = null
    private var recycler_socail_party: RecyclerView? = null
    private var adapter: PartyListNewAdapter? = null
    private var presenter: PartyListPresenter? = null
    /**
     * This is the layout that began the latest refresh or load-more, and hideProgress calls
     * refreshComplete on it.
     */
    var frame: PtrFrameLayout? = null

    private var loadingDialog: Dialog? = null
    /**
     * This is the next page number to request, and it advances only when showList receives a
     * non-empty result.
     */
    private var page = 1
    private val rows = 6
    /**
     * The adapter holds this same list, so every add or clear must be followed by
     * notifyDataSetChanged. onDestroyView does not clear it, so a recreated view's adapter is
     * built on the items already loaded.
     */
    private var list: MutableList<PartyItemDto> = ArrayList()

    /**
     * [Fragment.onViewCreated] .
     *
     * @param savedInstanceState see [Fragment.onViewCreated]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bumped before initView captures it, so callbacks tied to the previous view are dropped.
        viewGeneration++
        recycler_socail_party = view.findViewById(R.id.recycler_socail_party)
        party_list_new_ptr = view.findViewById(R.id.party_list_new_ptr)
        initView()
    }

    private fun initView() {
        // If either view is missing from the layout, this returns before the presenter and adapter
        // are created.
        val recycler = recycler_socail_party ?: return
        val ptrFrame = party_list_new_ptr ?: return
        // Callbacks from an older view generation are ignored after the view is recreated
        val generation = viewGeneration
        // The presenter gets a forwarding view instead of the fragment, so that each callback can
        // be checked against the generation it was created in.
        presenter = PartyListPresenter(object : PartyListContract.PartyListView {
            override fun showProgress() {
                if (generation != viewGeneration || recycler_socail_party == null) return
                this@PartyNewListFragment.showProgress()
            }

            override fun hideProgress() {
                if (generation != viewGeneration || recycler_socail_party == null) return
                this@PartyNewListFragment.hideProgress()
            }

            override fun showInfo(info: String?) {
                if (generation != viewGeneration || recycler_socail_party == null) return
                this@PartyNewListFragment.showInfo(info)
            }

            override fun showErrorMsg(msg: String?) {
                if (generation != viewGeneration || recycler_socail_party == null) return
                this@PartyNewListFragment.showErrorMsg(msg)
            }

            override fun showList(list: MutableList<PartyItemDto>?) {
                if (generation != viewGeneration || recycler_socail_party == null) return
                this@PartyNewListFragment.showList(list)
            }
        })
        // The cast throws if the fragment is not attached to an activity.
        adapter = PartyListNewAdapter(activity as Context, list)
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler.setHasFixedSize(false)
        recycler.isNestedScrollingEnabled = false
        CommonUtil.setPtrStyle(context, ptrFrame)
        ptrFrame.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                if (generation != viewGeneration || recycler_socail_party == null) return
                this@PartyNewListFragment.frame = frame
                // Load-more asks for the current page, which the last non-empty showList already
                // advanced.
                presenter!!.getVerifyLater(page, rows)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (generation != viewGeneration || recycler_socail_party == null) return
                this@PartyNewListFragment.frame = frame
                // Example: after pages 1 and 2 have loaded, page is 3; a refresh empties the list,
                // sets page to 1 and requests page 1 with 6 rows.
                list.clear()
                adapter?.notifyDataSetChanged()
                page = 1
                presenter!!.getVerifyLater(page, rows)
            }
        })
        ptrFrame.autoRefresh()

        adapter?.setOnClick { position ->
            if (generation != viewGeneration || recycler_socail_party == null) return@setOnClick
            MobclickAgent.onEvent(context, Constans.EVENTLIST_EVENT_CLICK)
            val intent = Intent(context, PartyDetailActivity::class.java)
            // The position indexes the shared list, which is the same list the adapter displays.
            intent.putExtra("id", list[position].id)
            startActivity(intent)
        }
    }

    /**
     * Example: creating the view sets this to 1 and destroying it sets 2; recreating it sets 3, so
     * callbacks that captured 1 return at once.
     */
    private var viewGeneration = 0

    override fun onDestroyView() {
        // Bumped first, so that callbacks arriving during or after teardown are ignored.
        viewGeneration++
        loadingDialog?.dismiss()
        loadingDialog = null
        party_list_new_ptr?.setPtrHandler(null)
        // Swaps the click lambda for an empty one, which releases the earlier lambda that captured
        // the fragment.
        adapter?.setOnClick { _ -> }
        recycler_socail_party?.adapter = null
        adapter = null
        presenter = null
        frame = null
        // Nulling this is the signal the view methods below check in order to ignore late calls.
        recycler_socail_party = null
        party_list_new_ptr = null
        super.onDestroyView()
    }

    /**
     * [Fragment.onCreateView] .
     *
     * @param inflater is LayoutInflater.
     * @param container see [Fragment.onCreateView].
     * @param savedInstanceState see [Fragment.onCreateView].
     * @return see [Fragment.onCreateView].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null root, no container is used to build LayoutParams for the inflated view.
        val view = LayoutInflater.from(activity).inflate(R.layout.party_list_new_activity, null)
        return view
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
        loadingDialog?.dismiss()
        loadingDialog = null
        // This ends the pull or load-more animation of whichever frame started the request.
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
        // Example: a result of 6 items is appended and moves page from 1 to 2, while a null or
        // empty result leaves page unchanged.
        if (list != null && list.size > 0) {
            this.list.addAll(list)
            page++
            adapter!!.notifyDataSetChanged()

        } else {
            // The toast appears only when items already exist, meaning a load-more reached the
            // end; an empty first load shows nothing.
            if (this.list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            }
        }
    }
}
