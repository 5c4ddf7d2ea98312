/*
 * Shows a paged list of meeting orders filtered to one group of statuses, and lets the user pay,
 * cancel, delete, evaluate or claim a reward from each row. Paging requests go to OrderPresenter,
 * and its callbacks merge results into the list that is shared with OrderAllNewAdapter. Loading
 * runs only while the page is both the selected category and resumed, and updatePageActivation
 * switches it on and off. Order-change events from RxBusX either patch rows in place or mark the
 * data stale for the next activation. updateListState then recomputes the progress, empty,
 * quick-pay and refresh-footer views from the shared flags.
 */
package com.evterix.epark.ui.fragments.odersfragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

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

/**
 * Acts as the view for OrderPresenter, the row listener for OrderAllNewAdapter and the click
 * listener for the quick-pay bar, and its host tells it through MeetingOrderCategoryPage whether
 * its category is selected.
 */
class OrderCancleFragment : androidx.fragment.app.Fragment(), OrderContract.OrderView,
    OrderAllNewAdapter.OnOrderListener, android.view.View.OnClickListener, MeetingOrderCategoryPage {

    /**
     * Selection alone does not start loading: updatePageActivation also needs the fragment resumed
     * and its view present.
     */
    override fun setCategorySelected(value: Boolean) {
        isCategorySelected = value
        updatePageActivation()
    }

    /**
     * The adapter receives this same list at creation, so every in-place change here must be
     * followed by the matching notify call on the adapter.
     */
    private val list = mutableListOf<OrderListDto>()

    /**
     * These statuses are sent with every list request, while displayStatuses decides whether an
     * order whose status changed still belongs on this page.
     */
    private val queryStatuses = listOf("2", "3", "4", "5")
    private val displayStatuses = listOf("2", "3", "4", "5")

    /**
     * Holds every dialog that is currently shown, so that onDestroyView can dismiss any still open
     * when the view goes away.
     */
    private val dialogs = mutableSetOf<Dialog>()
    /**
     * page is the last page that loaded successfully, and requestedPage is the one in flight;
     * responses for any other page are ignored.
     */
    private var page: Int = 0
    private var requestedPage: Int = 0
    /**
     * Stays false until the first successful load, and while false a load shows the centered
     * progress bar instead of the empty view.
     */
    private var initialized = false
    private var isPageActive = false
    private var isCategorySelected = false
    /**
     * Set by events that could change this category while its rows are not on screen, and cleared
     * by the next successful load.
     */
    private var needsRefresh = false
    /**
     * Holds a page cut off by onPause so that the next activation can request it again; 0 means no
     * page is pending.
     */
    private var pausedPage = 0
    /**
     * Becomes false when a page comes back shorter than the page size, which stops load-more and
     * shows the no-more-data footer.
     */
    private var hasMore = true
    /**
     * True from the time a request is sent until its response, its error or a cancellation
     * arrives.
     */
    private var loading = false
    private var orderList: androidx.recyclerview.widget.RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var initialProgress: android.widget.ProgressBar? = null
    private var adapter: OrderAllNewAdapter? = null
    private var quickPayView: android.view.View? = null
    private var emptyView: View? = null
    private var emptyMessage: TextView? = null
    private var emptyImage: ImageView? = null
    private var allowsQuickPay = false
    private var orderEvents: Disposable? = null
    /**
     * Holds the scroll position across a view rebuild, since the fragment and this field can
     * outlive the RecyclerView.
     */
    private var savedLayoutState: android.os.Parcelable? = null

    /* 界面业务 */
    internal var orderPresenter: OrderPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lives from onCreate to onDestroy, so events still arrive while the view
        // is gone, and it delivers them on the main thread because the handler changes the list
        // and the adapter.
        orderEvents = RxBusX.getInstance().toObservable(this, MeetingOrderChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> handleOrderChangedEvent(event) }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.order_all_test_fragment_layout, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.oder_all_lv)
        val smartRefreshLayout = view.findViewById<SmartRefreshLayout>(R.id.oder_all_ptr)
        // The progress bar is built in code and added to the refresh layout's parent, so the
        // layout file needs no view for it.
        val progressView = android.widget.ProgressBar(requireContext())

        orderList = recyclerView
        refreshLayout = smartRefreshLayout
        quickPayView = view.findViewById(R.id.order_quick_pay_rl)
        emptyView = view.findViewById(R.id.empty_root)
        emptyMessage = view.findViewById(R.id.empty_msg)
        emptyImage = view.findViewById(R.id.empty_img)
        emptyMessage?.text = "暂无订单"
        emptyImage?.background = CommonUtil.getDrawable(R.mipmap.noorder)
        // The initial progress bar sits centered next to the refresh layout in its parent
        (smartRefreshLayout.parent as ViewGroup).addView(
            progressView,
            android.widget.RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(android.widget.RelativeLayout.CENTER_IN_PARENT)
            }
        )
        // The bar starts hidden, and updateListState shows it only for a first load that is still
        // running.
        progressView.visibility = android.view.View.GONE
        initialProgress = progressView

        // A new presenter is created for each view and detached in onDestroyView, so no callback
        // reaches a view that has been destroyed.
        orderPresenter = OrderPresenter(this)
        adapter = OrderAllNewAdapter(requireContext(), list)
        adapter?.setOrderInterface(this)
        orderList?.layoutManager = LinearLayoutManager(context)
        orderList?.adapter = adapter
        // Restores the scroll position saved by onDestroyView when the fragment comes back from
        // the back stack, and then clears it so it is used only once.
        val restoredState = savedLayoutState
        if (restoredState != null) {
            orderList?.layoutManager?.onRestoreInstanceState(restoredState)
        }
        savedLayoutState = null
        // Brings the empty view and footer into line with the data kept from the previous view,
        // before any new request is made.
        updateListState()
        quickPayView?.setOnClickListener(this)

        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // A pull to refresh always reloads page 1, and requestOrderList lets it replace a
                // page request that is still in flight.
                if (orderList != null) {
                    requestOrderList(1)
                }
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Load-more is ignored while a request is running or when the last page was short,
                // so page + 1 is never asked for twice.
                if (orderList != null && !loading && hasMore) {
                    requestOrderList(page + 1)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Resuming can be the last condition that is met, so activation is checked again here.
        updatePageActivation()
    }

    override fun onPause() {
        isPageActive = false
        // A list request cancelled here is sent again on the next activation.
        if (loading) pausedPage = requestedPage
        // Cancelling the presenter request means no callback will clear loading, so it is cleared
        // here, which lets the footer finish and lets the next request through.
        loading = false
        orderPresenter?.cancelListRequest()
        updateListState()
        super.onPause()
    }

    override fun onDestroyView() {
        // The layout state has to be captured before orderList is set to null below.
        savedLayoutState = orderList?.layoutManager?.onSaveInstanceState()
        isPageActive = false
        orderPresenter?.detachView()
        quickPayView?.setOnClickListener(null)
        refreshLayout?.setOnRefreshLoadMoreListener(null)
        // Iterates over a copy, because each dialog's dismiss listener removes it from dialogs
        // while the loop runs.
        dialogs.toList().forEach { it.dismiss() }
        dialogs.clear()
        orderList?.adapter = null
        adapter?.setOrderInterface(null)
        adapter = null
        orderPresenter = null
        initialProgress = null
        // A null orderList is what every presenter and adapter callback checks to know that the
        // view is gone, so it has to be cleared.
        orderList = null
        refreshLayout = null
        quickPayView = null
        emptyView = null
        emptyMessage = null
        emptyImage = null
        super.onDestroyView()
    }

    private fun updatePageActivation() {
        // The page is active only when it is selected, resumed and has a view, and nothing is done
        // unless this result differs from the current state.
        val shouldBeActive = isCategorySelected && isResumed && this.orderList != null
        if (shouldBeActive == isPageActive) {
            return
        }

        isPageActive = shouldBeActive
        // On deactivation any request still in flight is dropped, and later callbacks for it
        // return early because of the requestedPage check.
        if (!shouldBeActive) {
            loading = false
            orderPresenter?.cancelListRequest()
            updateListState()
            return
        }

        // The first activation always loads. Later activations reload only if an event marked the
        // data stale, or ask again for the page a pause cut short.
        if (!initialized) {
            requestOrderList(1)
        } else if (needsRefresh) {
            requestOrderList(1)
        } else if (pausedPage > 0) {
            requestOrderList(pausedPage)
        }
        // Cleared on every activation, so a cut-off page is asked for again at most once, and not
        // at all when page 1 was reloaded instead.
        pausedPage = 0
    }

    private fun requestOrderList(pageToLoad: Int) {
        // Only a page-1 request may replace a running one. For example, a refresh during a page-3
        // load sets requestedPage to 1, so the page-3 response is then thrown away in showListDto.
        if (loading && pageToLoad != 1) return

        loading = true
        requestedPage = pageToLoad
        if (pageToLoad == 1) {
            // A reload from page 1 clears the no-more-data footer at once, and updateListState
            // sets it again from hasMore once the response arrives.
            refreshLayout?.setNoMoreData(false)
        }
        updateListState()
        // Asks for 6 orders per page, the same number that showListDto uses to decide hasMore.
        orderPresenter?.listMeetingOrderInfo(pageToLoad, 6, queryStatuses)
    }

    override fun showListDto(requestedPage: Int, listDtos: List<OrderListDto>) {
        // Drops a response that arrives after the view is destroyed or after a newer request has
        // taken its place.
        if (orderList == null || requestedPage != this.requestedPage) return

        if (requestedPage == 1) {
            list.clear()
            val seen = mutableSetOf<Int>()
            // Page 1 replaces the list and keeps the first row for each id, so ids [7, 7, 9]
            // become [7, 9].
            list.addAll(listDtos.filter { seen.add(it.id) })
            adapter?.notifyDataSetChanged()
            orderList?.scrollToPosition(0)
        } else {
            val oldSize = list.size
            // Later pages append only ids that are not already listed, so rows that moved between
            // pages do not show up twice, and the insert is notified from the old end of the list.
            val existingIds = list.map { it.id }.toSet()
            val appended = listDtos.filterNot { existingIds.contains(it.id) }
            list.addAll(appended)
            if (appended.isNotEmpty()) {
                adapter?.notifyItemRangeInserted(oldSize, appended.size)
            }
        }
        page = requestedPage
        initialized = true
        // The check uses the raw response size before duplicates are removed: 6 rows keeps
        // load-more on, and 4 rows turns it off.
        hasMore = listDtos.size >= 6
        needsRefresh = false
        loading = false
        updateListState()
    }

    override fun showListError(requestedPage: Int, message: String) {
        // An error for a page that is no longer requested is ignored; otherwise the spinners stop
        // and the list keeps its rows.
        if (requestedPage != this.requestedPage) return
        loading = false
        updateListState()
        showErrorMsg(message)
    }

    override fun showOrderDetail(orderId: Int, status: String?, evaluateFlag: String?) {
        // Updates one row when the presenter reports an order's new status or evaluate flag.
        val index = list.indexOfFirst { it.id == orderId }
        if (index < 0) {
            // When the order is not listed but its status belongs here, it cannot be inserted in
            // place, so the next activation reloads page 1.
            if (belongsToThisCategory(status)) {
                needsRefresh = true
            }
            return
        }

        // A known order whose new status no longer belongs to this category is removed from the
        // list.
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
        if (changed) {
            adapter?.notifyItemChanged(index)
        }
        // The quick-pay bar and the empty view depend on row statuses, so they are recomputed even
        // when no row changed.
        updateListState()
    }

    override fun showOrderDeleted(orderId: Int) {
        val index = list.indexOfFirst { it.id == orderId }
        // Unknown ids are ignored, so a delete that is reported twice does nothing the second
        // time.
        if (index < 0) return

        list.removeAt(index)
        adapter?.notifyItemRemoved(index)
        updateListState()
    }

    private fun belongsToThisCategory(status: String?): Boolean {
        // A null status counts as belonging. With the statuses above, "4" belongs and "1" does
        // not.
        return displayStatuses.isEmpty() || status == null || displayStatuses.contains(status)
    }

    private fun handleOrderChangedEvent(event: MeetingOrderChangedEvent) {
        // Unselected pages do not patch their rows and only mark themselves to reload on the next
        // activation.
        if (!isCategorySelected) {
            needsRefresh = true
            return
        }
        when (event.kind) {
            MeetingOrderChangedEvent.Kind.DELETED -> showOrderDeleted(event.orderId)
            // Status "4" is in displayStatuses, so a listed order is updated in place, and an
            // unlisted one marks the page for reload.
            MeetingOrderChangedEvent.Kind.CANCELLED -> applyConfirmedChange(event.orderId, status = "4")
            // Status "1" is not in displayStatuses, so a listed order is removed through
            // showOrderDetail, and an unlisted one is ignored.
            MeetingOrderChangedEvent.Kind.PAYMENT -> applyConfirmedChange(event.orderId, status = "1")
            MeetingOrderChangedEvent.Kind.EVALUATED -> {
                val index = list.indexOfFirst { it.id == event.orderId }
                if (index >= 0) {
                    // The evaluated row's flag is set to "1", and the lottery value is replaced
                    // only when the event carries one.
                    list[index].evaluateFlag = "1"
                    event.evalLottery?.let { list[index].evalLottery = it }
                    adapter?.notifyItemChanged(index)
                }
            }
            MeetingOrderChangedEvent.Kind.REWARD -> {
                val index = list.indexOfFirst { it.id == event.orderId }
                if (index >= 0) {
                    // A reward event changes only evalLotteryId on a listed row, and rows that are
                    // not listed are ignored.
                    list[index].evalLotteryId = "1"
                    adapter?.notifyItemChanged(index)
                }
            }
            else -> Unit
        }
    }

    private fun applyConfirmedChange(orderId: Int, status: String? = null, evaluateFlag: String? = null) {
        // Listed orders go through showOrderDetail, and an absent order triggers a reload only if
        // its new status belongs to this category.
        val existsInList = list.any { it.id == orderId }
        when {
            existsInList -> showOrderDetail(orderId, status, evaluateFlag)
            belongsToThisCategory(status) -> needsRefresh = true
        }
    }

    private fun updateListState() {
        val recyclerView = orderList ?: return
        // The centered bar shows only for a load before the first success; after that, the refresh
        // layout's own header and footer show progress.
        val showInitialProgress = !initialized && loading
        initialProgress?.visibility = if (showInitialProgress) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        // The empty view waits for a successful load, so it does not flash before the first
        // response.
        emptyView?.visibility = if (initialized && list.isEmpty()) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        recyclerView.visibility = android.view.View.VISIBLE
        // The quick-pay bar needs allowsQuickPay and at least one row with status "0", the same
        // row that onClick opens.
        quickPayView?.visibility = if (allowsQuickPay && list.any { it.status == "0" }) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }

        // The refresh header and footer are finished only when no request is pending, so a
        // replaced request does not stop the spinner of the new one.
        if (!loading) {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
        refreshLayout?.setNoMoreData(!hasMore)
    }


    /**
     * Each presenter callback below first checks orderList, so a response that arrives after
     * onDestroyView does not touch a context that is gone.
     */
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

    override fun showCancelConfirm(orderId: Int, title: String?, content: String?, cancelType: String?, preStep: String?, confirmText: String?) {
        // If the confirmation text is missing, an error is shown instead of an empty dialog.
        if (orderList == null || title.isNullOrBlank() || content.isNullOrBlank()) {
            showErrorMsg("取消预订文案异常，请稍后重试")
            return
        }

        val dialog = DialogNotify(requireContext(), title, content, "暂不取消", confirmText)
        // The dismiss listener takes the dialog out of dialogs whichever way it closes.
        dialogs.add(dialog)
        dialog.setOnDismissListener { dialogs.remove(dialog) }
        dialog.setOnClickButton(object : DialogNotify.OnClickButton {
            override fun onConfirm() {
                dialog.dismiss()
                // Null cancelType or preStep values go to preRetreat as empty strings.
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

    override fun onClick(view: android.view.View) {
        if (orderList == null) return

        val oderId: Int
        when (view.id) {
            R.id.order_quick_pay_rl -> {
                // The bar opens the detail screen of the first row with status "0", and does
                // nothing if no such row is left.
                oderId = list.firstOrNull { it.status == "0" }?.id ?: return
                startActivity(
                    android.content.Intent(context, MyBookDetailActivity::class.java)
                        .putExtra("orderId", oderId)
                )
            }

        }
    }

    private fun showCancelOrDeleteDialog(oderId: Int, isCancel: Boolean) {
        if (orderList == null) return

        val deleteDialog = DeleteDialog(context, if (isCancel) "确定取消吗" else "确定删除吗")

        deleteDialog.setListener {
            // At confirm time the view and the order are checked again, since either may have gone
            // while the dialog was open.
            if (orderList == null) return@setListener
            val oder = list.find { it.id == oderId }
            if (oder == null) return@setListener
            if (isCancel) {
                orderPresenter?.getOrderCancle(oderId)
            } else {
                orderPresenter?.getOrderDelete(oderId)
            }

        }
        dialogs.add(deleteDialog)
        deleteDialog.setOnDismissListener { dialogs.remove(deleteDialog) }

        deleteDialog.show()
    }

    override fun onDelete(position: Int) {
        if (orderList == null) return
        val oder = list.getOrNull(position) ?: return
        val oderId = oder.id
        // Statuses "8" and "1" go straight to preRetreat with cancel type "0", whose reply can
        // come back through showCancelConfirm; other statuses get a local confirm dialog.
        if (oder.status == "8" || oder.status == "1") {
            orderPresenter?.preRetreat(oderId, "0", "")
        } else {
            // Statuses "0" and "-1" confirm a cancel, and every other status confirms a delete.
            showCancelOrDeleteDialog(oderId, oder.status == "0" || oder.status == "-1")
        }
    }

    override fun showIsBindWeChat(isBind: Boolean, workId: String) {
        if (orderList == null) return
        // requireContext below would throw once the fragment is detached, so detached calls stop
        // here.
        if (!isAdded) return

        if (isBind) {
            val dialogNotify = DialogNotify(
                requireContext(),
                "确认领取奖励",
                "您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。",
                "取消",
                "确定"
            )

            // Both branches register their dialog in dialogs so that onDestroyView can dismiss it.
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
            val dialogNotify = DialogNotify(requireContext(), "确认领取奖励",
                "您确定领取奖励吗？\n\n您将跳转至“Acme官方”小程序进行授权，小程序授权成功后可继续回Acme APP进行领取，请确保您的 Acme APP手机号与微信手机号一致。\n",
                "取消", "确定"
            )
            dialogs.add(dialogNotify)
            dialogNotify.setOnDismissListener { dialogs.remove(dialogNotify) }
            dialogNotify.show()
            dialogNotify.setOnClickButton(object : DialogNotify.OnClickButton {
                override fun onConfirm() {
                    if (orderList == null) return
                    // Opens the WeChat mini program at pages/workLogin/index through the WeChat
                    // SDK, instead of paying out directly as the bound branch does.
                    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                    req.path = "pages/workLogin/index"                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 0 //可选打开 开发版，体验版和正式版
                    api.sendReq(req)
                    dialogNotify.dismiss()
                }

                override fun onCancel() {
                    dialogNotify.dismiss()
                }


            })

        }
    }

    override fun showEvaMoneyResult(info: String?) {
        if (orderList == null) return
        // The snackbar is anchored on the host activity's decor view and gets nulls when the
        // fragment is detached.
        val activity = activity
        val v = activity?.window?.decorView
        SnackBarUtil.show(activity, v, "领取提示", info)
    }

    override fun getEvalMoney(position: Int) {
        if (orderList == null) return
        val orderItemDto: OrderListDto = list.getOrNull(position) ?: return
        val id = orderItemDto.id
        // The bind check is called with the order id as a string, and its result comes back
        // through showIsBindWeChat.
        orderPresenter?.getIsBindWeChat(id.toString())
    }

    override fun onPay(position: Int) {
        if (orderList == null) return
        val orderItemDto: OrderListDto = list.getOrNull(position) ?: return
        val oderId = orderItemDto.id
        // The row action depends on status: "0" opens payment, "1" and "8" open the visitor
        // screen, "6" opens evaluation or its result, "-1" confirms a cancel, and anything else
        // confirms a delete.
        when (orderItemDto.status) {
            "0" -> startActivity(
                Intent(context, MyBookDetailPayActivity::class.java)
                    .putExtra("oderId", oderId.toString())
                    .putExtra("orderType", 0)
            )

            "1", "8" -> startActivity(
                Intent(context, MyMeetVisitorActivity::class.java).putExtra(
                    "oderId",
                    oderId.toString()
                )
            )

            "6" -> if (orderItemDto.evaluateFlag == "0") {
                // Status "6" with evaluateFlag "0" opens the evaluation form and passes the row
                // position along with the id.
                startActivity(
                    Intent(context, MyOrderEvaluateActivity::class.java)
                        .putExtra("position", position).putExtra("id", oderId.toString())
                )
            } else {
                startActivity(
                    Intent(context, MyOrderEvaluateSuccessActivity::class.java)
                        .putExtra("id", oderId.toString())
                )
            }

            "-1" -> showCancelOrDeleteDialog(oderId, true)
            else -> showCancelOrDeleteDialog(oderId, false)
        }
    }

    override fun onDestroy() {
        // Disposed only here, to match the subscribe in onCreate, since the handler uses only
        // fragment fields and guards its own view access.
        orderEvents?.dispose()
        orderEvents = null
        super.onDestroy()
    }


}
