/*
 * Shows a pageable list of car apply orders in a pull-to-refresh RecyclerView and lets the user
 * pay for or cancel an order. Each request goes through CarOrderPresenter.postCarApplyList with a
 * JSON body built from the shared `map`, which holds the page number and the page size. Replies
 * come back through the CarOrderView callbacks. The main one is showApplyListDto, which appends
 * rows to `list`, the same instance the adapter draws from. `page` only moves forward when a
 * non-empty page arrives. `count` remembers the last tapped row so that showInfo can change that
 * row's status.
 */
package com.evterix.epark.ui.fragments.carorderfragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.EPCarApplyListDto
import com.evterix.epark.bean.EPCarPayListModel
import com.evterix.epark.mvp.contracts.CarOrderContract
import com.evterix.epark.mvp.presenters.CarOrderPresenter
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity
import com.evterix.epark.ui.adapters.caradapter.CarOrderApplyListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

class CarApplyOrderListFragment : Fragment(), CarOrderContract.CarOrderView , CarOrderApplyListAdapter.OnClickListner{

    private var parkType = ""
    private var oder_all_lv: RecyclerView? = null
    private var adapter: CarOrderApplyListAdapter? = null
    /**
     * initView replaces this with a fresh list before handing it to the adapter; after that it is
     * only cleared and appended in place, so the adapter always sees the current rows.
     */
    private var list = arrayListOf<EPCarApplyListDto>()
    private val gson = Gson()
    /**
     * The "current" entry is read back with a cast to Int in showApplyListDto, so it must always
     * be stored as an Int.
     */
    private var map: MutableMap<String, Any> = mutableMapOf()
    private var page = 1
    private var body = ""
    private var orderPresenter: CarOrderPresenter? = null
    private var frame: PtrFrameLayout? = null
    private var empty_root: LinearLayout? = null
    private var oder_all_ptr: PtrClassicFrameLayout? = null
    private var cancelDialog: DeleteDialog? = null
    private var loadingDialog: Dialog? = null
    private var empty_img: ImageView? = null
    private var empty_msg: TextView? = null
    /**
     * Holds the position of the last row whose pay or cancel button was tapped; showInfo changes
     * the status of this row.
     */
    private var count = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent, so the root's layout_* attributes are not applied
        // against the container.
        return LayoutInflater.from(activity).inflate(R.layout.order_all_new_fragment_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        empty_msg = view.findViewById(R.id.empty_msg)
        empty_img = view.findViewById(R.id.empty_img)
        oder_all_lv = view.findViewById(R.id.oder_all_lv)
        oder_all_ptr = view.findViewById(R.id.oder_all_ptr)
        empty_root = view.findViewById(R.id.empty_root)

        // initView needs these views; if any of them is missing it returns before creating the
        // presenter or the adapter.
        initView()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logI("resume-all")
        // On a fresh view the list is still empty, so nothing is sent here and the first page
        // comes from autoRefresh in initView instead.
        getInitDate()
    }

    fun setParkType(type: String) {
        parkType = type
    }

    private fun initView() {
        if (empty_msg == null) return
        if (empty_img == null) return
        if (oder_all_lv == null) return
        if (oder_all_ptr == null) return
        empty_msg?.text = "暂无订单"
        empty_img?.background = CommonUtil.getDrawable(R.mipmap.noorder)
        orderPresenter = CarOrderPresenter(this)
        list = arrayListOf()
        adapter = CarOrderApplyListAdapter(activity as Context, list)
        oder_all_lv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        oder_all_lv?.adapter = adapter
        adapter?.setLIstHisLister(this)
        CommonUtil.setPtrStyle(context, oder_all_ptr)
        oder_all_ptr?.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                // Pulls that arrive after the view is gone are ignored. The frame is kept so that
                // hideProgress can end its animation.
                if (view == null) return
                this@CarApplyOrderListFragment.frame = frame
                // Pages start at 1. The next page is requested and `page` advances only when it
                // arrives, so a pull-up after page 1 sends current=2 with pageSize "10".
                map["current"] = page + 1
                map["pageSize"] = "10"
                body = gson.toJson(map)
                orderPresenter?.postCarApplyList(parkType, body)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (view == null) return
                this@CarApplyOrderListFragment.frame = frame
                // The list is emptied before the request is sent, so a refresh shows no rows until
                // the reply arrives.
                list.clear()
                adapter?.notifyDataSetChanged()
                page = 1
                map["current"] = page
                map["pageSize"] = "10"
                body = gson.toJson(map)
                orderPresenter?.postCarApplyList(parkType, body)
            }

        })
        // Starts the first load by running onRefreshBegin with page 1.
        oder_all_ptr?.autoRefresh()
    }

    private fun getInitDate() {
        // Returning to a list that already has rows reloads it from page 1, the same way a manual
        // refresh does.
        if (list.isNotEmpty()){
            list.clear()
            adapter?.notifyDataSetChanged()
            page = 1
            map["current"] = page
            map["pageSize"] = "10"
            body = gson.toJson(map)
            orderPresenter?.postCarApplyList(parkType, body)
        }
    }

    override fun showProgress() {
        if (view == null) return
        loadingDialog = LoadingDialog.show(context)
    }

    override fun hideProgress() {
        if (view == null) return
        loadingDialog?.dismiss()
        loadingDialog = null
        // Finish the pull-to-refresh animation shortly after the dialog closes
        Handler().postDelayed({ frame?.refreshComplete() }, 20L)
    }

    override fun showInfo(info: String?) {
        if (view == null) return
        ToastUtils.showToast(context, info)
        // Changes only the status of the row at count, so the list stays in place without a
        // reload.
        list[count].statusName = "订单关闭"
        adapter?.notifyDataSetChanged()
    }

    override fun showErrorMsg(msg: String?) {
        if (view == null) return
        ToastUtils.showToast(context, msg)
    }

    override fun showApplyListDto(listDtos: MutableList<EPCarApplyListDto>?) {
        if (oder_all_lv == null) return
        if (empty_root == null) return
        // An empty reply means two things. If rows are already shown, a toast says there is no
        // further page. If nothing is shown, the empty view takes the list's place.
        if (listDtos.isNullOrEmpty()) {
            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            } else {
                this.empty_root?.visibility = View.VISIBLE
                oder_all_lv?.visibility = View.GONE
            }
        } else {
            if (this.empty_root?.visibility == View.VISIBLE) {
                this.empty_root?.visibility = View.GONE
                oder_all_lv?.visibility = View.VISIBLE
            }
            // After a pull-up from page 1, map["current"] is 2, so page becomes 2 and the next
            // pull-up asks for 3. An empty reply leaves page as it was, so the next pull-up asks
            // for the same page again.
            page = map["current"] as Int
            list.addAll(listDtos)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showPayListDto(listDtos: MutableList<EPCarPayListModel>?) {

    }

    override fun onPayClick(position: Int) {
        if (view == null) return
        count = position
        Intent(context, MyBookDetailPayActivity::class.java).apply {
            // The order is passed to the pay screen under the key "oderId", with orderType 2.
            this.putExtra("oderId", "" + list[position].orderId)
            this.putExtra("orderType", 2)
            startActivity(this)
        }

    }

    override fun onCancleClick(position: Int) {
        if (view == null) return
        count = position
        cancelDialog = DeleteDialog(context, "提示")
        cancelDialog?.setContent("确定取消该订单吗？")
        cancelDialog?.show()
        // Confirming sends the row's id, not its orderId, to the cancel request. The reply then
        // reaches showInfo or showErrorMsg.
        cancelDialog?.setListener {
            if (view == null) return@setListener
            orderPresenter?.cancleCarOrder(list[position].id)
        }
    }

    override fun onDestroyView() {
        // Dialogs are closed and the views, adapter, handler and presenter are released. Replies
        // that arrive later are dropped by the view == null checks in the callbacks.
        cancelDialog?.dismiss()
        cancelDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        oder_all_lv?.adapter = null
        oder_all_ptr?.setPtrHandler(null)
        frame = null
        adapter = null
        orderPresenter = null
        empty_msg = null
        empty_img = null
        oder_all_lv = null
        oder_all_ptr = null
        empty_root = null
        super.onDestroyView()
    }
}
