/*
 * Shows a paged list of seat bookings for one card, with pull-to-refresh and load-more from the
 * PTR frame layout. Both gestures serialize a shared request map with Gson and pass it, with
 * cardId, to the presenter. Results come back through showHistoryList and hideProgress. A refresh
 * clears the list and resets page to 1, and each non-empty response appends its rows and advances
 * page. Tapping an item opens the detail screen with that booking's id.
 */
package com.evterix.epark.ui.activities.sit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.SitBookDto
import com.evterix.epark.mvp.contracts.SitHistoryContract
import com.evterix.epark.mvp.presenters.SitHistoryPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.SitBookAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

class SitHistoryActivity : BaseActivity(), View.OnClickListener, SitHistoryContract.SitHistoryView {
    private lateinit var back: RelativeLayout
    private lateinit var go_card_recceive_btn: RelativeLayout
    lateinit var presenter: SitHistoryPresenter

    private lateinit var recycler: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout
    private lateinit var recyclerRl: RelativeLayout
    var adapter: SitBookAdapter? = null
    /**
     * The adapter renders this same list instance, so clear and addAll here, followed by
     * notifyDataSetChanged, update the screen, and click positions index into it.
     */
    var list: MutableList<SitBookDto> = ArrayList()
    private lateinit var empty_msg: TextView
    private lateinit var empty_root: LinearLayout

    val gson = Gson()
    /**
     * Request body: LinkedHashMap keeps insertion order, so Gson writes the cardId entry first,
     * then page and rows.
     */
    val map: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Next page to request; it starts at 1 and only advances when a response has rows.
     */
    var page = 1
    val rows = 6

    var cardId = ""

    lateinit var frame: PtrFrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SitHistoryPresenter(this)
        setContentView(R.layout.activity_sit_history_layout)


        empty_msg = findViewById(R.id.empty_msg)
        back = findViewById(R.id.back)
        go_card_recceive_btn = findViewById(R.id.go_card_recceive_btn)
        recycler = findViewById(R.id.recycler)
        ptr = findViewById(R.id.ptr)
        recyclerRl = findViewById(R.id.recyclerRl)
        empty_root = findViewById(R.id.empty_root)

        // A missing extra becomes the text "null" through toString rather than a null value.
        cardId = intent.getStringExtra("cardId").toString()
        map[cardId] = cardId

        initView()
    }

    fun initView() {
        empty_msg.setText("暂无预定记录")
        back.setOnClickListener(this)
        go_card_recceive_btn.setOnClickListener(this)
        val currentManager: RecyclerView.LayoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
        )
        recycler.layoutManager = currentManager
        adapter = SitBookAdapter(context, list)
        recycler.adapter = adapter
        recycler.setHasFixedSize(false)
        recycler.isNestedScrollingEnabled = false
        adapter?.setOnClick { po ->
            val intent = Intent(context, SitHistoryDetailActivity::class.java)
            intent.putExtra("id", list.get(po).id)
            startActivity(intent)
        }
//下拉刷新
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            // Sends the current page without resetting it; the previous non-empty response has
            // already advanced it.
            override fun onLoadMoreBegin(f: PtrFrameLayout) {
                frame = f
                map["page"] = page
                map["rows"] = rows
                presenter.listSitOrder(gson.toJson(map), cardId)
            }

            override fun onRefreshBegin(f: PtrFrameLayout) {
                frame = f
                // Clears before requesting so the page-1 response replaces the old rows rather
                // than appending to them.
                list.clear()
                adapter?.notifyDataSetChanged()
                page = 1
                map["page"] = page
                map["rows"] = rows
                presenter.listSitOrder(gson.toJson(map), cardId)
            }
        })
        // Triggers onRefreshBegin, so the first load goes through the same reset path as a manual
        // pull.
        ptr.autoRefresh()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
            R.id.go_card_recceive_btn -> {
                val intent = Intent(context, CardReceiveActivity::class.java)
                intent.putExtra("cardId", cardId)
                startActivity(intent)
            }
        }
    }

    override fun showHistoryList(cardList: List<SitBookDto>?) {
        if (null != cardList && cardList.size > 0) {
            if (recyclerRl.getVisibility() != View.VISIBLE) {
                recyclerRl.setVisibility(View.VISIBLE)
                empty_root.setVisibility(View.GONE)
            }
            // With rows = 6, a refresh sends page 1; if rows come back, page becomes 2 and the
            // next load-more sends page 2.
            page++
            list.addAll(cardList)
            adapter?.notifyDataSetChanged()
        } else {
            // Empty or null result: if rows are already shown, it only shows a no-more toast and
            // leaves page unchanged; if nothing is shown, it swaps to the empty view.
            if (list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
                return
            }
            recyclerRl.setVisibility(View.GONE)
            empty_root.setVisibility(View.VISIBLE)
        }
    }

    override fun hideProgress() {
        // Stops the refresh or load-more indicator of the frame stored by whichever handler
        // callback issued the request.
        frame.refreshComplete()
    }

    override fun showProgress() {

    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    override fun showInfo(info: String?) {

    }

}
