/*
 * Lets the user pick one meeting theme from a list passed in by the caller, or type a custom one,
 * and reports the choice as a CompanyThemeEvent on RxBus before closing. initView reads the list
 * and the current choice from the intent and clears every checked flag. It then checks the
 * matching row, or the last row when nothing matches; the last row serves as the custom-entry row
 * and shows the text editor and confirm button. Picking any other row posts the event and finishes
 * at once, while the last row only shows the editor and the confirm click posts the trimmed text.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.CompanyThemeEvent;
import com.evterix.epark.ui.adapters.VisiteLocationAdapter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.lv.MyListView;

import java.util.List;

public class CompanyThemeActivity extends BaseActivity{
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.invist_confirm)
    RelativeLayout invistConfirm;
    @BindView(R.id.visite_lv)
    MyListView visiteLv;
    @BindView(R.id.invist_remark_edit)
    EditText invistRemarkEdit;
    @BindView(R.id.location_edit_rl)
    RelativeLayout locationEditRl;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.title)
    TextView title;

    private VisiteLocationAdapter adapter;
    /**
     * Rows from the caller; initView and the click listener both treat the last row as the
     * custom-entry row.
     */
    private List<CheckedAddress> addressList;
    /**
     * Choice the caller currently holds; it is compared by name against the rows and prefills the
     * editor when it matches none.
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
        title.setText("会议主题");
        Intent intent = getIntent();
        // The caller must pass a non-empty list under listLocation and a non-null string under
        // checked, since the list is indexed from its end and the string is compared with equals.
        addressList = (List<CheckedAddress>) intent
                .getSerializableExtra("listLocation");
        checkedAddress = intent.getStringExtra("checked");
        // Caps the custom theme at 15 characters as it is typed.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(15)};
        invistRemarkEdit.setFilters(filters);
        // Flags are reset before one row is checked, so only one row ends up checked even if the
        // list arrived with flags already set.
        initData();
        // Example: with names [A, B, custom label], checked "B" gives 1, so row B is checked and
        // the editor is hidden; checked "X" gives -1, so the last row is checked and the editor
        // shows "X".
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
        invistRemarkEdit.setHint("编辑自定义主题");
        adapter = new VisiteLocationAdapter(context, addressList);
        visiteLv.setAdapter(adapter);
        visiteLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int index, long l) {
                for (int j = 0; j < addressList.size(); j++) {
                    addressList.get(j).setChecked(false);
                }
                addressList.get(index).setChecked(true);
                adapter.notifyDataSetChanged();
                if (index == addressList.size() - 1) {
                    locationEditRl.setVisibility(View.VISIBLE);
                    invistConfirm.setVisibility(View.VISIBLE);
                    // Posted so the scroll runs after the newly visible editor is laid out;
                    // scrolling at once could stop short of it.
                    scroll.post(new Runnable() {

                        @Override
                        public void run() {
                            scroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    // Hides the keyboard first because the editor may still hold focus from an
                    // earlier tap on the custom row.
                    hintKbTwo();
                    locationEditRl.setVisibility(View.GONE);
                    invistConfirm.setVisibility(View.GONE);
                    CompanyThemeEvent event = new CompanyThemeEvent();
                    event.setLocation(addressList.get(index).getName());
                    RxBus.getInstance().post(event);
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
                String companyTheme = invistRemarkEdit.getText().toString().trim();
                // Trimming first means input of only spaces counts as empty and shows the toast
                // instead of posting.
                if (!StringUtil.isNullOrEmpty(companyTheme)) {
                    CompanyThemeEvent event = new CompanyThemeEvent();
                    event.setLocation(companyTheme);
                    RxBus.getInstance().post(event);
                    finish();
                } else {
                    ToastUtils.showToast(context, "请输入自定义地点");
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        for (int i = 0; i < addressList.size(); i++) {
            addressList.get(i).setChecked(false);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only when a focused view with a window token exists, because hiding the soft input
        // is tied to a window.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 判断是否含有地址，-1为不含有,非-1为含有
     */
    private int isContainsLocation() {
        // Returns the first match, so with duplicate names the earliest row wins; a choice equal
        // to the custom label never matches and falls to -1.
        for (int i = 0; i < addressList.size(); i++) {
            if (checkedAddress.equals(addressList.get(i).getName()) && !"自定义".equals(checkedAddress)) {
                return i;
            }
        }
        return -1;
    }
}
