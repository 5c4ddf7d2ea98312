/*
 * Shows the details of one invoice. It reads the invoiceId extra, asks InvoiceListPresenter for
 * that invoice's orders, and fills the header fields and the order list when the presenter calls
 * back showHisDto. The RecyclerView and its adapter are attached to invoiceList before the request
 * goes out, so the callback only has to refill that list and notify the adapter. Messages passed
 * to showErrorMsg are dropped.
 */
package com.evterix.epark.ui.activities.invoices

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.InvoiceHisDetialsOrderDto
import com.evterix.epark.bean.InvoiceHistoryListDto
import com.evterix.epark.mvp.contracts.InvoiceListContract
import com.evterix.epark.mvp.presenters.InvoiceListPresenter
import com.evterix.epark.ui.adapters.invoiceadapter.InvoiceDetialsListAdapter

class InvoiceDetialsActivity : BaseActivity(), View.OnClickListener, InvoiceListContract.InvoiceListView {

    private lateinit var back: RelativeLayout
    private lateinit var invoice_type_left_tv: TextView
    private lateinit var invoice_type_right_tv: TextView
    private lateinit var recycler_order: RecyclerView
    private lateinit var invoice_receiver_tv: TextView
    private lateinit var header_invoice_tv: TextView
    private lateinit var name_adapter_tv: TextView
    private lateinit var invoice_status_adapter_tv: TextView
    private lateinit var company_name_adapter_tv: TextView
    private lateinit var ordercode_adapter_tv: TextView
    private lateinit var paytime_adapter_tv: TextView
    /**
     * This list is handed to InvoiceDetialsListAdapter when the adapter is built. showHisDto
     * refills it in place and notifies the adapter; it never assigns a new list.
     */
    private val invoiceList: MutableList<InvoiceHisDetialsOrderDto> = mutableListOf()


    private val map: MutableMap<String, Any> = mutableMapOf()
    /**
     * Defaults to 0 when the starting intent has no "invoiceId" extra, and that 0 is still sent to
     * the presenter.
     */
    private var invoiceId = 0
    private var contentAdapter: InvoiceDetialsListAdapter? = null

    private var presenter: InvoiceListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invoice_his_detials_activity_layout)
        back = findViewById(R.id.back)
        recycler_order = findViewById(R.id.recycler_order)
        invoice_receiver_tv = findViewById(R.id.invoice_receiver_tv)
        invoice_type_right_tv = findViewById(R.id.invoice_type_right_tv)
        invoice_type_left_tv = findViewById(R.id.invoice_type_left_tv)
        header_invoice_tv = findViewById(R.id.header_invoice_tv)
        name_adapter_tv = findViewById(R.id.name_adapter_tv)
        invoice_status_adapter_tv = findViewById(R.id.invoice_status_adapter_tv)
        company_name_adapter_tv = findViewById(R.id.company_name_adapter_tv)
        ordercode_adapter_tv = findViewById(R.id.ordercode_adapter_tv)
        paytime_adapter_tv = findViewById(R.id.paytime_adapter_tv)
        presenter = InvoiceListPresenter(this)
        // This must run before the request on the next lines so that contentAdapter exists before
        // any showHisDto callback notifies it.
        initInvoiceList()
        invoiceId = intent.getIntExtra("invoiceId", 0)

        presenter?.getInvoiceOrderDetials(invoiceId)
        back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.back -> {
                finish()
            }

        }
    }

    override fun showErrorMsg(msg: String?) {
    }


    private fun initInvoiceList() {
        contentAdapter = InvoiceDetialsListAdapter(context, invoiceList)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        recycler_order.layoutManager = manager
        recycler_order.adapter = contentAdapter
    }

    /**
     * The presenter calls this with the invoice and its orders. An invoiceCarrier of "1" selects
     * the email branch, which shows dto.email. Any other value, including a null dto, falls to the
     * postal branch, which shows sendAddr. In the same way, a type of "1" selects the enterprise
     * header label and anything else selects the personal one.
     */
    override fun showHisDto(dto: InvoiceHistoryListDto?, deitlsList: MutableList<InvoiceHisDetialsOrderDto>?) {
        super.showHisDto(dto, deitlsList)
        if (dto?.invoiceCarrier == "1") {
            invoice_receiver_tv.setText("电子发票")
            invoice_type_right_tv.setText(dto?.email)
            invoice_type_left_tv.setText("邮箱地址：")
        } else {
            invoice_receiver_tv.setText("纸质发票")
            invoice_type_right_tv.setText(dto?.sendAddr)
            invoice_type_left_tv.setText("邮寄地址：")
        }
        if (dto?.type == "1") {
            header_invoice_tv.setText("企业单位")
        } else {
            header_invoice_tv.setText("个人/非企业单位")
        }

        name_adapter_tv.setText(dto?.createTime)
        invoice_status_adapter_tv.setText(dto?.statusName)
        company_name_adapter_tv.setText(dto?.createUserName)
        // The amount gets a 元 suffix, so 12.5 shows as "12.5元". With a null dto, %s prints "null",
        // which gives "null元".
        ordercode_adapter_tv.setText(String.format("%s元", dto?.totalAmount))
        paytime_adapter_tv.setText(dto?.name)


        // A null or empty order list leaves the rows already shown untouched. Otherwise the whole
        // list is replaced and the adapter is redrawn.
        if (deitlsList != null && deitlsList!!.size > 0) {
            invoiceList.clear()
            invoiceList.addAll(deitlsList!!)
            contentAdapter?.notifyDataSetChanged()
        }
    }
}
