/*
 * Shows the electricity statistics for one room in a pull-to-refresh list, using the room id from
 * the "roomId" intent extra. It is built like the purchase record screen but has only a back
 * button. Loads start in onCreate, onResume and pull-to-refresh; each one clears the list and
 * calls meterdetail. Results that reach showTJList fill the list, and hideProgress closes the
 * loading dialog and any running refresh.
 */
package com.evterix.epark.ui.activities.energymanage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.EnergyTJListDto
import com.evterix.epark.mvp.contracts.EnergyListContract
import com.evterix.epark.mvp.presenters.EnergyListPresenter
import com.evterix.epark.ui.adapters.energyadapter.EnergyTJListAdaapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler
import com.evterix.epark.widget.ptr.PtrFrameLayout

/**
 * 电量统计
 */
class EnergyTJListActivity : BaseActivity(), View.OnClickListener, EnergyListContract.EnergyListView {

    /**
     * Replaces the whole content of the list, and a null result leaves it empty.
     */
    override fun showTJList(listDtos: List<EnergyTJListDto>?) {
        super.showTJList(listDtos)
        list.clear()
        if (listDtos != null) {
            list.addAll(listDtos)
        }
        // The adapter is still null if a result comes before initRecycler, so the notify is
        // skipped. The adapter built later is then made from the filled list.
        contentAdapter?.notifyDataSetChanged()
    }

    private lateinit var back: RelativeLayout
    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView
    private lateinit var recycler_tj: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    /**
     * Stored by onRefreshBegin so that hideProgress can end that refresh. It is null until the
     * first pull.
     */
    private var frame: PtrFrameLayout? = null
    private val list = mutableListOf<EnergyTJListDto>()
    private var contentAdapter: EnergyTJListAdaapter? = null
    private var roomId: String? = null
    private var presenter: EnergyListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.energy_tj_list_activity_layout)
        back = findViewById(R.id.back)
        empty_msg = findViewById(R.id.empty_msg)
        empty_img = findViewById(R.id.empty_img)
        recycler_tj = findViewById(R.id.recycler_tj)
        ptr = findViewById(R.id.ptr)
        presenter = EnergyListPresenter(this)
        roomId = intent.getStringExtra("roomId")
        presenter?.meterdetail(roomId)
        back.setOnClickListener(this)
        initRecycler()
        initPtr()
    }

    override fun onResume() {
        super.onResume()
        list.clear()
        contentAdapter?.notifyDataSetChanged()
        // This also runs right after onCreate, so the list is reloaded each time the screen comes
        // back to the front.
        presenter?.meterdetail(roomId)
    }

    private fun initRecycler() {
        empty_msg.text = "暂无数据"
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        recycler_tj.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        contentAdapter = EnergyTJListAdaapter(context, list)
        recycler_tj.adapter = contentAdapter


    }

    private fun initPtr() {
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frameTmp: PtrFrameLayout) {
                // Kept so that hideProgress can call refreshComplete on it once loading ends.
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
        }
    }


    override fun showProgress() {
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
        // Does nothing until a pull has set frame.
        frame?.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }
}
