/*
 * Shows a paged list of meeting orders with status "0" or "-1". Pages of six are loaded through
 * OrderPresenter only while the category is selected and the fragment is resumed with a view.
 * Requests go from requestOrderList to the presenter, and results come back through showListDto or
 * showListError, which drop any answer whose page no longer matches requestedPage. Order changes
 * arrive on the RxBusX stream from onCreate to onDestroy, so they can outlive the view; while the
 * category is not selected they only set needsRefresh for the next activation. Row actions from
 * the adapter open screens, dialogs or presenter calls, and every view callback checks orderList
 * because it is null whenever no view exists.
 */
package com.evterix.epark.ui.fragments.odersfragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.OrderListDto
import com.evterix.epark.datas.rxbus.RxBusX
import com.evterix.epark.framwork.event.MeetingOrderChangedEvent
import com.evterix.epark.mvp.contracts.OrderContract
import com.evterix.epark.mvp.presenters.OrderPresenter
import com.evterix.epark.ui.activities.MyMeetVisitorActivity
import com.evterix.epark.ui.activities.MyOrderEvaluateActivity
import com.evterix.epark.ui.activities.MyOrderEvaluateSuccessActivity
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity
import com.evterix.epark.ui.adapters.oderadapter.OrderAllNewAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.SnackBarUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.DialogNotify
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class OrderUnPayFragment : Fragment(), OrderContract.OrderView, OrderAllNewAdapter.OnOrderListener,
    View.OnClickListener,MeetingOrderCategoryPage {

    /**
     * Statuses sent with every list request; displayStatuses below decides locally which statuses
     * may stay in the list.
     */
    private var queryStatuses:List<String> = listOf("0", "-1")

    /**
     * An empty list here would make belongsToThisCategory accept every status.
     */
    private var displayStatuses:List<String> = listOf("0", "-1")

    /**
     * When false, the quick-pay bar stays hidden whatever the orders are.
     */
    private var allowsQuickPay:Boolean = true

    private var orderList: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var quickPayView: View? = null
    private var initialProgress: ProgressBar? = null
    private var emptyView: View? = null
    private var emptyMessage: TextView? = null
    private var emptyImage: ImageView? = null

    var orderPresenter: OrderPresenter? = null
    private var adapter: OrderAllNewAdapter? = null

    /**
     * Backing list shared with the adapter and kept across view recreation, so every change to it
     * must be followed by the matching notify call.
     */
    private val list: MutableList<OrderListDto> = mutableListOf()

    /**
     * Scroll state of the layout manager, kept from onDestroyView until the next onViewCreated,
     * applied once and then cleared.
     */
    private var savedLayoutState: Parcelable? = null
    private var isCategorySelected: Boolean = false
    private var isPageActive: Boolean = false
    private var initialized = false
    /**
     * True from requestOrderList until a matching result or error arrives, or until the page is
     * deactivated or paused.
     */
    private var loading = false
    private var hasMore = true
    private var needsRefresh = false
    /**
     * Page that was in flight when onPause ran; 0 means nothing needs to be sent again.
     */
    private var pausedPage = 0
    /**
     * page is the last page merged into list; requestedPage is the only page whose response is
     * still accepted.
     */
    private var page = 0
    private var requestedPage = 0
    private var orderEvents: Disposable? = null
    /**
     * Dialogs currently shown, so onDestroyView can dismiss them; each removes itself in its own
     * dismiss listener.
     */
    private val dialogs = mutableSetOf<Dialog>()

    override fun setCategorySelected(value: Boolean) {
        isCategorySelected = value
        updatePageActivation()
    }

    /**
     * Acts only when the combined state changes, so repeated calls from onResume and
     * setCategorySelected send no duplicate requests. On activation it loads page 1 if nothing has
     * loaded yet or a change was flagged; otherwise it sends the page cancelled in onPause again.
     * For example, pausedPage 3 sends page 3 again and then resets to 0.
     */
    private fun updatePageActivation() {
        val active = isCategorySelected && isResumed && orderList != null
        if (active == isPageActive) return
        isPageActive = active
        // Deactivation cancels the request and stops the spinners through updateListState.
        if (!active) {
            loading = false
            orderPresenter?.cancelListRequest()
            updateListState()
            return
        }
        if (!initialized) {
            requestOrderList(1)
        } else if (needsRefresh) {
            requestOrderList(1)
        } else if (pausedPage > 0) {
            requestOrderList(pausedPage)
        }
        pausedPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts from onCreate to onDestroy, across view recreation, and delivers
        // on the main thread, so list and adapter are only touched on that thread.
        orderEvents = RxBusX.getInstance()
            .toObservable(this, MeetingOrderChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleOrderChangedEvent(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_all_test_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.oder_all_lv)
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.oder_all_ptr)
        orderList = recycler
        refreshLayout = refresh
        quickPayView = view.findViewById(R.id.order_quick_pay_rl)
        emptyView = view.findViewById(R.id.empty_root)
        emptyMessage = view.findViewById<TextView>(R.id.empty_msg)?.also {
            it.text = "暂无订单"
        }
        emptyImage = view.findViewById<ImageView>(R.id.empty_img)?.also {
            it.background = CommonUtil.getDrawable(R.mipmap.noorder)
        }
        val context = requireContext()
        // A centred spinner is added beside the refresh layout, in its parent, and updateListState
        // shows it only during the very first load.
        initialProgress = ProgressBar(context).also {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            (refresh.parent as ViewGroup).addView(it, params)
            it.isGone = true
        }
        // Presenter and adapter are created anew with each view and released in onDestroyView;
        // list itself survives, so the new adapter shows orders already loaded.
        orderPresenter = OrderPresenter(this)
        adapter = OrderAllNewAdapter(requireContext(), list).also {
            it.setOrderInterface(this)
        }
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // Restoring after the adapter is attached lets the layout manager return to the old scroll
        // position once items are laid out.
        savedLayoutState?.let { recycler.layoutManager?.onRestoreInstanceState(it) }
        savedLayoutState = null
        updateListState()
        quickPayView?.setOnClickListener(this)
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh always restarts at page 1, even while a later page is loading.
                if (orderList != null) requestOrderList(1)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more is ignored while a request is in flight or after a short page showed
                // there is no more data.
                if (orderList != null && !loading && hasMore) requestOrderList(page + 1)
            }
        })
    }
    override fun onResume() {
        super.onResume()
        updatePageActivation()
    }

    override fun onPause() {
        // Cleared here so that the next onResume passes the change check in updatePageActivation.
        isPageActive = false
        // A list request cancelled here is sent again on the next activation.
        if (loading) pausedPage = requestedPage
        loading = false
        orderPresenter?.cancelListRequest()
        updateListState()
        super.onPause()
    }

    override fun onDestroyView() {
        // Saved before the adapter and views are released, for onViewCreated to restore.
        savedLayoutState = orderList?.layoutManager?.onSaveInstanceState()
        isPageActive = false
        orderPresenter?.detachView()
        quickPayView?.setOnClickListener(null)
        refreshLayout?.setOnRefreshLoadMoreListener(null)
        // Iterates over a copy because each dismiss listener removes its dialog from dialogs
        // during the loop.
        dialogs.toList().forEach { dialog -> dialog.dismiss() }
        dialogs.clear()
        // Breaks the links between RecyclerView, adapter and fragment before the views are
        // dropped.
        orderList?.adapter = null
        adapter?.setOrderInterface(null)
        adapter = null
        orderPresenter = null
        initialProgress = null
        // From here on, every callback that tests orderList for null treats the fragment as having
        // no view.
        orderList = null
        refreshLayout = null
        quickPayView = null
        emptyView = null
        emptyMessage = null
        emptyImage = null
        super.onDestroyView()
    }

    private fun requestOrderList(pageToLoad: Int) {
        // A page-1 request may replace one in flight, but a later page is refused while loading.
        // Because requestedPage is overwritten, the replaced response is dropped in showListDto.
        // Example: page 3 is loading and a refresh asks for page 1, so requestedPage becomes 1 and
        // a late page-3 result is ignored.
        if (loading && pageToLoad != 1) return
        loading = true
        requestedPage = pageToLoad
        // Starting over clears the no-more-data footer set by an earlier short page.
        if (pageToLoad == 1) refreshLayout?.setNoMoreData(false)
        updateListState()
        // 6 is the page size; showListDto compares against the same number to set hasMore.
        orderPresenter?.listMeetingOrderInfo(pageToLoad, 6, queryStatuses)
    }

    override fun showListDto(requestedPage: Int, listDtos: List<OrderListDto>) {
        // Drops responses that arrive without a view or for a request that was since replaced.
        if (orderList == null || requestedPage != this.requestedPage) return
        // Page 1 replaces the whole list; duplicate ids inside the response are removed, keeping
        // the first.
        if (requestedPage == 1) {
            list.clear()
            list.addAll(listDtos.distinctBy { it.id })
            adapter?.notifyDataSetChanged()
            orderList?.scrollToPosition(0)
        } else {
            val oldSize = list.size
            // Later pages skip ids already shown, which can happen when orders shift between
            // pages, and only the new rows are announced. Example: 6 rows are held and page 2
            // returns 6 orders, 2 of them already present, so 4 are inserted at positions 6 to 9.
            val existingIds = list.mapTo(mutableSetOf()) { order -> order.id }
            val appended = listDtos.filter { order -> order.id !in existingIds }
            list.addAll(appended)
            if (appended.isNotEmpty()) adapter?.notifyItemRangeInserted(oldSize, appended.size)
        }
        page = requestedPage
        initialized = true
        // Counts the raw response, not the rows kept: a full page of 6 means another may exist,
        // while 4 items turn hasMore off and the footer shows no more data.
        hasMore = listDtos.size >= 6
        needsRefresh = false
        loading = false
        updateListState()
    }

    override fun showListError(requestedPage: Int, message: String) {
        // Errors for replaced requests are ignored; on a current error the list is kept and only
        // the spinners stop.
        if (requestedPage != this.requestedPage) return
        loading = false
        updateListState()
        showErrorMsg(message)
    }

    /**
     * Applies a new status or evaluation flag to one row. An order not in the list but with a
     * status that fits this category flags a reload, and a shown order whose new status doesn't
     * fit is removed. Example: status "1" is not in displayStatuses, so that row leaves the list.
     */
    override fun showOrderDetail(orderId: Int, status: String?, evaluateFlag: String?) {
        val index = list.indexOfFirst { it.id == orderId }
        if (index < 0) {
            if (status.belongsToThisCategory()) needsRefresh = true
            return
        }
        if (status != null && !status.belongsToThisCategory()) {
            showOrderDeleted(orderId)
            return
        }
        val item = list[index]
        var changed = false
        if (status != null && item.status != status) {
            item.status = status
            changed = true
        }
        if (evaluateFlag != null && item.evaluateFlag != evaluateFlag) {
            item.evaluateFlag = evaluateFlag
            changed = true
        }
        // Only a real change redraws the row; the quick-pay bar is checked again afterwards
        // because a status "0" row may have changed.
        if (changed) adapter?.notifyItemChanged(index)
        updateListState()
    }

    override fun showOrderDeleted(orderId: Int) {
        val index = list.indexOfFirst { it.id == orderId }
        // Unknown ids are ignored, so a second delete for the same order has no effect.
        if (index < 0) return
        list.removeAt(index)
        adapter?.notifyItemRemoved(index)
        updateListState()
    }

    /**
     * A null status counts as belonging, so a change with no status never removes a row and, for
     * an order not shown, flags a refresh.
     */
    private fun String?.belongsToThisCategory(): Boolean {
        return displayStatuses.isEmpty() || this == null || this in displayStatuses
    }

    private fun handleOrderChangedEvent(event: MeetingOrderChangedEvent) {
        // While the category is not selected no row is touched; the whole page reloads from page 1
        // on the next activation.
        if (!isCategorySelected) {
            needsRefresh = true
            return
        }
        when (event.kind) {
            MeetingOrderChangedEvent.Kind.DELETED -> showOrderDeleted(event.orderId)
            // Payment and cancellation set statuses "1" and "4", neither of which is in
            // displayStatuses, so a shown order is removed and one not shown is ignored.
            MeetingOrderChangedEvent.Kind.PAYMENT -> applyConfirmedChange(event.orderId, status = "1")
            MeetingOrderChangedEvent.Kind.CANCELLED -> applyConfirmedChange(event.orderId, status = "4")
            // Evaluation and reward only update fields of a row already shown; other orders are
            // ignored.
            MeetingOrderChangedEvent.Kind.EVALUATED -> {
                val index = list.indexOfFirst { it.id == event.orderId }
                if (index >= 0) {
                    list[index].evaluateFlag = "1"
                    event.evalLottery?.let { list[index].evalLottery = it }
                    adapter?.notifyItemChanged(index)
                }
            }
            MeetingOrderChangedEvent.Kind.REWARD -> {
                val index = list.indexOfFirst { it.id == event.orderId }
                if (index >= 0) {
                    list[index].evalLotteryId = "1"
                    adapter?.notifyItemChanged(index)
                }
            }
            else -> Unit
        }
    }

    /**
     * Goes through showOrderDetail when the row is present; otherwise only a status that belongs
     * here flags a refresh.
     */
    private fun applyConfirmedChange(orderId: Int, status: String?, evaluateFlag: String? = null) {
        if (list.any { it.id == orderId }) {
            showOrderDetail(orderId, status, evaluateFlag)
        } else if (status.belongsToThisCategory()) {
            needsRefresh = true
        }
    }

    /**
     * Derives every visibility from loading, initialized, hasMore and list, and does nothing
     * without a view.
     */
    private fun updateListState() {
        val recycler = orderList ?: return
        // The centre spinner shows only before the first successful load; later loads rely on the
        // refresh layout's own header and footer.
        initialProgress?.isGone = initialized || !loading
        // The empty view appears only after a load returned no rows, never before the first
        // result.
        emptyView?.isGone = !initialized || list.isNotEmpty()
        recycler.isGone = false
        // The quick-pay bar needs at least one row with status "0", the same row that onClick
        // opens.
        quickPayView?.isGone = !allowsQuickPay || list.none { order -> order.status == "0" }
        if (!loading) {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
        refreshLayout?.setNoMoreData(!hasMore)
    }

    override fun showProgress() {
        if (orderList != null) LoadingDialog.show(context)
    }

    override fun hideProgress() {
        if (orderList != null) LoadingDialog.dissmiss()
    }

    override fun showInfo(info: String?) {
        if (orderList != null) ToastUtils.showToast(context, info)
    }

    override fun showErrorMsg(msg: String?) {
        if (orderList != null) ToastUtils.showToast(context, msg)
    }

    override fun showReTreatMsg(msg: String?) {
        showInfo(msg)
    }

    override fun showCancle(info: String?) {
        showInfo(info)
    }

    override fun showCancelConfirm(
        orderId: Int,
        title: String?,
        content: String?,
        cancelType: String?,
        preStep: String?,
        confirmText: String?
    ) {
        // Without a title or content no dialog is built, and an error toast is shown instead.
        if (orderList == null || title.isNullOrBlank() || content.isNullOrBlank()) {
            showErrorMsg("取消预订文案异常，请稍后重试")
            return
        }
        val dialog = DialogNotify(
            requireContext(),
            title,
            content,
            "暂不取消",
            confirmText
        )
        dialogs += dialog
        // The dialog leaves dialogs whenever it is dismissed, whether by a button or otherwise.
        dialog.setOnDismissListener { dialogs -= dialog }
        dialog.setOnClickButton(object : DialogNotify.OnClickButton {
            override fun onConfirm() {
                dialog.dismiss()
                // A null cancel type or step is sent as an empty string.
                orderPresenter?.preRetreat(orderId, cancelType ?: "", preStep ?: "")
            }
            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun showMeetingStarted() {
        showErrorMsg("当前会议已经开始，无法取消。")
    }

    override fun onClick(view: View) {
        if (orderList == null) return
        if (view.id != R.id.order_quick_pay_rl) return
        // Opens the first status "0" order in list order, and does nothing if none remain.
        val order = list.firstOrNull { it.status == "0" } ?: return
        startActivity(
            Intent(context, MyBookDetailActivity::class.java)
                .putExtra("orderId", order.id)
        )
    }

    private fun showCancelOrDeleteDialog(id: Int, cancel: Boolean) {
        if (orderList == null) return
        val deleteDialog = DeleteDialog(
            context, if (cancel) {
                "确定取消吗"
            } else {
                "确定删除吗"
            }
        )
        // The check runs on confirmation because the order may have been removed while the dialog
        // was open, for instance by a change event.
        deleteDialog.setListener {
            if (orderList == null || list.none { order -> order.id == id }) return@setListener
            if (cancel) {
                orderPresenter?.getOrderCancle(id)
            } else {
                orderPresenter?.getOrderDelete(id)
            }
        }
        dialogs += deleteDialog
        deleteDialog.setOnDismissListener { dialogs -= deleteDialog }
        deleteDialog.show()
    }

    override fun onDelete(position: Int) {
        if (orderList == null) return
        val order = list.getOrNull(position) ?: return
        val id = order.id
        // Statuses "8" and "1" go to the presenter's preRetreat with type "0" instead of a local
        // dialog; "0" and "-1" ask to cancel, and all other statuses ask to delete.
        if (order.status == "8" || order.status == "1") {
            orderPresenter?.preRetreat(id, "0", "")
        } else {
            showCancelOrDeleteDialog(
                id,
                order.status == "0" || order.status == "-1"
            )
        }
    }

    override fun onPay(position: Int) {
        if (orderList == null) return
        val order = list.getOrNull(position) ?: return
        val id = order.id
        // Picks the screen by status; status "6" splits on evaluateFlag, and any status not listed
        // falls back to a delete confirmation.
        when (order.status) {
            "-1" -> showCancelOrDeleteDialog(id, cancel = true)
            "0" -> startActivity(
                Intent(context, MyBookDetailPayActivity::class.java)
                    .putExtra("oderId", id.toString())
                    .putExtra("orderType", 0)
            )
            "1", "8" -> startActivity(
                Intent(context, MyMeetVisitorActivity::class.java)
                    .putExtra("oderId", id.toString())
            )
            "6" -> if (order.evaluateFlag == "0") {
                startActivity(
                    Intent(context, MyOrderEvaluateActivity::class.java)
                        .putExtra("position", position)
                        .putExtra("id", id.toString())
                )
            } else {
                startActivity(
                    Intent(context, MyOrderEvaluateSuccessActivity::class.java)
                        .putExtra("id", id.toString())
                )
            }
            else -> showCancelOrDeleteDialog(id, cancel = false)
        }

    }

    override fun getEvalMoney(position: Int) {
        if (orderList == null) return
        // A position no longer in list does nothing; otherwise the order id goes to the presenter
        // as a string.
        val order = list.getOrNull(position) ?: return
        orderPresenter?.getIsBindWeChat(order.id.toString())
    }

    override fun showIsBindWeChat(isBind: Boolean, workId: String) {
        // isAdded is checked because requireContext below throws when the fragment is not
        // attached.
        if (orderList == null || !isAdded) return
        // With a bound account, confirming sends the reward through the presenter; otherwise
        // confirming opens a WeChat mini program page through the WeChat SDK.
        if (isBind) {
            val dialog = DialogNotify(requireContext(), "确认领取奖励", "您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。", "取消", "确定")
            dialogs += dialog
            dialog.setOnDismissListener { dialogs -= dialog }
            dialog.show()
            dialog.setOnClickButton(object : DialogNotify.OnClickButton {
                override fun onConfirm() {
                    if (orderList == null) return
                    orderPresenter?.pushEvaMoneyToWechat(workId)
                    dialog.dismiss()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
        } else {
            val dialog = DialogNotify(requireContext(), "确认领取奖励", "您确定领取奖励吗？\n\n您将跳转至“demo官方”小程序进行授权，小程序授权成功后可继续回demo APP进行领取，请确保您的 demo APP手机号与微信手机号一致。\n", "取消", "确定")
            dialogs += dialog
            dialog.setOnDismissListener { dialogs -= dialog }
            dialog.show()
            dialog.setOnClickButton(object : DialogNotify.OnClickButton {
                override fun onConfirm() {
                    if (orderList == null) return
                    // A new WeChat API object is created for each confirmation, and the dialog
                    // closes whatever sendReq returns.
                    WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID").apply {
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始ID、直接拷贝小程序”原始id“即可
                        req.path = "pages/workLogin/index"
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 版本:正式版
                        sendReq(req) // 拉起小程序页面
                    }
                    dialog.dismiss()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
        }
    }

    override fun showEvaMoneyResult(info: String?) {
        if (orderList == null) return
        SnackBarUtil.show(
            activity,
            activity?.window?.decorView,
            "领取提示",
            info
        )
    }

    override fun onDestroy() {
        // Ends the event subscription begun in onCreate, so no event is handled after this point.
        orderEvents?.dispose()
        orderEvents = null
        super.onDestroy()
    }
}
