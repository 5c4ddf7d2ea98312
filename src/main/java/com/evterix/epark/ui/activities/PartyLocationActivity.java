/*
 * Lets the user pick an event location either as a community floor chosen from a two-level popup
 * list or as free text, then posts the result as a PartyLocationEvent on RxBus and finishes.
 * initView restores any earlier choice passed in the "location" extra and asks the presenter for
 * communities. The presenter answers through showList, which marks the earlier community and floor
 * as selected and builds the popup. locationType (1 for community, 2 for free text) decides what
 * the screen shows, what the edit field holds and which check confirm applies. locationStr and
 * locStr keep each mode's text apart, so switching modes brings back what that mode had.
 */
package com.evterix.epark.ui.activities;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.PartyLocationChildDto;
import com.evterix.epark.bean.PartyLocationParentDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.PartyLocationEvent;
import com.evterix.epark.mvp.contracts.PartyLocationContract;
import com.evterix.epark.mvp.presenters.PartyLocationPresenter;
import com.evterix.epark.ui.adapters.PartyLocationChildAdapter;
import com.evterix.epark.ui.adapters.PartyLocationParentAdapter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动地点选择
 */
public class PartyLocationActivity extends BaseActivity implements PartyLocationContract.PartyLocationView {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.party_confirm)
    RelativeLayout partyConfirm;
    /**
     * Created with this activity as its view, so results come back through showList, showProgress,
     * hideProgress, showInfo and showErrorMsg.
     */
    private PartyLocationPresenter locationPresenter;

    @BindView(R.id.party_e_location_img)
    ImageView partyELocationImg;
    @BindView(R.id.party_e_location_ll)
    LinearLayout partyELocationLl;
    @BindView(R.id.party_free_location_img)
    ImageView partyFreeLocationImg;
    @BindView(R.id.party_free_location_ll)
    LinearLayout partyFreeLocationLl;
    @BindView(R.id.party_location_tv)
    TextView partyLocationTv;
    @BindView(R.id.party_location_rl)
    RelativeLayout partyLocationRl;

    @BindView(R.id.party_location_describe_edit)
    EditText partyLocationDescribeEdit;

    private PopupWindow popup;
    /**
     * Index of the community whose floors fill childDtoList; read when a floor is tapped to build
     * the description and the poi.
     */
    private int parentPosition = 0;
    private String locationStr = "";//选择的地址详述
    /**
     * Free-text description, updated by the text watcher only while locationType is 2, so
     * community text written into the edit field in mode 1 never overwrites it.
     */
    private String locStr = "";
    /**
     * Communities received in showList; null until then, and initPopup reads its first entry.
     */
    List<PartyLocationParentDto> list;
    /**
     * Backs childAdapter; the same list instance is cleared and refilled on each community tap, so
     * notifyDataSetChanged is enough to redraw the right pane.
     */
    private List<PartyLocationChildDto> childDtoList;

    ListView mRvParent, mRvChild;
    private PartyLocationParentAdapter parentAdapter;
    private PartyLocationChildAdapter childAdapter;

    private int locationType = 1;//1=e社区 ， 2=自由地址，

    /**
     * Carries the choice: filled by floor taps, restored from the intent, completed on confirm and
     * posted on RxBus.
     */
    private PartyLocationEvent locationEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_location_activity);
        ButterKnife.bind(this);

        // Must exist before initView, which ends by calling getCommunitys.
        locationPresenter = new PartyLocationPresenter(this);
        initView();
    }

    private void initView() {
        // With no extra, a fresh event is used and community mode stays the default; otherwise the
        // stored mode and description are shown again.
        Serializable serializable = getIntent().getSerializableExtra("location");
        if (serializable == null) {
            locationEvent = new PartyLocationEvent();
            partyELocationImg.setSelected(true);
        } else {
            locationEvent = (PartyLocationEvent) serializable;
            locationType = locationEvent.getLocationType();
            if (locationType == 1) {
                partyELocationImg.setSelected(true);
                partyFreeLocationImg.setSelected(false);
                partyLocationRl.setVisibility(View.VISIBLE);
                locationStr = locationEvent.getLocationDescribe();
                partyLocationTv.setText(locationStr);
                partyLocationDescribeEdit.setText(locationStr);
            } else {
                partyELocationImg.setSelected(false);
                partyFreeLocationImg.setSelected(true);
                partyLocationRl.setVisibility(View.GONE);
                locStr = locationEvent.getLocationDescribe();
                partyLocationDescribeEdit.setText(locStr);
            }
        }
        // Created before the community request so initPopup can add floors into it.
        childDtoList = new ArrayList<>();

        // In community mode the edit field only displays the chosen floor; in free mode it is
        // editable and takes focus.
        if (locationType == 1) {
            partyLocationDescribeEdit.setFocusable(false);
            partyLocationDescribeEdit.setFocusableInTouchMode(false);
        } else {
            partyLocationDescribeEdit.setFocusable(true);
            partyLocationDescribeEdit.setFocusableInTouchMode(true);
            partyLocationDescribeEdit.requestFocus();
        }

        partyLocationDescribeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only typing in free mode is recorded; text set while locationType is 1 passes
                // through here but is ignored.
                if (locationType == 2) {
                    locStr = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        // The popup is built only when the results reach showList; until then popup is null and
        // tapping the location row does nothing.
        locationPresenter.getCommunitys();
    }

    @OnClick({R.id.back,
            R.id.party_confirm,
            R.id.party_e_location_ll,
            R.id.party_free_location_ll,
            R.id.party_location_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.party_confirm:
                // The mode is written before validation so the posted event always carries the
                // current mode.
                locationEvent.setLocationType(locationType);
                //判断e社区地点选择
                if (locationType == 1) {
                    // Community mode needs both ids, which only a floor tap in initPopup or a
                    // restored event supplies.
                    if (StringUtil.isNullOrEmpty(locationEvent.getCommunityId()) || StringUtil.isNullOrEmpty(locationEvent.getId())){
                        ToastUtils.showToast(context,"请选择社区地点");
                        return;
                    }
                    RxBus.getInstance().post(locationEvent);
                    finish();
                } else {
                    // Reads the edit field directly and stores it as the description before
                    // posting.
                    String locationStr = partyLocationDescribeEdit.getText().toString();
                    if (StringUtil.isNullOrEmpty(locationStr)) {
                        ToastUtils.showToast(context,"请输入地点描述");
                        return;
                    }
                    locationEvent.setLocationDescribe(locationStr);
                    RxBus.getInstance().post(locationEvent);
                    finish();
                }

                break;
            case R.id.party_e_location_ll:
                // Set before setText so the watcher ignores the community text and locStr keeps
                // the free text.
                locationType = 1;
                partyELocationImg.setSelected(true);
                partyFreeLocationImg.setSelected(false);
                partyLocationRl.setVisibility(View.VISIBLE);

                partyLocationDescribeEdit.setText(locationStr);
                partyLocationDescribeEdit.setFocusable(false);
                partyLocationDescribeEdit.setFocusableInTouchMode(false);
                break;
            case R.id.party_free_location_ll:
                // Set before setText(locStr); the watcher then writes the same value back into
                // locStr.
                locationType = 2;
                partyELocationImg.setSelected(false);
                partyFreeLocationImg.setSelected(true);
                partyLocationRl.setVisibility(View.GONE);

                partyLocationDescribeEdit.setText(locStr);
                partyLocationDescribeEdit.setFocusable(true);
                partyLocationDescribeEdit.setFocusableInTouchMode(true);
                partyLocationDescribeEdit.requestFocus();
                break;
            case R.id.party_location_rl:
                // popup exists only after showList got a non-empty list.
                if (popup != null) {
                    popup.showAsDropDown(partyLocationRl);
                    popup.update();
                }
                break;
        }
    }

    /**
     * Builds the two-pane popup from list, which showList only calls with a non-empty list; the
     * right pane starts with the first community's floors.
     */
    private void initPopup() {
        View popUpView = LayoutInflater.from(context).inflate(R.layout.party_location_pop_layout, null);
        //一级列表可见，加载一级列表数据
        mRvParent = popUpView.findViewById(R.id.root_listview);
        mRvChild = popUpView.findViewById(R.id.sub_listview);
        //右侧列表内容默认显示为第一项内容
        if (list.get(0).getActivityCommunityFloorVOS() != null) {
            childDtoList.addAll(list.get(0).getActivityCommunityFloorVOS());
        }
        parentAdapter = new PartyLocationParentAdapter(context, list);
        childAdapter = new PartyLocationChildAdapter(context, childDtoList);
        mRvParent.setAdapter(parentAdapter);
        mRvChild.setAdapter(childAdapter);
        //创建弹出窗口
        popup = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        //一级列表点击事件
        mRvParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: all flags are cleared before the tapped community is marked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }

                parentPosition = position;
                list.get(position).setSelect(true);
                childDtoList.clear();
                if (list.get(position).getActivityCommunityFloorVOS() != null) {
                    childDtoList.addAll(list.get(position).getActivityCommunityFloorVOS());
                }

                childAdapter.notifyDataSetChanged();
                parentAdapter.notifyDataSetChanged();
            }
        });

        mRvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-selection rule for floors.
                for (int i = 0; i < childDtoList.size(); i++) {
                    childDtoList.get(i).setSelect(false);
                }
                childDtoList.get(position).setSelect(true);
                childAdapter.notifyDataSetChanged();

                // The description joins the community name and the floor name with no separator,
                // e.g. "Block A" and "3F" give "Block A3F"; the floor id is stored as a string.
                locationStr = list.get(parentPosition).getName() + childDtoList.get(position).getName();
                locationEvent.setCommunityId(childDtoList.get(position).getCommunityId());
                locationEvent.setId("" + childDtoList.get(position).getId());
                locationEvent.setLocationDescribe(locationStr);
                locationEvent.setPoi(list.get(parentPosition).getPoi());
                // Both views show the choice; the edit update is ignored by the watcher because
                // the mode is 1.
                partyLocationTv.setText(locationStr);
                partyLocationDescribeEdit.setText(locationStr);
                popup.dismiss();

            }
        });


    }


    @Override
    public void showProgress() {
        // Progress and messages are shown with this activity's context.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);

    }

    @Override
    public void showErrorMsg(String error) {
        ToastUtils.showToast(context, error);

    }

    @Override
    public void showList(List<PartyLocationParentDto> list) {
        // A null or empty result leaves the popup unbuilt.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Restores the earlier community choice: the community whose id equals the parsed
        // communityId is marked, and in every community each floor whose id equals the parsed id
        // is marked. For example, communityId "7" and id "12" select community 7 and floor 12.
        if (locationEvent.getLocationType() == 1) {
            if (locationEvent != null && !StringUtil.isNullOrEmpty(locationEvent.getLocationDescribe())) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == Integer.parseInt(locationEvent.getCommunityId())) {
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                    if (list.get(i).getActivityCommunityFloorVOS() != null && list.get(i).getActivityCommunityFloorVOS().size() > 0) {
                        for (int j = 0; j < list.get(i).getActivityCommunityFloorVOS().size(); j++) {
                            if (list.get(i).getActivityCommunityFloorVOS().get(j).getId() == Integer.parseInt(locationEvent.getId())) {
                                list.get(i).getActivityCommunityFloorVOS().get(j).setSelect(true);
                            } else {
                                list.get(i).getActivityCommunityFloorVOS().get(j).setSelect(false);
                            }
                        }
                    }

                }
            }

        }
        // Stored before initPopup, which reads this.list.
        this.list = list;
        initPopup();
    }
}
