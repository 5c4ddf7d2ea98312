/*
 * Lists the user's TC car orders page by page, with pull-to-refresh and load-more, and opens
 * payment or an entry and exit record dialog from buttons in a row. Pull callbacks store the
 * active frame and ask the presenter for a page of 10. The presenter answers through showList,
 * which appends to the list shared with the adapter and advances page, and through hideProgress,
 * which completes the stored frame. page and list must move together: refresh and onResume clear
 * list and reset page to 1 before requesting. onDestroyView releases the views, adapter and
 * presenter, so later callbacks stop at their null checks.
 */
package com.evterix.epark.ui.fragments.myallorderfragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.TCCarOrderListDto
import com.evterix.epark.mvp.contracts.TCCarOrderListContract
import com.evterix.epark.mvp.presenters.TCCarOrderListPresenter
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity
import com.evterix.epark.ui.adapters.tccaradapter.TCCarOrderAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.EntryExitDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout

class TCCarOrderListFragment : Fragment(), TCCarOrderListContract.TCCarOrderListView {

    private var tc_ptr: PtrClassicFrameLayout? = null
    private var empty_root: LinearLayout? = null
    private var recycler_tc_car: RecyclerView? = null

    private var contentAdapter: TCCarOrderAdapter? = null
    private var presenter: TCCarOrderListPresenter? = null
    private var frame : PtrFrameLayout? = null


    private var list = mutableListOf<TCCarOrderListDto>()
    /**
     * page is the next page to request. It starts at 1 and rises only after a non-empty page has
     * been appended.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tc_car_order_list_activity_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tc_ptr = view.findViewById(R.id.tc_ptr)
        empty_root = view.findViewById(R.id.empty_root)
        recycler_tc_car = view.findViewById(R.id.recycler_tc_car)

        presenter = TCCarOrderListPresenter(this)
        initRecycler(view)
        initPtr(view)
    }

    override fun showProgress() {

    }

    /**
     * 初始化上拉下拉加载
     * */
    private fun initPtr(root: View) {
        // Without the ptr view no pull handler is installed and no request is made.
        val ptr=tc_ptr?:return
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                if (view == null) return
                this@TCCarOrderListFragment.frame = frame
                // Requests the current page. If the last reply was empty, page did not advance, so
                // the same page is asked for again.
                presenter?.listTcCarOrder(page, 10)
            }


            override fun onRefreshBegin(frame: PtrFrameLayout) {
                if (view == null) return
                this@TCCarOrderListFragment.frame = frame
                // The rows are cleared and page reset before the request, so the reply is treated
                // as page 1.
                list.clear()
                contentAdapter?.notifyDataSetChanged()
                page = 1
                presenter?.listTcCarOrder(page, 10)
            }

        })
        ptr.autoRefresh()
    }

    /**
     * 初始化列表
     */
    private fun initRecycler(root: View) {
        // This finds the same RecyclerView that onViewCreated stored in recycler_tc_car.
        val recycler = root.findViewById<RecyclerView>(R.id.recycler_tc_car)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler.layoutManager = layoutManager
        contentAdapter = TCCarOrderAdapter(requireContext(), list)
        recycler.adapter = contentAdapter
        contentAdapter?.setOnItemChildClickListener() { childView, item, position ->
            when (childView.id) {
                //支付
                R.id.tc_pay_money_tv -> {

                    val intent = Intent(requireContext(), MyBookDetailPayActivity::class.java)
                    // The pay screen takes the order id as a string under the key "oderId",
                    // spelled as it stands, and orderType 3.
                    intent.putExtra("oderId", list[position].id.toString())
                    intent.putExtra("orderType", 3)
                    startActivity(intent)
                }
                //记录列表
                R.id.tc_recoard_list_tv -> {
                    //入场出场记录
                    val booking = item.booking
                    // The dialog is given the tapped row's booking and attached to the parent
                    // fragment manager.
                    EntryExitDialog(booking).show(parentFragmentManager,"entryExitDialog")
                }
            }
        }
    }

    /**
     * 订单列表
     */
    override fun showList(orderListDtos: List<TCCarOrderListDto>?) {
        // Null view fields mean the view is gone, so the reply is dropped.
        if (empty_root == null) return
        if (recycler_tc_car == null) return
        // An empty reply with rows already shown means the end of the data: a no-more toast is
        // shown and page is left unchanged. With no rows at all, the empty view replaces the list.
        if (orderListDtos.isNullOrEmpty()) {
            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            } else {
                empty_root!!.visibility = View.VISIBLE
                recycler_tc_car!!.visibility = View.GONE
            }
            return
        }

        if (empty_root!!.visibility == View.VISIBLE) {
            empty_root!!.visibility = View.GONE
            recycler_tc_car!!.visibility = View.VISIBLE
        }
        // A first page always replaces the contents. For example, after two pages of 10 rows the
        // list holds 20 and page is 3.
        if (page == 1)
            list.clear()
        list.addAll(orderListDtos)
        contentAdapter?.notifyDataSetChanged()
        page++
    }

    override fun showErrorMsg(msg: String?) {
    }

    /**
     * 结束刷新
     */
    override fun hideProgress() {
        if (view == null) return
        if (frame != null)
            frame!!.refreshComplete()

    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 only when rows exist. With an empty list, loading is left to
        // autoRefresh or a pull.
        if (list.isNotEmpty()) {
            list.clear()
            contentAdapter?.notifyDataSetChanged()
            page = 1
            presenter?.listTcCarOrder(page, 10)
        }
    }

    override fun onDestroyView() {
        // The pull handler is removed before the view references are cleared, so it cannot fire
        // into a released fragment view.
        tc_ptr?.setPtrHandler(null)
        recycler_tc_car?.adapter = null
        frame = null
        contentAdapter = null
        presenter = null

        tc_ptr = null
        empty_root = null
        recycler_tc_car = null
        super.onDestroyView()
    }

}
