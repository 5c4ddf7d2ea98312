/*
 * Screen for binding a card. Tapping the bind button asks for storage and camera permissions,
 * opens a QR scanner and sends the scanned text to NfcBindPresenter as JSON. When the presenter
 * returns a bind id through showInfo, a bottom sheet that cannot be dismissed opens with an
 * 11-second countdown, and each tick asks the presenter for the bind result using that id. On
 * success the sheet closes, the timer stops and the screen finishes. On failure the sheet closes
 * and the timer stops, but the screen stays open. If the countdown runs out, the screen finishes;
 * the timer is also cancelled on destroy.
 */
package com.evterix.epark.ui.activities.card;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.mvp.contracts.NfcBindContract;
import com.evterix.epark.mvp.presenters.NfcBindPresenter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PermissionUtils;
import com.evterix.epark.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.skateboard.zxinglib.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * nfc卡绑定
 */

public class BindNfcActivity extends BaseActivity implements NfcBindContract.NfcBindView {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.bind_tv)
    TextView bindTv;
    @BindView(R.id.back)
    RelativeLayout back;
    private NfcBindPresenter presenter;
    /**
     * Countdown label inside the bottom sheet; it is null until initBottom has run, which is why
     * onTick checks it.
     */
    TextView timerTv;
    /**
     * A new timer is created each time initBottom runs. It is cancelled by onDestroy and by both
     * result callbacks.
     */
    private TimeCount timeCount;
    BottomSheetDialog dialog;
    /**
     * Id received from showInfo and passed on every tick to checkBindResult; it is null until a
     * scan has been accepted.
     */
    private String bindId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_nfc_layout);
        ButterKnife.bind(this);
        presenter=new NfcBindPresenter(this);
    }

    @OnClick({R.id.back, R.id.bind_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bind_tv:
                // Without a network connection the tap does nothing and shows no message.
                if(NetWorkManager.isConnection()){
                    RxPermissions rxPermissions = new RxPermissions(context);
                    // A request for two permissions emits a single combined Boolean, which is true
                    // only if both were granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean value) {
                            if(value){
                                // Camera access is checked again through PermissionUtils before
                                // the scanner opens; request code 1 is the one matched in
                                // onActivityResult.
                                if(PermissionUtils.hasCameraPermissions(context)){
                                    Intent intent = new Intent(context, CaptureActivity.class);
                                    startActivityForResult(intent, 1);
                                }else{
                                    ToastUtils.showToast(context,"您未开启摄像头权限，请开启权限");
                                }
                            }else{
                                ToastUtils.showToast(context,"请开启权限");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Inflates the countdown sheet, keeps it collapsed at its own measured height, shows it and
     * starts an 11-second timer that ticks every second.
     */
    private void initBottom() {
        View view = View.inflate(context, R.layout.pop_nfc_bind_layout, null);
        timerTv = view.findViewById(R.id.timer_tv);
        dialog = new BottomSheetDialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The parent exists only after setContentView has wrapped the view in the dialog's sheet
        // container, and BottomSheetBehavior.from needs that container.
        final View parent = (View) view.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) asks for an unspecified size, so the peek height equals the content's
        // natural height and the collapsed state shows the whole sheet.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        behavior.setSkipCollapsed(false);
        // Every state change, including dragging, settling, expanded and hidden, is pushed back to
        // collapsed. Together with setCancelable(false), this means the user cannot remove the
        // sheet; only code dismisses it.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.show();
        // Eleven seconds counted in one-second steps. onTick divides the remaining milliseconds by
        // 1000 with integer division, so for example 5400 ms left displays as 5S.
        timeCount=new TimeCount(11 * 1000, 1000);
        timeCount.start();


    }

    /* 定时器 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 第一个参数是倒计时时间，第二个参数是频率，即间隔一次去干什么事。
        }

        @Override
        public void onFinish() {
            // Reached only if neither result callback cancelled the timer first; the sheet closes
            // and the screen finishes.
            timerTv.setText("0S后返回");
            dialog.dismiss();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 更新倒计时并查询绑定结果
            // The null check also guards the poll: checkBindResult is sent once per tick, but only
            // while the label exists.
            if(timerTv!=null){
                timerTv.setText(millisUntilFinished / 1000 + "S后返回");
                presenter.checkBindResult(bindId);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The scanned text is read from CaptureActivity.KEY_DATA and sent to the presenter
                // wrapped as a JSON object {"qrData": result}.
                String result = data.getStringExtra(CaptureActivity.KEY_DATA);
                Map<String, String> map = new HashMap<>();
                map.put("qrData", result);
                String json = new Gson().toJson(map);
                LogUtil.logI("json " + json);
                presenter.scanToBindCard(json);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.logI("onDestroy");
        if(timeCount!=null){
            timeCount.cancel();
        }
    }

    @Override
    public void showInfo(String msg) {
        // The message is used as the bind id, not shown to the user; it then opens the countdown
        // sheet, which starts polling with that id.
        bindId=msg;
        initBottom();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Success path: toast the message, close the sheet if it is showing, stop the polling and
     * leave the screen.
     */
    @Override
    public void showCheckResult(String msg) {
        ToastUtils.showToast(context,msg);
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        if(timeCount!=null){
            timeCount.cancel();
        }
        finish();
    }

    @Override
    public void showCheckResultFail(String msg) {
        ToastUtils.showToast(context,msg);
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        if(timeCount!=null){
            timeCount.cancel();
        }

    }
}
