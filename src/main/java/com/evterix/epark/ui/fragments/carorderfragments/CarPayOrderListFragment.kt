/*
 * Shows a paged, pull-to-refresh list of paid car orders, fetched through CarOrderPresenter for
 * the parking type given by setParkType. Each pull builds a JSON body from `map` (page and page
 * size) and posts it; the presenter answers through showProgress, hideProgress and showPayListDto,
 * which appends rows to the shared `list` that the adapter draws. `page` moves only when rows
 * arrive, so an empty or failed load-more leaves it on the last loaded page. Taps on a row come
 * back through the adapter listener and open the refund screen or the contract URL. Every request
 * reads parkType, so setParkType belongs before the view loads.
 */
package com.evterix.epark.ui.fragments.carorderfragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.evterix.epark.ui.activities.carmanage.CarApplyRefundMoneyActivity
import com.evterix.epark.ui.adapters.caradapter.CarOrderPayListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.StringUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

class CarPayOrderListFragment : Fragment(), CarOrderContract.CarOrderView,
    CarOrderPayListAdapter.OnClickListner {

    private var loadingDialog: Dialog? = null
    private var oder_all_lv: RecyclerView? = null
    private var empty_msg: TextView? = null
    private var empty_img: ImageView? = null
    private var adapter: CarOrderPayListAdapter? = null
    private var frame: PtrFrameLayout? = null
    private var oder_all_ptr: PtrClassicFrameLayout? = null
    private var empty_root: LinearLayout? = null
    private var orderPresenter: CarOrderPresenter? = null
    /**
     * Sent with every request; it stays empty until setParkType is called.
     */
    private var parkType: String = ""
    /**
     * One-based number of the last page whose rows are in `list`.
     */
    private var page = 1
    /**
     * The adapter holds this same instance, so any change must be followed by
     * notifyDataSetChanged.
     */
    private var list: MutableList<EPCarPayListModel> = mutableListOf()

    private val gson: Gson = Gson()
    /**
     * Reused for every request; "current" is also read back in showPayListDto to update `page`.
     */
    private var map: MutableMap<String, Any> = mutableMapOf()
    private var body = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(activity)
            .inflate(R.layout.order_all_new_fragment_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        empty_msg = view.findViewById(R.id.empty_msg)
        empty_img = view.findViewById(R.id.empty_img)
        oder_all_lv = view.findViewById(R.id.oder_all_lv)
        oder_all_ptr = view.findViewById(R.id.oder_all_ptr)
        empty_root = view.findViewById(R.id.empty_root)

        initView()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logI("resume-all")
        getInitDate()
    }

    fun setParkType(type: String) {
        this@CarPayOrderListFragment.parkType = type
    }

    private fun initView() {
        empty_msg ?: return
        empty_img ?: return
        oder_all_lv ?: return
        oder_all_ptr ?: return

        empty_msg!!.text = "暂无订单"
        empty_img!!.background = CommonUtil.getDrawable(R.mipmap.noorder)

        orderPresenter = CarOrderPresenter(this)

        // The list is replaced before the adapter is built so both share one instance; later code
        // only clears or adds to it, because reassigning it would leave the adapter drawing the
        // old list.
        list = mutableListOf()
        adapter = CarOrderPayListAdapter(activity as Context, list)
        oder_all_lv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        oder_all_lv?.adapter = adapter
        adapter?.setListListener(this)

        CommonUtil.setPtrStyle(context, oder_all_ptr)

        oder_all_ptr?.setPtrHandler(object : PtrDefaultHandler2() {

            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                // The pull may fire after the view is gone, and then no request is sent.
                view ?: return
                // Saved so hideProgress can end this pull's animation.
                this@CarPayOrderListFragment.frame = frame

                // The next page is requested, and `page` advances only when that page arrives. For
                // example, page 1 requests 2 and the body becomes {"current":2,"pageSize":"10"}.
                // `current` is sent as a number and `pageSize` as a string.
                map["current"] = page + 1
                map["pageSize"] = "10"
                body = gson.toJson(map)
                orderPresenter?.postCarPayList(parkType, body)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                view ?: return
                this@CarPayOrderListFragment.frame = frame
                // Rows are cleared before the request, so a failed refresh leaves the list empty.
                list.clear()
                adapter?.notifyDataSetChanged()
                page = 1
                map["current"] = page
                map["pageSize"] = "10"
                body = gson.toJson(map)
                orderPresenter?.postCarPayList(parkType, body)
            }
        })

        // Starts the first load through onRefreshBegin.
        oder_all_ptr?.autoRefresh()

    }

    /**
     * Reloads page 1 on resume only when rows are already shown; while the list is still empty,
     * the load started by autoRefresh in initView is relied on instead.
     */
    private fun getInitDate() {
        if (!list.isEmpty()) {
            list.clear()
            adapter?.notifyDataSetChanged()
            page = 1
            map["current"] = page
            map["pageSize"] = "10"
            body = gson.toJson(map)
            orderPresenter?.postCarPayList(parkType, body)
        }
    }

    override fun showProgress() {
        view ?: return
        loadingDialog = LoadingDialog.show(context)
    }

    override fun hideProgress() {
        view ?: return

        loadingDialog?.dismiss()
        loadingDialog = null

        // refreshComplete runs 20 ms later on the frame saved by the last pull; before any pull
        // `frame` is null and nothing happens.
        Handler().postDelayed({
            frame?.refreshComplete()
        }, 20)
    }

    override fun showInfo(info: String?) {
        view ?: return
        ToastUtils.showToast(context, info)
    }

    override fun showErrorMsg(msg: String?) {
        view ?: return
        ToastUtils.showToast(context, msg)
    }

    override fun showApplyListDto(listDtos: List<EPCarApplyListDto>?) {

    }

    override fun showPayListDto(listDtos: List<EPCarPayListModel>?) {

        oder_all_lv ?: return
        empty_root ?: return

        // An empty result after rows are loaded means paging reached the end, so a "no more" toast
        // is shown; with no rows at all the empty view replaces the list.
        if (listDtos == null || listDtos.isEmpty()) {

            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")

            } else {
                empty_root!!.visibility = View.VISIBLE
                oder_all_lv!!.visibility = View.GONE
            }

        } else {

            if (empty_root!!.visibility == View.VISIBLE) {
                empty_root!!.visibility = View.GONE
                oder_all_lv!!.visibility = View.VISIBLE
            }

            // The page that was requested becomes the loaded page: after a load-more from page 2,
            // "current" holds 3, so `page` becomes 3. The cast holds because both writers store an
            // Int.
            page = map["current"] as Int
            list.addAll(listDtos)

            adapter?.notifyDataSetChanged()
        }

    }

    override fun onRefundClick(position: Int) {
        view ?: return

        // Adapter positions are used as indexes into `list`, so the two must stay in the same
        // order.
        val model = list[position]
        val intent = Intent(context, CarApplyRefundMoneyActivity::class.java)
        intent.putExtra("orderId", model.orderId)
        intent.putExtra("spaceId", model.spaceId)
        startActivity(intent)
    }

    override fun onContractClick(position: Int) {
        view ?: return

        val model = list[position]
        val contractUrl = model.contractUrl

        if (!StringUtil.isNullOrEmpty(contractUrl)) {

            val urls = Uri.parse(contractUrl)
            val urlCotent = Intent("android.intent.action.VIEW", urls)
            // This package name is passed as the browser's application id, so the browser can link
            // the page to this app.
            urlCotent.putExtra("com.android.browser.application_id", context?.packageName)
            // When no app can handle the URL, the tap does nothing.
            try {
                context?.startActivity(urlCotent)
            } catch (e: ActivityNotFoundException) {
                // no app can open the contract URL; ignored
            }

        } else {
            ToastUtils.showToast(context, "未找到电子合同")
        }

    }

    /**
     * The dialog, pull handler, presenter and views are released so nothing keeps the destroyed
     * view alive; `list` and `page` stay, and initView replaces the list when the view is created
     * again.
     */
    override fun onDestroyView() {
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
