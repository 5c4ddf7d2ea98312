/*
 * Shows the user's car spaces for one park type and lets them choose which plates to pay for. The
 * pull-to-refresh handler asks the presenter for data, and the presenter reports back through
 * showListDto, hideProgress and showErrorMsg. The selection lives in two places that must stay in
 * step: the isSelected flag on each item, and the id list in selectedCarParkList. Both the confirm
 * button and a single item's button build the same list of {"id": id} maps and pass it to
 * CarSelectTimeListActivity.
 */
package com.evterix.epark.ui.activities.carmanage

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
import com.evterix.epark.bean.EPCarParkListDto
import com.evterix.epark.mvp.contracts.CarSpaceListContract
import com.evterix.epark.mvp.presenters.CarSpaceListPresenter
import com.evterix.epark.ui.adapters.caradapter.CarSpaceListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

class CarSpaceListActivity : BaseActivity(), View.OnClickListener, CarSpaceListContract.CarSpaceListView,
    CarSpaceListAdapter.OnClickListner {
    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView
    private lateinit var recyclerCardList: RecyclerView
    var adapter: CarSpaceListAdapter? = null
    /**
     * The adapter holds this same list object, so showListDto changes it in place (clear, then
     * addAll) rather than replacing it.
     */
    private var carParkList: MutableList<EPCarParkListDto> = ArrayList<EPCarParkListDto>()
    /**
     * Assigned only inside the pull-to-refresh callbacks. hideProgress calls refreshComplete on
     * it, so a presenter response that arrives before any refresh callback would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var frame: PtrFrameLayout
    private lateinit var ptr: PtrClassicFrameLayout
    var presenter: CarSpaceListPresenter? = null
    private lateinit var back: RelativeLayout
    /**
     * Ids of the checked cards, with no duplicates. It is cleared on every non-empty reload
     * because the items it refers to are replaced.
     */
    private val selectedCarParkList: MutableList<String> = ArrayList<String>()
    private lateinit var bottom_confirm_rl: RelativeLayout
    private lateinit var car_confirm_commit_tv: TextView
    private lateinit var go_carorderlist_rl: RelativeLayout
    private lateinit var empty_root: LinearLayout
    /**
     * Stays empty when the intent has no "parkType" extra. It is sent to the presenter and passed
     * on to both follow-up screens.
     */
    private var parkType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_space_list_layout)
        empty_msg = findViewById(R.id.empty_msg)
        empty_img = findViewById(R.id.empty_img)
        recyclerCardList = findViewById(R.id.recyclerCardList)
        ptr = findViewById(R.id.ptr)
        back = findViewById(R.id.back)
        go_carorderlist_rl = findViewById(R.id.go_carorderlist_rl)
        car_confirm_commit_tv = findViewById(R.id.car_confirm_commit_tv)
        empty_root = findViewById(R.id.empty_root)
        bottom_confirm_rl = findViewById(R.id.bottom_confirm_rl)
        presenter = CarSpaceListPresenter(this@CarSpaceListActivity)
        initView()
    }

    fun initView() {
        if (intent.getStringExtra("parkType") != null) {
            parkType = intent.getStringExtra("parkType").toString()
        }
        empty_msg.text = "暂无数据"
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerCardList.layoutManager = manager
        adapter = CarSpaceListAdapter(context, carParkList)
        recyclerCardList.adapter = adapter
        if (adapter != null) {
            adapter!!.setLIstHisLister(this)
        }
        CommonUtil.setPtrStyle(context, ptr)
        // Loading more and refreshing send the same request. Since showListDto replaces the list
        // instead of appending to it, loading more reloads the whole list.
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                this@CarSpaceListActivity.frame = frame
                presenter?.listCarSpace(parkType)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@CarSpaceListActivity.frame = frame
                presenter?.listCarSpace(parkType)
            }
        })
        // Fires onRefreshBegin, which assigns frame and starts the first request.
        ptr.autoRefresh()
        back.setOnClickListener(this)
        go_carorderlist_rl.setOnClickListener(this)
        car_confirm_commit_tv.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because autoRefresh already loads. Later resumes, such as
        // returning from a payment screen, reload only after data has been shown, so frame is set
        // by then.
        if (carParkList.isNotEmpty()) {
            presenter?.listCarSpace(parkType)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.go_carorderlist_rl -> {
                val intent = Intent(context, CarOrderActivity::class.java)
                intent.putExtra("parkType", parkType)
                startActivity(intent)
            }
            R.id.car_confirm_commit_tv -> {
                if (selectedCarParkList.isEmpty()) {
                    ToastUtils.showToast(context, "请选择要缴费车牌")
                    return
                }
                // Each selected id becomes its own map. For example, the selection ["a","b"]
                // becomes [{id=a},{id=b}]. The list is a java.util.ArrayList, so the cast succeeds
                // and it goes into the intent as a Serializable extra.
                val cardIdList: MutableList<HashMap<String, String?>> = java.util.ArrayList()
                for (id in selectedCarParkList) {
                    val idMap = HashMap<String, String?>()
                    idMap["id"] = id
                    cardIdList.add(idMap)
                }
                val intent = Intent(this, CarSelectTimeListActivity::class.java)
                intent.putExtra("parkType", parkType)
                intent.putExtra("cardIdList", cardIdList as ArrayList<HashMap<String, String>>)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    val gson = Gson()

    var map = mutableMapOf<String, String>()

    /**
     * Intentionally empty; info messages from the presenter are not shown.
     */
    override fun showInfo(info: String?) {}
    override fun hideProgress() {
        LoadingDialog.dissmiss()
        frame.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    /**
     * A non-empty result replaces the list and clears the selection. Items can be selected only
     * when there are at least two. For example, with one card canSelected is false and the bottom
     * confirm bar is hidden, so that card is paid through onBtnClick.
     */
    override fun showListDto(listDtos: List<EPCarParkListDto>?) {
        if (listDtos != null && listDtos.size > 0) {
            carParkList.clear()
            selectedCarParkList.clear()

            // Brings the list back if an earlier empty result had hidden it.
            if (empty_root.visibility == View.VISIBLE) {
                empty_root.visibility = View.GONE
                recyclerCardList.visibility = View.VISIBLE
            }
            if (listDtos.size > 1) {
                for (i in listDtos) {
                    i.canSelected = true
                }
                bottom_confirm_rl.visibility = View.VISIBLE
            } else {
                for (i in listDtos) {
                    i.canSelected = false
                }
                bottom_confirm_rl.visibility = View.GONE
            }
            carParkList.addAll(listDtos)
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        } else {
            // With a null or empty result, a list that already has data keeps its old items and
            // selection and shows a toast. Only a list that has never held data switches to the
            // empty view.
            if (carParkList.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            } else {
                empty_root.visibility = View.VISIBLE
                recyclerCardList.visibility = View.GONE
            }
        }
    }

    /**
     * Flips the item's flag and updates the id list to match; the contains check stops duplicates.
     * An item with a null id still toggles visually but never reaches the id list, so confirming
     * leaves it out.
     */
    override fun onItemClick(model: EPCarParkListDto) {
        model.isSelected = !model.isSelected
        val cardId = model.id
        if (cardId != null) {
            if (model.isSelected) {
                if (!selectedCarParkList.contains(cardId)) {
                    selectedCarParkList.add(cardId)
                }
            } else {
                selectedCarParkList.remove(cardId)
            }
        }
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onBtnClick(position: Int) {
        // Pays for a single card without using the selection. An item with a null id is ignored,
        // and otherwise it builds a one-element list in the same shape as the confirm path.
        val id = carParkList[position].id ?: return
        val cardIdList: MutableList<HashMap<String, String?>> = java.util.ArrayList()
            val idMap = HashMap<String, String?>()
            idMap["id"] = id
            cardIdList.add(idMap)
        val intent = Intent(this, CarSelectTimeListActivity::class.java)
        intent.putExtra("parkType", parkType)
        intent.putExtra("cardIdList", cardIdList as ArrayList<HashMap<String, String>>)
        startActivity(intent)
    }
}
