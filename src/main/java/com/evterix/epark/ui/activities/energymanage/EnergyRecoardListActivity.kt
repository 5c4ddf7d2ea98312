/*
 * Shows the purchase records for one room in a pull-to-refresh list, using the room id from the
 * "roomId" intent extra. The activity is the presenter's view: each load empties the list and
 * calls meterdetail, and the presenter answers through showProgress, showRecoardList, hideProgress
 * and showErrorMsg. The frame field links the pull gesture to hideProgress, which ends the refresh
 * animation. Tapping the invoice row opens InvoiceActivty with the same id.
 */
package com.evterix.epark.ui.activities.energymanage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.EnergyRecoardListDto
import com.evterix.epark.mvp.contracts.EnergyListContract
import com.evterix.epark.mvp.presenters.EnergyListPresenter
import com.evterix.epark.ui.activities.invoices.InvoiceActivty
import com.evterix.epark.ui.adapters.energyadapter.EnergyRecoardListAdaapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler
import com.evterix.epark.widget.ptr.PtrFrameLayout

/**
 * 购电记录
 */
class EnergyRecoardListActivity : BaseActivity(), View.OnClickListener, EnergyListContract.EnergyListView {

    /**
     * The list is cleared before new rows are added, so a result replaces the old rows rather than
     * adding to them. For example, 3 records that follow an earlier 5 show exactly 3, and a null
     * listDtos leaves the list empty.
     */
    override fun showRecoardList(listDtos: List<EnergyRecoardListDto>?) {
        super.showRecoardList(listDtos)
        list.clear()
        if (listDtos != null) {
            list.addAll(listDtos)
        }
        // A result can arrive before initRecycler creates the adapter, so ?. skips the notify in
        // that case. The adapter built afterwards is then given the list that is already filled.
        contentAdapter?.notifyDataSetChanged()
    }

    private lateinit var back: RelativeLayout
    private lateinit var make_invoice_rl: RelativeLayout
    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView
    private lateinit var recycler_recoard: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    /**
     * Set only when a pull-to-refresh starts, so before the first pull hideProgress leaves the
     * refresh header alone. Once set, it stays set for later loads.
     */
    private var frame: PtrFrameLayout? = null
    /**
     * Holds the rows for the recycler adapter. Each change to it is followed by
     * notifyDataSetChanged so the adapter redraws.
     */
    private val list = mutableListOf<EnergyRecoardListDto>()
    private var contentAdapter: EnergyRecoardListAdaapter? = null
    private var roomId: String? = null
    private var presenter: EnergyListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.energy_recoard_list_activity_layout)
        back = findViewById(R.id.back)
        make_invoice_rl = findViewById(R.id.make_invoice_rl)
        empty_msg = findViewById(R.id.empty_msg)
        empty_img = findViewById(R.id.empty_img)
        recycler_recoard = findViewById(R.id.recycler_recoard)
        ptr = findViewById(R.id.ptr)
        presenter = EnergyListPresenter(this)
        // This is null if the extra is missing. It is passed as it is to the presenter and to the
        // invoice screen.
        roomId = intent.getStringExtra("roomId")
        presenter?.meterdetail(roomId)
        back.setOnClickListener(this)
        make_invoice_rl.setOnClickListener(this)
        initRecycler()
        initPtr()
    }

    /**
     * Runs after onCreate and again each time the screen comes back to the front, such as on
     * return from the invoice screen, so the records are reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        list.clear()
        contentAdapter?.notifyDataSetChanged()
        presenter?.meterdetail(roomId)
    }

    private fun initRecycler() {
        empty_msg.text = "暂无数据"
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        recycler_recoard.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        contentAdapter = EnergyRecoardListAdaapter(context, list)
        recycler_recoard.adapter = contentAdapter


    }

    private fun initPtr() {
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler() {
            // Empties the list before reloading so the old rows are not shown while the request
            // runs.
            override fun onRefreshBegin(frameTmp: PtrFrameLayout) {
                frame = frameTmp
                list.clear()
                contentAdapter?.notifyDataSetChanged()
                presenter?.meterdetail(roomId)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.make_invoice_rl -> {
                val intent = Intent(context, InvoiceActivty::class.java)
                // The room id is handed over under the key "meterId".
                intent.putExtra("meterId",roomId)
                startActivity(intent)
            }
        }
    }


    override fun showProgress() {
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
        // Ends the pull-to-refresh animation started in onRefreshBegin. It does nothing while
        // frame is still null.
        frame?.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }
}
