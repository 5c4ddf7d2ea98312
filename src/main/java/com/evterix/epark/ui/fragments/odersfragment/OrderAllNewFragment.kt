/*
 * Shows one category page of meeting orders as a paged, pull-to-refresh list and sends each row
 * action either to a screen or to an OrderPresenter call. The page loads only while its category
 * is selected, the fragment is resumed and its view exists; updatePageActivation checks this and
 * picks which page to request. Requests go out through requestOrderList, and results come back
 * through showListDto or showListError, which keep only the answer for the latest requested page.
 * Order-change events from RxBusX either patch rows in place or mark the list stale.
 * updateListState then redraws the spinner, empty view, quick-pay bar and refresh footer from the
 * shared flags.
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

import androidx.core.view.isVisible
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
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 功  能:     订单列表视图
 */
class OrderAllNewFragment : Fragment(), OrderContract.OrderView, OrderAllNewAdapter.OnOrderListener,
    View.OnClickListener, MeetingOrderCategoryPage {
    private var isCategorySelected = false
    private var isPageActive = false
    /**
     * Set when an event could affect this category but cannot be applied to the rows on screen;
     * cleared only by a successful list load.
     */
    private var needsRefresh = false
    /**
     * Page whose request onPause cancelled, or 0 when none; updatePageActivation asks for it again
     * and then resets it.
     */
    private var pausedPage = 0

    private var orderList: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var quickPayView: View? = null
    private var emptyView: View? = null
    private var emptyMessage: TextView? = null
    private var emptyImage: ImageView? = null

    private var initialProgress: ProgressBar? = null
    private var adapter: OrderAllNewAdapter? = null
    internal var orderPresenter: OrderPresenter? = null

    private val queryStatuses = emptyList<String>()
    private val displayStatuses = emptyList<String>()
    private val allowsQuickPay = true
    /**
     * Backing list shared with the adapter; it belongs to the fragment, so its rows outlive
     * onDestroyView and reappear when the view is rebuilt.
     */
    private val list = mutableListOf<OrderListDto>()

    private var page = 0
    /**
     * Page of the newest request; responses for any other page are dropped in showListDto and
     * showListError.
     */
    private var requestedPage = 0
    private var hasMore = true
    private var initialized = false
    private var loading = false
    /**
     * Open dialogs, tracked so onDestroyView can dismiss them before the view goes away.
     */
    private val dialogs = mutableSetOf<Dialog>()
    private var orderEvents: Disposable? = null
    private var savedLayoutState: Parcelable? = null

    override fun setCategorySelected(value: Boolean) {
        isCategorySelected = value
        updatePageActivation()
    }

    private fun updatePageActivation() {
        // Requiring orderList rules out loading before onViewCreated or after onDestroyView.
        val active = isCategorySelected && isResumed && orderList != null
        if (active == isPageActive) return
        isPageActive = active
        if (!active) {
            // Going inactive cancels the request in flight and clears loading, so the refresh
            // footer stops spinning.
            loading = false
            orderPresenter?.cancelListRequest()
            updateListState()
            return
        }
        when {
            // Page 1 loads on the first activation, or when events marked the list stale while the
            // page was inactive; a page a pause cut short is asked for again.
            !initialized -> requestOrderList(1)
            needsRefresh -> requestOrderList(1)
            // For example, if a pause cut off the request for page 3 and nothing is stale, page 3
            // is asked for again. The three cases are checked in order, so a stale list reloads
            // page 1 instead.
            pausedPage > 0 -> requestOrderList(pausedPage)
        }
        // Cleared in every branch, because a page 1 reload replaces any interrupted page.
        pausedPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The subscription lives from onCreate to onDestroy, so events are still handled across
        // view rebuilds and change the retained list even when no view exists.
        super.onCreate(savedInstanceState)
        // 订阅 RxBus 事件
        orderEvents = RxBusX.getInstance().toObservable(this, MeetingOrderChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> handleOrderChangedEvent(event) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.order_all_test_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.oder_all_lv)
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.oder_all_ptr)

        orderList = list
        refreshLayout = refresh
        quickPayView = view.findViewById(R.id.order_quick_pay_rl)
        emptyView = view.findViewById(R.id.empty_root)
        emptyMessage = view.findViewById(R.id.empty_msg)
        emptyImage = view.findViewById(R.id.empty_img)

        emptyMessage?.text = "暂无订单"
        emptyImage?.background = CommonUtil.getDrawable(R.mipmap.noorder)

        // Spinner for the first load only, centred over the list. It is added to the refresh
        // layout's parent with RelativeLayout params.
        initialProgress = ProgressBar(requireContext()).also {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
            (refresh.parent as ViewGroup).addView(it, params)
            it.visibility = View.GONE
        }

        orderPresenter = OrderPresenter(this)
        adapter = OrderAllNewAdapter(requireContext(), this.list)
        adapter?.setOrderInterface(this@OrderAllNewFragment)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Restores the scroll position saved in onDestroyView once the adapter is attached, then
        // drops the state so it is applied only once.
        savedLayoutState?.let { list.layoutManager?.onRestoreInstanceState(it) }
        savedLayoutState = null
        updateListState()
        quickPayView?.setOnClickListener(this)
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more is ignored while any request is running or after a short page has set
                // hasMore to false.
                if (orderList == null || loading || !hasMore) return
                requestOrderList(page + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (orderList == null) return
                // Pull-to-refresh always asks for page 1, even while another page is loading (see
                // requestOrderList).
                requestOrderList(1)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        updatePageActivation()
    }

    override fun onPause() {
        // isPageActive is cleared directly, so the next onResume re-runs the activation logic.
        isPageActive = false
        // A list request cancelled here is sent again on the next activation.
        if (loading) pausedPage = requestedPage
        loading = false
        orderPresenter?.cancelListRequest()
        updateListState()
        super.onPause()
    }

    override fun onDestroyView() {
        // The layout manager is saved before the view references are cleared below.
        savedLayoutState = orderList?.layoutManager?.onSaveInstanceState()
        isPageActive = false
        orderPresenter?.detachView()
        quickPayView?.setOnClickListener(null)
        refreshLayout?.setOnRefreshLoadMoreListener(null)
        // A copy is iterated because the dismiss listeners remove entries from the same set.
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

    /** 请求分页订单列表，最新的用户动作优先。 */
    private fun requestOrderList(pageToLoad: Int) {
        // Page 1 always wins over a running request. For example, if page 3 is loading and the
        // user refreshes, requestedPage becomes 1 and the late page 3 answer is ignored. Load-more
        // requests are dropped while anything is loading.
        if (loading && pageToLoad != 1) return
        loading = true
        requestedPage = pageToLoad
        // Reopens the "no more data" footer before the fresh first page arrives.
        if (pageToLoad == 1) refreshLayout?.setNoMoreData(false)
        updateListState()
        // The page size of 6 must match the hasMore check in showListDto.
        orderPresenter?.listMeetingOrderInfo(pageToLoad, 6, queryStatuses)
    }

    override fun showListDto(requestedPage: Int, listDtos: List<OrderListDto>) {
        // Stale responses and responses that arrive after the view is gone are discarded.
        if (orderList == null || requestedPage != this.requestedPage) return
        if (requestedPage == 1) {
            list.clear()
            // A first page replaces everything; duplicate ids inside the answer keep their first
            // occurrence.
            list.addAll(listDtos.distinctBy { it.id })
            adapter?.notifyDataSetChanged()
            orderList?.scrollToPosition(0)
        } else {
            val insertAt = list.size
            // Rows already shown are skipped. For example, with ids 1–6 listed and page 2
            // returning 6, 7, 8, only 7 and 8 are inserted at position 6.
            val existingIds = list.map { it.id }.toSet()
            val appended = listDtos.filter { it.id !in existingIds }
            list.addAll(appended)
            if (appended.isNotEmpty()) adapter?.notifyItemRangeInserted(insertAt, appended.size)
        }
        page = requestedPage
        initialized = true
        // Uses the raw response size, not the deduplicated count. In the example above, 3 rows < 6
        // ends paging.
        hasMore = listDtos.size >= 6
        loading = false
        needsRefresh = false
        updateListState()
    }

    override fun showListError(requestedPage: Int, message: String) {
        // page stays unchanged on error, so the next load-more asks for the same page again.
        if (requestedPage != this.requestedPage) return
        loading = false
        updateListState()
        showErrorMsg(message)
    }

    /** 增量更新单个订单，忽略不存在且不属于当前分类的事件。 */
    override fun showOrderDetail(orderId: Int, status: String?, evaluateFlag: String?) {
        // Applies one order's new status or evaluation flag to its row; null arguments leave that
        // field untouched.
        val index = list.indexOfFirst { it.id == orderId }
        if (index < 0) {
            // The order is not on screen, so the list is only marked stale; it reloads at the next
            // activation, not right away.
            if (belongsToThisCategory(status)) needsRefresh = true
            return
        }
        // An order whose new status leaves this category is removed rather than updated. With
        // displayStatuses empty, no status ever leaves it.
        if (status != null && !belongsToThisCategory(status)) {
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

    /**
     * Returns true for a null status and, while displayStatuses is empty, for every status.
     */
    private fun belongsToThisCategory(status: String?): Boolean =
        displayStatuses.isEmpty() || status == null || status in displayStatuses

    /** 处理订单变更事件，更新或移除对应订单。 */
    private fun handleOrderChangedEvent(event: MeetingOrderChangedEvent) {
        // 当前分类未选中时，只标记为待刷新
        if (!isCategorySelected) {
            // While the category is not selected, events are not applied row by row; the next
            // activation reloads page 1 instead.
            needsRefresh = true
            return
        }

        when (event.kind) {
            // Payment and cancellation are written as fixed status codes through
            // applyConfirmedChange, so the category and stale-list rules apply.
            MeetingOrderChangedEvent.Kind.PAYMENT -> applyConfirmedChange(event.orderId, status = "1")
            MeetingOrderChangedEvent.Kind.CANCELLED -> applyConfirmedChange(event.orderId, status = "4")
            MeetingOrderChangedEvent.Kind.DELETED -> showOrderDeleted(event.orderId)
            // Evaluation and reward events change only rows already listed; an unlisted order is
            // ignored without marking the list stale.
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
        }
    }

    /**
     * 对已确认的状态变更应用增量更新。
     * 订单不在列表中但属于当前分类时，标记为待刷新。
     */
    private fun applyConfirmedChange(orderId: Int, status: String? = null, evaluateFlag: String? = null) {
        // The existence check here lets showOrderDetail run only for listed rows; otherwise the
        // same category test decides whether to mark the list stale.
        if (list.any { it.id == orderId }) {
            showOrderDetail(orderId, status = status, evaluateFlag = evaluateFlag)
        } else if (belongsToThisCategory(status)) {
            needsRefresh = true
        }
    }

    private fun updateListState() {
        // Without a view there is nothing to redraw; the flags are read again when the view
        // returns.
        val holder = orderList ?: return
        // The centred spinner shows only before the first successful load; later loads use the
        // refresh layout's own header and footer.
        initialProgress?.visibility = if (!initialized && loading) View.VISIBLE else View.GONE
        emptyView?.isVisible = initialized && list.isEmpty()
        holder.isVisible = true
        // The quick-pay bar appears while any listed order has status "0"; onClick opens the first
        // such order.
        quickPayView?.isVisible = allowsQuickPay && list.any { it.status == "0" }
        // Refresh and load-more animations end only when no request is pending, so a superseded
        // request does not stop a newer one early.
        if (!loading) {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
        refreshLayout?.setNoMoreData(!hasMore)
    }

    /****************************************************** 界面交互 ************************************************************/
    override fun showProgress() {
        if (orderList != null) {
            LoadingDialog.show(context)
        }
    }

    override fun hideProgress() {
        if (orderList != null) {
            LoadingDialog.dissmiss()
        }
    }

    override fun showInfo(info: String?) {
        if (orderList != null) {
            ToastUtils.showToast(context, info)
        }
    }

    override fun showErrorMsg(msg: String?) {
        if (orderList != null) {
            ToastUtils.showToast(context, msg)
        }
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
        // Blank title or content aborts with an error toast instead of showing an empty
        // confirmation.
        if (orderList == null || title.isNullOrBlank() || content.isNullOrBlank()) {
            showErrorMsg("取消预订文案异常，请稍后重试")
            return
        }

        val logoutDialog = DialogNotify(requireContext(), title, content, "暂不取消", confirmText)
        dialogs.add(logoutDialog)
        logoutDialog.setOnDismissListener { dialogs.remove(logoutDialog) }
        logoutDialog.setOnClickButton(object : DialogNotify.OnClickButton {
            override fun onConfirm() {
                logoutDialog.dismiss()
                // Confirming sends preRetreat again with the cancel type and step supplied by the
                // presenter, using empty strings for null values.
                orderPresenter?.preRetreat(orderId, cancelType.orEmpty(), preStep.orEmpty())
            }

            override fun onCancel() {
                logoutDialog.dismiss()
            }

        })
        logoutDialog.show()
    }

    override fun showMeetingStarted() {
        showErrorMsg("当前会议已经开始，无法取消。")
    }

    override fun onClick(v: View) {
        if (orderList == null) return
        when (v.id) {
            R.id.order_quick_pay_rl -> {
                // Returns without action if no listed order has status "0" any more.
                val order = list.firstOrNull { it.status == "0" } ?: return
                startActivity(Intent(context, MyBookDetailActivity::class.java).putExtra("orderId", order.id))
            }
        }
    }

    /**
     * 展示取消或删除确认dialog
     */
    private fun showCancelOrDeleteDialog(id: Int, isCancel: Boolean) {
        if (orderList == null) return
        val deleteDialog = DeleteDialog(context, if (isCancel) "确定取消吗" else "确定删除吗")
        deleteDialog.setListener {
            // Checked again on confirm, because an event may have removed the order while the
            // dialog was open.
            if (orderList == null || list.none { it.id == id }) return@setListener
            if (isCancel) orderPresenter?.getOrderCancle(id) else orderPresenter?.getOrderDelete(id)
        }
        dialogs.add(deleteDialog)
        deleteDialog.setOnDismissListener { dialogs.remove(deleteDialog) }
        deleteDialog.show()
    }

    override fun onDelete(position: Int) {
        if (orderList == null) return
        val order = list.getOrNull(position) ?: return
        val id = order.id
        // Statuses "8" and "1" go through preRetreat, whose reply may arrive as showCancelConfirm.
        // Statuses "0" and "-1" ask for confirmation to cancel, and all others ask for
        // confirmation to delete.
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
        // The row's status picks the action: "0" opens payment, "1"/"8" open the visitor screen,
        // "6" opens evaluation or its result depending on evaluateFlag, "-1" offers cancel, and
        // any other status offers delete.
        when (order.status) {
            "0" -> {
                val intent = Intent(context, MyBookDetailPayActivity::class.java)
                    .putExtra("oderId", id.toString())
                    .putExtra("orderType", 0)
                startActivity(intent)
            }
            "1", "8" -> {
                val intent = Intent(context, MyMeetVisitorActivity::class.java).putExtra("oderId", id.toString())
                startActivity(intent)
            }
            "6" -> {
                if (order.evaluateFlag == "0") {
                    val intent = Intent(context, MyOrderEvaluateActivity::class.java)
                        .putExtra("position", position)
                        .putExtra("id", id.toString())
                    startActivity(intent)
                } else {
                    val intent = Intent(context, MyOrderEvaluateSuccessActivity::class.java)
                        .putExtra("id", id.toString())
                    startActivity(intent)
                }
            }
            "-1" -> {
                showCancelOrDeleteDialog(id, true)
            }
            else -> {//删除
                showCancelOrDeleteDialog(id, false)
            }
        }
    }


    override fun getEvalMoney(position: Int) {
        if (orderList == null) return
        val order = list.getOrNull(position) ?: return
        // Starts the reward flow; the presenter's answer comes back through showIsBindWeChat.
        orderPresenter?.getIsBindWeChat(order.id.toString())
    }

    /****************************************************** 领取奖励相关 ************************************************************/

    override fun showIsBindWeChat(isBind: Boolean, workId: String?) {
        // isAdded guards requireContext below, because the answer may arrive after the fragment is
        // detached.
        if (orderList != null && isAdded) {
            // When the account is bound, confirming asks the presenter to pay out for workId.
            // Otherwise, confirming opens the WeChat mini program at the login path through the
            // WeChat SDK.
            if (isBind) {
                val dialogNotify =
                    DialogNotify(requireContext(), "确认领取奖励", "您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。", "取消", "确定")
                dialogs.add(dialogNotify)
                dialogNotify.setOnDismissListener { dialogs.remove(dialogNotify) }
                dialogNotify.show()
                dialogNotify.setOnClickButton(object : DialogNotify.OnClickButton {
                    override fun onConfirm() {
                        if (orderList == null) return
                        orderPresenter?.pushEvaMoneyToWechat(workId)
                        dialogNotify.dismiss()
                    }

                    override fun onCancel() {
                        dialogNotify.dismiss()
                    }
                })
            } else {
                val dialogNotify = DialogNotify(
                    requireContext(),
                    "确认领取奖励",
                    "您确定领取奖励吗？\n\n您将跳转至“Acme官方”小程序进行授权，小程序授权成功后可继续回Acme APP进行领取，请确保您的 Acme APP手机号与微信手机号一致。\n",
                    "取消",
                    "确定"
                )
                dialogs.add(dialogNotify)
                dialogNotify.setOnDismissListener { dialogs.remove(dialogNotify) }
                dialogNotify.show()
                dialogNotify.setOnClickButton(object : DialogNotify.OnClickButton {
                    override fun onConfirm() {
                        if (orderList == null) return
                        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID" //拉起的小程序的id
                        req.path = "pages/workLogin/index" //非必传拉起小程序时的界面path
                        req.miniprogramType = 0
                        api.sendReq(req)
                        dialogNotify.dismiss()
                    }

                    override fun onCancel() {
                        dialogNotify.dismiss()
                    }
                })
            }
        }
    }

    override fun showEvaMoneyResult(info: String?) {
        if (orderList != null) {
            SnackBarUtil.show(getActivity(), getActivity()?.window?.decorView, "领取提示", info)
        }
    }
    override fun onDestroy() {
        // Disposed here instead of in onDestroyView, so events keep updating the retained list
        // while the view is rebuilt.
        orderEvents?.dispose()
        orderEvents = null
        super.onDestroy()
    }
}
