/*
 * Shows the top-up records for one room, whose id arrives as the "roomId" intent extra, in a
 * pull-to-refresh list. The activity is the EnergyListView for EnergyListPresenter: it asks for
 * records with meterczlist and gets results back through showProgress, hideProgress, showErrorMsg
 * and showCZList. One list object is handed to the adapter and is cleared and refilled in place,
 * with the adapter notified after each change. Cancelling a row asks for confirmation first, then
 * sends canclePayEnergyapply, and showRelodInfo reloads the list afterwards.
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
import com.evterix.epark.bean.EnergyCZListDto
import com.evterix.epark.mvp.contracts.EnergyListContract
import com.evterix.epark.mvp.presenters.EnergyListPresenter
import com.evterix.epark.ui.adapters.energyadapter.EnergyCZListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.DeleteDialog
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

//充值记录列表
class EnergyCZListActivity : BaseActivity(), View.OnClickListener,
    EnergyListContract.EnergyListView, EnergyCZListAdapter.EnergyCZListProtocol{
    private lateinit var back: RelativeLayout
    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView
    private lateinit var recycler_apply: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    /**
     * Changed only with clear and addAll, never reassigned, because this same instance was handed
     * to the adapter.
     */
    private var list: MutableList<EnergyCZListDto> = ArrayList()
    private var contentAdapter: EnergyCZListAdapter? = null
    /**
     * Set only when a pull-to-refresh starts, so it stays null for loads started from onCreate or
     * onResume.
     */
    private var frame: PtrFrameLayout? = null
    private var presenter: EnergyListPresenter? = null
    /**
     * Null if the extra is missing, and it is passed to the presenter as it is.
     */
    private var roomId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.energy_cz_list_activity_layout)
        back = findViewById(R.id.back)
        empty_msg = findViewById(R.id.empty_msg)
        empty_img = findViewById(R.id.empty_img)
        recycler_apply = findViewById(R.id.recycler_apply)
        ptr = findViewById(R.id.ptr)

        // The presenter gets this activity as its view.
        presenter = EnergyListPresenter(this)
        roomId = intent.getStringExtra("roomId")
        presenter?.meterczlist(roomId)

        back.setOnClickListener(this)

        initRecycler()
        initPtr()
    }

    override fun onResume() {
        super.onResume()
        // Old rows are cleared before the reload, so they don't show while the request is running.
        list.clear()
        contentAdapter?.notifyDataSetChanged()
        presenter?.meterczlist(roomId)
    }

    private fun initRecycler() {
        empty_msg.text = "暂无数据"
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler_apply.layoutManager = manager
        contentAdapter = EnergyCZListAdapter(context, list)
        recycler_apply.adapter = contentAdapter
        // Row button taps come back to this activity through cancleCZBtnAction.
        contentAdapter?.setProtocol(this)
    }

    private fun initPtr() {
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Keeps the frame so that hideProgress can end the pull animation.
                this@EnergyCZListActivity.frame = frame
                list.clear()
                contentAdapter?.notifyDataSetChanged()
                presenter?.meterczlist(roomId)
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
        }
    }

    override fun showProgress() {
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
        // Ends the refresh animation of the last pull, if there was one.
        frame?.refreshComplete()
    }
    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    override fun showCZList(listDtos: List<EnergyCZListDto>?) {
        super.showCZList(listDtos)
        // Replaces the whole contents. A null result leaves the list empty.
        list.clear()
        if (listDtos != null) {
            list.addAll(listDtos)
        }
        contentAdapter?.notifyDataSetChanged()
    }

    //取消订单
    override fun cancleCZBtnAction(dto: EnergyCZListDto?) {
        val dialog = DeleteDialog(context, "确定取消吗？")
        dialog.show()
        // The cancel request is sent only when the user confirms in the dialog.
        dialog.setListener(DeleteDialog.DeleteClickLisenter {
            val map = LinkedHashMap<String, Any>()
            // The request body is a JSON object with the single key "id", taken from the tapped
            // row.
            map.put("id", dto?.id!!)
            val jsonObject = Gson().toJson(map)
            presenter?.canclePayEnergyapply(jsonObject)
        })
    }

    override fun showRelodInfo(infoStr: String?) {
        super.showRelodInfo(infoStr)
        ToastUtils.showToast(context, infoStr)
        // Shows the message, then asks for this room's list again so the change appears.
        presenter?.meterczlist(roomId)
    }
}
