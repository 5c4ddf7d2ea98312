/*
 * Shows a paged, pull-to-refresh list of party items fetched through PartyCanPresenter, and opens
 * a detail screen when an item is tapped. initView wires a presenter, an adapter over list and a
 * refresh handler, then starts the first load. The presenter reports back through a wrapper whose
 * callbacks forward to the fragment's own view methods only while their captured view generation
 * is still current. showList appends each non-empty page and advances page, while a refresh clears
 * list and resets page to 1.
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
import com.evterix.epark.mvp.contracts.PartyCanContract
import com.evterix.epark.mvp.presenters.PartyCanPresenter
import com.evterix.epark.ui.activities.PartyDetailActivity
import com.evterix.epark.ui.adapters.kotlinadapter.PartyListNewAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.umeng.analytics.MobclickAgent

/**
 * Implements PartyCanView itself, but the presenter gets a separate wrapper object; each of these
 * methods also bails out once the recycler reference has been cleared in onDestroyView.
 */
class PartyNewCanFragment : Fragment(),PartyCanContract.PartyCanView {
    private var party_list_new_ptr: PtrClassicFrameLayout? = null
    private var recycler_socail_party: RecyclerView? = null
    private var frame: PtrFrameLayout? = null
    private var loadingDialog: Dialog? = null
    private var adapter: PartyListNewAdapter? = null
    private var presenter: PartyCanPresenter? = null

    /**
     * Bumped on each view creation and destruction; closures compare it with the value captured in
     * initView to tell whether they belong to the live view.
     */
    var viewGeneration = 0
    /**
     * Next page to request, starting at 1; it only advances when a page returns items, so after an
     * empty reply the same page is asked for again on the next load-more.
     */
    private var page = 1
    private val rows = 6
    /**
     * Items gathered across pages; it is handed to the adapter and indexed by position in the
     * click handler, so its order must match what the list shows.
     */
    var list:MutableList<PartyItemDto> = mutableListOf()
    private var empty_root: View? = null
    private var empty_msg: TextView? = null
    private var empty_img: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.party_list_new_activity,null)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes this view's generation differ from the value captured by an earlier view's
        // callbacks.
        viewGeneration++
        recycler_socail_party = view.findViewById(R.id.recycler_socail_party)
        party_list_new_ptr = view.findViewById(R.id.party_list_new_ptr)
        empty_root = view.findViewById(R.id.empty_root)
        empty_msg = view.findViewById(R.id.empty_msg)
        empty_img = view.findViewById(R.id.empty_img)
        initView()
    }

    private fun initView() {
        // Without both the recycler and the refresh layout nothing is wired and no load starts.
        recycler_socail_party?:return
        party_list_new_ptr?:return
        empty_msg?.text = "暂无活动"
        empty_img?.background = CommonUtil.getDrawable(R.mipmap.empty_party)
        // Callbacks from an earlier or destroyed view are ignored
        val finalViewGeneration = viewGeneration
        presenter = PartyCanPresenter(object : PartyCanContract.PartyCanView{
            override fun showProgress() {
                if (viewGeneration != finalViewGeneration) return
                recycler_socail_party?:return
                this@PartyNewCanFragment.showProgress()
            }

            override fun hideProgress() {
                if (viewGeneration != finalViewGeneration) return
                recycler_socail_party?:return
                this@PartyNewCanFragment.hideProgress()
            }

            override fun showInfo(info: String?) {
                if (viewGeneration != finalViewGeneration) return
                recycler_socail_party?:return
                this@PartyNewCanFragment.showInfo(info)
            }

            override fun showErrorMsg(msg: String?) {
                if (viewGeneration != finalViewGeneration) return
                recycler_socail_party?:return
                this@PartyNewCanFragment.showErrorMsg(msg)
            }

            override fun showList(list: MutableList<PartyItemDto>?) {
                if (viewGeneration != finalViewGeneration) return
                recycler_socail_party?:return
                this@PartyNewCanFragment.showList(list)
            }

        })
        adapter = PartyListNewAdapter(activity as Context,list)
        recycler_socail_party?.adapter = adapter
        recycler_socail_party?.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        recycler_socail_party?.setHasFixedSize(false)

        recycler_socail_party?.isNestedScrollingEnabled = false

        CommonUtil.setPtrStyle(context,party_list_new_ptr)

        party_list_new_ptr?.setPtrHandler(object : PtrDefaultHandler2(){
            // Load-more reuses the current page, which showList has already moved past the last
            // page received; for example, after two full pages of 6 items, page is 3.
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                if (viewGeneration != finalViewGeneration) return
                recycler_socail_party?:return
                this@PartyNewCanFragment.frame = frame
                presenter!!.getMyPartic(page,rows)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (viewGeneration != finalViewGeneration) return
                recycler_socail_party?:return
                this@PartyNewCanFragment.frame = frame
                // Clearing before the request keeps the first page from being appended on top of
                // the old items.
                list.clear()
                adapter?.notifyDataSetChanged()
                page = 1
                presenter!!.getMyPartic(page,rows)
            }
        })
        // Starts the first load through onRefreshBegin without the user having to pull.
        party_list_new_ptr?.autoRefresh()
        adapter?.setOnClick { position ->
            if (viewGeneration != finalViewGeneration) return@setOnClick
            recycler_socail_party?:return@setOnClick
            MobclickAgent.onEvent(context,Constans.MINE_JOIN_EVENT_VIEW)
            // The position indexes list directly, and the tapped item's id is passed under the key
            // "id".
            startActivity(Intent(context,PartyDetailActivity::class.java).putExtra("id",list[position].id))
        }

    }

    override fun onDestroyView() {
        // Invalidates every closure created in initView before the references those closures use
        // are cleared.
        viewGeneration++
        loadingDialog?.dismiss()
        loadingDialog = null
        party_list_new_ptr?.setPtrHandler(null)
        // Swaps in a no-op listener so the adapter no longer holds this fragment's click closure.
        adapter?.setOnClick { }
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
        recycler_socail_party?:return
        loadingDialog = LoadingDialog.show(context)
    }

    override fun hideProgress() {
        recycler_socail_party?:return
        loadingDialog?.dismiss()
        loadingDialog = null
        // Ends the gesture recorded by whichever handler started the request; frame stays null
        // until the first gesture begins.
        frame?.refreshComplete()
    }

    override fun showInfo(info: String?) {
        recycler_socail_party?:return
        ToastUtils.showToast(context, info)
    }

    override fun showErrorMsg(msg: String?) {
        recycler_socail_party?:return
        ToastUtils.showToast(context, msg)
    }

    override fun showList(list: MutableList<PartyItemDto>?) {
        recycler_socail_party?:return
        // Null and empty results are treated alike: nothing is appended and page stays unchanged.
        if (list != null && list.size > 0){
            // Switches back from the empty placeholder only if it was showing, as after a refresh
            // whose first reply was empty.
            if (empty_root?.visibility == View.VISIBLE){
                recycler_socail_party?.visibility = View.VISIBLE
                empty_root?.visibility = View.GONE
            }
            this@PartyNewCanFragment.list.addAll(list)
            page ++
            adapter?.notifyDataSetChanged()
        }else{
            // With items already shown, an empty page means the end was reached and only a toast
            // appears; with no items, the placeholder replaces the list.
            if (this@PartyNewCanFragment.list.size > 0){
                ToastUtils.showToast(context,"没有更多了")
            }else{
                recycler_socail_party?.visibility = View.GONE
                empty_root?.visibility = View.VISIBLE
            }

        }
    }
}
