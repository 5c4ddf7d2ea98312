/*
 * Organizer screen for one party event's sign-in status. It takes the event id from the intent and
 * asks PartySignPresenter for data with getQrList(id, 10). The presenter answers through the
 * PartySignView callbacks, mainly showResult, which fills the counts, title, QR image and sign-up
 * list. Data is requested on pull-to-refresh, once automatically on create, and by a Handler loop
 * while the screen is in the foreground. The header buttons open the full-size QR screen or the
 * signed/unsigned tab screen.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ApplyVoList;
import com.evterix.epark.bean.PartySignDto;
import com.evterix.epark.mvp.contracts.PartySignContract;
import com.evterix.epark.mvp.presenters.PartySignPresenter;
import com.evterix.epark.ui.adapters.PartySignListAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.QRCodeUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PartySignActivity extends BaseActivity implements PartySignContract.PartySignView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.party_sign_right)
    RelativeLayout partySignRight;
    @BindView(R.id.signed_tv)
    TextView signedTv;
    @BindView(R.id.sign_all_tv)
    TextView signAllTv;
    @BindView(R.id.unsign_tv)
    TextView unsignTv;
    @BindView(R.id.party_theme_tv)
    TextView partyThemeTv;
    @BindView(R.id.party_code_img)
    ImageView partyCodeImg;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.sign_list_ll)
    LinearLayout signListLl;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    /**
     * Event id from the intent. Every getQrList call uses it, and it is saved for
     * PartySignedActivity.
     */
    private String id;
    /**
     * Latest non-null result. It stays null until the first successful load, and that null check
     * gates opening the QR screen.
     */
    private PartySignDto partySignDto;
    /**
     * Backing list shared with the adapter. It is refilled in place so the same instance stays
     * attached.
     */
    private List<ApplyVoList> list;
    private PartySignListAdapter adapter;
    /**
     * Frame from the last refresh-handler callback. hideProgress uses it to end the refresh
     * animation.
     */
    private PtrFrameLayout frame;
    private PartySignPresenter signPresenter;
    private Handler handler = new Handler();
    /**
     * Polling task: it requests the list and then reposts itself, so once started it repeats every
     * 30 000 ms until it is removed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.logI("jinru");

            signPresenter.getQrList(id, 10);
            handler.postDelayed(this, 30 * 1000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps a single chain alive; otherwise each resume would add another loop
        // and multiply requests. The first poll comes 10 s after resume, then every 30 s.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 10 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the activity is not in the foreground.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_sign_activity);
        ButterKnife.bind(this);
        // The presenter is created before initView because the refresh handler installed in
        // initList calls it.
        signPresenter = new PartySignPresenter(this);
        initView();

    }

    private void initView() {
        // 活动id
        id = getIntent().getStringExtra("id");
        initList();
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new PartySignListAdapter(context, list);
        listview.setAdapter(adapter);

        CommonUtil.setPtrStyle(context, ptrFrame);
        // onLoadMoreBegin only records the frame. onRefreshBegin also requests data with the same
        // arguments as the polling task.
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                PartySignActivity.this.frame = frame;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                PartySignActivity.this.frame = frame;
                signPresenter.getQrList(id, 10);
            }
        });
        ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        // Starts an initial refresh so data loads without the user pulling.
        ptrFrame.autoRefresh();
    }

    @OnClick({R.id.back, R.id.party_sign_right, R.id.right_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_img:
                // The id is passed through shared preferences under "activityId" instead of an
                // intent extra, so any reader must use that same key.
                SharePrefUtil.saveString(context, "activityId", id);
                startActivity(new Intent(context, PartySignedActivity.class));
                break;
            case R.id.party_sign_right:
                // partySignDto is set only in showResult. Before the first load, a toast reports a
                // network error instead of opening an empty QR screen.
                if (partySignDto != null) {
                    Intent intent = new Intent(context, PartyQrActivity.class);
                    // Same key that PartyQrActivity reads.
                    intent.putExtra("partySignDto", partySignDto);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(context, "网络错误");
                }
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Ends the refresh animation on the frame stored by the refresh handler.
        frame.refreshComplete();
    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showResult(PartySignDto partySignDto) {
        // A null result is ignored, so the previous counts and list stay on screen.
        if (partySignDto != null) {
            this.partySignDto = partySignDto;

            signAllTv.setText(partySignDto.getApplyNum());
            signedTv.setText(partySignDto.getSignNum());
            unsignTv.setText(partySignDto.getNotSignNum());
            partyThemeTv.setText(partySignDto.getTitle());
            partyCodeImg.setImageBitmap(QRCodeUtil.createQRCodeBitmap(partySignDto.getActivityQr(), DensityUtil.dpToPx(context, 170)));

            // A non-empty list shows the list container (if the empty view was showing) and
            // replaces the rows. A null or empty list shows the empty view and leaves the adapter
            // data unchanged. For example, a 3-entry result after an empty one swaps the views and
            // shows 3 rows.
            if (partySignDto.getApplyVoList() != null && partySignDto.getApplyVoList().size() > 0) {
                if (emptyLl.getVisibility() == View.VISIBLE) {
                    signListLl.setVisibility(View.VISIBLE);
                    emptyLl.setVisibility(View.GONE);
                }
                // clear plus addAll keeps the adapter's list instance, so notifyDataSetChanged
                // redraws from the new data.
                list.clear();
                list.addAll(partySignDto.getApplyVoList());
                adapter.notifyDataSetChanged();
            } else {
                emptyLl.setVisibility(View.VISIBLE);
                signListLl.setVisibility(View.GONE);
            }
        }
    }
}
