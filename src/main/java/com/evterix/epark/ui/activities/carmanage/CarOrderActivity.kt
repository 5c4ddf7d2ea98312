/*
 * Shows a car parking order screen with two tabs over a ViewPager of two list fragments. onCreate
 * looks up the views and then runs initView, which reads the optional "parkType" extra, hands it
 * to both fragments through initTab, and wires the back and invoice buttons. initTab attaches the
 * adapter, gives every tab a custom text view and adds a listener that restyles tabs as selection
 * changes. Tab styling depends on each tab already having a custom view, so getTabView must run
 * before any updateTabTextView call.
 */
package com.evterix.epark.ui.activities.carmanage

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

import butterknife.ButterKnife

import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.ui.activities.invoices.InvoiceActivty
import com.evterix.epark.ui.adapters.TabFragmentAdapter
import com.evterix.epark.ui.fragments.carorderfragments.CarApplyOrderListFragment
import com.evterix.epark.ui.fragments.carorderfragments.CarPayOrderListFragment
import com.evterix.epark.utils.CommonUtil
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

class CarOrderActivity : BaseActivity(), View.OnClickListener {
    private lateinit var car_tablayout: TabLayout
    private lateinit var viewpager: ViewPager
    private lateinit var back_fix_rl: RelativeLayout
    private lateinit var take_fp_rl: RelativeLayout
    private var tabFragmentAdapter: TabFragmentAdapter? = null

    /**
     * Stays empty when the launching intent carries no "parkType" extra; initView must set it
     * before initTab passes it to the fragments.
     */
    private var parkType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.car_space_order_activity_layout)
        car_tablayout = findViewById(R.id.car_tablayout)
        back_fix_rl = findViewById(R.id.back_fix_rl)
        take_fp_rl = findViewById(R.id.take_fp_rl)
        viewpager = findViewById(R.id.viewpager)
        ButterKnife.bind(this)
        // initView uses the four lateinit views above, so it must run after they are assigned, or
        // it throws UninitializedPropertyAccessException.
        initView()

    }

    private fun initView() {

        if (intent.getStringExtra("parkType") != null) {
            parkType = intent.getStringExtra("parkType").toString()
        }

        addTabs(car_tablayout)
        initTab()

        back_fix_rl.setOnClickListener(this)
        take_fp_rl.setOnClickListener(this)


    }

    fun addTabs(tabLayout: TabLayout?) {
        tabLayout?.addTab(tabLayout.newTab().setText("申请记录"))
        tabLayout?.addTab(tabLayout.newTab().setText("消费记录"))
    }

    /**
     * Page i of list pairs with title i of mTitles, for both the adapter and each tab's custom
     * view, so both must keep the same length and order.
     */
    private val list = ArrayList<Fragment>()
    private val mTitles = arrayOf("申请记录", "消费记录")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_fix_rl -> {
                finish()

            }
            R.id.take_fp_rl -> {
                // The boolean "isCarPark" extra tells the invoice screen it was opened from the
                // car park flow.
                var intent= Intent(context, InvoiceActivty::class.java)
                intent.putExtra("isCarPark",true)
                startActivity(intent)
            }

        }
    }

    private fun initTab() {
        var fragment=CarApplyOrderListFragment()
        var fragment1= CarPayOrderListFragment()
        fragment.setParkType(parkType)
        fragment1.setParkType(parkType)
        list.add(fragment)
        list.add(fragment1)

        tabFragmentAdapter = TabFragmentAdapter(supportFragmentManager, mTitles, list)
        viewpager.adapter = tabFragmentAdapter
        // setupWithViewPager rebuilds the tabs from the adapter, so the tab count read below
        // follows the adapter's pages.
        car_tablayout.setupWithViewPager(viewpager)

        // Every tab is first styled as unselected, then only the selected position is restyled;
        // with position 0 selected, tab 0 ends black and tab 1 grey.
        val tabCount = car_tablayout.tabCount
        for (i in 0 until tabCount) {
            val tab = car_tablayout.getTabAt(i)
            if (tab != null) {
                tab.customView = getTabView(i)
                updateTabTextView(car_tablayout.getTabAt(i), false)
            }
        }
        updateTabTextView(car_tablayout.getTabAt(car_tablayout.selectedTabPosition), true)

        car_tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            // A reselected tab already carries the selected style, so nothing changes.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Inflates without a parent, so layout params on the layout's root are not applied;
     * currentPosition must be below the size of mTitles, which is 2.
     */
    private fun getTabView(currentPosition: Int): View {
        val v = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null)
        val tv = v.findViewById<TextView>(R.id.tab_item_textview)
        tv.setText(mTitles[currentPosition])
        return v
    }

    /**
     * Both branches set the same normal typeface and 16sp size and differ only in color, black
     * when selected and grey otherwise. The cast throws if the tab or its custom view is null, so
     * the tab must already hold a view from getTabView.
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (isSelect) {
            val textView = tab?.customView?.findViewById(R.id.tab_item_textview) as TextView
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            //设置字体大小 2是sp
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            //设置字体颜色
            textView.setTextColor(CommonUtil.getColor(R.color.color_000000))
            // Replaces the title set in getTabView with the tab's own text, which comes from the
            // adapter.
            textView.text = tab?.text
        } else {
            val textView = tab?.customView?.findViewById(R.id.tab_item_textview) as TextView
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            textView.setTextColor(CommonUtil.getColor(R.color.color_757473))
            textView.text = tab?.text
        }
    }

}
