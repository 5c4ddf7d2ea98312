/*
 * Shows the user's seat cards as a paged, pull-to-refresh list, in one of two modes chosen by
 * whether a "cardId" extra was passed in. A pull gesture calls requestViewData, which asks
 * SitListCardPresenter for a page; the presenter answers through showListDto and hideProgress,
 * which append rows and end the refresh. With a card id, tapping a card marks it, posts a
 * MemberCardEvent on RxBusX and closes the screen; without one, taps open order details or
 * history. A transfer goes from the list button through VerifyTransferDialog.onApply to the
 * presenter, whose showResult opens a WeChat share.
 */
package com.evterix.epark.ui.activities.sit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import cn.sharesdk.wechat.friends.Wechat

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.MemberOrderListDto
import com.evterix.epark.bean.TransferShareDto
import com.evterix.epark.datas.rxbus.RxBusX
import com.evterix.epark.framwork.event.MemberCardEvent
import com.evterix.epark.mvp.contracts.SitListCardContract
import com.evterix.epark.mvp.presenters.SitListCardPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.SitCardListAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.StringUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.dialogs.VerifyTransferDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout
import com.google.gson.Gson

/**
 * Acts as the presenter's view, the adapter's click listener and the transfer dialog's apply
 * listener, so all three report back here.
 */
class SitCardListActivity : BaseActivity(), View.OnClickListener,
    SitListCardContract.SitListCardView, SitCardListAdapter.OnClickListner,
    VerifyTransferDialog.OnClickApplyListener {


    private lateinit var back: RelativeLayout

    private lateinit var go_appointment_rl: RelativeLayout

    /**
     * Set only inside the pull handler before each request; hideProgress calls refreshComplete on
     * it, so no request may reach the presenter before a pull has begun.
     */
    lateinit var frame: PtrFrameLayout


    /**
     * Backs the adapter: showListDto appends to it and a pull-down refresh clears it.
     */
    private var list: MutableList<MemberOrderListDto> = ArrayList()

    var adapter: SitCardListAdapter? = null

    var presenter: SitListCardPresenter? = null

    private lateinit var recyclerCardList: RecyclerView
    private lateinit var ptr: PtrClassicFrameLayout

    private val status = ArrayList<String>()

    /**
     * Next page to request: reset to 1 on refresh and raised only after a non-empty batch arrives.
     */
    var page = 1
    val rows = 6

    //是否可以选中
    var canSelected: Boolean = false

    private lateinit var empty_root: LinearLayout

    /**
     * Empty means no card was passed in; otherwise it picks the order-info request and marks the
     * matching row as selected.
     */
    var cardId = ""
    val gson = Gson()
    /**
     * Reused for every request; only the "page" and "rows" keys are ever written, so each call
     * overwrites the last values.
     */
    var map: MutableMap<String, String> = mutableMapOf()

    private lateinit var empty_msg: TextView
    private lateinit var empty_img: ImageView

    var transferDialog: VerifyTransferDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sit_card_list_layout)

        empty_msg = findViewById<TextView>(R.id.empty_msg)
        empty_img = findViewById<ImageView>(R.id.empty_img)
        recyclerCardList = findViewById<RecyclerView>(R.id.recyclerCardList)
        ptr = findViewById<PtrClassicFrameLayout>(R.id.ptr)
        back = findViewById<RelativeLayout>(R.id.back)
        go_appointment_rl = findViewById<RelativeLayout>(R.id.go_appointment_rl)
        empty_root = findViewById<LinearLayout>(R.id.empty_root)

        // Must exist before initView, because autoRefresh there starts a request at once.
        presenter = SitListCardPresenter(this)
        initView()

    }

    fun getList(): MutableList<MemberOrderListDto> {
        return list
    }

    fun setList(list: MutableList<MemberOrderListDto>) {
        this.list = list
    }

    fun initView() {
        // Must run before the adapter is built at the end of this block, since canSelected is
        // passed to its constructor.
        if (intent.getStringExtra("cardId") != null) {
            cardId = intent.getStringExtra("cardId").toString()
            canSelected = true
        }
        empty_msg.text = "暂无数据"
        empty_img.background = CommonUtil.getDrawable(R.mipmap.noorder)
        status.add("1")
        status.add("6")
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerCardList.layoutManager = manager
        adapter = SitCardListAdapter(context, list, canSelected)
        recyclerCardList.adapter = adapter
        adapter?.setLIstHisLister(this)
        //刷新控件样式
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            //上拉加载
            override fun onLoadMoreBegin(frame2: PtrFrameLayout) {
                frame = frame2
                requestViewData()
            }

            //下拉刷新
            override fun onRefreshBegin(frame2: PtrFrameLayout) {
                frame = frame2
                // Clears rows and restarts at page 1 before asking, so a refresh replaces the list
                // rather than appending to it.
                list.clear()
                adapter?.notifyDataSetChanged()
                page = 1
                requestViewData()
            }
        })
        // Called after the handler is installed, so the first load goes through onRefreshBegin and
        // frame is set.
        ptr.autoRefresh()
        back.setOnClickListener(this)
        go_appointment_rl.setOnClickListener(this)
    }

    private fun requestViewData() {
        // Both branches send the same JSON, such as {"page":"1","rows":"10"}, and differ only in
        // the presenter call.
        if (cardId != "") {
            map["page"]=page.toString()
            map["rows"]="10"
            var toJson = Gson().toJson(map)
            presenter?.listCardOrderInfo(toJson)
        } else {
            map["page"]=page.toString()
            map["rows"]="10"
            var toJson = Gson().toJson(map)
            presenter?.listCardPackage(toJson)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.go_appointment_rl -> {
                startActivity(Intent(context, SitActivity::class.java))
            }
        }
    }

    override fun showInfo(info: String?) {
    }

    /**
     * Ends both the loading dialog and the pull animation; it relies on frame having been set by
     * the handler.
     */
    override fun hideProgress() {
        LoadingDialog.dissmiss()
        frame.refreshComplete()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    /**
     * For example, page 1 returning ten cards moves page to 2 and appends them. A later empty
     * load-more shows "没有更多了", but an empty first load shows the empty view instead.
     */
    override fun showListDto(listDtos: MutableList<MemberOrderListDto>?) {
        if (listDtos != null && listDtos.size > 0) {
            if (empty_root.visibility == View.VISIBLE) {
                empty_root.visibility = View.GONE
                recyclerCardList.visibility = View.VISIBLE
            }
            page++
            for (list in listDtos) {
                // Pre-marks the card passed in, so it appears selected when the list opens.
                if (cardId == list.cardId) {
                    list.selected = true
                }
                //未指定卡且类型为2时，显示发起预约
                if (StringUtil.isNullOrEmpty(cardId) && list.type == "2") {
                    go_appointment_rl.visibility = View.VISIBLE
                }
            }
            this.list.addAll(listDtos)
            adapter?.notifyDataSetChanged()

        } else {
            // A null result is treated the same as an empty one.
            if (this.list.size > 0) {
                ToastUtils.showToast(context, "没有更多了")
            } else {
                empty_root.visibility = View.VISIBLE
                recyclerCardList.visibility = View.GONE
            }
        }

    }

    /**
     * Reached after onApply's transfer request succeeds; it always shares to the WeChat platform.
     */
    override fun showResult(transferShareDto: TransferShareDto) {
        showShare(
            Wechat.NAME,
            transferShareDto.title,
            transferShareDto.content,
            transferShareDto.inviteXcxUrl,
            transferShareDto.shareImg
        )
    }

    /**
     *
     * @param platform 分享平台
     * @param title 标题
     * @param content 内容
     * @param url 跳转的URL
     * @param imgUrl 缩略图URL
     */
    private fun showShare(
        platform: String?,
        title: String,
        content: String,
        url: String,
        imgUrl: String
    ) {
        // Builds a one-key share, fills in its content, and attaches a per-platform tweak and a
        // result callback before showing it.
        val oks = OnekeyShare()
        platform?.let { oks.setPlatform(it) }
        //关闭SSO授权
        oks.disableSSOWhenAuthorize()
        //标题
        oks.setTitle(title)
        //内容
        oks.setText(content)
        //缩略图
        oks.setImageUrl("https://static.example/upload/web/logo.png")
        // The default image set just above is replaced here in both branches, so the fallback logo
        // is used only when imgUrl is empty.
        if (!StringUtil.isNullOrEmpty(imgUrl)) {
            oks.setImageUrl(imgUrl)
        } else {
            oks.setImageUrl("https://static.example/upload/web/logo.png")
        }
        //分享链接
        oks.setUrl(url)
        // Only a platform whose name is "Wechat" is switched to the share type named in the
        // comment below, with url reused as the page path.
        oks.setShareContentCustomizeCallback(ShareContentCustomizeCallback { platform, shareParams ->
            if (platform.name == "Wechat") {
                //以小程序形式分享
                shareParams.setShareType(11)
                shareParams.setWxUserName("gh_placeholder")
                shareParams.setWxPath(url)
            }
        })
        //分享回调
        oks.setCallback(object : PlatformActionListener {
            //分享成功后的回调
            override fun onComplete(
                platform: Platform,
                i: Int,
                hashMap: HashMap<String, Any>
            ) {
                ToastUtils.showToast(context,"分享成功")

            }

            //分享失败后的回调
            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                LogUtil.logI("error")
                ToastUtils.showToast(context, "分享错误")
            }

            //分享取消后的回调
            override fun onCancel(platform: Platform, i: Int) {
                LogUtil.logI("cancel")
                ToastUtils.showToast(context, "分享取消")
            }
        })
        oks.show(context)
    }


    /**
     * The list mode changes what a tap does: in selection mode it picks a card and returns;
     * otherwise it opens details.
     */
    override fun onItemClick(position: Int) {
        if (canSelected) {
            // A card whose remaining count is the string "0" cannot be picked; the screen stays
            // open.
            if (getList()[position].leftNum == "0") {
                ToastUtils.showToast(context, "您的可预约次数不足，请购买")
                return
            }
            // Clears every row first, so only one card is ever marked.
            for (dto in getList()) {
                dto.selected = false
            }
            getList()[position].selected = true
            adapter?.notifyDataSetChanged()

            val event = MemberCardEvent()
            event.setEventDto(getList()[position])
            // The chosen card reaches whoever listens for MemberCardEvent, and this screen then
            // closes.
            RxBusX.getInstance().post(event)
            finish()
        } else {
            // Cards with an empty orderId do nothing when tapped.
            if (getList()[position].orderId != "") {
                //如果选择的卡 有预约单号，则进入详情页
                var intent =
                    Intent(
                        context,
                        SitCardListDetialsActivity::class.java
                    )
                intent.putExtra("orderId", getList()[position].orderId)
                intent.putExtra("spaceId", getList()[position].spaceId)
                intent.putExtra("cardType", getList()[position].type)
                startActivity(intent)
            }
        }


    }

    /**
     * Opens history for this card in every mode.
     */
    override fun onBtnClick(position: Int) {
        //跳转到预约历史
        var intent = Intent(context, SitHistoryActivity::class.java)
        intent.putExtra("cardId", getList()[position].cardId.toString())
        startActivity(intent)
    }


    /**
     * Stores a new dialog in the field, so onApply can dismiss that same one.
     */
    override fun onTransferClick(position: Int) {
        var cardId = getList()[position].cardId.toString()
        transferDialog = VerifyTransferDialog(context)
        transferDialog!!.card_id = cardId
        transferDialog?.setLeftText("取消")
        transferDialog?.setRightBtnText("确定")
        transferDialog?.setOnClickApplyListener(this)
        transferDialog?.show()
    }

    /**
     * Only an empty count is rejected here, and the dialog stays open so the user can correct it.
     */
    override fun onApply(card_Id: String?, cishu: String?) {
        if (cishu == "") {
            ToastUtils.showToast(context, "请输入转赠次数")
            return
        }
        transferDialog?.dismiss()
        // The presenter's reply arrives in showResult, which starts the share.
        presenter?.getTransferShareData(card_Id, cishu)
        LogUtil.logD(card_Id)
        LogUtil.logD(cishu)

    }
}
