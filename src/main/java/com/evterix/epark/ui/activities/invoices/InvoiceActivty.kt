/*
 * Shows a two-page invoice screen: orders still waiting for an invoice, and the invoice history,
 * paged by a ViewPager tied to a TabLayout. onCreate binds the views, then initView reads the
 * "isCarPark" and "meterId" extras and builds the pages. initTab passes those extras to both
 * fragments, gives each tab a custom text view and keeps its color in step with the selection. A
 * HeaderInvoiceEevent posted on RxBusX can switch pages from elsewhere.
 */
package com.evterix.epark.ui.activities.invoices

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.datas.rxbus.RxBusX
import com.evterix.epark.framwork.event.HeaderInvoiceEevent
import com.evterix.epark.ui.adapters.TabFragmentAdapter
import com.evterix.epark.ui.fragments.invoicefragments.HistoryInvoicelistFragment
import com.evterix.epark.ui.fragments.invoicefragments.NotInvoiceFragment
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.LogUtil
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

class InvoiceActivty : BaseActivity(),View.OnClickListener{

    /**
     * Position here matches page order in list, so the adapter and getTabView take titles by page
     * index.
     */
    private val mTitles = arrayOf("待开发票订单","开票历史")

    private lateinit var oder_tablayout:TabLayout
    private  lateinit var viewpager:ViewPager
    private  lateinit var put_invoice_rl:RelativeLayout

    private  lateinit var  back:RelativeLayout
    private var  tabFragmentAdapter: TabFragmentAdapter?=null
    private val list:MutableList<Fragment> = ArrayList()


    private var isCarPark = false
    /**
     * An empty string means no meter id; the fragments only get setMeterId when it is non-empty.
     */
    private var meterId:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invoice_activity_total_layout)

        back = findViewById(R.id.back)
        put_invoice_rl = findViewById(R.id.put_invoice_rl)
        oder_tablayout = findViewById(R.id.oder_tablayout)
        viewpager = findViewById(R.id.viewpager)

        initView()

    }

    private fun initView(){
        isCarPark = intent.getBooleanExtra("isCarPark",false)
        // getStringExtra returns null when the extra is absent, so the elvis keeps meterId
        // non-null.
        meterId = intent.getStringExtra("meterId") ?: ""
        back.setOnClickListener(this)
        put_invoice_rl.setOnClickListener(this)


        addTabs(oder_tablayout)
        initTab()
    }

    fun addTabs(tabLayout: TabLayout){
        tabLayout.addTab(tabLayout.newTab().setText("待开发票订单"))
        tabLayout.addTab(tabLayout.newTab().setText("开票历史"))
    }

    override fun onClick(view: View) {
        when(view.id){

            R.id.back ->{
                finish()

            }
            R.id.put_invoice_rl -> {

                // Opens the header screen without passing any extras.
                startActivity(Intent(context,InvoiceHeaderActivity::class.java))

            }
        }
    }

    private fun initTab(){
        var p = NotInvoiceFragment().apply {
            setIsCarPark(isCarPark)
            if (meterId.isNotEmpty()){
                setMeterId(meterId)
            }
        }
        var h = HistoryInvoicelistFragment()
            .apply {

                setIsCarPark(isCarPark)
                if (meterId.isNotEmpty()){
                    setMeterId(meterId)
                }
            }

        // Adding order fixes page indexes: 0 is the not-yet-invoiced list, 1 the history, the same
        // as mTitles.
        this.list.add(p)
        this.list.add(h)

        tabFragmentAdapter = TabFragmentAdapter(supportFragmentManager,mTitles,list)
        viewpager.adapter = tabFragmentAdapter
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views are set only
        // after this line.
        oder_tablayout.setupWithViewPager(viewpager)


        // Each tab first gets its custom view, then is styled unselected, because
        // updateTabTextView dereferences customView with !! and would throw without it.
        for (i in 0 until  this.oder_tablayout.tabCount){
            this.oder_tablayout.getTabAt(i)?.let {
                it.customView = getTabView(i)
                updateTabTextView(this.oder_tablayout.getTabAt(i)!!,false)
            }
        }

        // After the loop every tab is grey, so the current tab (page 0 on first open) is styled as
        // selected.
        updateTabTextView(this.oder_tablayout.getTabAt(this.oder_tablayout.selectedTabPosition)!!,true)

        // Switch to the tab requested by a header invoice event
        RxBusX.getInstance().toObservable(this, HeaderInvoiceEevent::class.java)
            .subscribe{eevent ->
                if (eevent!=null && eevent.getSelectIndex()!=0){
                    // An event with index 0 is ignored. For index 1, the old tab is greyed, the
                    // pager moves to page 1, and tab 1 is darkened; the tab listener may restyle
                    // the same tabs again.
                    updateTabTextView(this.oder_tablayout.getTabAt(this.oder_tablayout.selectedTabPosition)!!,false)
                    this.viewpager.currentItem = eevent.getSelectIndex()
                    updateTabTextView(this.oder_tablayout.getTabAt(eevent.getSelectIndex())!!,true)

                }

            }

        oder_tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab,false)

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab,true)
                LogUtil.logI("position = "+tab.position)
            }
        })


    }
    /**
     * Inflates with no parent. The title comes from mTitles by position, so only positions 0 and 1
     * are valid.
     */
    private fun getTabView(currentPosition: Int): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null)
        val textView = view.findViewById<TextView>(R.id.tab_item_textview)
        textView.text = mTitles[currentPosition]
        return view
    }

    /**
     * Both branches set the same typeface and 14sp size. Only the color differs: color_222222 when
     * selected, color_757473 when not. The text is reset from tab.text, which the adapter
     * supplies.
     */
    private fun updateTabTextView(tab: TabLayout.Tab,isSelect:Boolean){
        if (isSelect){
            tab.customView!!.findViewById<TextView>(R.id.tab_item_textview).apply {
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTextSize(TypedValue.COMPLEX_UNIT_SP,14F)
                setTextColor(CommonUtil.getColor(R.color.color_222222))
                text = tab.text
            }

        }else{
            tab.customView!!.findViewById<TextView>(R.id.tab_item_textview).apply {
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTextSize(TypedValue.COMPLEX_UNIT_SP,14F)
                setTextColor(CommonUtil.getColor(R.color.color_757473))
                text = tab.text
            }

        }
    }
}
