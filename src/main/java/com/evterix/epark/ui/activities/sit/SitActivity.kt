/*
 * Shows the user's parking booking card, past booking records and a list of parking lots, all
 * filled by SitPresenter through the SitView callbacks. onCreate binds the views, reads the
 * resident community id, starts the card and lot requests on the presenter, and then builds one
 * adapter over each shared list. Each show callback appends to its list and notifies the matching
 * adapter. Taps on lot rows come back through MemberSitInterface: a row tap is checked against the
 * first card and the resident community before SitDetailActivity opens, and a button tap hands the
 * lot to CommonUtil.
 */
package com.evterix.epark.ui.activities.sit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.SitBookDto
import com.evterix.epark.bean.SitCardDto
import com.evterix.epark.bean.SitListDto
import com.evterix.epark.https.Constans
import com.evterix.epark.mvp.contracts.SitContract
import com.evterix.epark.mvp.presenters.SitPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.SitBookAdapter
import com.evterix.epark.ui.adapters.kotlinadapter.SitCardAdapter
import com.evterix.epark.ui.adapters.kotlinadapter.SitListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.SharePrefUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.recyclerbanner.LinePagerIndicatorDecoration
import com.google.gson.Gson

/**
 * 描述: 停车场列表
 */
class SitActivity : BaseActivity(), View.OnClickListener, SitContract.SitView, MemberSitInterface {

    //返回
    private lateinit var back: RelativeLayout
    //card列表
    private lateinit var recyclerCard: RecyclerView
    //记录列表
    private lateinit var recyclerBook: RecyclerView
    //停车场列表
    private lateinit var recycler: RecyclerView

    private lateinit var root: LinearLayout

    //卡的集合
    var listCard: MutableList<SitCardDto> = arrayListOf()

    //记录的集合
    var listBook: MutableList<SitBookDto> = arrayListOf()

    //车场集合
    var listList: MutableList<SitListDto> = arrayListOf()

    //卡适配
    var adapterCard: SitCardAdapter? = null

    //记录适配
    var adapterBook: SitBookAdapter? = null

    //列表适配
    var adapterList: SitListAdapter? = null

    //业务类
    var presenter: SitPresenter? = null

    val map: MutableMap<String, Any> = LinkedHashMap()

    //Gson
    val gson = Gson()

    //常驻社区
    var communityId = ""

    /**
     * 初始化所有控件
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sit_layout)
        //顶部
        back = findViewById(R.id.back)
        recyclerCard = findViewById(R.id.recyclerCard)
        recyclerBook = findViewById(R.id.recyclerBook)
        recycler = findViewById(R.id.recycler)
        root = findViewById(R.id.root)
        // A missing preference gives -1, so the string becomes "-1". onItemClick compares this
        // string with each lot id.
        communityId = SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, -1).toString()
        //返回按钮的点击事件
        back.setOnClickListener(this)
        presenter = SitPresenter(this)
        presenter?.currCard()
        presenter?.getMoveSpace()

        //card列表
        adapterCard = SitCardAdapter(context, listCard)
        recyclerCard.adapter = adapterCard
        recyclerCard.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerCard.setHasFixedSize(false)
        recyclerCard.isNestedScrollingEnabled = false
        // The card list starts hidden even though showCardDto still fills it. onItemClick reads
        // its first card either way.
        recyclerCard.visibility = View.GONE
        adapterCard?.setOnClick {
            var intent = Intent(context, SitCardListActivity::class.java)
            intent.putExtra("from", 0)
            startActivity(intent)

        };

        //记录
        adapterBook = SitBookAdapter(context, listBook)
        recyclerBook.adapter = adapterBook
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerBook.layoutManager = manager
        //添加居中效果
        val pagerSnapHelper = PagerSnapHelper()
        // PagerSnapHelper stops the horizontal list on one record per swipe, and the decoration
        // below draws the page indicator.
        pagerSnapHelper.attachToRecyclerView(recyclerBook)
        //添加指示器
        recyclerBook.addItemDecoration(LinePagerIndicatorDecoration())
        adapterBook?.setOnClick {
            var intent = Intent(context, SitHistoryDetailActivity::class.java)
            // The lambda argument is used as an index into listBook, so it must match the adapter
            // position of the tapped record.
            intent.putExtra("id", listBook[it].id)
            startActivity(intent)
        }

        //列表
        adapterList = SitListAdapter(context, listList)
        recycler.adapter = adapterList
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.setHasFixedSize(false)
        recycler.isNestedScrollingEnabled = false
        // Row and button taps in the lot list are routed to onItemClick and onBtnClick below.
        adapterList?.setMemberSitInterface(this)

    }

    /**
     * 界面的点击时间处理
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
        }
    }

    /**
     * Presenter errors are shown only as a toast, and the lists keep whatever they already hold.
     */
    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    /**
     * A null result is ignored. Non-null results are appended rather than replacing the list, so a
     * second delivery shows the records twice.
     */
    override fun showBookList(list: List<SitBookDto>?) {
        if (list != null) {
            listBook.addAll(list)
            adapterBook?.notifyDataSetChanged()
        }
    }

    override fun showSitList(list: List<SitListDto>?) {
        // An empty list returns without notifying the adapter. A null list throws a
        // NullPointerException here because of the non-null assertion.
        if (list!!.isEmpty()) {
            return
        }
        listList.addAll(list)
        adapterList?.notifyDataSetChanged()
    }


    /**
     * The progress and info callbacks do nothing on this screen.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun showInfo(info: String?) {
    }

    override fun showCardDto(cardDto: SitCardDto?) {
        if (cardDto != null) {
            // Each delivered card is appended, but booking only reads listCard[0].
            listCard.add(cardDto)
            adapterCard?.notifyDataSetChanged()
        }
    }

    override fun onItemClick(position: Int, view: View) {
        // Example: the card has leftNum "3", communityId is "5" and the lot id is "12", so
        // SitDetailActivity opens with both objects. With lot id "5" the resident-community toast
        // shows instead. With leftNum "0", or with no card at all, the not-enough-bookings toast
        // shows.
        if (listCard.isNotEmpty()) {
            //常驻社区无需预约
            if (communityId == listList[position].id) {
                ToastUtils.showToast(context, "常驻社区不需要预定")
            } else {
                // This is an exact string comparison with "0", so any other leftNum value allows
                // booking.
                if ("0" != listCard[0].leftNum) {
                    val intent = Intent(context, SitDetailActivity::class.java)
                    intent.putExtra("dto", listList[position])
                    intent.putExtra("cardDto", listCard[0])
                    startActivity(intent)
                } else {
                    ToastUtils.showToast(context, "您的可预约次数不足，请购买")
                }
            }
        } else {
            ToastUtils.showToast(context, "您的可预约次数不足，请购买")
        }
    }

    override fun onBtnClick(position: Int) {
        val commonUtil = CommonUtil();
        // The root layout and the tapped lot are passed to CommonUtil.pushMapView, which receives
        // the whole lot object.
        commonUtil.pushMapView(context, root, listList[position])
    }
}
