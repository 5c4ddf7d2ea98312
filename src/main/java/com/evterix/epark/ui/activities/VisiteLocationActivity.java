/*
 * Lets the user pick a visit location from a list passed in by the caller, or type a custom one,
 * and reports the choice through RxBus before closing. initView reads the list and the current
 * location from the intent and clears every checked flag. It then checks the matching entry or,
 * when nothing matches, the last entry, which stands for the custom choice and shows the text
 * field and confirm button. Tapping any other entry posts a VisiteLocationEvent at once. The
 * custom path posts only when confirm is pressed with non-empty text.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.VisiteLocationEvent;
import com.evterix.epark.ui.adapters.VisiteLocationAdapter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.lv.MyListView;

import java.util.List;

public class VisiteLocationActivity extends BaseActivity {
    @BindView(R.id.invist_confirm)
    RelativeLayout invistConfirm;
    @BindView(R.id.visite_lv)
    MyListView visiteLv;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.invist_remark_edit)
    EditText invistRemarkEdit;
    @BindView(R.id.location_edit_rl)
    RelativeLayout locationEditRl;
    @BindView(R.id.scroll)
    ScrollView scroll;

    /**
     * Supplied by the caller under "listLocation". The code expects it to be non-empty and treats
     * its last element as the custom entry.
     */
    private List<CheckedAddress> addressList;
    private VisiteLocationAdapter adapter;
    /**
     * The caller's current location, read from the "checked" extra. isContainsLocation calls
     * equals on it, so it must be non-null.
     */
    String checkedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visite_location_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        addressList = (List<CheckedAddress>) intent.getSerializableExtra("listLocation");
        checkedAddress = intent.getStringExtra("checked");
        // Incoming flags are cleared first, so exactly one entry ends up checked below.
        initData();
        // Example: with names [A, B, 自定义], "B" checks index 1 and hides the editor. Both "C" and
        // "自定义" give -1, which checks the last entry and prefills the editor with that text.
        if (-1 == isContainsLocation()) {
            addressList.get(addressList.size() - 1).setChecked(true);
            locationEditRl.setVisibility(View.VISIBLE);
            invistConfirm.setVisibility(View.VISIBLE);
            invistRemarkEdit.setText(checkedAddress);
        } else {
            addressList.get(isContainsLocation()).setChecked(true);
            locationEditRl.setVisibility(View.GONE);
            invistConfirm.setVisibility(View.GONE);
        }
        invistRemarkEdit.setHint("编辑自定义地点");
        adapter = new VisiteLocationAdapter(context, addressList);
        visiteLv.setAdapter(adapter);
        visiteLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting the tapped one keeps a single selection, and
                // the adapter then redraws.
                for (int i = 0; i < addressList.size(); i++) {
                    addressList.get(i).setChecked(false);
                }
                addressList.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                if (position == addressList.size() - 1) {
                    //最后一个选择自定义开放编辑
                    locationEditRl.setVisibility(View.VISIBLE);
                    invistConfirm.setVisibility(View.VISIBLE);
                    // Posted so the scroll runs after the newly visible editor has been laid out,
                    // which lets fullScroll reach the real bottom.
                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    // Closes any soft keyboard left open from the custom field before the screen
                    // finishes.
                    hintKbTwo();
                    locationEditRl.setVisibility(View.GONE);
                    invistConfirm.setVisibility(View.GONE);
                    VisiteLocationEvent locationEvent = new VisiteLocationEvent();
                    locationEvent.setLocation(addressList.get(position).getName());
                    RxBus.getInstance().post(locationEvent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.invist_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                hintKbTwo();
                finish();
                break;
            case R.id.invist_confirm:
                hintKbTwo();
                // The text is trimmed, so input made only of spaces counts as empty and shows a
                // toast instead of posting.
                String remart = invistRemarkEdit.getText().toString().trim();
                if (!StringUtil.isNullOrEmpty(remart)) {
                    VisiteLocationEvent locationEvent = new VisiteLocationEvent();
                    locationEvent.setLocation(remart);
                    RxBus.getInstance().post(locationEvent);
                    finish();
                } else {
                    ToastUtils.showToast(context, "请输入自定义地点");
                }
                break;
        }
    }

    private void initData() {
        for (int i = 0; i < addressList.size(); i++) {
            addressList.get(i).setChecked(false);
        }
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Skips hiding when the input method is inactive, or when there is no focused view or
        // window token to pass to hideSoftInputFromWindow.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 返回选中地点在列表中的下标，未找到或为自定义时返回-1
     */
    private int isContainsLocation() {
        for (int i = 0; i < addressList.size(); i++) {
            // The custom label never counts as a match, even when the list has an entry with that
            // name, so it always leads to the editor path.
            if (checkedAddress.equals(addressList.get(i).getName()) && !"自定义".equals(checkedAddress)) {
                return i;
            }
        }
        return -1;
    }
}
