/*
 * Lists account records in a pull-to-refresh RecyclerView and lets the user cancel one. The
 * activity keeps one mutable list, and the adapter is built on that same instance, so the list is
 * cleared and refilled in place and then notifyDataSetChanged is called. Each refresh clears the
 * list and asks the presenter for records. The presenter answers through showReceiveList,
 * showInfo, showErrorMsg and the progress callbacks. A cancel tap from the adapter asks for
 * confirmation in a dialog. It then sends the record id to the presenter, and a success message
 * from the presenter triggers a full reload.
 */
package com.evterix.epark.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.AccountRecoardDto
import com.evterix.epark.mvp.contracts.AccountRecoardListContract
import com.evterix.epark.mvp.presenters.AccountRecoardListPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.AccountRecoardListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler
import com.evterix.epark.widget.ptr.PtrFrameLayout

class AccountRecoardListActivity : BaseActivity(), View.OnClickListener,
        AccountRecoardListContract.AccountRecoardListView,
        AccountRecoardListAdapter.CancleRecoardListener {
    /**
     * Backing list that the adapter shares, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old instance.
     */
    var list: MutableList<AccountRecoardDto> = mutableListOf()
    lateinit var presenter: AccountRecoardListPresenter
    private lateinit var empty_msg: TextView
    private lateinit var back: RelativeLayout
    private lateinit var recycler: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    /**
     * Set only when a refresh begins; hideProgress uses it to end the pull-to-refresh animation.
     */
    lateinit var frame: PtrFrameLayout
    private lateinit var empty_root: LinearLayout
    var adapter: AccountRecoardListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AccountRecoardListPresenter(this)
        setContentView(R.layout.account_recoard_list_layout)
        empty_msg = findViewById(R.id.empty_msg)
        back = findViewById(R.id.back)
        recycler = findViewById(R.id.recycler)
        ptr = findViewById(R.id.ptr)
        empty_root = findViewById(R.id.empty_root)

        initView()
    }

    fun initView() {
        empty_msg.text = "暂无记录"
        back.setOnClickListener(this)
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter receives the same list object, which is why later clear and addAll calls
        // show up after a notify.
        adapter = AccountRecoardListAdapter(context, list)
        recycler.adapter = adapter
        // Registers this activity as the adapter's callback, so cancel taps arrive at
        // clickCancleRecoradButton.
        adapter?.setProtocol(this)

        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Stores the frame so hideProgress can call refreshComplete on it once the load
                // ends.
                this@AccountRecoardListActivity.frame = frame
                // Clears the rows before the request, so the reply from the presenter fills an
                // empty list instead of adding to old rows.
                list.clear()
                adapter?.notifyDataSetChanged()
                presenter.listAccountRecoard()
            }
        })
        // Starts a refresh without a user pull, so the first load runs through the handler above.
        ptr.autoRefresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
        }
    }

    override fun showProgress() {
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
        frame.refreshComplete()
    }

    /**
     * Called after an action succeeds, such as a cancel. It shows the message and then reloads the
     * whole list, so the cancelled record's new state comes from the server.
     */
    override fun showInfo(info: String?) {
        ToastUtils.showToast(context, info)
        list.clear()
        adapter?.notifyDataSetChanged()
        presenter.listAccountRecoard()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    /**
     * Appends a non-empty reply and shows the recycler. For a null or empty reply it shows a
     * message if rows already exist, and otherwise shows the empty view. Example: a refresh clears
     * the list to 0 rows and the reply is empty, so the recycler is hidden and empty_root is
     * shown.
     */
    override fun showReceiveList(cardList: MutableList<AccountRecoardDto>?) {
        if (cardList != null && cardList.size > 0) {
            if (recycler.visibility != View.VISIBLE) {
                recycler.visibility = View.VISIBLE
                empty_root.visibility = View.GONE
            }
            list.addAll(cardList)
            adapter?.notifyDataSetChanged()
        } else {
            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            } else {
                recycler.visibility = View.GONE
                empty_root.visibility = View.VISIBLE
            }
        }
    }

    override fun clickCancleRecoradButton(position: Int) {
        var dialog = DeleteDialog(context, "确定取消吗？")
        dialog.show()
        dialog.setListener {
            // The position is looked up in the list when the user confirms, not when the button
            // was tapped.
            presenter.listCancleAccountRecoard(list.get(position).id)
        }

    }
}
