/*
 * Adds to the WeChat invitation screen a visitor list, a switch between WeChat and SMS invitation,
 * contact import, licence plates and a remark. It overrides layout and inviteType, which the
 * parent reads in onCreate and invite. It also fills the parent's visitor list, which is given to
 * the adapter and later serialized by invite. The contact, plate and remark subscriptions go into
 * the parent's disposables, so the parent's onDestroy clears them. setSpace hides the plate row
 * for a community without parking and drops any plates already chosen.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.CheckedSpace;
import com.evterix.epark.bean.InvestCarNumberDto;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.bean.SortModel;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.ContacsEvent;
import com.evterix.epark.framwork.event.InvestCarEvent;
import com.evterix.epark.framwork.event.InvestRemarkEvent;
import com.evterix.epark.ui.activities.invite.InviteContactsActivity;
import com.evterix.epark.ui.activities.invite.InviteGuideCarNumActivity;
import com.evterix.epark.ui.adapters.InvestGuideNewAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 邀请访客(逐行填写访客): 在微信邀请之上加访客列表、微信/短信方式、通讯录、车牌和备注。
 */
public class InvestGuideNewActivity extends InvestGuideWXActivity {
    RecyclerView recycler;
    TextView typeWxTv;
    TextView typeMsgTv;
    RelativeLayout invistContact;
    TextView investCarNumberTv;
    TextView investRemarkTv;
    RelativeLayout investCarNumberRl;
    View lineCar;

    private InvestGuideNewAdapter adapter;
    /** 0 微信邀请(手机号选填), 1 短信邀请(手机号必填) */
    private int type = 0;
    private List<InvestCarNumberDto> carList = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.invest_guide_new_activity;
    }

    @Override
    protected String inviteType() {
        // SMS mode maps to "2" and the WeChat default to "1", the codes the parent sends as
        // inviteType.
        return type == 1 ? "2" : "1";
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // super.onCreate sets the layout returned by layout() and creates the presenter before the
        // list and adapter are prepared here.
        super.onCreate(savedInstanceState);
        // One blank visitor row is added so the form opens with a row to fill in.
        list.add(new InvestGuideNewDto());
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InvestGuideNewAdapter(context, list);
        recycler.setAdapter(adapter);
        // setType must come after the adapter is created, because it passes the mode on to it.
        setType(0);
        disposables.add(RxBus.getInstance().register(ContacsEvent.class).subscribe(event -> {
            // A last row blank in both name and mobile is dropped before contacts are appended.
            // For example, one blank row plus two picked contacts gives two rows, not three.
            if (list.size() > 0 && StringUtil.isNullOrEmpty(list.get(list.size() - 1).getVisitorName())
                    && StringUtil.isNullOrEmpty(list.get(list.size() - 1).getVisitorMobile())) {
                list.remove(list.size() - 1);
            }
            for (SortModel contact : event.getSelctedContacts()) {
                InvestGuideNewDto dto = new InvestGuideNewDto();
                dto.setVisitorName(contact.name);
                dto.setVisitorMobile(contact.number);
                list.add(dto);
            }
            adapter.notifyDataSetChanged();
        }));
        disposables.add(RxBusX.getInstance().toObservable(this, InvestCarEvent.class).subscribe(event -> {
            // The event's list replaces the earlier plates outright, and the label joins each
            // plate's prefix and body with "、".
            carList = event.getList();
            List<String> cars = new ArrayList<>();
            for (InvestCarNumberDto car : carList) {
                cars.add(car.getCarTop() + car.getCarBody());
            }
            investCarNumberTv.setText(TextUtils.join("、", cars));
        }));
        disposables.add(RxBusX.getInstance().toObservable(this, InvestRemarkEvent.class).subscribe(event -> {
            investRemarkTv.setText(event.getRemark());
            // The remark also goes into the parent's remark field, which is what invite reads.
            invistRemarkEdit.setText(event.getRemark());
        }));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_wx_tv:
                setType(0);
                break;
            case R.id.type_msg_tv:
                setType(1);
                break;
            case R.id.guide_add_img:
                // The new row is added at index list.size(), that is, at the end.
                adapter.addData(list.size());
                break;
            case R.id.invist_contact:
                startActivity(new Intent(context, InviteContactsActivity.class));
                break;
            case R.id.invest_car_number_rl:
                Intent cars = new Intent(context, InviteGuideCarNumActivity.class);
                // Earlier plates are passed back only when there are some, as a copy so the plate
                // screen does not hold this list.
                if (carList.size() > 0) {
                    cars.putExtra("list", new ArrayList<>(carList));
                }
                startActivity(cars);
                break;
            case R.id.invest_remark_rl:
                startActivity(new Intent(context, InvestRemarkActivity.class).putExtra("remark", investRemarkTv.getText().toString()));
                break;
            default:
                // Every other id, such as back, time, community and confirm, is handled by the
                // parent.
                super.onClick(view);
        }
    }

    @Override
    protected boolean checkVisitors() {
        for (InvestGuideNewDto dto : list) {
            // && binds tighter than ||, so a missing name fails in either mode, while the mobile
            // is checked only in SMS mode. A row with a name and no mobile passes with type 0 and
            // fails with type 1.
            if (StringUtil.isNullOrEmpty(dto.getVisitorName()) || type == 1 && !CommonUtil.isPhone(dto.getVisitorMobile())) {
                ToastUtils.showToast(context, "请填写完整访客信息");
                return false;
            }
        }
        return true;
    }

    @Override
    protected Map<String, Object> invite() {
        // Starts from the parent's map, which already holds the visitors, and adds the plates as
        // joined strings.
        Map<String, Object> map = super.invite();
        List<String> cars = new ArrayList<>();
        for (InvestCarNumberDto car : carList) {
            cars.add(car.getCarTop() + car.getCarBody());
        }
        map.put("carNumbers", cars);
        return map;
    }

    @Override
    protected void setSpace(CheckedSpace space) {
        super.setSpace(space);
        // Only the exact string "1" counts as parking; any other value, or null, hides the row.
        int park = "1".equals(space.getIsPark()) ? View.VISIBLE : View.GONE;
        investCarNumberRl.setVisibility(park);
        lineCar.setVisibility(park);
        if (park == View.GONE) {
            // A fresh empty list keeps plates chosen for a parking community out of the request
            // for one without parking.
            carList = new ArrayList<>();
            investCarNumberTv.setText("");
        }
    }

    /**
     * The parameter shadows the field, so the field is set first; checkVisitors and inviteType
     * then see the new mode.
     */
    private void setType(int type) {
        this.type = type;
        typeWxTv.setSelected(type == 0);
        typeMsgTv.setSelected(type == 1);
        typeWxTv.setTextColor(CommonUtil.getColor(type == 0 ? R.color.color_00B0A5 : R.color.color_a3a3a3));
        typeMsgTv.setTextColor(CommonUtil.getColor(type == 1 ? R.color.color_00B0A5 : R.color.color_a3a3a3));
        adapter.setType(type);
    }
}
