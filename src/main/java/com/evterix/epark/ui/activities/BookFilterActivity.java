/*
 * Shows a filter screen where the user selects equipment tags and a separate toggle button, or the
 * no-restriction button, and sends the choice back as a list of labels. onCreate reads the labels
 * chosen earlier from the intent. initView builds the tag entries, restores their selection from
 * those labels and wires tag clicks. onClick handles the buttons. The state is held in each
 * entry's select value and in two int flags, allType and shoufeiType, which decide what confirm
 * posts on RxBus before the screen closes.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.PartyFilterDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.BookFilterEvent;
import com.evterix.epark.ui.adapters.PartyFilterAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BookFilterActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.book_filter_null)
    TextView bookFilterNull;
    @BindView(R.id.flow)
    TagFlowLayout flow;
    private PartyFilterAdapter adapter;
    private List<PartyFilterDto> list;
    @BindView(R.id.book_filter_shoufei)
    TextView bookFilterShoufei;
    @BindView(R.id.book_filter_confirm)
    TextView bookFilterConfirm;
    /**
     * Set to 1 while the toggle button is on. Its click handler flips it, an incoming label equal
     * to the toggle's fixed text sets it, and the no-restriction button resets it.
     */
    private int shoufeiType = 0;
    /**
     * A value of 1 means no-restriction is selected, which is the starting state. Tag clicks,
     * toggle clicks and restored labels set it to 0, and only the no-restriction button sets it
     * back.
     */
    private int allType = 1;
    /**
     * Created once in initView and only appended to by confirm, which then finishes the screen.
     */
    private List<String> listResult;
    private List<String> listIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_filter_activity_layout);
        ButterKnife.bind(this);
        // initView calls size() on this list without a null check, so callers must always pass the
        // extra, even as an empty list.
        listIntent = (List<String>) getIntent().getSerializableExtra("list");
        initView();
    }

    private void initView() {
        listResult = new ArrayList<>();
        list = new ArrayList<>();
        PartyFilterDto partyFilterDto = new PartyFilterDto();
        PartyFilterDto partyFilterDto1 = new PartyFilterDto();
        PartyFilterDto partyFilterDto2 = new PartyFilterDto();
        PartyFilterDto partyFilterDto3 = new PartyFilterDto();
        PartyFilterDto partyFilterDto4 = new PartyFilterDto();
        list.add(partyFilterDto);
        list.add(partyFilterDto1);
        list.add(partyFilterDto2);
        list.add(partyFilterDto3);
        list.add(partyFilterDto4);
        // The tags are the community's equipment, named by the room list that opens this screen.
        List<String> names = (List<String>) getIntent().getSerializableExtra("names");
        // Names fill the entries by position and the loop stops at the shorter list. With three
        // names, only entries 0 to 2 get a name, and a null extra leaves all five unnamed.
        for (int i = 0; names != null && i < list.size() && i < names.size(); i++) list.get(i).setName(names.get(i));
        adapter = new PartyFilterAdapter(list, context);
        flow.setAdapter(adapter);
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tap flips the entry between 1 and 0. Deselecting the last entry does not
                // restore allType, so confirm would then post an empty list unless the toggle is
                // on.
                if (list.get(position).getSelect() == 1) {
                    list.get(position).setSelect(0);
                } else {
                    list.get(position).setSelect(1);
                }
                allType = 0;
                bookFilterNull.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_normal_bg));
                bookFilterNull.setTextColor(CommonUtil.getColor(R.color.text_color_black));
                adapter.notifyDataChanged();
                return true;
            }

        });
        // The no-restriction button starts highlighted, and the restore loop below may undo this.
        bookFilterNull.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_checked_bg));
        bookFilterNull.setTextColor(CommonUtil.getColor(R.color.bg_white));
        if (listIntent.size() > 0) {
            for (int i = 0; i < listIntent.size(); i++) {
                // An incoming label equal to this fixed text restores the toggle rather than a
                // tag.
                if (listIntent.get(i).equals("电话会议设备")) {
                    allType = 0;
                    shoufeiType = 1;
                    bookFilterShoufei.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_checked_bg));
                    bookFilterShoufei.setTextColor(CommonUtil.getColor(R.color.bg_white));
                    bookFilterNull.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_normal_bg));
                    bookFilterNull.setTextColor(CommonUtil.getColor(R.color.text_color_black));
                }
                // Each label is also matched against every tag name. For example, a label equal to
                // entry 3's name selects entry 3 and clears allType.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getName().equals(listIntent.get(i))) {
                        allType = 0;
                        list.get(j).setSelect(1);
                        bookFilterNull.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_normal_bg));
                        bookFilterNull.setTextColor(CommonUtil.getColor(R.color.text_color_black));
                    }
                }
            }
            // One redraw happens after all labels are applied. It is skipped for an empty list,
            // which keeps the default state.
            adapter.notifyDataChanged();
        }
    }

    @OnClick({R.id.back, R.id.book_filter_null, R.id.book_filter_confirm, R.id.book_filter_shoufei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.book_filter_null:
                // Acts only when something else is selected. It clears the toggle and every tag,
                // then highlights this button.
                if (allType != 1) {
                    allType = 1;
                    shoufeiType = 0;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(0);
                    }
                    adapter.notifyDataChanged();
                    bookFilterNull.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_checked_bg));
                    bookFilterNull.setTextColor(CommonUtil.getColor(R.color.bg_white));
                    bookFilterShoufei.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_normal_bg));
                    bookFilterShoufei.setTextColor(CommonUtil.getColor(R.color.text_color_black));
                }
                break;
            case R.id.book_filter_confirm:
                // Names of selected tags are collected in list order, and the toggle's label is
                // appended last. With entries 1 and 4 selected and the toggle on, the result is
                // [name1, name4, toggle label]. When allType is 1, a single fixed label is sent
                // instead.
                if (allType != 1) {
                    for (int j = 0; j < list.size(); j++) {
                        if (1 == list.get(j).getSelect()) {
                            listResult.add(list.get(j).getName());
                        }
                    }
                    if (shoufeiType == 1) {
                        listResult.add("电话会议设备");
                    }
                } else {
                    listResult.add("没有限制");
                }
                BookFilterEvent event = new BookFilterEvent();
                event.setList(listResult);
                RxBus.getInstance().post(event);
                finish();
                break;
            case R.id.book_filter_shoufei:
                // Any press deselects no-restriction, then flips shoufeiType and its styling.
                // Turning the toggle off does not reselect no-restriction.
                allType = 0;
                bookFilterNull.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_normal_bg));
                bookFilterNull.setTextColor(CommonUtil.getColor(R.color.text_color_black));
                if (shoufeiType == 0) {
                    shoufeiType = 1;
                    bookFilterShoufei.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_checked_bg));
                    bookFilterShoufei.setTextColor(CommonUtil.getColor(R.color.bg_white));
                } else {
                    shoufeiType = 0;
                    bookFilterShoufei.setBackground(CommonUtil.getDrawable(R.drawable.party_filter_normal_bg));
                    bookFilterShoufei.setTextColor(CommonUtil.getColor(R.color.text_color_black));
                }
                break;
        }
    }

}
