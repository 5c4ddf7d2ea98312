/*
 * Shows one category of meeting orders as a paged, pull-to-refresh list and keeps it in step with
 * order changes published on an event bus. The host's setCategorySelected, together with onResume
 * and onPause, drives updatePageActivation. On first activation it loads page 1; later it reloads
 * only when a change was flagged or a paused request is pending. List requests go through
 * OrderPresenter, and its replies in showListDto and showListError are matched against
 * requestedPage so that superseded replies are dropped. Order edits from the bus or the presenter
 * patch the shared list in place, and updateListState then syncs the spinner, empty view,
 * quick-pay view and refresh footer. Views, adapter and presenter exist only between onViewCreated
 * and onDestroyView, while the bus subscription lasts from onCreate to onDestroy.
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

class OrderCompleteFragment : Fragment(), OrderContract.OrderView, OrderAllNewAdapter.OnOrderListener, View.OnClickListener,
    MeetingOrderCategoryPage {

    /**
     * queryStatuses is sent with every list request, and displayStatuses decides in
     * belongsToThisCategory whether a changed order still belongs here, so both hold the same
     * single status.
     */
    private val queryStatuses = listOf("6")
    private val displayStatuses = listOf("6")
    /**
     * Rows per request; a reply shorter than this ends paging through hasMore, e.g. 6 rows keep
     * hasMore true, 4 rows set it false.
     */
    private val pageSize = 6
    private val list = mutableListOf<OrderListDto>()
    private var adapter: OrderAllNewAdapter? = null
    private var orderList: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var initialProgress: ProgressBar? = null
    private var quickPayView: View? = null
    private var emptyView: View? = null
    private var emptyMessage: TextView? = null
    private var emptyImage: ImageView? = null
    /**
     * Scroll state kept from onDestroyView until the next onViewCreated, because the fragment and
     * its list field outlive the view.
     */
    private var savedLayoutState: Parcelable? = null
    /**
     * Becomes true after the first successful reply; until then updateListState shows the centered
     * spinner instead of the empty view.
     */
    private var initialized = false
    private var isPageActive = false
    private var isCategorySelected = false
    private var hasMore = true
    /**
     * Set when a change cannot be applied to the current rows (category not selected, or a
     * matching order not yet listed); cleared by the next successful reply.
     */
    private var needsRefresh = false
    /**
     * Page whose request onPause cancelled, asked for again on the next activation; 0 means none.
     */
    private var pausedPage = 0
    private var page = 0
    /**
     * Page of the latest request sent; replies carrying any other page number are ignored.
     */
    private var requestedPage = 0
    private var loading = false
    private var allowsQuickPay = false
    private var orderEvents: Disposable? = null
    /**
     * Dialogs currently showing; each removes itself on dismiss, and onDestroyView dismisses
     * whatever is left.
     */
    private val dialogs = mutableSetOf<Dialog>()

    var orderPresenter: OrderPresenter? = null

    /**
     * Called by the host when this category gains or loses selection; activation also needs the
     * fragment to be resumed and its view to exist.
     */
    override fun setCategorySelected(value: Boolean) {
        isCategorySelected = value
        updatePageActivation()
    }

    private fun updatePageActivation() {
        // Returning when the state is unchanged keeps repeated calls from sending duplicate
        // requests.
        val shouldBeActive = isCategorySelected && isResumed && orderList != null
        if (shouldBeActive == isPageActive) return
        isPageActive = shouldBeActive
        // On deactivation the running request is cancelled and loading cleared, so updateListState
        // can finish the refresh header and footer.
        if (!shouldBeActive) {
            loading = false
            orderPresenter?.cancelListRequest()
            updateListState()
            return
        }
        // The first activation loads page 1. Later activations reload only if a change arrived
        // while inactive, or ask again for the page a pause cut short; otherwise the list and
        // scroll position stay.
        if (!initialized) {
            requestOrderList(1)
        } else if (needsRefresh) {
            requestOrderList(1)
        } else if (pausedPage > 0) {
            requestOrderList(pausedPage)
        }
        // Reset after every activation so the same paused page is not requested a second time.
        pausedPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed for the whole fragment lifetime rather than the view's, so changes arriving
        // while the view is destroyed still reach the list and flags; handled on the main thread
        // because handlers touch the list and adapter.
        orderEvents = RxBusX.getInstance()
            .toObservable(this, MeetingOrderChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleOrderChangedEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.order_all_test_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listRecycler = view.findViewById<RecyclerView>(R.id.oder_all_lv)
        val smartRefreshLayout = view.findViewById<SmartRefreshLayout>(R.id.oder_all_ptr)
        orderList = listRecycler
        refreshLayout = smartRefreshLayout
        quickPayView = view.findViewById(R.id.order_quick_pay_rl)
        emptyView = view.findViewById(R.id.empty_root)
        emptyMessage = view.findViewById(R.id.empty_msg)
        emptyImage = view.findViewById(R.id.empty_img)
        emptyMessage?.text = "暂无订单"
        emptyImage?.background = CommonUtil.getDrawable(R.mipmap.noorder)
        // The spinner is added to the refresh layout's parent with RelativeLayout params centered
        // in it, and is shown only during the very first load.
        initialProgress = ProgressBar(requireContext()).also { progress ->
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
            (smartRefreshLayout.parent as ViewGroup).addView(progress, params)
            progress.visibility = View.GONE
        }
        // A new presenter is made for each view and is detached and dropped in onDestroyView.
        orderPresenter = OrderPresenter(this)
        adapter = OrderAllNewAdapter(requireContext(), list)
            .also { it.setOrderInterface(this) }
        listRecycler.layoutManager = LinearLayoutManager(context)
        listRecycler.adapter = adapter
        // The rows survived in the list field, so restoring the saved scroll state lands on the
        // same positions.
        savedLayoutState?.let { listRecycler.layoutManager?.onRestoreInstanceState(it) }
        savedLayoutState = null
        updateListState()
        quickPayView?.setOnClickListener(this)
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh always asks for page 1, which requestOrderList lets replace a
                // request already running.
                if (orderList != null) requestOrderList(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more is skipped while a request runs or after a short page has ended
                // paging.
                if (orderList != null && !loading && hasMore) {
                    requestOrderList(page + 1)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        updatePageActivation()
    }

    override fun onPause() {
        isPageActive = false
        // A list request cancelled here is sent again on the next activation.
        if (loading) pausedPage = requestedPage
        loading = false
        // Cancelling here keeps the reply from landing in a paused page; pausedPage lets the next
        // activation send it again.
        orderPresenter?.cancelListRequest()
        updateListState()
        super.onPause()
    }

    override fun onDestroyView() {
        // Saved before the views are released so onViewCreated can restore the scroll position.
        savedLayoutState = orderList?.layoutManager?.onSaveInstanceState()
        isPageActive = false
        // Presenter, listeners, adapter callback and view fields are all cleared; the orderList
        // null checks elsewhere treat this as having no view.
        orderPresenter?.detachView()
        quickPayView?.setOnClickListener(null)
        refreshLayout?.setOnRefreshLoadMoreListener(null)
        // Iterates a copy because each dismiss runs the listener that removes that dialog from the
        // set.
        dialogs.toList().forEach(Dialog::dismiss)
        dialogs.clear()
        orderList?.adapter = null
        adapter?.setOrderInterface(null)
        adapter = null
        orderPresenter = null
        initialProgress = null
        orderList = null
        refreshLayout = null
        quickPayView = null
        emptyView = null
        emptyMessage = null
        emptyImage = null
        super.onDestroyView()
    }

    /**
     * A page-1 request may replace one in flight, but a later page is refused while anything
     * loads. Example: page 3 is loading and the user refreshes, so requestedPage becomes 1 and the
     * page-3 reply is later dropped because 3 differs from 1.
     */
    private fun requestOrderList(pageToLoad: Int) {
        if (loading && pageToLoad != 1) return
        loading = true
        requestedPage = pageToLoad
        // A fresh first page clears the footer's no-more-data flag left by an earlier short page.
        if (pageToLoad == 1) refreshLayout?.setNoMoreData(false)
        updateListState()
        orderPresenter?.listMeetingOrderInfo(pageToLoad, pageSize, queryStatuses)
    }

    override fun showListDto(requestedPage: Int, listDtos: List<OrderListDto>) {
        // Drops replies that arrive after the view is gone or after a newer request replaced this
        // one.
        if (orderList == null || requestedPage != this.requestedPage) return
        if (requestedPage == 1) {
            list.clear()
            // distinctBy keeps the first row for each id, so repeated ids in one reply give one
            // row.
            list += listDtos.distinctBy { it.id }
            adapter?.notifyDataSetChanged()
            orderList?.scrollToPosition(0)
        } else {
            // Later pages append only ids not already listed and notify them as one range starting
            // at the old size. Example: with 6 rows and a page-2 reply of 6 ids, one of them
            // already present, 5 rows are inserted at positions 6 to 10.
            val start = list.size
            val existing = list.map { it.id }.toSet()
            val appended = listDtos.filter { it.id !in existing }
            list += appended
            if (appended.isNotEmpty()) adapter?.notifyItemRangeInserted(start, appended.size)
        }
        page = requestedPage
        initialized = true
        // Uses the raw reply size, before duplicates are removed, so a full page of already-listed
        // ids still allows another load.
        hasMore = listDtos.size >= pageSize
        needsRefresh = false
        loading = false
        updateListState()
    }

    override fun showListError(requestedPage: Int, message: String) {
        // Only the error for the current request clears loading; the message goes out as a toast.
        if (requestedPage != this.requestedPage) return
        loading = false
        updateListState()
        showErrorMsg(message)
    }

    /**
     * A null status or evaluateFlag leaves that field as it is. An unlisted order only flags a
     * refresh if its status belongs here. A listed order whose status moved elsewhere is removed.
     * Otherwise the fields are patched in place and the row is redrawn only when a value actually
     * differs.
     */
    override fun showOrderDetail(orderId: Int, status: String?, evaluateFlag: String?) {
        val index = list.indexOfFirst { it.id == orderId }
        if (index < 0) {
            if (belongsToThisCategory(status)) needsRefresh = true
            return
        }
        // Example: with displayStatuses ["6"], status "1" for a listed order removes its row,
        // while status "6" keeps it and updates the fields.
        if (status != null && !belongsToThisCategory(status)) {
            showOrderDeleted(orderId)
            return
        }
        val order = list[index]
        var changed = false
        status?.let { value ->
            if (order.status != value) {
                order.status = value
                changed = true
            }
        }
        evaluateFlag?.let { value ->
            if (order.evaluateFlag != value) {
                order.evaluateFlag = value
                changed = true
            }
        }
        if (changed) adapter?.notifyItemChanged(index)
        updateListState()
    }

    override fun showOrderDeleted(orderId: Int) {
        val index = list.indexOfFirst { it.id == orderId }
        if (index < 0) return
        list.removeAt(index)
        adapter?.notifyItemRemoved(index)
        updateListState()
    }

    private fun belongsToThisCategory(status: String?): Boolean {
        // An empty displayStatuses accepts every order, and a null status counts as belonging so
        // that a change with unknown status is not lost.
        return displayStatuses.isEmpty() || status == null || status in displayStatuses
    }

    private fun handleOrderChangedEvent(event: MeetingOrderChangedEvent) {
        // While the category is not selected, any event just schedules a full reload for the next
        // activation instead of patching rows.
        if (!isCategorySelected) {
            needsRefresh = true
            return
        }
        when (event.kind) {
            MeetingOrderChangedEvent.Kind.DELETED -> showOrderDeleted(event.orderId)
            // PAYMENT and CANCELLED map to fixed statuses; neither is in displayStatuses here, so
            // a listed order is removed and an unlisted one is ignored.
            MeetingOrderChangedEvent.Kind.PAYMENT -> applyConfirmedChange(event.orderId, status = "1")
            MeetingOrderChangedEvent.Kind.CANCELLED -> applyConfirmedChange(event.orderId, status = "4")
            // EVALUATED and REWARD patch a listed row in place and ignore orders that are not
            // listed.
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
     * Listed orders go through showOrderDetail; unlisted ones only flag a reload when the given
     * status belongs to this category.
     */
    private fun applyConfirmedChange(orderId: Int, status: String? = null, evaluateFlag: String? = null) {
        if (list.any { it.id == orderId }) {
            showOrderDetail(orderId, status, evaluateFlag)
        } else if (belongsToThisCategory(status)) {
            needsRefresh = true
        }
    }

    private fun updateListState() {
        // Returns when no view exists, because every widget below belongs to it.
        val recyclerView = orderList ?: return
        val currentList = list
        // The spinner shows only while the first load runs, and the empty view shows only after a
        // completed load left no rows.
        initialProgress?.visibility = if (!initialized && loading) View.VISIBLE else View.GONE
        emptyView?.visibility = if (initialized && currentList.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = View.VISIBLE
        quickPayView?.visibility = if (
            allowsQuickPay && currentList.any { it.status == "0" }
        ) View.VISIBLE else View.GONE
        // The header and footer animations are finished only once no request is outstanding.
        if (!loading) {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
        // Applied on every update, so after a short page the footer shows that no more data exists
        // and load-more stays blocked.
        refreshLayout?.setNoMoreData(!hasMore)
    }

    override fun showProgress() {
        // These presenter callbacks are ignored once the view is gone.
        orderList ?: return
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        orderList ?: return
        LoadingDialog.dissmiss()
    }

    override fun showInfo(info: String?) {
        orderList ?: return
        ToastUtils.showToast(context, info)
    }

    override fun showErrorMsg(msg: String?) {
        orderList ?: return
        ToastUtils.showToast(context, msg)
    }


    /**
     * Both messages reuse the plain toast of showInfo.
     */
    override fun showReTreatMsg(msg: String?) = showInfo(msg)

    override fun showCancle(info: String?) = showInfo(info)


    override fun showCancelConfirm(
        orderId: Int,
        title: String?,
        content: String?,
        cancelType: String?,
        preStep: String?,
        confirmText: String?
    ) {
        if (orderList == null) return
        // A blank title or content shows an error toast and opens no dialog.
        if (title.isNullOrBlank() || content.isNullOrBlank()) {
            showErrorMsg("取消预订文案异常，请稍后重试")
            return
        }
        // lateinit lets the dismiss listener and the button callbacks refer to the dialog they are
        // attached to.
        lateinit var dialog: DialogNotify
        dialog = DialogNotify(requireContext(), title, content, "暂不取消", confirmText)
        dialogs += dialog
        dialog.setOnDismissListener { dialogs -= dialog }
        dialog.setOnClickButton(object : DialogNotify.OnClickButton {
            override fun onConfirm() {
                dialog.dismiss()
                // Null cancelType or preStep is sent as an empty string.
                orderPresenter?.preRetreat(orderId, cancelType.orEmpty(), preStep.orEmpty())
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
        orderList ?: return
        if (view.id != R.id.order_quick_pay_rl) return
        // Quick pay opens the detail screen for the first listed order with status "0" and does
        // nothing if none exists.
        val pendingOrder = list.firstOrNull { it.status == "0" } ?: return
        startActivity(
            Intent(context, MyBookDetailActivity::class.java)
                .putExtra("orderId", pendingOrder.id)
        )
    }

    private fun showCancelOrDeleteDialog(id: Int, cancel: Boolean) {
        if (orderList == null) return
        val dialog = DeleteDialog(context, if (cancel) "确定取消吗" else "确定删除吗")
        dialog.setListener {
            // Re-checks the view and that the order is still listed, since the row may be removed
            // between opening the dialog and confirming.
            if (orderList == null || list.none { it.id == id }) return@setListener
            if (cancel) orderPresenter?.getOrderCancle(id) else orderPresenter?.getOrderDelete(id)
        }
        dialogs += dialog
        dialog.setOnDismissListener { dialogs -= dialog }
        dialog.show()
    }


    override fun onDelete(position: Int) {
        if (orderList == null) return
        val order = list.getOrNull(position) ?: return
        val id = order.id
        // Status "8" and "1" go straight to preRetreat with cancelType "0" and an empty step; "0"
        // and "-1" ask to confirm a cancel, and any other status asks to confirm a delete.
        if (order.status == "8" || order.status == "1") {
            orderPresenter?.preRetreat(id, "0", "")
        } else {
            showCancelOrDeleteDialog(id, order.status == "0" || order.status == "-1")
        }
    }

    override fun onPay(position: Int) {
        if (orderList == null) return
        val order = list.getOrNull(position) ?: return
        val id = order.id
        // Routes by status; the extras keys differ per target activity.
        when (order.status) {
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
                // The evaluation screen is given the row position as well as the id.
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

            "-1" -> showCancelOrDeleteDialog(id, true)
            else -> showCancelOrDeleteDialog(id, false)
        }
    }

    override fun getEvalMoney(position: Int) {
        if (orderList == null) return
        val order = list.getOrNull(position) ?: return
        // The bind state comes back through showIsBindWeChat.
        orderPresenter?.getIsBindWeChat(order.id.toString())
    }

    override fun showIsBindWeChat(isBind: Boolean, workId: String?) {
        // Also checks isAdded because requireContext throws when the fragment is not attached.
        if (orderList == null || !isAdded) return

        // When WeChat is bound, confirming asks the presenter to push the reward; otherwise
        // confirming launches a WeChat mini program page through the OpenSDK.
        if (isBind) {
            lateinit var dialog: DialogNotify
            dialog = DialogNotify(
                requireContext(),
                "确认领取奖励",
                "您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。",
                "取消",
                "确定"
            )
            dialogs += dialog
            dialog.setOnDismissListener { dialogs -= dialog }
            dialog.show()
            dialog.setOnClickButton(object : DialogNotify.OnClickButton {
                override fun onConfirm() {
                    if (orderList == null) return
                    // workId is the id this callback received, passed on unchanged.
                    orderPresenter?.pushEvaMoneyToWechat(workId)
                    dialog.dismiss()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
        } else {
            lateinit var dialog: DialogNotify
            dialog = DialogNotify(
                requireContext(),
                "确认领取奖励",
                "您确定领取奖励吗？\n\n您将跳转至“demo官方”小程序进行授权，小程序授权成功后可继续回demo APP进行领取，请确保您的 demo APP手机号与微信手机号一致。\n",
                "取消",
                "确定"
            )
            dialogs += dialog
            dialog.setOnDismissListener { dialogs -= dialog }
            dialog.show()
            dialog.setOnClickButton(object : DialogNotify.OnClickButton {
                //确定是否跳转至小程序
                override fun onConfirm() {
                    if (orderList == null) return

                    // Builds a launch request for the mini program through the WeChat OpenSDK and
                    // sends it, then closes the dialog.
                    val msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_ID"
                    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.path = "pages/workLogin/index"
                    // 可选打开 开发版，体验版和正式版
                    req.miniprogramType = 0
                    // 发送拉起小程序授权消息
                    msgApi.sendReq(req)
                    dialog.dismiss()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
        }
    }

    override fun showEvaMoneyResult(info: String?) {
        // The result is shown as a snackbar on the activity's decor view, only while this fragment
        // still has a view.
        if (orderList != null) SnackBarUtil.show(
            activity,
            activity?.window?.decorView,
            "领取提示",
            info
        )
    }

    override fun onDestroy() {
        // Ends the bus subscription made in onCreate, so later events no longer reach this
        // fragment.
        orderEvents?.dispose()
        orderEvents = null
        super.onDestroy()
    }
}
