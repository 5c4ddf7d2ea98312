/*
 * Shows a paged, pull-to-refresh list of meeting orders fetched through OrderPresenter, and keeps
 * that list in step with order-change events from the RxBusX bus. Loading happens only while the
 * page is active, meaning selected as a category, resumed and holding a view. updatePageActivation
 * is the gate for this, while onPause and onDestroyView cancel requests or tear things down.
 * Presenter replies come back through showListDto and showListError tagged with the page they
 * answer, and a reply for any page but the latest request is dropped. Row callbacks from
 * OrderAllNewAdapter are routed by order status to other activities, confirmation dialogs or
 * presenter calls, and every dialog is tracked so it can be dismissed along with the view.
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

class OrderAlreadyPayFragment : Fragment(), OrderContract.OrderView,
    OrderAllNewAdapter.OnOrderListener, View.OnClickListener,
    MeetingOrderCategoryPage {
    /**
     * queryStatuses is what the server is asked for, while displayStatuses decides whether a
     * reported status still belongs on this page; a known row whose new status falls outside
     * displayStatuses is removed.
     */
    private val queryStatuses = listOf("1")
    private val displayStatuses = listOf("1", "8", "9")
    /**
     * The adapter is built over this same list, so every mutation must be followed by the matching
     * notify call. Because the list outlives the view, changes made while no view exists appear
     * once onViewCreated wraps it in a new adapter.
     */
    private val list = mutableListOf<OrderListDto>()

    /**
     * Each dialog removes itself on dismiss, and onDestroyView dismisses whatever is still open.
     */
    private val dialogs = mutableSetOf<Dialog>()

    /**
     * page is the last page applied to the list, while requestedPage is the latest page asked for.
     * Replies are matched against requestedPage to discard stale ones.
     */
    private var page = 0
    private var requestedPage = 0
    /**
     * hasMore is true when the last reply held at least a full page of 6 items.
     */
    private var hasMore = true
    private var loading = false
    /**
     * initialized becomes true after the first successful reply, which switches the UI from the
     * first-load progress bar to the empty view.
     */
    private var initialized = false
    /**
     * needsRefresh records a change that could not be applied to the list, so the next activation
     * reloads page 1 instead.
     */
    private var needsRefresh = false
    /**
     * pausedPage is the page whose in-flight request onPause cancelled, or 0 when none was
     * cancelled.
     */
    private var pausedPage = 0
    private var allowsQuickPay = false
    private var isCategorySelected = false
    private var isPageActive = false
    /**
     * The fragment outlives its view, so the scroll position is kept here between onDestroyView
     * and the next onViewCreated.
     */
    private var savedLayoutState: Parcelable? = null
    private var orderList: RecyclerView? = null

    private var refreshLayout: SmartRefreshLayout? = null

    private var adapter: OrderAllNewAdapter? = null

    private var orderPresenter: OrderPresenter? = null

    private var quickPayView: View? = null

    private var emptyView: View? = null

    private var emptyMessage: TextView? = null

    private var emptyImage: ImageView? = null

    private var initialProgress: ProgressBar? = null

    /**
     * This subscription is scoped to the fragment, from onCreate to onDestroy, rather than to the
     * view.
     */
    private var orderEvents: Disposable? = null

    override fun setCategorySelected(value: Boolean) {
        isCategorySelected = value
        updatePageActivation()
    }

    /**
     * The page is active only when selected, resumed and holding a view. The early return means
     * repeated calls with no change trigger no reload. Going inactive drops the loading flag and
     * cancels the request, so a late reply cannot match an active load.
     */
    private fun updatePageActivation() {
        val active = isCategorySelected && isResumed && orderList != null
        if (active == isPageActive) return
        isPageActive = active
        if (!active) {
            loading = false
            orderPresenter?.cancelListRequest()
            updateListState()
            return
        }
        when {
            // The first activation loads page 1. Later activations reload only if a change was
            // recorded while inactive, or ask again for the page a pause cut short; otherwise the
            // current list and scroll position are kept.
            !initialized -> requestOrderList(1)
            needsRefresh -> requestOrderList(1)
            pausedPage > 0 -> requestOrderList(pausedPage)
        }
        // This is cleared after any activation, including one where a needsRefresh reload of page
        // 1 takes the place of the paused page.
        pausedPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Delivery is moved to the main thread because the handler mutates the list and notifies
        // the adapter.
        orderEvents = RxBusX.getInstance().toObservable(this, MeetingOrderChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleOrderChangedEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.order_all_test_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.oder_all_lv)
        val layout = view.findViewById<SmartRefreshLayout>(R.id.oder_all_ptr)
        orderList = recyclerView
        refreshLayout = layout
        quickPayView = view.findViewById(R.id.order_quick_pay_rl)
        emptyView = view.findViewById(R.id.empty_root)
        emptyMessage = view.findViewById(R.id.empty_msg)
        emptyImage = view.findViewById(R.id.empty_img)

        // The empty-state text and image are set once per view.
        emptyMessage?.text = "暂无订单"
        emptyImage?.background = CommonUtil.getDrawable(R.mipmap.noorder)

        // Centered progress bar shown only while the first page loads
        initialProgress = ProgressBar(requireContext()).also { progressBar ->
            (layout.parent as ViewGroup).addView(progressBar, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })

            // The bar starts hidden, and only updateListState shows it.
            progressBar.visibility = View.GONE
        }

        // A new presenter is made for each view, because onDestroyView detaches and drops the old
        // one.
        orderPresenter = OrderPresenter(this)
        adapter = OrderAllNewAdapter(requireContext(), list).also { adp ->
            adp.setOrderInterface(this)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The saved scroll state is restored once and then cleared, so a later view does not reuse
        // it.
        savedLayoutState?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
        savedLayoutState = null
        // This runs before any load. With initialized and loading both false, neither the progress
        // bar nor the empty view shows yet.
        this.updateListState()
        quickPayView?.setOnClickListener(this)

        layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always asks for page 1, which requestOrderList lets override a load
                // already in flight.
                if (orderList != null) requestOrderList(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more needs an idle page with more data. For example, after page 2 has been
                // applied it asks for page 3.
                if (orderList != null && !loading && hasMore) {
                    requestOrderList(page + 1)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // onPause set isPageActive to false, so this call sees a change and can reissue a
        // cancelled or pending load.
        updatePageActivation()
    }

    override fun onPause() {
        // For example, if page 3 was loading when the pause came, pausedPage becomes 3 and that
        // page is requested again on resume, unless needsRefresh reloads page 1 instead.
        isPageActive = false
        // A list request cancelled here is sent again on the next activation.
        if (loading) pausedPage = requestedPage
        loading = false
        orderPresenter?.cancelListRequest()
        updateListState()
        super.onPause()
    }

    override fun onDestroyView() {
        // The scroll state is saved before the RecyclerView reference is cleared below.
        savedLayoutState = orderList?.layoutManager?.onSaveInstanceState()
        isPageActive = false
        orderPresenter?.detachView()
        quickPayView?.setOnClickListener(null)
        refreshLayout?.setOnRefreshLoadMoreListener(null)
        // The set is copied first, because each dismiss listener removes its dialog from the set
        // during the loop.
        dialogs.toList().forEach(Dialog::dismiss)
        dialogs.clear()
        // Detaching the adapter and its listener keeps the old view tree from calling back into
        // this fragment.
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
     * A page-1 request may preempt one in flight: requestedPage changes, so the older reply is
     * ignored. Any other page is refused while loading. The page size of 6 sent here must match
     * the hasMore threshold in showListDto.
     */
    private fun requestOrderList(pageToLoad: Int) {
        if (loading && pageToLoad != 1) return
        loading = true
        requestedPage = pageToLoad
        // A refresh clears the no-more-data footer that a previous last page may have set.
        if (pageToLoad == 1) refreshLayout?.setNoMoreData(false)
        updateListState()
        orderPresenter?.listMeetingOrderInfo(
            pageToLoad, 6, queryStatuses
        )
    }

    /**
     * Page 1 replaces the list and removes duplicate ids. Later pages append only ids not already
     * shown. For example, with ids 1 to 6 shown, a page-2 reply of 5 to 10 inserts only 7 to 10,
     * at position 6.
     */
    override fun showListDto(requestedPage: Int, listDtos: List<OrderListDto>) {
        if (orderList == null || requestedPage != this.requestedPage) return
        if (requestedPage == 1) {
            list.clear()
            list.addAll(listDtos.distinctBy(OrderListDto::getId))
            adapter?.notifyDataSetChanged()
            orderList?.scrollToPosition(0)
        } else {
            val startPos = list.size
            val existingIds = list.map(OrderListDto::getId).toSet()
            val newItems = listDtos.filter { it.id !in existingIds }

            list.addAll(newItems)
            if (newItems.isNotEmpty()) {
                adapter?.notifyItemRangeInserted(
                    startPos, newItems.size
                )
            }
        }
        page = requestedPage
        initialized = true
        // hasMore uses the raw reply size before ids are filtered out, so duplicates do not end
        // paging early: 6 returned with 2 duplicates still counts as a full page.
        hasMore = listDtos.size >= 6
        // Any successful reply clears the pending refresh flag, including replies for later pages.
        needsRefresh = false
        loading = false
        updateListState()
    }

    override fun showListError(requestedPage: Int, message: String) {
        // A stale error is ignored so it cannot stop a newer load. A current error keeps the rows
        // already shown.
        if (requestedPage != this.requestedPage) return
        loading = false
        updateListState() // 保留当前已加载列表，只关闭刷新状态并提示错误
        showErrorMsg(message)
    }

    /**
     * This applies a single order's reported state. If the order is absent, a status that belongs
     * here schedules a reload. A status that no longer belongs removes the row. Otherwise only the
     * fields that changed are written, and the row is redrawn only if one did.
     */
    override fun showOrderDetail(orderId: Int, status: String?, evaluateFlag: String?) {
        val index = list.indexOfFirst { it.id == orderId }
        if (index < 0) {
            if (belongsToThisCategory(status)) needsRefresh = true
            return
        }
        if (status != null && !belongsToThisCategory(status)) {
            showOrderDeleted(orderId)
            return
        }
        val item = list[index]
        // For example, a row with status "1" and a report of "8" writes the new value and yields
        // true. A report of "1" or null yields false.
        val statusChanged = status?.takeIf { it != item.status }?.also { item.status = it } != null
        val flagChanged = evaluateFlag?.takeIf { it != item.evaluateFlag }
            ?.also { item.evaluateFlag = it } != null
        if (statusChanged || flagChanged) adapter?.notifyItemChanged(index)
        updateListState()
    }

    override fun showOrderDeleted(orderId: Int) {
        // Unknown ids are ignored, so a delete reported twice is harmless.
        val index = list.indexOfFirst { it.id == orderId }
        if (index < 0) return
        list.removeAt(index)
        adapter?.notifyItemRemoved(index)
        updateListState()
    }

    /**
     * A null status, or an empty displayStatuses, counts as belonging. For example, "9" belongs
     * and "4" does not.
     */
    private fun belongsToThisCategory(status: String?): Boolean =
        displayStatuses.isEmpty() || status == null || status in displayStatuses

    private fun handleOrderChangedEvent(event: MeetingOrderChangedEvent) {
        // While the category is unselected, events are not applied. The next activation reloads
        // page 1 instead.
        if (!isCategorySelected) {
            needsRefresh = true
            return
        }
        when (event.kind) {
            MeetingOrderChangedEvent.Kind.PAYMENT -> applyConfirmedChange(event.orderId, "1")
            // Status "4" is outside displayStatuses, so a cancelled order that is shown gets
            // removed, and one that is absent is ignored.
            MeetingOrderChangedEvent.Kind.CANCELLED -> applyConfirmedChange(event.orderId, "4")
            MeetingOrderChangedEvent.Kind.DELETED -> showOrderDeleted(event.orderId)
            // Evaluation and reward events only touch rows already present. They never schedule a
            // reload.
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

    private fun applyConfirmedChange(
        orderId: Int,
        status: String? = null,
        evaluateFlag: String? = null,
    ) {
        // An absent order triggers a reload only if its new status would appear here.
        if (list.any { it.id == orderId }) showOrderDetail(orderId, status, evaluateFlag)
        else if (belongsToThisCategory(status)) needsRefresh = true
    }

    /**
     * Every visibility is derived from the current flags and list, so this can be called after any
     * change. It needs a view. The refresh and load-more spinners are finished only when no load
     * is in flight.
     */
    private fun updateListState() {
        val recyclerView = orderList ?: return
        initialProgress?.visibility = if (!initialized && loading) View.VISIBLE else View.GONE
        emptyView?.visibility = if (initialized && list.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = View.VISIBLE
        quickPayView?.visibility =
            if (allowsQuickPay && list.any { it.status == "0" }) View.VISIBLE else View.GONE
        if (!loading) {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
        refreshLayout?.setNoMoreData(!hasMore)
    }

    override fun showProgress() {
        // These presenter callbacks are ignored once the view is gone.
        if (orderList == null) return
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        if (orderList == null) return
        LoadingDialog.dissmiss()
    }

    override fun showInfo(info: String?) {
        if (orderList == null) return
        ToastUtils.showToast(context, info)
    }

    override fun showErrorMsg(msg: String?) {
        if (orderList == null) return
        ToastUtils.showToast(context, msg)
    }

    override fun showReTreatMsg(msg: String?) = showInfo(msg)

    override fun showCancle(info: String?) = showInfo(info)

    override fun showCancelConfirm(
        orderId: Int,
        title: String?,
        content: String?,
        cancelType: String?,
        preStep: String?,
        confirmText: String?,
    ) {
        // Blank dialog text shows an error toast instead of a dialog. On confirm, null cancelType
        // and preStep are passed as empty strings.
        if (orderList == null || title.isNullOrBlank() || content.isNullOrBlank()) {
            showErrorMsg("取消预订文案异常，请稍后重试")
            return
        }
        DialogNotify(
            requireContext(), title, content, "暂不取消", confirmText
        ).also { dialog ->
            dialogs.add(dialog)
            dialog.setOnDismissListener { dialogs.remove(dialog) }
            dialog.setOnClickButton(object : DialogNotify.OnClickButton {
                override fun onConfirm() {
                    dialog.dismiss()
                    orderPresenter?.preRetreat(orderId, cancelType.orEmpty(), preStep.orEmpty())
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
        }.show()
    }

    override fun showMeetingStarted() = showErrorMsg("当前会议已经开始，无法取消。")

    override fun onClick(view: View) {
        if (orderList == null) return
        when (view.id) {
            // Quick pay opens the detail page of the first row with status "0", if there is one.
            R.id.order_quick_pay_rl -> list.firstOrNull { it.status == "0" }?.let { item ->
                startActivity(
                    Intent(
                        context, MyBookDetailActivity::class.java
                    ).putExtra(
                        "orderId", item.id
                    )
                )
            }
        }
    }

    /**
     * On confirm, the view is checked again, along with whether the order is still listed, since
     * an event may have removed it while the dialog was open.
     */
    private fun showCancelOrDeleteDialog(id: Int, isCancel: Boolean) {
        if (orderList == null) return
        DeleteDialog(context, if (isCancel) "确定取消吗" else "确定删除吗").also { dialog ->
            dialog.setListener {
                if (orderList == null) return@setListener
                list.any { it.id == id }.takeIf { it }?.let {
                    if (isCancel) orderPresenter?.getOrderCancle(id)
                    else orderPresenter?.getOrderDelete(id)
                }
            }
            dialogs.add(dialog)
            dialog.setOnDismissListener { dialogs.remove(dialog) }
        }.show()
    }

    /**
     * getOrNull guards against positions that went stale after a removal. Rows with status "8" or
     * "1" go through preRetreat with type "0". Other rows ask to cancel when the status is "0" or
     * "-1", and to delete otherwise.
     */
    override fun onDelete(position: Int) {
        if (orderList == null) return
        val item = list.getOrNull(position) ?: return
        val id = item.id
        if (item.status == "8" || item.status == "1") {
            orderPresenter?.preRetreat(id, "0", "")
        } else {
            //取消和删除直接走这个方法
            showCancelOrDeleteDialog(id, item.status == "0" || item.status == "-1")
        }
    }

    /**
     * The action is chosen by status. For status "6", the evaluateFlag value "0" opens the
     * evaluation form, and any other value opens the evaluation-success page. Unmatched statuses
     * fall through to the delete dialog.
     */
    override fun onPay(position: Int) {
        if (orderList == null) return
        val item = list.getOrNull(position) ?: return
        val id = item.id
        when (item.status) {
            "0" -> startActivity(
                Intent(
                    context, MyBookDetailPayActivity::class.java
                ).putExtra("oderId", id.toString()).putExtra("orderType", 0)
            )

            "1", "8" -> startActivity(
                Intent(
                    context, MyMeetVisitorActivity::class.java
                ).putExtra("oderId", id.toString())
            )

            "-1" -> showCancelOrDeleteDialog(id, true)
            "6" -> if (item.evaluateFlag == "0") {
                startActivity(
                    Intent(
                        context, MyOrderEvaluateActivity::class.java
                    ).putExtra("position", position).putExtra("id", id.toString())
                )
            } else {
                startActivity(
                    Intent(
                        context, MyOrderEvaluateSuccessActivity::class.java
                    ).putExtra("id", id.toString())
                )
            }

            else -> showCancelOrDeleteDialog(id, false)
        }
    }

    /**
     * The presenter answers through showIsBindWeChat with the binding result and a workId.
     */
    override fun getEvalMoney(position: Int) {
        if (orderList == null) return
        val item = list.getOrNull(position) ?: return
        orderPresenter?.getIsBindWeChat(item.id.toString())
    }

    override fun showIsBindWeChat(isBind: Boolean, workId: String?) {
        // isAdded is also checked, because requireContext throws when the fragment is detached.
        if (orderList == null || !isAdded) return
        if (isBind) {
            // When WeChat is bound, confirming asks the presenter to pay the reward through WeChat
            // using workId.
            DialogNotify(
                requireContext(),
                "确认领取奖励",
                "您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。",
                "取消",
                "确定"
            ).also { dialog ->
                dialogs.add(dialog)
                dialog.setOnDismissListener { dialogs.remove(dialog) }
            }.also { dialog ->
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
            }
        } else {
            // When WeChat is not bound, confirming opens a WeChat mini program page through the
            // WeChat OpenSDK.
            DialogNotify(
                requireContext(),
                "确认领取奖励",
                "您确定领取奖励吗？\n\n您将跳转至“Acme官方”小程序进行授权，小程序授权成功后可继续回Acme APP进行领取，请确保您的 Acme APP手机号与微信手机号一致。\n",
                "取消",
                "确定"
            ).also { dialog ->
                dialogs.add(dialog)
                dialog.setOnDismissListener { dialogs.remove(dialog) }
            }.also { dialog ->
                dialog.show()
                dialog.setOnClickButton(object : DialogNotify.OnClickButton {
                    override fun onConfirm() {
                        if (orderList == null) return
                        val appId = "YOUR_WECHAT_APP_ID" //微信APPID
                        val originalId = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
                        val api = WXAPIFactory.createWXAPI(context, appId)

                        val req = WXLaunchMiniProgram.Req() // 填小程序原始id
                        req.userName = originalId

                        //拉起小程序页面的路径
                        val path = "pages/workLogin/index"
                        req.path = path
                        req.miniprogramType = 0
                        api.sendReq(req)
                        dialog.dismiss()
                    }

                    override fun onCancel() {
                        dialog.dismiss()
                    }
                })
            }
        }
    }

    override fun showEvaMoneyResult(info: String?) {
        if (orderList == null) return
        SnackBarUtil.show(activity, activity?.window?.decorView, "领取提示", info)
    }

    override fun onDestroy() {
        // The subscription is disposed here rather than with the view, so events are still
        // received between onDestroyView and the next onViewCreated.
        orderEvents?.dispose()
        orderEvents = null
        super.onDestroy()
    }

}
