/*
 * Binds thirteen views of a RiliActivity to its fields by resource id and clears those fields
 * again in unbind. The constructor is the only place that looks views up. unbind releases them,
 * and after that the binding cannot be reused. No click listeners are attached here.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.calendarlibrary.CollapseCalendarView;
import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;

public class RiliActivity_ViewBinding implements Unbinder {
    private RiliActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public RiliActivity_ViewBinding(RiliActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception if the id is absent from the layout or the view has a
     * different type. The quoted field name appears in that error.
     */
    public RiliActivity_ViewBinding(RiliActivity target, View source) {
        this.target = target;
        target.homeBulterLl = Utils.findRequiredViewAsType(source, R.id.home_bulter_ll, "field 'homeBulterLl'", LinearLayout.class);
        target.homeXiaoxiImg = Utils.findRequiredViewAsType(source, R.id.home_xiaoxi_img, "field 'homeXiaoxiImg'", ImageView.class);
        target.homeXiaoxiRl = Utils.findRequiredViewAsType(source, R.id.home_xiaoxi_rl, "field 'homeXiaoxiRl'", RelativeLayout.class);
        target.mineJihuoTv = Utils.findRequiredViewAsType(source, R.id.mine_jihuo_tv, "field 'mineJihuoTv'", TextView.class);
        target.homeIntroLl = Utils.findRequiredViewAsType(source, R.id.home_intro_ll, "field 'homeIntroLl'", LinearLayout.class);
        target.homeInvistGuideLl = Utils.findRequiredViewAsType(source, R.id.home_invist_guide_ll, "field 'homeInvistGuideLl'", LinearLayout.class);
        target.homeSaoyisaoLl = Utils.findRequiredViewAsType(source, R.id.home_saoyisao_ll, "field 'homeSaoyisaoLl'", LinearLayout.class);
        target.homeBookRoomLl = Utils.findRequiredViewAsType(source, R.id.home_book_room_ll, "field 'homeBookRoomLl'", LinearLayout.class);
        target.homeGengduoRl = Utils.findRequiredViewAsType(source, R.id.home_gengduo_rl, "field 'homeGengduoRl'", RelativeLayout.class);
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CollapseCalendarView.class);
        target.ivFunc = Utils.findRequiredViewAsType(source, R.id.iv_func, "field 'ivFunc'", ImageView.class);
        target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    }

    @Override
    public void unbind() {
        RiliActivity target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the activity's references to the views, so nothing touches them
        // after unbind.
        target.homeBulterLl = null;
        target.homeXiaoxiImg = null;
        target.homeXiaoxiRl = null;
        target.mineJihuoTv = null;
        target.homeIntroLl = null;
        target.homeInvistGuideLl = null;
        target.homeSaoyisaoLl = null;
        target.homeBookRoomLl = null;
        target.homeGengduoRl = null;
        target.calendar = null;
        target.ivFunc = null;
        target.linearView = null;
        target.lv = null;
    }
}
