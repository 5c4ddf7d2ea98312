/*
 * Shows the party list with two header actions and pull-to-refresh. onCreateView binds the views
 * and calls initView. initView sets up the RecyclerView with a HomeDiscoverAdapter, installs a
 * refresh handler, subscribes to DiscoverTitleEvent on the RxBus and starts an automatic refresh.
 * Tapping either header text opens CommunityChangeActivity or PartyfilterActivity with an up/down
 * animation. The bus subscription is the only resource this fragment releases itself, in
 * onDestroyView.
 */
package com.evterix.epark.ui.fragments.discoveryfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.bean.PartyListDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.DiscoverTitleEvent;
import com.evterix.epark.ui.activities.CommunityChangeActivity;
import com.evterix.epark.ui.activities.PartyfilterActivity;
import com.evterix.epark.ui.adapters.HomeDiscoverAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PartyFragment extends Fragment {
    @BindView(R.id.part_recycle)
    RecyclerView partRecycle;
    @BindView(R.id.party_ptr)
    PtrClassicFrameLayout partyPtr;
    Activity context;
    private List<PartyListDto> partyListDtos;
    private HomeDiscoverAdapter adapter;
    private PtrFrameLayout frame;
    /**
     * Holds the DiscoverTitleEvent subscription between initView and onDestroyView; null when no
     * subscription is active.
     */
    private Disposable titleDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.party_layout, null);
        context = getActivity();
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @OnClick({R.id.party_all_tv, R.id.party_shaixuan_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.party_all_tv:
                //全部跳转
                startActivity(new Intent(context, CommunityChangeActivity.class));
                // overridePendingTransition must run right after startActivity to replace that
                // transition with the up/down animations.
                context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
                break;
            case R.id.party_shaixuan_tv:
                startActivity(new Intent(context, PartyfilterActivity.class));
                context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
                break;
        }
    }

    private void initView() {
        partyListDtos = new ArrayList<>();
        adapter = new HomeDiscoverAdapter(context);
        partRecycle.setLayoutManager(new LinearLayoutManager(context));
        partRecycle.setHasFixedSize(true);
        // Nested scrolling is off, so the recycler does not pass its scroll deltas to a
        // nested-scrolling parent.
        partRecycle.setNestedScrollingEnabled(false);
        partRecycle.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, partyPtr);
        // Each callback only schedules refreshComplete 100 ms later, on a Handler tied to the
        // calling thread's looper; that call ends the pull gesture and hides the indicator.
        partyPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                PartyFragment.this.frame = frame;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 100);
              }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
              PartyFragment.this.frame = frame;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 100);
              }
        });
        // The pull mode is driven through the bus: an open value of 0 allows both pull-down
        // refresh and pull-up load more, and any other value allows load more only. The
        // subscription stays active until onDestroyView disposes it.
        titleDisposable = RxBus.getInstance().register(DiscoverTitleEvent.class).subscribe(new Consumer<DiscoverTitleEvent>() {
            @Override
            public void accept(DiscoverTitleEvent discoverTitleEvent) throws Exception {
                // A null event is ignored and leaves the current mode unchanged.
                if(discoverTitleEvent!=null){
                    if(discoverTitleEvent.getOpen()==0){
                        partyPtr.setMode(PtrFrameLayout.Mode.BOTH);
                    }else{
                        partyPtr.setMode(PtrFrameLayout.Mode.LOAD_MORE);
                    }
                }
            }
        });
      // autoRefresh runs after the handler is installed, so the first refresh reaches
      // onRefreshBegin and finishes 100 ms later.
      partyPtr.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops bus events from changing the mode of a layout that is being torn
        // down; nulling the field makes a repeat call skip the dispose.
        if (titleDisposable != null) {
            titleDisposable.dispose();
            titleDisposable = null;
        }
        super.onDestroyView();
    }
}
