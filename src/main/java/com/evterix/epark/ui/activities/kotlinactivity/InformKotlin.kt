/*
 * Activity for a message screen that shows a carousel of top items in a ViewPager and a vertical
 * list of message-type entries. The presenter fills both through the view callbacks. onCreate
 * binds the views, creates the presenter and the backing lists, and sends a clicked row's type to
 * readMsg. Each onResume rechecks the notification banner and calls msgCenter; showList then
 * refills the lists in place. A read request, from a row or the read button, ends in
 * showReadResult, which calls msgCenter again to reload.
 */
package com.evterix.epark.ui.activities.kotlinactivity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.bean.MsgTypeNumsDto
import com.evterix.epark.bean.TopsDto
import com.evterix.epark.mvp.contracts.InformKotlinContract
import com.evterix.epark.mvp.presenters.InformKotlinPresenter
import com.evterix.epark.ui.adapters.kotlinadapter.InformKotlinAdapter
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.ToastUtils
import com.evterix.epark.widget.cardmanager.OverlayPageInformAdapter
import com.evterix.epark.widget.dialogs.LoadingDialog

class InformKotlin : BaseActivity() ,View.OnClickListener ,InformKotlinContract.InformKotlinView {


    private lateinit var inform_recycler: RecyclerView
    private lateinit var back: RelativeLayout
    private lateinit var inform_notify_open_tv: TextView
    private lateinit var read_tv: TextView
    private lateinit var inform_notify_rl: RelativeLayout
    private lateinit var vp_parent: RelativeLayout
    private lateinit var line: View
    private lateinit var example_vp: ViewPager

    /*两个不同的tops列表和节点列表*/
    var list: MutableList<TopsDto>? = null
    var pageAdapter: OverlayPageInformAdapter? = null/*消息adapter*/
    var presenter :InformKotlinPresenter? = null
    /*中心消息recycler列表*/
    var adapter: InformKotlinAdapter? = null
    /**
     * The adapter holds this same instance, so showList clears and refills it rather than
     * assigning a new list.
     */
    var listRecycler:ArrayList<MsgTypeNumsDto>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kotlin_inform_layout)
        inform_recycler = findViewById(R.id.inform_recycler)
        back = findViewById(R.id.back)
        inform_notify_open_tv = findViewById(R.id.inform_notify_open_tv)
        read_tv = findViewById(R.id.read_tv)
        inform_notify_rl = findViewById(R.id.inform_notify_rl)
        vp_parent = findViewById(R.id.vp_parent)
        line = findViewById(R.id.line)
        example_vp = findViewById(R.id.example_vp)
        initView()
        // The presenter is created in onCreate, before any click or onResume can reach the
        // presenter!! calls.
        presenter = InformKotlinPresenter(this)
        list = ArrayList<TopsDto>()
        listRecycler = ArrayList<MsgTypeNumsDto>()
        // The adapter gets the shared list, so reassigning listRecycler later would leave the
        // adapter showing the old list.
        adapter = InformKotlinAdapter(context,listRecycler!!)
        var  manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        inform_recycler.layoutManager = manager
        inform_recycler.adapter = adapter
        // A row click passes that row's type to readMsg; the read_tv button passes an empty string
        // instead.
        adapter!!.setOnClick {type ->


            presenter!!.readMsg(type)
        }


    }

    fun initView() {

        pageAdapter = OverlayPageInformAdapter(context)
        initClick()

    }

    fun initClick() {
        back.setOnClickListener(this)
        inform_notify_open_tv.setOnClickListener(this)
        read_tv.setOnClickListener(this)
    }

    //顶部通知消息的判断
    private fun initNotifyView() {
        val notifyEnble = CommonUtil.isNotifyEnble(context)
        // This runs on every resume, so the banner updates after the user returns from the
        // settings screen opened by toNotifySetting.
        if (notifyEnble) {
            //打开状态
            inform_notify_rl.visibility = View.GONE
        } else {
            //关闭状态
            inform_notify_rl.visibility = View.VISIBLE
        }
    }


    override fun onClick(v: View?) {


        when(v?.id){
            R.id.back ->{
                finish()
            }
            R.id.inform_notify_open_tv ->{
                toNotifySetting()
            }
            R.id.read_tv ->{
            presenter!!.readMsg("")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initNotifyView()
        // This call also runs on the first resume after onCreate, so the screen loads its data on
        // open and refreshes each time it comes back to the front.
        presenter!!.msgCenter()

    }

    override fun showProgress() {
        LoadingDialog.show(context)
    }
    override fun hideProgress() {
        LoadingDialog.dissmiss()
    }
    override fun showInfo(info: String?) {
        ToastUtils.showToast(context,info)
    }

    override fun showErrorMsg(msg: String?) {
        ToastUtils.showToast(context,msg)
    }

    override fun showList(unReadNums: String, listTops: List<TopsDto>?, listMsgType: List<MsgTypeNumsDto>?) {

        // The label shows a count only when there is one: "0" or "" gives the plain text, while
        // "5" gives the text followed by "(5)".
        if ("0" == unReadNums || "" == unReadNums ) {
                read_tv.setText("标为已读")
        } else {
            read_tv.setText("标为已读(" + unReadNums + ")")
        }

        // When listTops is null or empty, the pager and divider are hidden and the old carousel
        // items stay in list. Otherwise list is refilled, then rebound with 3 and with 20dp and
        // 10dp converted to pixels.
        if (listTops != null && listTops.size >0) {
            vp_parent.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
        list!!.clear()
            list!!.addAll(listTops)
            pageAdapter!!.setImgListAndBindViewPager(example_vp,
                list,
                3,
                DensityUtil.dip2px(context, 20f).toFloat(),
                DensityUtil.dip2px(context,10f).toFloat())
            example_vp.setAdapter(pageAdapter)
        } else{
            vp_parent.visibility = View.GONE
            line.visibility = View.GONE
        }

        // When listMsgType is null or empty, the previous rows are left as they were, so an empty
        // result never clears the list.
        if (listMsgType != null && listMsgType.size > 0) {
             listRecycler!!.clear()
            listRecycler!!.addAll(listMsgType)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun showReadResult() {
        // Reloading after a read refreshes both the row data and the unread count in the button
        // label.
        presenter!!.msgCenter()

    }

    /*开启通知*/
    private fun toNotifySetting() {
        val intent: Intent
        // Both branches use the same settings action. API 26 and above pass the package under the
        // platform extra key; older versions pass the package and uid under the app_package and
        // app_uid keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            startActivity(intent)
        } else {
            intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.applicationContext.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            startActivity(intent)
        }
    }


}
