/*
 * Shows a collapsible calendar above a list backed by EmployeeAdapter. onCreate attaches the
 * adapter to an empty list and gives ivFunc a click handler. That handler toggles the
 * CalendarManager's view and repopulates the calendar's layout. initView then builds the manager
 * for today in MONTH state, bounded one year either side of today. It hands the manager to the
 * calendar, hides the header and calls showChinaDay(false).
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.calendarlibrary.CollapseCalendarView;
import com.android.calendarlibrary.manager.CalendarManager;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InformListDto;
import com.evterix.epark.ui.adapters.EmployeeAdapter;
import com.evterix.epark.widget.lv.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class RiliActivity extends BaseActivity {
    @BindView(R.id.home_bulter_ll)
    LinearLayout homeBulterLl;
    @BindView(R.id.home_xiaoxi_img)
    ImageView homeXiaoxiImg;
    @BindView(R.id.home_xiaoxi_rl)
    RelativeLayout homeXiaoxiRl;
    @BindView(R.id.mine_jihuo_tv)
    TextView mineJihuoTv;
    @BindView(R.id.home_intro_ll)
    LinearLayout homeIntroLl;
    @BindView(R.id.home_invist_guide_ll)
    LinearLayout homeInvistGuideLl;
    @BindView(R.id.home_saoyisao_ll)
    LinearLayout homeSaoyisaoLl;
    @BindView(R.id.home_book_room_ll)
    LinearLayout homeBookRoomLl;
    @BindView(R.id.home_gengduo_rl)
    RelativeLayout homeGengduoRl;
    @BindView(R.id.calendar)
    CollapseCalendarView calendar;
    @BindView(R.id.iv_func)
    ImageView ivFunc;
    @BindView(R.id.linearView)
    LinearLayout linearView;
    @BindView(R.id.lv)
    MyListView lv;



    List<InformListDto> listDtos;
    EmployeeAdapter adapter;
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rili_layout);
        ButterKnife.bind(this);
        // The list starts empty and is handed to the adapter when the adapter is created.
        listDtos = new ArrayList<>();
        adapter = new EmployeeAdapter(context, listDtos);
        lv.setAdapter(adapter);

        // mManager is assigned in initView later in this same onCreate, before any click can be
        // delivered, so the handler can use it without a null check.
        ivFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar's layout is repopulated straight after the manager's state is
                // toggled.
                mManager.toggleView();
                calendar.populateLayout();
            }
        });

        initView();
    }

    /**
     * Set only in initView; it holds the selected day, display state and allowed range shared with
     * the calendar view.
     */
    private CalendarManager mManager;

    private void initView() {
        // The bounds are the same calendar date one year back and one year ahead, giving a
        // two-year window centred on today.
        mManager = new CalendarManager(LocalDate.now(), CalendarManager.State.MONTH, LocalDate.now().minusYears(1), LocalDate.now().plusYears(1));
        calendar.init(mManager);
        calendar.hideHeader();
        // These display settings are applied after init, once the calendar already holds its
        // manager.
        calendar.showChinaDay(false);
    }

}
