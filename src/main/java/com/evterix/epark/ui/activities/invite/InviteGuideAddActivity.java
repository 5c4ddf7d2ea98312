/*
 * Builds an editable list of visitors for an invitation and, on confirm, checks the rows and posts
 * them as an InvitePersonEvent before closing. The list starts from an optional "list" intent
 * extra, and the user can add rows from device contacts or from past invitations. The integer
 * "type" extra sets the check: type 1 needs a name, a mobile that passes CommonUtil.isPhone, and
 * no repeated mobile, while any other type needs only a name. The adapter receives the same list
 * instance, so the RxBus handlers change it in place and then call notifyDataSetChanged.
 */
package com.evterix.epark.ui.activities.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.base.PermissionHelper;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.bean.SortModel;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.ContacsEvent;
import com.evterix.epark.framwork.event.InviteHistoryEvent;
import com.evterix.epark.framwork.event.InvitePersonEvent;
import com.evterix.epark.ui.activities.ContactsActivity;
import com.evterix.epark.ui.adapters.InviteGuideAddAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteGuideAddActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.img_history)
    ImageView imgHistory;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Holds the contacts from the latest ContacsEvent only; each event clears it and refills it.
     */
    private List<SortModel> selctedContacts;

    private InviteGuideAddAdapter adapter;
    /**
     * Comes from the "type" intent extra, default 0; it goes to the adapter, chooses the confirm
     * check and sets the history screen's inviteType.
     */
    private int type;
    /**
     * initRecycler replaces this with initData's list and gives that same instance to the adapter,
     * so changes made here show once the adapter is notified.
     */
    private List<InvestGuideNewDto> list = new ArrayList<>();
    PopupWindow popupWindow;
    Map map = new HashMap();
    /**
     * Holds both RxBus subscriptions so they can be ended together when the activity is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        // Clearing ends the subscriptions, so later bus events no longer change list or adapter.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_guide_add_layout);
        ButterKnife.bind(this);
        // Read before initView because initRecycler passes type to the adapter.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        selctedContacts = new ArrayList<>();

        // The recycler is set up first so list and adapter exist before either bus handler can
        // run.
        initRecycler();
        initRxBus();
    }

    @OnClick({R.id.back, R.id.confirm_tv, R.id.img_contact, R.id.img_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_tv:
                // The keyboard is hidden before the check, so it closes whether the check passes
                // or fails.
                hintKbTwo();
                if (type == 1) {
                    // ifNullPhone runs first and rejects null or empty mobiles, so hasSamePhone
                    // can call equals on every row's mobile.
                    if (ifNullPhone(list)) {
                        ToastUtils.showToast(context, "请添加完整访客信息");
                    } else if (hasSamePhone(list)) {
                        ToastUtils.showToast(context, "含有相同的联系人");
                    } else {
                        InvitePersonEvent event = new InvitePersonEvent();
                        event.setList(list);
                        // The event carries the same list instance, and the activity finishes
                        // right after posting it.
                        RxBusX.getInstance().post(event);
                        finish();
                    }
                } else {
                    // For types other than 1, only names are checked; mobiles may be empty.
                    if (isUsedWx()) {
                        ToastUtils.showToast(context, "请添加完整访客信息");
                    } else {
                        InvitePersonEvent event = new InvitePersonEvent();
                        event.setList(list);
                        RxBusX.getInstance().post(event);
                        finish();
                    }
                }

                break;
            case R.id.img_contact:
                // From Marshmallow on, READ_CONTACTS is requested at runtime, and
                // requestEachCombined gives a single combined result. On older systems
                // ContactsActivity opens at once, without the incomplete-row check.
                if (PermissionHelper.isOverMarshmallow()) {
                    RxPermissions rxPermission = new RxPermissions(this);
                    rxPermission.requestEachCombined(Manifest.permission.READ_CONTACTS)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    LogUtil.logI("permission.granted = " + permission.granted);
                                    if (permission.granted) {
                                        // hasIncompleteRow returning true means an earlier row is
                                        // incomplete, so the picker stays blocked until that row
                                        // is filled.
                                        if (!hasIncompleteRow()) {
                                            Intent mIntent = new Intent(context, InviteContactsActivity.class);
                                            startActivity(mIntent);
                                        } else {
                                            ToastUtils.showToast(context, "请填写完整访客信息");
                                        }

                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        // A denial that may still be asked again shows a toast. A
                                        // denial the user asked not to see again shows nothing.
                                        ToastUtils.showToast(context, "同意权限才可使用此功能");
                                    }
                                }
                            });

                } else {
                    Intent mIntent = new Intent(context, ContactsActivity.class);
                    startActivity(mIntent);
                }

                break;
            case R.id.img_history:
                Intent intent = new Intent(context, InviteHistoryActivity.class);
                // inviteType is passed as a string: "2" for type 1 and "1" for every other type.
                if (type == 1) {
                    intent.putExtra("inviteType", "2");
                } else {
                    intent.putExtra("inviteType", "1");
                }
                startActivity(intent);
                break;

        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // The adapter therefore starts with either the rows from the extra or a single blank row.
        list = initData();

        adapter = new InviteGuideAddAdapter(context, list, type, false);
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Compares each pair once, with y running down from the end to just past x, and returns on the
     * first equal pair. For example, mobiles [a, b, a] give x=0, y=2, which matches, so the result
     * is true.
     */
    private boolean hasSamePhone(List<InvestGuideNewDto> list) {
        for (int x = 0; x < list.size(); x++) {
            for (int y = list.size() - 1; y > x; y--) {
                if (list.get(x).getVisitorMobile().equals(list.get(y).getVisitorMobile())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first pass finds a missing name or mobile in any row before the second pass runs
     * isPhone, so isPhone only ever sees non-empty mobiles.
     */
    private boolean ifNullPhone(List<InvestGuideNewDto> list) {
        for (int x = 0; x < list.size(); x++) {
            if (StringUtil.isNullOrEmpty(list.get(x).getVisitorName()) || StringUtil.isNullOrEmpty(list.get(x).getVisitorMobile())) {
                return true;
            }
        }
        for (int x = 0; x < list.size(); x++) {
            if (!CommonUtil.isPhone(list.get(x).getVisitorMobile())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first row whose name is null or empty.
     */
    private boolean ifNullName(List<InvestGuideNewDto> list) {
        for (int x = 0; x < list.size(); x++) {
            if (StringUtil.isNullOrEmpty(list.get(x).getVisitorName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns a new ArrayList. It copies the serialized "list" extra when that key is
     * present, and otherwise holds one empty InvestGuideNewDto, so the screen opens with a blank
     * row to fill.
     */
    protected ArrayList<InvestGuideNewDto> initData() {
        ArrayList<InvestGuideNewDto> list = new ArrayList<>();
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras() && intent.getExtras().containsKey("list")) {// 这里是避免传递过来的值为空
            list.addAll((ArrayList<InvestGuideNewDto>) intent.getSerializableExtra("list"));
        } else {
            list.add(new InvestGuideNewDto());
        }
        return list;
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private boolean hasIncompleteRow() {
        // The loop stops before the last row, so the last row is never checked; that row is the
        // one an import may replace. For example, [complete, blank] gives false and the picker
        // opens, while [blank, complete] gives true.
        for (int x = 0; x < list.size() - 1; x++) {
            if (StringUtil.isNullOrEmpty(list.get(x).getVisitorName()) || StringUtil.isNullOrEmpty(list.get(x).getVisitorMobile())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Registers two bus handlers that append imported visitors to list, one for picked contacts
     * and one for picked history entries.
     */
    private void initRxBus() {
        disposables.add(RxBus.getInstance().register(ContacsEvent.class).subscribe(new Consumer<ContacsEvent>() {
            @Override
            public void accept(ContacsEvent event) throws Exception {
                if (event != null) {
                    selctedContacts.clear();
                    selctedContacts.addAll(event.getSelctedContacts());
                    // A last row with neither a mobile nor a name is removed, so imported rows
                    // take its place instead of leaving a blank row above them. A half-filled last
                    // row stays.
                    if (StringUtil.isNullOrEmpty(list.get(list.size() - 1).getVisitorMobile()) && StringUtil.isNullOrEmpty(list.get(list.size() - 1).getVisitorName())) {
                        list.remove(list.size() - 1);
                    }
                    for (int x = 0; x < selctedContacts.size(); x++) {
                        // Each new row goes into list before the next check, so repeats within the
                        // same selection are dropped too. For example, picking A and B with the
                        // same number adds only A.
                        if (!hasSameNum(selctedContacts.get(x).number)) {
                            InvestGuideNewDto investGuideNewDto = new InvestGuideNewDto();
                            investGuideNewDto.setVisitorMobile(selctedContacts.get(x).number);
                            investGuideNewDto.setVisitorName(selctedContacts.get(x).name);
                            list.add(investGuideNewDto);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }));

        disposables.add(RxBus.getInstance().register(InviteHistoryEvent.class).subscribe(new Consumer<InviteHistoryEvent>() {
            @Override
            public void accept(InviteHistoryEvent event) throws Exception {
                if (event != null) {
                    // Uses the same blank-last-row rule as the contacts handler.
                    if (StringUtil.isNullOrEmpty(list.get(list.size() - 1).getVisitorMobile()) && StringUtil.isNullOrEmpty(list.get(list.size() - 1).getVisitorName())) {
                        list.remove(list.size() - 1);
                    }
                    for (int x = 0; x < event.getList().size(); x++) {
                        if (!hasSameNum(event.getList().get(x).getVisitorMobile())) {
                            // Only the mobile and name are copied into a new InvestGuideNewDto;
                            // the history object itself is not added.
                            InvestGuideNewDto investGuideNewDto = new InvestGuideNewDto();
                            investGuideNewDto.setVisitorMobile(event.getList().get(x).getVisitorMobile());
                            investGuideNewDto.setVisitorName(event.getList().get(x).getVisitorName());
                            list.add(investGuideNewDto);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }));

    }

    //判断号码是否相同
    private boolean hasSameNum(String phone) {
        // Exact string match, so the same number written differently counts as different. A row
        // without a mobile never matches.
        for (int x = 0; x < list.size(); x++) {
            if (phone != null && phone.equals(list.get(x).getVisitorMobile())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when any row has a null or empty name. For types other than 1, this is the only
     * check made on confirm.
     */
    private boolean isUsedWx() {
        for (int x = 0; x < list.size(); x++) {
            if (StringUtil.isNullOrEmpty(list.get(x).getVisitorName())) {
                return true;
            }
        }
        return false;
    }
}
