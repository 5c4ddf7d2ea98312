/*
 * Shows a company's rental records in a pull-to-refresh list. onCreate reads the companyId extra,
 * builds a RentalInfoListPresenter with this activity as its view, then sets up the list and
 * refresh layout. Each refresh clears the shared list and asks the presenter for the company's
 * records. The presenter answers through showList, which fills the list the adapter was built on,
 * and through hideProgress, which ends the pull on the stored frame.
 */
package com.evterix.epark.ui.activities.rentalInfo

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
import com.evterix.epark.bean.RentalListDto
import com.evterix.epark.mvp.contracts.RentalInfoListContract
import com.evterix.epark.mvp.presenters.RentalInfoListPresenter
import com.evterix.epark.ui.adapters.rentaladapter.RentalListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout

class RentalInfoListActivity : BaseActivity(), View.OnClickListener, RentalInfoListContract.RentalInfoListView {
    /**
     * Read from the intent in onCreate and null if the extra is absent; passed to the adapter and
     * to every listRentalInfo call.
     */
    private var companyId: String? = ""
    private lateinit var back: RelativeLayout
    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView
    private lateinit var recycler_header: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    private lateinit var empty_root: LinearLayout
    /**
     * Handed by reference to RentalListAdapter, so the adapter is updated by changing this list in
     * place and calling notifyDataSetChanged.
     */
    private val list = mutableListOf<RentalListDto>()
    private var page = 1
    /**
     * Null until the first onRefreshBegin stores it; the safe call in hideProgress does nothing
     * before then.
     */
    private var frame: PtrFrameLayout? = null
    private var contentAdapter: RentalListAdapter? = null
    private var presenter: RentalInfoListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rental_info_list_activity_layout)
        back = findViewById(R.id.back)
        empty_msg = findViewById(R.id.empty_msg)
        empty_img = findViewById(R.id.empty_img)
        recycler_header = findViewById(R.id.recycler_header)
        ptr = findViewById(R.id.ptr)
        empty_root = findViewById(R.id.empty_root)

        presenter = RentalInfoListPresenter(this)
        // Must run before initRecycler, because the adapter takes companyId when it is built and
        // would otherwise keep the empty string.
        companyId = intent.getStringExtra("companyId")
        back.setOnClickListener(this)

        initRecycler()
        initPtr()
    }

    private fun initRecycler() {
        empty_msg.text = "暂无租务信息"
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler_header.layoutManager = manager
        contentAdapter = RentalListAdapter(context, companyId, list)
        recycler_header.adapter = contentAdapter
    }

    private fun initPtr() {
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@RentalInfoListActivity.frame = frame
                // The old rows are cleared and the adapter notified at once, so they vanish while
                // the request is in flight.
                list.clear()
                contentAdapter?.notifyDataSetChanged()
                page = 1
                presenter?.listRentalInfo(companyId)
            }

            override fun onLoadMoreBegin(frame: PtrFrameLayout) {}

        })
        ptr.autoRefresh()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
        }
    }

    override fun showProgress() {

    }

    override fun hideProgress() {
        frame?.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {

    }

    override fun showList(rentalListDtos: List<RentalListDto>?) {
        super.showList(rentalListDtos)
        // Each reply replaces the whole list; a null or empty reply leaves it empty.
        list.clear()
        if (rentalListDtos!=null&&rentalListDtos.isNotEmpty()){
            // Visibility changes only while the empty view is showing, so a non-empty reply after
            // an empty one brings the recycler back.
            if (empty_root.visibility==View.VISIBLE){
                empty_root.visibility=View.GONE
                recycler_header.visibility=View.VISIBLE
            }
            list.addAll(rentalListDtos)
            contentAdapter?.notifyDataSetChanged()
        }else{
            if (list.size>0){
                ToastUtils.showToast(context,"没有更多了")
            }else{
                empty_root.visibility=View.VISIBLE
                recycler_header.visibility=View.GONE
            }

        }
    }
}
