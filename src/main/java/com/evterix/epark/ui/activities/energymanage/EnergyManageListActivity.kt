/*
 * Lists room energy entries in a pull-to-refresh list and sends each row's buttons to other
 * screens. As the EnergyListView for EnergyListPresenter, it asks for meterlist on create, on
 * every resume and on each pull gesture. Results come back through showList into the list object
 * shared with EnergyListAdapter. Row actions pass the row's roomId as the "roomId" extra to the
 * statistics, record and top-up screens, and the top-up screen also gets the whole dto. The
 * kh_energy_rl header opens EnergyJGRecoardListActivity.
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
import com.evterix.epark.bean.EnergyListDto
import com.evterix.epark.mvp.contracts.EnergyListContract
import com.evterix.epark.mvp.presenters.EnergyListPresenter
import com.evterix.epark.ui.activities.communityenergy.EnergyJGRecoardListActivity
import com.evterix.epark.ui.adapters.energyadapter.EnergyListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout


//房屋能源信息
class EnergyManageListActivity : BaseActivity(), View.OnClickListener,
    EnergyListContract.EnergyListView, EnergyListAdapter.EnergyListProtocol{
    private lateinit var back: RelativeLayout
    private lateinit var kh_energy_rl: RelativeLayout
    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView
    private lateinit var recycler_header: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    /**
     * Changed only with clear and addAll, never reassigned, because this same instance was handed
     * to the adapter.
     */
    private var list: MutableList<EnergyListDto> = ArrayList()
    private var contentAdapter: EnergyListAdapter? = null
    /**
     * Holds whichever pull gesture started last, so that hideProgress can end its animation. It
     * stays null until the first pull.
     */
    private var frame: PtrFrameLayout? = null
    private var presenter: EnergyListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.energy_manager_list_activity_layout)
        back = findViewById(R.id.back)
        kh_energy_rl = findViewById(R.id.kh_energy_rl)
        empty_msg = findViewById(R.id.empty_msg)
        empty_img = findViewById(R.id.empty_img)
        recycler_header = findViewById(R.id.recycler_header)
        ptr = findViewById(R.id.ptr)

        presenter = EnergyListPresenter(this)
        // Starts the first load. onResume then clears the list and asks again.
        presenter!!.meterlist()

        back.setOnClickListener(this)
        kh_energy_rl.setOnClickListener(this)

        initRecycler()
        initPtr()
    }

    override fun onResume() {
        super.onResume()
        list.clear()
        contentAdapter?.notifyDataSetChanged()
        presenter?.meterlist()
    }

    private fun initRecycler() {
        empty_msg.text = "暂无数据"
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler_header.layoutManager = manager
        contentAdapter = EnergyListAdapter(context, list)
        recycler_header.adapter = contentAdapter
        // Row buttons call back into tongJiBtnAction, recoardBtnAction and chongzhiBtnAction.
        contentAdapter?.setProtocol(this)
    }

    private fun initPtr() {
        CommonUtil.setPtrStyle(context, ptr)
        // PtrDefaultHandler2 handles both the pull-down refresh and the pull-up load more.
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                this@EnergyManageListActivity.frame = frame
                // Load more does not clear the list and sends the same argument-free meterlist
                // call. Since showList replaces all contents, the rows are fetched again rather
                // than added to.
                presenter?.meterlist()
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@EnergyManageListActivity.frame = frame
                // A pull-down refresh empties the list first, so old rows don't show while the
                // request is running.
                list.clear()
                contentAdapter?.notifyDataSetChanged()
                presenter?.meterlist()
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
            // The header row opens its own record screen and passes no extras.
            R.id.kh_energy_rl -> startActivity(Intent(context, EnergyJGRecoardListActivity::class.java))
        }
    }

    override fun showProgress() {
        LoadingDialog.show(context)
    }

    override fun hideProgress() {
        LoadingDialog.dissmiss()
        // The same frame field serves both refresh and load more, so whichever gesture started
        // last is ended here.
        frame?.refreshComplete()
    }
    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    override fun showList(listDtos: List<EnergyListDto>?) {
        // Replaces everything with the new result. Null gives an empty list, and the empty_msg and
        // empty_img views from initRecycler are there for that case.
        list.clear()
        if (listDtos != null) {
            list.addAll(listDtos)
        }
        contentAdapter?.notifyDataSetChanged()
    }

    //统计记录
    override fun tongJiBtnAction(dto: EnergyListDto?) {
        val intent = Intent(context, EnergyTJListActivity::class.java)
        // If dto is null, the extra is put as null and the target screen gets no room id.
        intent.putExtra("roomId", dto?.roomId)
        startActivity(intent)
    }

    //查看记录
    override fun recoardBtnAction(dto: EnergyListDto?) {
        val intent = Intent(context, EnergyRecoardListActivity::class.java)
        intent.putExtra("roomId", dto?.roomId)
        startActivity(intent)
    }

    //充值
    override fun chongzhiBtnAction(dto: EnergyListDto?) {
        val intent = Intent(context, EnergyCZActivity::class.java)
        intent.putExtra("roomId", dto?.roomId)
        // This putExtra overload needs EnergyListDto to be Serializable or Parcelable. The dto
        // goes along with roomId so the top-up screen has the row's details.
        intent.putExtra("EnergyListDto",dto)
        startActivity(intent)
    }
}
