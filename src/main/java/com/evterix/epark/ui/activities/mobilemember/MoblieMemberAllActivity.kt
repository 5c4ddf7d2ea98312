/*
 * Shows a single-tab pager listing MoblieMonthCardListFragment, a back control, and a floating
 * bottom_rl button that opens SitActivity. The button stays visible only when the starting intent
 * carries has_once_card = true. Every touch passes through dispatchTouchEvent: a vertical drag
 * slides the button off to the right and fades it, and lifting the finger schedules a Timer that
 * brings it back 800 ms later. moveDistance is computed once after the first layout and is the
 * slide length both animations share. isShowFloatImage records which way the button last moved, so
 * each direction runs once per gesture.
 */
package com.evterix.epark.ui.activities.mobilemember

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.evterix.epark.R
import com.evterix.epark.base.BaseActivity
import com.evterix.epark.ui.activities.sit.SitActivity
import com.evterix.epark.ui.adapters.TabFragmentAdapter
import com.evterix.epark.ui.fragments.mobliememberfragments.MoblieMonthCardListFragment
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.DensityUtil
import com.evterix.epark.utils.Device
import com.evterix.epark.utils.LogUtil
import com.google.android.material.tabs.TabLayout
import java.util.Timer
import java.util.TimerTask

/**
 * 移动会员列表
 *
 */
class MoblieMemberAllActivity : BaseActivity(), View.OnClickListener {
    private val mTitles = arrayOf("公区移动会员")
    private lateinit var viewpager: ViewPager
    private val list = mutableListOf<Fragment>()
    private lateinit var tabFragmentAdapter: TabFragmentAdapter
    private lateinit var oder_tablayout: TabLayout
    private lateinit var back_rl: RelativeLayout
    private lateinit var bottom_rl: RelativeLayout
    /**
     * Read from the intent in initView; a missing extra counts as false and hides bottom_rl.
     */
    private var has_once_card: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moblie_member_all_activity_layout)
        oder_tablayout = findViewById(R.id.oder_tablayout)
        bottom_rl = findViewById(R.id.bottom_rl)
        back_rl = findViewById(R.id.back_rl)
        viewpager = findViewById(R.id.viewpager)
        ButterKnife.bind(this)
        initView()
    }

    private fun initView() {
        addTabs(oder_tablayout)
        initTab()
        has_once_card = intent.getBooleanExtra("has_once_card", false)
        if (!has_once_card) {
            bottom_rl.visibility = View.GONE
        }
        // The width of bottom_rl is known only after layout, so moveDistance is set in a one-shot
        // global layout listener. For example, screen width 1080, button width 200 and dip2px
        // returning 39 give 1080 + 100 + 39 = 1219 px. While moveDistance is still 0, both
        // animations move nothing.
        bottom_rl.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                var screenWidth = Device.getScreenWidth()
                moveDistance = screenWidth + bottom_rl.getWidth() / 2 + DensityUtil.dip2px(
                    context, 13f
                )
                // Removing the listener keeps moveDistance from being recomputed on every later
                // layout pass.
                bottom_rl.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
        back_rl.setOnClickListener(this)
        bottom_rl.setOnClickListener(this)
    }

    fun addTabs(tabLayout: TabLayout?) {
        tabLayout!!.addTab(tabLayout.newTab().setText("公区移动会员"))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_rl -> {
                finish()
            }
            R.id.bottom_rl -> {
                startActivity(Intent(context, SitActivity::class.java))
            }
        }
    }

    private fun initTab() {
        val moblieMonthCardListFragment =
            MoblieMonthCardListFragment()
        list.add(moblieMonthCardListFragment)

        tabFragmentAdapter = TabFragmentAdapter(supportFragmentManager, mTitles, list)
        viewpager.adapter = tabFragmentAdapter
        oder_tablayout.setupWithViewPager(viewpager)
        // Custom views go on before updateTabTextView runs, because that method dereferences
        // customView with !!.
        for (i in 0 until oder_tablayout.tabCount) {
            val tabAt = oder_tablayout.getTabAt(i)
            if (tabAt != null) {
                tabAt.customView = getTabView(i)
                updateTabTextView(oder_tablayout.getTabAt(i), false)
            }
        }
        // With no tabs, selectedTabPosition is -1, getTabAt returns null and the !! throws.
        updateTabTextView(oder_tablayout.getTabAt(oder_tablayout.selectedTabPosition), true)
        oder_tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

        })

    }

    private fun getTabView(currentPosition: Int): View {
        val v: View = LayoutInflater.from(context).inflate(R.layout.tab_order_textview, null)
        val tv_title: TextView = v.findViewById<TextView>(R.id.tab_item_textview)
        tv_title.text = mTitles[currentPosition]
        return v
    }

    /**
     * Only the text color differs, color_000000 when selected and color_757473 otherwise; the text
     * is reset to the adapter's title.
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (isSelect) {
            val textView =
                tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            textView.setTextColor(CommonUtil.getColor(R.color.color_000000))
            textView.text = tab.text
        } else {
            val textView =
                tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            textView.setTextColor(CommonUtil.getColor(R.color.color_757473))
            textView.text = tab.text
        }
    }

    /**
     * startY holds the y of the previous DOWN or MOVE event, not the y where the gesture began.
     */
    private var startY = 0f;
    private var moveDistance = 0f;
    /**
     * True while bottom_rl is in place or sliding back; false from the moment it slides away until
     * FloatTask runs.
     */
    private var isShowFloatImage = true
    private var upTime: Long = 0
    private var timer: Timer? = null
    /**
     * Sees each event before any child view does and always forwards it through super, so the list
     * still scrolls while the button reacts.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtil.logI("手指按下")
                var currentTime = System.currentTimeMillis()
                // A new touch within a second of the last lift cancels the pending return, so the
                // button stays away while the user keeps scrolling.
                if (currentTime - upTime < 1000) {
                    timer?.cancel()
                }
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The 20 px threshold is checked between consecutive events: two moves of 15 px
                // each never hide the button, but a single 25 px step does.
                if (Math.abs(startY - ev.y) > 20 && isShowFloatImage) {
                    isShowFloatImage = false
                    hideFloatImage(moveDistance)
                }
                startY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                LogUtil.logI("手指抬起")
                // Only a hidden button needs to come back. Any earlier timer is cancelled first,
                // so just one FloatTask is pending.
                if (!isShowFloatImage) {
                    upTime = System.currentTimeMillis()
                    timer?.cancel()
                    timer = Timer()
                    timer!!.schedule(FloatTask(), 800)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Cancelling here stops a queued FloatTask from animating a view of a destroyed activity.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * Timer runs its tasks on a background thread, so the flag change and the animation are posted
     * to the UI thread.
     */
    inner class FloatTask : TimerTask() {
        override fun run() {
            runOnUiThread {
                isShowFloatImage = true
                showFloatImage(moveDistance)
            }
        }

    }

    /**
     * Slides from distance back to offset 0 while fading from half to full opacity over 300 ms,
     * and fillAfter keeps the end state. View animations move only what is drawn, not the view's
     * layout bounds.
     */
    private fun showFloatImage(distance: Float) {
        val translateAnimation = TranslateAnimation(distance, 0f, 0f, 0f)
        translateAnimation.duration = 300
        var alphaAnimation = AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.duration = 300
        var animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        bottom_rl.startAnimation(animationSet)
    }

    /**
     * Does the reverse of showFloatImage: the button ends shifted right by distance at half
     * opacity, and fillAfter holds it there until the next animation.
     */
    private fun hideFloatImage(distance: Float) {
        val translateAnimation = TranslateAnimation(0f, distance, 0f, 0f)
        translateAnimation.duration = 300
        var alphaAnimation = AlphaAnimation(1f, 0.5f);
        alphaAnimation.duration = 300
        var animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        bottom_rl.startAnimation(animationSet)
    }


}
