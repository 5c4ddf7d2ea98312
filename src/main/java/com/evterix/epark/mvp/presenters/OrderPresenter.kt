/*
 * Drives the order screen by sending list, cancellation, delete, WeChat-binding and reward
 * requests through OrderModel and turning the JSON replies into calls on a nullable view. Two
 * counters guard the callbacks. Each callback captures them when its request is issued and
 * compares them again when the reply arrives, so replies to superseded list requests or to a
 * detached view are dropped or run without a view. Successful changes to an order post a
 * MeetingOrderChangedEvent before the view is told.
 */
package com.evterix.epark.mvp.presenters

import com.evterix.epark.bean.OrderListDto
import com.evterix.epark.datas.EPCallBack
import com.evterix.epark.framwork.NetWorkManager
import com.evterix.epark.framwork.event.MeetingOrderChangedEvent
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.OrderContract
import com.evterix.epark.mvp.models.OrderModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class OrderPresenter(private var orderView: OrderContract.OrderView?) : OrderContract.OrderPresenter {
    private val orderModel: OrderModel = OrderModel()
    /**
     * Bumped by every list request and by cancelListRequest; only a reply whose captured number
     * still equals this value reaches the view.
     */
    private var listRequestNumber = 0L
    /**
     * Bumped only by detachView; a callback holding an older value belongs to a view that is gone.
     */
    private var viewGeneration = 0L

    override fun listMeetingOrderInfo(page: Int, rows: Int, status: List<String>) {
        // If page 1 is requested as number 3 and page 2 then as number 4, the late reply for
        // number 3 fails the check below and is ignored.
        val requestNumber = ++listRequestNumber
        val currentViewGeneration = viewGeneration
        orderModel.listMeetingOrderInfo(page, rows, status,object : EPCallBack<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                // Ignore responses for a detached view or a superseded request
                if (currentViewGeneration != viewGeneration || requestNumber != listRequestNumber) {
                    return
                }
                try {
                    // A non-success code shows the server's msg for this page, or a default text
                    // when msg is absent.
                    if (result.optString("code") != Constans.CODE) {
                        orderView?.showListError(page, result.optString("msg", "订单加载失败"))
                        return
                    }
                    // getJSONObject and getJSONArray throw when data or list is missing; the catch
                    // below reports that as a parse error for the page.
                    val list = result.getJSONObject("data").getJSONArray("list")
                    val orderListDto = Gson().fromJson<List<OrderListDto?>>(list.toString(),
                            object : TypeToken<List<OrderListDto?>>() {}.type).filterNotNull()
                    orderView?.showListDto(page, orderListDto)
                } catch (e: Exception) {
                    orderView?.showListError(page, "订单数据解析失败")
                }
            }

            override fun onFaild(error: String?) {
                // Failures are shown only for the current request, and a null error falls back to
                // the default text.
                if (currentViewGeneration == viewGeneration && requestNumber == listRequestNumber) {
                    orderView?.showListError(page, error ?: "订单加载失败")
                }
            }

        })
    }

    /**
     * Asks the server whether the order may be cancelled. The pair of cancelType and returned
     * status then picks a confirm dialog, a meeting-started notice, an error or a completed
     * cancellation.
     */
    override fun preRetreat(orderId: Int, cancelType: String, preStep: String) {
        orderView?.showProgress()
        orderModel.preRetreat(orderId, cancelType, preStep,object : EPCallBack<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                orderView?.hideProgress()
                if (result.optString("code") != Constans.CODE) {
                    orderView?.showErrorMsg(result.optString("msg", "取消预订失败，请稍后重试"))
                    return
                }
                val data = result.optJSONObject("data")
                // With no data, status is empty. A cancelType of "0" then ends in the error
                // branch, and any other cancelType ends in the success branch.
                val status = data?.optString("status") ?: ""
                val title = data?.optString("title") ?: ""
                val context = data?.optString("context") ?: ""
                // Statuses "1" and "2" both open a confirm dialog with "1" and the status itself
                // as the two extra arguments.
                if (cancelType == "0" && status == "1") {
                    orderView?.showCancelConfirm(orderId, title, context, "1", "1", "确认取消")
                } else if (cancelType == "0" && status == "2") {
                    orderView?.showCancelConfirm(orderId, title, context, "1", "2", "确认取消")
                } else if (cancelType == "0" && status == "3") {
                    orderView?.showMeetingStarted()
                } else if (cancelType == "1" && status == "-1") {
                    // Passes "2" and an empty string, with a different button label.
                    orderView?.showCancelConfirm(orderId, title, context, "2", "", "仍要取消")
                } else if (status == "-2") {
                    orderView?.showMeetingStarted()
                } else if (cancelType == "0") {
                    orderView?.showErrorMsg(result.optString("msg", "取消预订失败，请稍后重试"))
                } else {
                    // Any non-"0" cancelType not matched above counts as cancelled. The event is
                    // posted first, so listeners still update when the view is null.
                    MeetingOrderChangedEvent.post(orderId, MeetingOrderChangedEvent.Kind.CANCELLED)
                    orderView?.showCancle("取消成功")
                }
            }

            override fun onFaild(error: String?) {
                orderView?.hideProgress()
                orderView?.showErrorMsg(if (NetWorkManager.isConnection()) Constans.ERROR_MSG else Constans.NET_ERROR)
            }
        })
    }

    override fun cancelListRequest() {
        // Invalidates only the pending list reply; operation callbacks are not affected.
        listRequestNumber += 1
    }

    override fun detachView() {
        // The generation is bumped before the view is cleared, so in-flight operation callbacks
        // treat this view as detached.
        viewGeneration += 1
        cancelListRequest()
        orderView = null
    }

    /**
     * No progress indicator is shown here, but the shared callback still calls hideProgress.
     */
    override fun getOrderDelete(orderId: Int) {
        orderModel.getOrderDelete(orderId,
            operationCallback { _, view ->
                MeetingOrderChangedEvent.post(orderId, MeetingOrderChangedEvent.Kind.DELETED)
                view?.showInfo("删除成功")
            })
    }

    override fun getOrderCancle(orderId: Int) {
        orderView?.showProgress()
        orderModel.getOrderCancle(orderId,
            operationCallback { _, view ->
                MeetingOrderChangedEvent.post(orderId, MeetingOrderChangedEvent.Kind.CANCELLED)
                view?.showCancle("取消成功")
            })
    }

    override fun retreat(orderId: Int) {
        orderView?.showProgress()
        orderModel.retreat(orderId,
            operationCallback { _, view ->
                MeetingOrderChangedEvent.post(orderId, MeetingOrderChangedEvent.Kind.CANCELLED)
                view?.showReTreatMsg("取消成功")
            })
    }

    override fun getIsBindWeChat(workId: String) {
        orderView?.showProgress()
        orderModel.getIsBindWeChat(
            operationCallback { result, view ->
                view?.showIsBindWeChat(
                    result.getBoolean("data"),
                    workId
                )
            })
    }

    override fun pushEvaMoneyToWechat(id: String?) {
        orderView?.showProgress()
        orderModel.pushEvaMoneyToWechat(id,
            operationCallback { result, view ->
                MeetingOrderChangedEvent.post(id, MeetingOrderChangedEvent.Kind.REWARD)
                view?.showEvaMoneyResult(result.getString("data"))
            })
    }

    /**
     * Shared callback for one-shot operations. It captures the generation when the request is
     * issued. Its success action runs only for the success code, with the view or null, and an
     * exception inside that action becomes a parse-failure message.
     */
    private fun operationCallback(
        onConfirmedSuccess: (JSONObject, OrderContract.OrderView?) -> Unit
    ): EPCallBack<JSONObject> {
        val currentViewGeneration = viewGeneration
        return object : EPCallBack<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                // The success action still runs after detach, but without a view
                val view = if (currentViewGeneration == viewGeneration) orderView else null
                view?.hideProgress()
                try {
                    if (result.optString("code") == Constans.CODE) {
                        onConfirmedSuccess(result, view)
                    } else {
                        view?.showErrorMsg(result.optString("msg", "网络错误"))
                    }
                } catch (e: Exception) {
                    view?.showErrorMsg("订单操作结果解析失败，请刷新核实")
                }
            }

            override fun onFaild(error: String?) {
                // Failures after detach do nothing; otherwise the message depends on whether the
                // device has a connection.
                val view = if (currentViewGeneration == viewGeneration) orderView else null
                view?.hideProgress()
                view?.showErrorMsg(
                    if (NetWorkManager.isConnection()) Constans.ERROR_MSG else Constans.NET_ERROR
                )
            }
        }
    }
}
