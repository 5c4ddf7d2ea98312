/*
 * Runs the entry screen of real-name face verification. onCreate starts the access-token request
 * through the presenter, authorises the OCR SDK and initialises the face service, and onDestroy
 * releases both SDKs. The start button goes ahead only when the agreement box is ticked, an access
 * token is stored in APIService, and camera and microphone permission are granted. It then asks
 * the presenter for a verify token. The FaceTokenView callbacks store both tokens in the shared
 * APIService, and a non-empty verify token opens InputActivity. The liveness helpers copy
 * ConsoleConfig thresholds and saved switches into the SDK config, start verification and route
 * its result to the success or failure screen.
 */
package com.evterix.epark.ui.activities.face;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.idl.face.api.manager.FaceInitCallback;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FaceTokenContract;
import com.evterix.epark.mvp.presenters.FaceTokenPresenter;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.ui.activities.face.manager.APIService;
import com.evterix.epark.ui.activities.face.manager.ConsoleConfigManager;
import com.evterix.epark.ui.activities.face.model.ConsoleConfig;
import com.evterix.epark.ui.activities.face.utils.SharedPreferencesUtil;
import com.evterix.epark.ui.activities.face.utils.ToastUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PermissionUtils;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFaceActivity extends BaseActivity implements View.OnClickListener , FaceTokenContract.FaceTokenView{
    private static final String TAG = HomeFaceActivity.class.getSimpleName();
    private CheckBox isCheckBox;
    /**
     * Thresholds and liveness settings from ConsoleConfigManager. They are read in onCreate and
     * read again by setFaceQualityConfig before each face run, so they reflect the latest stored
     * config.
     */
    private ConsoleConfig consoleConfig;
    private Activity mActivity;
    /**
     * presenter
     */
    FaceTokenPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_face_layout);
        mActivity = this;
        /**
         * 注入P层
         */
        presenter = new FaceTokenPresenter(this);
        // initView must follow setContentView so findViewById can find the check box and buttons.
        // The token request starts right after, so the start button's empty-token check rejects
        // taps until showAccessToken has stored a token.
        initView();
        // 获取Access Token
        getAccessToken();
        //初始化 orc 授权
        OCR.getInstance(this).initAccessToken(new com.baidu.ocr.sdk.OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                if (!TextUtils.isEmpty(result.getAccessToken())) {
                    // Success and failure are only logged, so OCR authorisation does not gate
                    // anything on this screen.
                    LogUtil.logD("OCR callback，ocr init success!");
                }
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError对象

                LogUtil.logD("ocr callback  resultCode:" + error.getErrorCode() + ",resultMsg:"
                        + error.getMessage());

            }
        }, getApplicationContext());

        consoleConfig = ConsoleConfigManager.getInstance(getApplicationContext()).getConfig();
        // The init result code is only logged, so a failed face service start is not shown to the
        // user and does not disable the start button.
        FaceServiceManager.getInstance().init(this, "eparkPersonVerify-face-android",
                "idl-license.face-android", "idl-key.face-android", new FaceInitCallback() {
            @Override
            public void onCallback(final int resultCode, final String resultMsg) {
                LogUtil.logD("人脸callbackresultCode:" + resultCode + ",resultMsg:" + resultMsg);

            }
        });
    }
    /**
     * 初始化布局
     */
    private void initView(){
        isCheckBox = findViewById(R.id.is_check_box);
        TextView tvAgreement = findViewById(R.id.face_agreement);
        tvAgreement.setOnClickListener(this);
        Button butStartGather = findViewById(R.id.but_start_gather);
        butStartGather.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // These are two separate if checks rather than else-if; a view id can match at most one of
        // them.
        if(v.getId() == R.id.face_agreement)
        {
            Intent intent = new Intent(this , WebAllActivity.class);
            // Opens the privacy agreement page by appending the "attestation" path to the web base
            // URL in Constans.
            intent.putExtra("url" , Constans.APIWEB + "attestation");
            startActivity(intent);
        }
        if(v.getId() == R.id.but_start_gather)
        {
            //判断是否开启协议
            if(!isCheckBox.isChecked())
            {
                ToastUtils.showCustomToast(context , "请先同意《实名认证用户隐私协议》");
                return;
            }
            // 判断accessToke是否为空
            if (TextUtils.isEmpty(APIService.getInstance().getAccessToken())) {
                ToastUtils.showCustomToast(context,"AccessToken不能为空");
                return;
            }
            //判断权限是否全部开启
            RxPermissions rxPermissions = new RxPermissions(context);
            // The snack bar explanation appears when either permission is still missing, but the
            // request below runs either way. For permissions that are already granted,
            // RxPermissions answers without a system dialog.
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA) || !rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                // 显示权限说明提示框
                SnackBarUtil.show(context,getWindow().getDecorView(),"摄像头/麦克风权限说明：","用于人脸登录验证和播放动作语音操作");

            }
            // request emits a single Boolean that is true only when both camera and microphone are
            // granted; onError and onComplete do nothing.
            rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean){
                        //判断权限是否开启
                        if (PermissionUtils.hasCameraPermissions(context)) {
                            getVerifyToken("0");
                        } else {
                            ToastUtils.showCustomToast(context,"您未开启摄像头权限，无法执行相关操作");
                        }

                    }else {
                        ToastUtils.showCustomToast(context,"您未开启摄像头权限，无法执行相关操作");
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
    }

    /**
     * 获取accessToke
     */
    private void getAccessToken() {
        // APIService is initialised first because showAccessToken and the start-button check both
        // write and read its access token.
        APIService.getInstance().init();
        presenter.getFaceToken();
    }

    /**
     * 获取verifyToken
     * @param sourceID
     */
    private void getVerifyToken(String sourceID) {
        // The resulting token reaches this activity through the showVerifyToken view callback.
        presenter.getVerifyToken();
    }

    /**
     * 开始采集人脸数据
     */
    private void startFaceCollect(){
        // Refreshes the SDK quality and liveness settings before launching, so stored config
        // changes apply to this run.
        this.setFaceQualityConfig();
        FaceServiceManager.getInstance().startFaceCollect(context, new FaceServiceCallbck() {
            @Override
            public void onCallback(int resultCode, Map<String, Object> result) {
                // The callback map's "data" entry is cast to JSONObject, and a JSONException while
                // reading its inner "data" field is rethrown unchecked.
                JSONObject jsonObject = (JSONObject) result.get("data");
                try {
                    Log.d("嘿嘿嘿", String.valueOf(jsonObject.get("data")));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });
    }

    /**
     * 开始人脸认证
     */
    private void startFaceLiveness() {
        // Applies the current quality and liveness settings before the verify call so the options
        // below run with fresh values.
        this.setFaceQualityConfig();

        Map<String, Object> options = new HashMap<>();
        // The verify token comes from APIService, where showVerifyToken stored it. plan_id comes
        // from the console config that setFaceQualityConfig just reloaded.
        options.put("verify_token", APIService.getInstance().getVerifyToken());
        options.put("plan_id",consoleConfig.getPlanId());
        int match_source = 2;
        options.put("match_source", match_source);

        FaceServiceManager.getInstance().startFaceVerify(context, options, new FaceServiceCallbck() {
            @Override
            public void onCallback(final int resultCode, final Map<String, Object> result) {
                // handleResult starts activities and shows toasts, so the SDK result is posted to
                // the main thread instead of being handled on whichever thread delivers it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(resultCode, result);
                    }
                });
            }
        });
    }

    /**
     * 初始化人脸检测的参数
     */
    private void setFaceQualityConfig() {
        // Reloaded here rather than reusing the onCreate copy, so setFaceLivenessConfig below
        // reads the same fresh values.
        consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();

        // Any exception stops the remaining setters and is only printed. Values set before the
        // failure stay on the config and the liveness step is skipped.
        try {
            FaceLiveConfig faceLiveConfig = FaceLiveManager.getInstance().getFaceConfig();
            // 不显示识别结果界面
            faceLiveConfig.setShowResultView(false);
            // 模糊度阈值
            faceLiveConfig.setBlurnessValue(consoleConfig.getBlur());
            // 设置亮度取值范围
            faceLiveConfig.setBrightnessValue(consoleConfig.getIllumination());
            // 采集图片亮度的上限
            faceLiveConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
            //左眼遮挡阈值
            faceLiveConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            //右眼遮挡阈值
            faceLiveConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            //鼻子遮挡阈值
            faceLiveConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            //嘴巴遮挡阈值
            faceLiveConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            //左脸遮挡阈值
            faceLiveConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            //右脸遮挡阈值
            faceLiveConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            //下颚遮挡阈值
            faceLiveConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
            //人脸姿态角pitch值阈值
            faceLiveConfig.setHeadPitchValue(consoleConfig.getPitch());
            //人脸姿态角yaw值阈值
            faceLiveConfig.setHeadYawValue(consoleConfig.getYaw());
            //人脸姿态角roll值阈值
            faceLiveConfig.setHeadRollValue(consoleConfig.getRoll());

            //true 开启录制，false 不开启录制
            faceLiveConfig.setOpenRecord((Boolean) SharedPreferencesUtil.getData(this, SettingFaceActivity.RECORD_ENABLE, false));

            //true 开启超时弹框，false 不开启超时弹框
            faceLiveConfig.setIsShowTimeoutDialog((Boolean) SharedPreferencesUtil.getData(this, SettingFaceActivity.TIMEOUT_ENABLE, true));

            /**
             * 输出图片类型
             */
            faceLiveConfig.setOutputImageType(0);

            /**
             * 录制失败是否中断流程
             */
            faceLiveConfig.setIgnoreRecordError(true);
            /**
             * 开启次数校验
             */
            faceLiveConfig.setActiveStrict(true);

            // Runs last, after all quality thresholds are set. The record and timeout flags above
            // use the same keys and defaults (false, true) as the switches in SettingFaceActivity.
            setFaceLivenessConfig(faceLiveConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置活体检测参数
     * @param config
     */
    private void setFaceLivenessConfig(FaceLiveConfig config) {
        // getFaceLiveType selects the mode: 0 turns on colour and action liveness, 1 action only,
        // 2 neither, and 3 colour only. Types 0 to 2 set the liveness score, and 0 and 1 also fill
        // the action list and random count. Type 3 leaves the model's values as they are, and any
        // other value stores a null model.
        LivenessValueModel livenessValueModel;
        try {
            if (consoleConfig.getFaceLiveType() == 0) {
                FaceLivenessType faceLivenessType = FaceLivenessType.COLORLIVENESS;
                config.setIsOpenColorLive(true);
                config.setIsOpenActionLive(true);
                livenessValueModel = config.getLivenessValueModel();
                // addAll appends the configured actions to whatever the list already holds rather
                // than replacing it.
                livenessValueModel.actionList.addAll(consoleConfig.getActions());
                livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                // 活体总分数
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 1) {
                FaceLivenessType faceLivenessType = FaceLivenessType.ACTIONLIVENESS;
                config.setIsOpenColorLive(false);
                config.setIsOpenActionLive(true);
                livenessValueModel = config.getLivenessValueModel();
                livenessValueModel.actionList.addAll(consoleConfig.getActions());
                livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                // 活体总分数
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 2) {
                FaceLivenessType faceLivenessType = FaceLivenessType.SILENTLIVENESS;
                config.setIsOpenColorLive(false);
                config.setIsOpenActionLive(false);
                livenessValueModel = config.getLivenessValueModel();
                // 活体总分数
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 3) {
                config.setIsOpenColorLive(true);
                config.setIsOpenActionLive(false);
                livenessValueModel = config.getLivenessValueModel();
            } else {
                // For an unknown type, null is stored as the liveness model and the colour and
                // action switches keep their earlier state.
                livenessValueModel = null;
            }
            config.setLivenessValueModel(livenessValueModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleResult(int resultCode, Map<String, Object> result) {
        // A non-zero resultCode skips parsing and only shows the code and resultMsg in a toast.
        if (resultCode == 0) {
            Log.d(TAG ,resultCode + "," + result.get("resultMsg") + ","
                    + result.get("resultScore") + ","
                    + result.get("xDeviceId") + ","
                    + result.get("path"));

            String resultJson = (String) result.get("resultJson");
            // Starts at -1 so a resultJson that fails to parse leads to the failure screen. Once
            // parsed, optInt returns 0 when error_code is absent, which counts as success.
            int err_code = -1;
            try {
                JSONObject jsonObject = new JSONObject(resultJson);
                String log_id = jsonObject.optString("log_id");
                err_code = jsonObject.optInt("error_code");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // error_code 0 opens VerifySuccessActivity with cardType 0. Any other value opens
            // VerifyFailureActivity carrying err_code, for example -1 after a parse error.
            if (err_code == 0) {
                //比对成功
                Intent intent = new Intent(this, VerifySuccessActivity.class);
                intent.putExtra("cardType", 0);
                startActivity(intent);
            } else {
                //比对失败
                Intent intent = new Intent(this, VerifyFailureActivity.class);
                intent.putExtra("err_code", err_code);
                startActivity(intent);
            }
        } else {
            ToastUtils.showCustomToast(this,resultCode + ":" + result.get("resultMsg"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both SDKs set up in onCreate; the next visit to this screen initialises them
        // again.
        FaceServiceManager.release();
        OCR.getInstance(this).release();
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Adds the shared LoadingDialog on top of BaseActivity's own progress handling;
        // hideProgress dismisses it the same way.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        LoadingDialog.dissmiss();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showCustomToast(context,msg);
    }

    @Override
    public void showAccessToken(String accessToken) {
        // A null or empty token is ignored and any earlier APIService value stays in place.
        if (!StringUtil.isNullOrEmpty(accessToken)) {
            APIService.getInstance().setAccessToken(accessToken);
        }
    }

    @Override
    public void showVerifyToken(String verifyToken) {
        // Only a non-empty verify token is stored, and startFaceLiveness later reads it from
        // APIService. The intent carries no isMatchFace extra, so InputActivity opens its OCR and
        // edit fragments.
        if (!StringUtil.isNullOrEmpty(verifyToken)) {
            APIService.getInstance().setVerifyToken(verifyToken);
            Intent intent = new Intent(context , InputActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showInfo(String msg) {

    }
}
