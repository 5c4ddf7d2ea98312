/*
 * Lists the user's cards and lets them report one as lost or start binding a new one.
 * NfcCardPresenter loads two lists through getUserCardInfo, both on create and on every later
 * resume: the cards shown in the RecyclerView, and listType, the card kinds that can be bound.
 * Tapping a card opens a confirmation dialog. Confirming remembers the row position and sends that
 * card's cardId to lostCard, and showLostResult then marks the same row with status "0". The bind
 * button or the empty view either opens the bind screen directly when one kind exists or shows a
 * popup when there are several. Type "OLD" leads to MemberCardBindActivity and any other type to
 * BindNfcActivity.
 */
package com.evterix.epark.ui.activities.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.NfcCardListDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.NfcCardContract;
import com.evterix.epark.mvp.presenters.NfcCardPresenter;
import com.evterix.epark.ui.activities.MemberCardBindActivity;
import com.evterix.epark.ui.adapters.NFCCardAdapter;
import com.evterix.epark.ui.adapters.NFCCardPopAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DIYDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NFC卡
 */

public class NfcCardActivity extends BaseActivity implements NfcCardContract.NfcCardView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.recycler_rl)
    RelativeLayout recyclerRl;
    @BindView(R.id.bind_rl)
    RelativeLayout bindRl;
    /**
     * Backing list shared with the adapter. It is refilled in place and never replaced, so the
     * adapter keeps reading the same instance.
     */
    private List<NfcCardListDto> list;
    /**
     * Card kinds available for binding. It is replaced only when the presenter sends a non-empty
     * list, so an empty or null reply keeps the previous kinds.
     */
    private List<NfcCardListDto> listType;
    private NFCCardAdapter adapter;
    /**
     * Row index saved when a loss is confirmed and read by showLostResult; it holds only the most
     * recently confirmed card.
     */
    private int position;
    @BindView(R.id.bind_tv)
    TextView bindTv;
    private NfcCardPresenter presenter;
    private NFCCardPopAdapter popAdapter;
    /**
     * Skips the reload on the first resume, because initView has already requested the data.
     */
    private boolean isFirst=true;//第一次进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_card_layout);
        ButterKnife.bind(this);
        presenter=new NfcCardPresenter(this);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new NFCCardAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new NFCCardAdapter.OnItemClick() {
            @Override
            public void onClick(View v, final int position) {
                // The analytics event is logged as soon as a row is tapped, before the user
                // confirms.
                MobclickAgent.onEvent(context, Constans.MY_CARD_REPORT_LOSS);
                final DIYDialog dialog = new DIYDialog(context,
                        "确认挂失会员卡？", "确认",
                        "取消", true);
                dialog.show();
                dialog.setListener(new DIYDialog.DIYClickLisenter() {
                    @Override
                    public void click() {
                        // Saved before the request goes out so that showLostResult knows which row
                        // to update.
                        NfcCardActivity.this.position=position;
                        Map<String,String> map=new HashMap<>();
                        map.put("cardId",list.get(position).getCardId());
                        String json=new Gson().toJson(map);
                        presenter.lostCard(json);
                    }
                });
            }
        });
        listType=new ArrayList<>();
        presenter.getUserCardInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes reload the data, so cards bound on a screen opened from here appear when
        // the user returns.
        if(!isFirst){
            presenter.getUserCardInfo();
        }
        isFirst=false;
    }

    @OnClick({R.id.back, R.id.bind_tv, R.id.empty_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bind_tv:
            case R.id.empty_ll:
                // With two kinds the user chooses from a popup; with one kind the matching bind
                // screen opens directly; with none, the tap does nothing.
                if(listType.size()>1){
                    initPop();

                }else{
                    if(listType!=null&&listType.size()==1){
                        if("OLD".equals(listType.get(0).getType())){
                            Intent intent=new Intent(context, MemberCardBindActivity.class);
                            startActivity(intent);
                        }else{
                            Intent intent=new Intent(context, BindNfcActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows a full-screen popup anchored to the bottom of root that lists listType. The close
     * button dismisses it, and so does choosing a kind after the bind screen is started.
     */
    private void initPop() {
        View view=View.inflate(context, R.layout.pop_nfc_intent_layout,null);
        RelativeLayout rl=view.findViewById(R.id.guanbi);
        RecyclerView recycler=view.findViewById(R.id.recycler);
        popAdapter=new NFCCardPopAdapter(context,listType);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(popAdapter);
        final PopupWindow popupWindow = PopupUtils.showOutsidePop(context, view, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popAdapter.setOnItemClick(new NFCCardPopAdapter.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                if("OLD".equals(listType.get(position).getType())){
                    Intent intent=new Intent(context, MemberCardBindActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(context, BindNfcActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void showProgress() {
        LoadingDialog.show(context);

    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showList(List<NfcCardListDto> info, List<NfcCardListDto> listType) {
        // A non-empty info list replaces the rows and shows the list and the bind row. An empty or
        // null one shows the empty view instead and leaves the old rows in the hidden adapter.
        if (info != null && info.size() > 0) {
            emptyLl.setVisibility(View.GONE);
            recyclerRl.setVisibility(View.VISIBLE);
            bindRl.setVisibility(View.VISIBLE);
            list.clear();
            list.addAll(info);
            adapter.notifyDataSetChanged();

        } else {
            emptyLl.setVisibility(View.VISIBLE);
            recyclerRl.setVisibility(View.GONE);
            bindRl.setVisibility(View.GONE);
        }
        LogUtil.logI((listType!=null?listType.size():0)+"listType");
        if(listType!=null&&listType.size()>0){
            this.listType.clear();
            this.listType.addAll(listType);

        }

    }

    @Override
    public void showLostResult(String msg) {
        ToastUtils.showToast(context,msg);
        list.get(position).setStatus("0");
        adapter.notifyDataSetChanged();
    }
}
