/*
 * Lists the transfer records for one card in a pull-to-refresh list. onCreate reads the cardId
 * extra and builds a CardReceivePresenter with this activity as its view before initView sets up
 * the recycler and the pull handler. Refresh and load-more both clear the shared list and request
 * the card's records. The presenter replies through showReceiveList, which appends into that list,
 * and through hideProgress, which ends the pull on the stored frame; errors arrive as toasts
 * through showErrorMsg.
 */
package com.evterix.epark.ui.activities.sit

import com.evterix.epark.R

/**
 * 卡转赠记录列表
 */
class CardReceiveActivity : com.evterix.epark.base.BaseActivity(), com.evterix.epark.mvp.contracts.CardReceiveContract.CardReceiveView, android.view.View.OnClickListener {
    /**
     * Set in onCreate before initView, because the pull handlers call it without a null check.
     */
    lateinit var presenter: com.evterix.epark.mvp.presenters.CardReceivePresenter
    private lateinit var back: android.widget.RelativeLayout
    private lateinit var recycler: androidx.recyclerview.widget.RecyclerView
    private lateinit var ptr: com.evterix.epark.widget.ptr.PtrClassicFrameLayout
    /**
     * Only the pull handlers set this lateinit field, so hideProgress must not run before the
     * first refresh or load-more has begun.
     */
    lateinit var frame: com.evterix.epark.widget.ptr.PtrFrameLayout
    private lateinit var empty_root: android.widget.LinearLayout
    private lateinit var empty_msg: android.widget.TextView
    var adapter: com.evterix.epark.ui.adapters.kotlinadapter.CardReceiveAdapter? = null
    private lateinit var recyclerRl: android.widget.RelativeLayout
    /**
     * Shared with CardReceiveAdapter by reference and changed in place, so the adapter sees every
     * change after notifyDataSetChanged.
     */
    var list: MutableList<com.evterix.epark.bean.CardReceiveDto> = mutableListOf()
    val gson = com.google.gson.Gson()
    val map = mutableMapOf<String, Any>()
    var page = 1
    val rows = 6
    var cardId:String=""
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = com.evterix.epark.mvp.presenters.CardReceivePresenter(this)
        setContentView(R.layout.card_receive_list_layout)
        empty_msg = findViewById(R.id.empty_msg)
        back = findViewById(R.id.back)
        recycler = findViewById(R.id.recycler)
        ptr = findViewById(R.id.ptr)
        recyclerRl = findViewById(R.id.recyclerRl)
        empty_root = findViewById(R.id.empty_root)
        // A missing extra gives null, and toString() on null yields the text "null", so cardId is
        // never null.
        cardId=intent.getStringExtra("cardId").toString()
        map.put(cardId,cardId)
        initView()
    }

    fun initView() {
        empty_msg.text = "暂无转赠记录"
        back.setOnClickListener(this)
        recycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        adapter = com.evterix.epark.ui.adapters.kotlinadapter.CardReceiveAdapter(context, list)
        recycler.adapter = adapter
        recycler.setHasFixedSize(false)
        // With nested scrolling off, the recycler does not pass nested scroll events to the
        // pull-to-refresh parent.
        recycler.isNestedScrollingEnabled = false
        com.evterix.epark.utils.CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : com.evterix.epark.widget.ptr.PtrDefaultHandler2() {
            // Load-more sends the same cardId as a refresh, and its reply is the card's whole list
            // again, so the rows are cleared first for the reply to replace them.
            override fun onLoadMoreBegin(frame: com.evterix.epark.widget.ptr.PtrFrameLayout) {
                this@CardReceiveActivity.frame = frame
                list.clear()
                adapter?.notifyDataSetChanged()
                presenter.listCardReceive(cardId)
            }

            override fun onRefreshBegin(frame: com.evterix.epark.widget.ptr.PtrFrameLayout) {
                this@CardReceiveActivity.frame = frame
                list.clear()
                adapter?.notifyDataSetChanged()
                presenter.listCardReceive(cardId)
            }
        })
        // Runs after setPtrHandler so the handler is registered for the refresh this starts.
        ptr.autoRefresh()
    }

    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.back -> finish()
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
        frame.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {
        com.evterix.epark.utils.ToastUtils.showToast(context, msg)
    }

    override fun showReceiveList(cardList: MutableList<com.evterix.epark.bean.CardReceiveDto>?) {
        // A non-empty reply is appended; the pull handlers clear the list before each request, so
        // a reply normally fills an empty list.
        if (cardList != null && cardList.size > 0) {
            if (recyclerRl.visibility != android.view.View.VISIBLE) {
                recyclerRl.visibility = android.view.View.VISIBLE
                empty_root.visibility = android.view.View.GONE
            }
            page++
            list.addAll(cardList)
            adapter?.notifyDataSetChanged()
        } else {
            // For a null or empty reply, a toast says there is nothing more if rows are still
            // shown; otherwise the recycler container is swapped for the empty view.
            if (list.size > 0) {
                com.evterix.epark.utils.ToastUtils.showToast(context, "没有更多了")
            } else {
                recyclerRl.visibility = android.view.View.GONE
                empty_root.visibility = android.view.View.VISIBLE
            }
        }
    }

    override fun showInfo(info: String?) {
    }
}
