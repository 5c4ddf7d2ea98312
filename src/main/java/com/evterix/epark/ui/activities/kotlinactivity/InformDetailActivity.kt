/*
 * Shows a grouped, paged list of notifications for one message type named in the launching intent,
 * and opens a related screen when a message is tapped. Pull-to-refresh and load-more on the
 * PtrClassicFrameLayout both ask the presenter for a page of 6 of that type. The view methods
 * below take the replies: showList appends rows and advances page, and hideProgress ends the pull
 * gesture through the stored frame. Tapping a message stores its group and child positions before
 * requesting the read mark, so showInfo can later update that row. Leaving through either back
 * path, or tapping the confirm area, calls readMsg for the whole type.
 */
package com.evterix.epark.ui.activities.kotlinactivity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.InformDetailGroupDto
import com.evterix.epark.mvp.contracts.InformDetailContract
import com.evterix.epark.mvp.presenters.InformDetailPresenter
import com.evterix.epark.ui.activities.FeedBackDetailActivity
import com.evterix.epark.ui.activities.MyInformDetailActivity
import com.evterix.epark.ui.activities.PartyDetailActivity
import com.evterix.epark.ui.activities.PartyMineDetailActivity
import com.evterix.epark.ui.activities.WebAllActivity
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity
import com.evterix.epark.ui.activities.invite.InviteHistoryDetail
import com.evterix.epark.ui.adapters.MyInformDetailGroupAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.dialogs.LoadingDialog
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout
import com.evterix.epark.widget.ptr.PtrDefaultHandler2
import com.evterix.epark.widget.ptr.PtrFrameLayout

class InformDetailActivity : BaseActivity(), View.OnClickListener, InformDetailContract.InformDetailView {
    private lateinit var title_tv: TextView
    private lateinit var ptr: PtrClassicFrameLayout
    private lateinit var recycler: RecyclerView
    var adapter: MyInformDetailGroupAdapter? = null
    var list: ArrayList<InformDetailGroupDto>? = null
    private lateinit var back: RelativeLayout
    /**
     * Created in onCreate and not read anywhere in this class.
     */
    var map: HashMap<String, Any>? = null
    private lateinit var confirm_rl: RelativeLayout
    /**
     * Next page to request: starts at 1, goes up only when a non-empty page arrives, and goes back
     * to 1 on refresh.
     */
    var page = 1
    /**
     * Positions of the last tapped message, read by showInfo; a second tap before the first reply
     * overwrites them.
     */
    var groupPosition = 0
    var childPosition = 0
    var presenter: InformDetailPresenter? = null

    /**
     * Message type from the "msgType" extra, passed to every presenter call; it is null if the
     * extra is missing.
     */
    var type: String? = null

    // Renamed getter so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String? = null

    /**
     * The presenter is created before initView because initView starts an automatic refresh whose
     * handler calls the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inform_detail)
        title_tv = findViewById(R.id.title_tv)
        ptr = findViewById(R.id.ptr)
        recycler = findViewById(R.id.recycler)
        back = findViewById(R.id.back)
        confirm_rl = findViewById(R.id.confirm_rl)

        map = HashMap()
        presenter = InformDetailPresenter(this)
        initView()
    }

    /**
     * initRecycler runs first because the refresh handler clears list and notifies adapter, and
     * both are created there.
     */
    fun initView() {
        initRecycler()
        type = intent.getStringExtra("msgType")
        title = intent.getStringExtra("msgTypeName")
        title_tv.text = title
        CommonUtil.setPtrStyle(context, ptr)
        ptr.setPtrHandler(object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                // Kept so hideProgress can call refreshComplete on the frame that started the
                // pull; hideProgress needs this to have been set.
                this@InformDetailActivity.frame = frame
                // Requests the current page value, which showList has already advanced: after a
                // first page of 6 rows, page is 2 here.
                presenter!!.getMsgDetailList(page, 6, type)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                this@InformDetailActivity.frame = frame
                // Clearing the list and resetting page here means the reply rebuilds the list from
                // page 1; the adapter is notified at once so it stops showing the old rows.
                list!!.clear()
                adapter!!.notifyDataSetChanged()
                page = 1
                presenter!!.getMsgDetailList(page, 6, type)
            }
        })
        // Fires onRefreshBegin, so the first page loads as soon as the screen opens.
        ptr.autoRefresh()

        initOnClick()
    }

    fun initRecycler() {
        list = ArrayList()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        this.recycler.layoutManager = manager
        // The adapter gets the same list instance, so later clear and addAll calls on list show up
        // after each notify.
        adapter = MyInformDetailGroupAdapter(context, list!!)
        this.recycler.adapter = adapter
        adapter!!.setOnChildClickListener { adapter, holder, groupPosition, childPosition ->
            val dto = list!![groupPosition].messages.get(childPosition)
            this@InformDetailActivity.groupPosition = groupPosition
            this@InformDetailActivity.childPosition = childPosition
            // Positions are saved just above so that showInfo, which gets no row reference, can
            // find this message.
            presenter!!.getInformRead(dto.id, dto.group)

            val skidFlag = dto.skipFlag
            // Flags "3" and "4" both route on businessType; "4" adds "gone" or "isShow" extras, or
            // opens PartyDetailActivity rather than PartyMineDetailActivity for M3. An unknown
            // flag or business type only sends the read request.
            when (skidFlag) {
                "0", "1", "2" -> {
                    //阅读
                    //0:无操作；1.跳转到系统消息详情H；2.跳转到h Url
                    if (skidFlag == "2") {
                        var intent = Intent(context, WebAllActivity::class.java)
                        intent.putExtra("url", dto.htmlUrl)
                        startActivity(intent)
                    }
                    if (skidFlag == "1") {
                        var intent = Intent(context, MyInformDetailActivity::class.java)
                        // The whole message object is passed as an extra, so its type must be
                        // Serializable or Parcelable.
                        intent.putExtra("inform", dto)
                        startActivity(intent)
                    }
                }
                "3" -> {
                    when (dto.businessType) {
                        "M1" -> {
                            var intent = Intent(context, MyBookDetailActivity::class.java)
                            intent.putExtra("orderId", dto.businessId.toInt())
                            startActivity(intent)
                        }
                        "M2" -> {
                            var intent = Intent(context, InviteHistoryDetail::class.java)
                            intent.putExtra("id", dto.businessId)
                            intent.putExtra("mobile", "")
                            startActivity(intent)
                        }
                        "M3" -> {
                            var intent = Intent(context, PartyMineDetailActivity::class.java)
                            intent.putExtra("id", dto.businessId)
                            startActivity(intent)
                        }
                        "M7" -> {
                            val intent = Intent(context, FeedBackDetailActivity::class.java)
                            intent.putExtra("id", dto.businessId)
                            intent.putExtra("index", 1)
                            startActivity(intent)
                        }
                    }
                }
                "4" -> {
                    when (dto.businessType) {
                        "M1" -> {
                            var intent = Intent(context, MyBookDetailActivity::class.java)
                            intent.putExtra("orderId", dto.businessId.toInt())
                            intent.putExtra("gone", "1")
                            startActivity(intent)
                        }
                        "M2" -> {
                            var intent = Intent(context, InviteHistoryDetail::class.java)
                            intent.putExtra("id", dto.businessId)
                            intent.putExtra("mobile", "")
                            intent.putExtra("isShow", "0")
                            startActivity(intent)
                        }
                        "M3" -> {
                            var intent = Intent(context, PartyDetailActivity::class.java)
                            intent.putExtra("id", dto.businessId)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    fun initOnClick() {
        back.setOnClickListener(this@InformDetailActivity)
        confirm_rl.setOnClickListener(this@InformDetailActivity)
    }

    /**
     * Back marks the type read and closes the screen; confirm marks it read and keeps the screen
     * open.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> {
                presenter!!.readMsg(type)
                finish()
            }
            R.id.confirm_rl -> {
                presenter!!.readMsg(type)
            }
        }
    }

    override fun showProgress() {
        LoadingDialog.show(context)
    }

    /**
     * Also ends the pull-to-refresh animation, so the list stops showing the loading header after
     * either kind of request.
     */
    override fun hideProgress() {
        LoadingDialog.dissmiss()
        frame.refreshComplete()
    }

    override fun showReadResult() {

    }

    /**
     * The info text is unused; the tapped row's status is set to "1" and the list is redrawn. If
     * list is null, nothing changes.
     */
    override fun showInfo(info: String?) {
        val dto = list?.get(groupPosition)?.messages?.get(childPosition)
        dto?.status = "1"
        adapter?.notifyDataSetChanged()
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    lateinit var frame: PtrFrameLayout
    /**
     * A non-empty page advances page and is appended. An empty reply with rows already shown only
     * shows a no-more toast and returns, leaving page unchanged. An empty reply on an empty list
     * just redraws it. Example: a refresh gets 6 rows, so page goes from 1 to 2; the next
     * load-more gets none, so a toast shows and page stays 2.
     */
    override fun showList(list: MutableList<InformDetailGroupDto>?) {
        if (list != null && list.size > 0) {
            page++
            this.list!!.addAll(list)
            adapter!!.notifyDataSetChanged()
        } else {
            if (this.list?.let { it.size > 0 } == true) {
                ToastUtils.showToast(context, "没有更多了")
                return
            }
            adapter!!.notifyDataSetChanged()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key marks the type read and closes the screen, as the on-screen back does: the
        // spinner readMsg shows would take the key's release from the default handling.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            // Logs a fixed marker string before leaving.
            LogUtil.logI("nihao")
            presenter!!.readMsg(type)
            finish()
            return true
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event)
    }


}
