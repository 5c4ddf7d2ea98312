/*
 * Connects the views of a home-screen layout to fields of a HomeNewFragment and sends their clicks
 * to it, following ButterKnife's Unbinder contract. The constructor looks up each view by id under
 * a given root view, casts it to the field's declared type and assigns it. For fifteen clickable
 * views it also installs a debouncing listener that forwards to the fragment's single onClick
 * method. Those fifteen views are kept in this object's own fields, because unbind needs them to
 * detach the listeners. The constructor runs first, and unbind may then run once; a second call
 * throws.
 */
package com.evterix.epark.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.LetterSpacingTextView;
import com.evterix.epark.widget.banner.Banner;
import com.evterix.epark.widget.mzbanner.MZBannerView;
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays non-null from construction until unbind, and
   * unbind treats null as the sign that bindings were already cleared.
   */
  private HomeNewFragment target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove that
   * listener later; nothing else reads them.
   */
  private View view7f090454;

  private View view7f0904c3;

  private View view7f090470;

  private View view7f090785;

  private View view7f0901ce;

  private View view7f090493;

  private View view7f0904a5;

  private View view7f090465;

  private View view7f0904b1;

  private View view7f0904b9;

  private View view7f0904ba;

  private View view7f09044d;

  private View view7f09044a;

  private View view7f0904c4;

  private View view7f090455;

  /**
   * Looks up every view under source, which is expected to be the fragment's inflated root. Each
   * lookup is required, so a missing id or a view of the wrong class throws at once instead of
   * leaving a null field.
   */
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed for the field, the listener and
    // the saved reference.
    View view;
    // Finds the view by id and casts it in one call; the quoted text names the field so that a
    // failed lookup or cast reports which binding broke.
    target.topFirstNav = Utils.findRequiredViewAsType(source, R.id.home_top_first_nav, "field 'topFirstNav'", RelativeLayout.class);
    target.topnavgationBar = Utils.findRequiredViewAsType(source, R.id.navtionBar_view, "field 'topnavgationBar'", RelativeLayout.class);
    target.topSecondNav = Utils.findRequiredViewAsType(source, R.id.home_top_second_nav, "field 'topSecondNav'", RelativeLayout.class);
    target.topnavgationBar_second = Utils.findRequiredViewAsType(source, R.id.navgationBar_view_second, "field 'topnavgationBar_second'", RelativeLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homePtr = Utils.findRequiredViewAsType(source, R.id.home_ptr, "field 'homePtr'", PtrHomeFrameLayout.class);
    // Clickable views are found first and cast separately, because the same uncast view also
    // receives the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.home_gengduo_rl, "field 'homeGengduoRl' and method 'onClick'");
    target.homeGengduoRl = Utils.castView(view, R.id.home_gengduo_rl, "field 'homeGengduoRl'", RelativeLayout.class);
    view7f090454 = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable step has
    // run on the main thread, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same target.onClick, so that method has to tell the views
        // apart, for example by the id of p0.
        target.onClick(p0);
      }
    });
    target.homeXiaoxiImg = Utils.findRequiredViewAsType(source, R.id.home_xiaoxi_img, "field 'homeXiaoxiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_xiaoxi_rl, "field 'homeXiaoxiRl' and method 'onClick'");
    target.homeXiaoxiRl = Utils.castView(view, R.id.home_xiaoxi_rl, "field 'homeXiaoxiRl'", RelativeLayout.class);
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeNotifyTv = Utils.findRequiredViewAsType(source, R.id.home_notify_tv, "field 'homeNotifyTv'", TextView.class);
    target.homeSecondNotifyTv = Utils.findRequiredViewAsType(source, R.id.home_notify_tv_second, "field 'homeSecondNotifyTv'", TextView.class);
    // The RecyclerView is only bound here; adapters and layout managers are left to the fragment.
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_party_more_rl, "field 'homePartyMoreRl' and method 'onClick'");
    target.homePartyMoreRl = Utils.castView(view, R.id.home_party_more_rl, "field 'homePartyMoreRl'", RelativeLayout.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMainHome = Utils.findRequiredViewAsType(source, R.id.ll_main_home, "field 'llMainHome'", LinearLayout.class);
    target.homeScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.open_img, "field 'openImg' and method 'onClick'");
    target.openImg = Utils.castView(view, R.id.open_img, "field 'openImg'", ImageView.class);
    view7f090785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Handled like the other clickable fields: required lookup, typed cast, stored reference and
    // debounced forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.car_order_pay_rl, "field 'car_order_pay_rl' and method 'onClick'");
    target.car_order_pay_rl = Utils.castView(view, R.id.car_order_pay_rl, "field 'car_order_pay_rl'", RelativeLayout.class);
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The schedule views bound from here on are required like the others, so the layout must
    // contain all of them, even if the fragment hides some.
    target.richrngTitle = Utils.findRequiredViewAsType(source, R.id.richrng_title, "field 'richrngTitle'", TextView.class);
    target.homeScheduleNumTv = Utils.findRequiredViewAsType(source, R.id.home_schedule_num_tv, "field 'homeScheduleNumTv'", TextView.class);
    target.homeScheduleRv = Utils.findRequiredViewAsType(source, R.id.home_schedule_rv, "field 'homeScheduleRv'", RecyclerView.class);
    target.homeScheduleEmptyTimeTv = Utils.findRequiredViewAsType(source, R.id.home_schedule_empty_time_tv, "field 'homeScheduleEmptyTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_schedule_empty_rl, "field 'homeScheduleEmptyRl' and method 'onClick'");
    // Cast to LinearLayout, unlike the RelativeLayout click targets around it, so the layout must
    // declare this id as a LinearLayout or the cast throws.
    target.homeScheduleEmptyRl = Utils.castView(view, R.id.home_schedule_empty_rl, "field 'homeScheduleEmptyRl'", LinearLayout.class);
    view7f090493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeScheduleOnlyTitleTv = Utils.findRequiredViewAsType(source, R.id.home_schedule_only_title_tv, "field 'homeScheduleOnlyTitleTv'", TextView.class);
    target.homeScheduleOnlyTimeTv = Utils.findRequiredViewAsType(source, R.id.home_schedule_only_time_tv, "field 'homeScheduleOnlyTimeTv'", TextView.class);
    target.homeScheduleOnlyMsgTv = Utils.findRequiredViewAsType(source, R.id.home_schedule_only_msg_tv, "field 'homeScheduleOnlyMsgTv'", TextView.class);
    // The custom LetterSpacingTextView type is checked at bind time, so a plain TextView under
    // this id would fail the cast.
    target.bottom_english_tv = Utils.findRequiredViewAsType(source, R.id.bottom_english_tv, "field 'bottom_english_tv'", LetterSpacingTextView.class);
    view = Utils.findRequiredView(source, R.id.home_schedule_only_rl, "field 'homeScheduleOnlyRl' and method 'onClick'");
    target.homeScheduleOnlyRl = Utils.castView(view, R.id.home_schedule_only_rl, "field 'homeScheduleOnlyRl'", RelativeLayout.class);
    view7f0904a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field gets whatever RelativeLayout carries this id; the field's name and the id's name
    // differ, and only the id decides which view is bound.
    target.homeScheduleOnlyLl = Utils.findRequiredViewAsType(source, R.id.home_schedule_only_parent_rl, "field 'homeScheduleOnlyLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_more_schedule, "field 'homeMoreSchedule' and method 'onClick'");
    target.homeMoreSchedule = Utils.castView(view, R.id.home_more_schedule, "field 'homeMoreSchedule'", RelativeLayout.class);
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_space_more_rl, "field 'homeSpaceMoreRl' and method 'onClick'");
    target.homeSpaceMoreRl = Utils.castView(view, R.id.home_space_more_rl, "field 'homeSpaceMoreRl'", RelativeLayout.class);
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeActRecycler = Utils.findRequiredViewAsType(source, R.id.home_act_recycler, "field 'homeActRecycler'", RecyclerView.class);
    target.homespaceRecycler = Utils.findRequiredViewAsType(source, R.id.home_space_recycler, "field 'homespaceRecycler'", RecyclerView.class);
    // Bound without a type, so the field receives the plain View and any view class under this id
    // is accepted.
    target.home_schleftTipsv = Utils.findRequiredView(source, R.id.home_sch_leftTips_v, "field 'home_schleftTipsv'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.mainFunctionRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_mainFunction, "field 'mainFunctionRecycle'", RecyclerView.class);
    target.exampleVp = Utils.findRequiredViewAsType(source, R.id.example_vp, "field 'exampleVp'", ViewPager.class);
    // These last six views have no fragment field and only forward clicks. The saved reference is
    // the only thing here that lets unbind reach them again.
    view = Utils.findRequiredView(source, R.id.home_ttlock_rl, "method 'onClick'");
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second-bar twins of the lock, message and more buttons call the same onClick as the
    // first-bar versions, so onClick sees different ids for what may look like the same action.
    view = Utils.findRequiredView(source, R.id.home_ttlock_rl_second, "method 'onClick'");
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_add_schedule_empty, "method 'onClick'");
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_act_more_rl, "method 'onClick'");
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_xiaoxi_rl_second, "method 'onClick'");
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_gengduo_rl_second, "method 'onClick'");
    view7f090455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the fragment's view fields, then detaches and drops each
   * stored clickable view, so neither side keeps the old view tree alive once the fragment's views
   * are gone.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared before the fragment's fields are nulled.
    HomeNewFragment target = this.target;
    // A second call lands here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind call fails fast even if nulling a field below were
    // interrupted.
    this.target = null;

    // Each view field the constructor assigned is set back to null, so code that runs after unbind
    // must check these fields before use.
    target.topFirstNav = null;
    target.topnavgationBar = null;
    target.topSecondNav = null;
    target.topnavgationBar_second = null;
    target.homeBanner = null;
    target.homePtr = null;
    target.homeGengduoRl = null;
    target.homeXiaoxiImg = null;
    target.homeXiaoxiRl = null;
    target.homeNotifyTv = null;
    target.homeSecondNotifyTv = null;
    target.homeRecycler = null;
    target.homePartyMoreRl = null;
    target.llMainHome = null;
    target.homeScroll = null;
    target.openImg = null;
    target.car_order_pay_rl = null;
    target.richrngTitle = null;
    target.homeScheduleNumTv = null;
    target.homeScheduleRv = null;
    target.homeScheduleEmptyTimeTv = null;
    target.homeScheduleEmptyRl = null;
    target.homeScheduleOnlyTitleTv = null;
    target.homeScheduleOnlyTimeTv = null;
    target.homeScheduleOnlyMsgTv = null;
    target.bottom_english_tv = null;
    target.homeScheduleOnlyRl = null;
    target.homeScheduleOnlyLl = null;
    target.homeMoreSchedule = null;
    target.homeSpaceMoreRl = null;
    target.homeActRecycler = null;
    target.homespaceRecycler = null;
    target.home_schleftTipsv = null;
    target.banner = null;
    target.mainFunctionRecycle = null;
    target.exampleVp = null;

    // Removing the listener matters because each anonymous listener captures target; if the view
    // outlived the binding, it would otherwise keep the fragment reachable.
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
    view7f090785.setOnClickListener(null);
    view7f090785 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f090493.setOnClickListener(null);
    view7f090493 = null;
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    // The views that only had listeners are detached the same way, even though the fragment never
    // held them in fields.
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
    // Last detach; after this the binding holds no views and no fragment.
    view7f090455.setOnClickListener(null);
    view7f090455 = null;
  }
}
