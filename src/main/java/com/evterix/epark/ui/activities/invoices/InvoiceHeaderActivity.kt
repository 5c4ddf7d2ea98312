/*
 * Lists the user's invoice headers page by page. When opened with canSelected true, it lets the
 * user pick one and sends it back through RxBusX. InvoiceListPresenter fetches pages of 6 through
 * getHeaderList and calls back showHeaderInvoiceList, which appends to list, the same list the
 * adapter was built on. onResume, the pull-to-refresh handler and that callback share page, list
 * and frame. A resume or refresh clears list and restarts at page 1, a load-more moves page
 * forward, and hideProgress ends the pull gesture last stored in frame.
 */
package com.evterix.epark.ui.activities.invoices

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.InvoiceHeaderListDto
import com.evterix.epark.datas.rxbus.RxBusX
import com.evterix.epark.framwork.event.HeaderInvoiceEevent
import com.evterix.epark.mvp.contracts.InvoiceListContract
import com.evterix.epark.mvp.presenters.InvoiceListPresenter
import com.evterix.epark.ui.adapters.invoiceadapter.InvoiceHeaderListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout

class InvoiceHeaderActivity : BaseActivity(), View.OnClickListener, InvoiceListContract.InvoiceListView {

    private lateinit var back: RelativeLayout
    private lateinit var add_invoivce_header_tv: TextView
    private var presenter: InvoiceListPresenter? = null
    private lateinit var recycler_header: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView
    private lateinit var empty_root: LinearLayout
    private lateinit var add_invoivce_header_rl: RelativeLayout
    /**
     * Read from the "canSelected" extra, which gives false when absent. It is passed to the
     * adapter, and when true it hides the add-header row.
     */
    private var canSelected = true
    private val list: MutableList<InvoiceHeaderListDto> = mutableListOf()
    private var contentAdapter: InvoiceHeaderListAdapter? = null
    /**
     * The next page to request, counted from 1. Both onResume and onRefreshBegin set it back to 1.
     */
    private var page = 1
    /**
     * Holds the PtrFrameLayout from the last refresh or load-more so that hideProgress can
     * complete it. It stays null until the first pull, so a load started by onResume has no frame
     * to complete.
     */
    private var frame: PtrFrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invoice_header_list_activity_layout)
        add_invoivce_header_rl = findViewById(R.id.add_invoivce_header_rl)
        back = findViewById(R.id.back)
        add_invoivce_header_tv = findViewById(R.id.add_invoivce_header_tv)
        empty_msg = findViewById(R.id.empty_msg)
        empty_img = findViewById(R.id.empty_img)
        recycler_header = findViewById(R.id.recycler_header)
        ptr = findViewById(R.id.ptr)
        empty_root = findViewById(R.id.empty_root)
        presenter = InvoiceListPresenter(this)
        canSelected = intent.getBooleanExtra("canSelected", false)
        if (canSelected) {
            add_invoivce_header_rl.visibility = View.GONE
        } else {
            add_invoivce_header_rl.visibility = View.VISIBLE
        }
        back.setOnClickListener(this)
        add_invoivce_header_tv.setOnClickListener(this)
        // initRecycler has to run before initPtr. initPtr installs the selection callback on
        // contentAdapter, which stays null until initRecycler creates it; in the other order the
        // ?. call would silently do nothing.
        initRecycler()
        initPtr()
    }

    /**
     * Reloads from page 1 every time the screen returns, so a header added in
     * AddInvoiceHeaderActivity shows on coming back. Rows are cleared here and the adapter is
     * notified at once. Pages hold 6 headers each.
     */
    override fun onResume() {
        super.onResume()
        list.clear()
        contentAdapter?.notifyDataSetChanged()
        page = 1
        presenter?.getHeaderList(page, 6, null)
    }

    private fun initRecycler() {
        // The empty-state text and image are set once here. Later, showHeaderInvoiceList only
        // switches empty_root between visible and gone.
        empty_msg.setText("暂无发票抬头")
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        recycler_header.layoutManager = manager
        contentAdapter = InvoiceHeaderListAdapter(context, list, canSelected)
        recycler_header.adapter = contentAdapter

    }

    private fun initPtr() {
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {

            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                this@InvoiceHeaderActivity.frame = frame
                // page goes up before the request is sent, so after pages 1 and 2 the next pull
                // asks for page 3. The rows that come back are appended to the ones already in the
                // list.
                page++
                presenter?.getHeaderList(page, 6, null)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@InvoiceHeaderActivity.frame = frame
                // Clearing and notifying before the request keeps the adapter in step with the
                // emptied list while the new page 1 loads.
                list.clear()
                contentAdapter?.notifyDataSetChanged()
                page = 1
                presenter?.getHeaderList(page, 6, null)
            }

        })
        // A selected header is posted to the bus and this screen is closed
        contentAdapter?.setGetSelectNum {
            val eevent = HeaderInvoiceEevent()
            eevent.headerDto = it
            RxBusX.getInstance().post(eevent)
            finish()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                finish()
            }

            R.id.add_invoivce_header_tv -> {
                startActivity(Intent(context, AddInvoiceHeaderActivity::class.java))
            }
        }
    }


    override fun hideProgress() {
        // The presenter calls this when a request ends. It stops the spinner of whichever refresh
        // or load-more stored its frame last.
        frame?.refreshComplete()
    }

    /**
     * A non-empty page hides the empty state if it is showing and appends the rows. A null or
     * empty page means the end of paging when rows already exist, and a "no more" toast appears;
     * with no rows at all, the empty state replaces the list. For example, with 6 rows loaded, an
     * empty page 2 only toasts, but a refresh that returns nothing shows the empty view, because
     * list was cleared first.
     */
    override fun showHeaderInvoiceList(listDtos: MutableList<InvoiceHeaderListDto>?) {
        super.showHeaderInvoiceList(listDtos)
        if (listDtos != null && listDtos.size > 0) {
            if (empty_root.visibility == View.VISIBLE) {
                empty_root.visibility = View.GONE
                recycler_header.visibility = View.VISIBLE
            }
            list.addAll(listDtos)
            contentAdapter?.notifyDataSetChanged()
        } else {
            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")

            } else {
                empty_root.visibility = View.VISIBLE
                recycler_header.visibility = View.GONE
            }
        }
    }

    override fun showErrorMsg(msg: String?) {

    }

    fun showInfo(info: String?) {
    }

    override fun showProgress() {
    }

}
