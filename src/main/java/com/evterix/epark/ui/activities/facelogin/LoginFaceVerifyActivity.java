/*
 * Runs face-verification login. It takes the user's name, ID number and face tokens from the
 * launching intent, starts the OCR and face SDKs, and waits for the user to accept the privacy
 * agreement and tap start. A tap checks the agreement box and the access token held by the shared
 * APIService, then requests camera and microphone permission. It then stores the verify token,
 * applies the console-configured quality and liveness settings, and launches the SDK's face
 * verification. The SDK result is handed back on the UI thread and routed to a success or failure
 * screen, and both SDKs are released when the activity is destroyed.
 */
package com.evterix.epark.ui.activities.facelogin;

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
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.EPLoginVerifyDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.ui.activities.face.VerifyFailureActivity;
import com.evterix.epark.ui.activities.face.VerifySuccessActivity;
import com.evterix.epark.ui.activities.face.manager.APIService;
import com.evterix.epark.ui.activities.face.manager.ConsoleConfigManager;
import com.evterix.epark.ui.activities.face.model.ConsoleConfig;
import com.evterix.epark.ui.activities.face.utils.SharedPreferencesUtil;
import com.evterix.epark.ui.activities.face.utils.ToastUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PermissionUtils;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 做人脸识别验证
 */
public class LoginFaceVerifyActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = LoginFaceVerifyActivity.class.getSimpleName();

    /**
     * Copied from verifyDto in onCreate; all four stay null when the intent carries no verifyDto.
     */
    public String userName, idNumber, accessToken, verifyToken;

    private CheckBox isCheckBox;

    private Activity mActivity;

    private ConsoleConfig consoleConfig;

    /**
     * Kept after onCreate because handleResult reads its lock token when forwarding a successful
     * result.
     */
    EPLoginVerifyDto verifyDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_face_login_layout);
        mActivity = this;

        Intent intent = getIntent();
        // The cast runs only when the key is present and its value is non-null, so a missing extra
        // leaves every identity field null instead of failing.
        if (intent.hasExtra("verifyDto") && intent.getSerializableExtra("verifyDto") != null) {
            verifyDto = (EPLoginVerifyDto) intent.getSerializableExtra("verifyDto");
            if (verifyDto != null) {
                userName = verifyDto.getName();
                idNumber = verifyDto.getIdNo();
                accessToken = verifyDto.getFaceAccessToken();
                verifyToken = verifyDto.getFaceVerifyToken();
            }
        }
        initView();
        // Runs only after the fields above are filled, so the intent's face access token is the
        // one onClick later finds in APIService.
        getAccessToken();

        // The OCR token result is only logged; nothing in this activity waits for it.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                if (!TextUtils.isEmpty(accessToken.getAccessToken())) {
                    LogUtil.logD("OCR callback，ocr init success!");
                }
            }

            @Override
            public void onError(OCRError error) {
                LogUtil.logD("ocr callback  resultCode:" + error.getErrorCode() + ",resultMsg:" + error.getMessage());
            }
        }, getApplicationContext());

        // Read again in setFaceQualityConfig before each capture.
        consoleConfig = ConsoleConfigManager.getInstance(getApplicationContext()).getConfig();

        // Passes a licence id and the licence and key asset names to the face SDK; the result code
        // is only logged, and nothing here checks it before startFaceVerify.
        FaceServiceManager.getInstance().init(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", "idl-key.face-android", new FaceInitCallback() {
            @Override
            public void onCallback(int resultCode, String resultMsg) {
                LogUtil.logD("人脸callbackresultCode:" + resultCode + ",resultMsg:" + resultMsg);
            }
        });
    }

    private void initView() {
        isCheckBox = findViewById(R.id.is_check_box);
        TextView faceAgreement = findViewById(R.id.face_agreement);
        faceAgreement.setOnClickListener(this);
        Button startGather = findViewById(R.id.but_start_gather);
        startGather.setOnClickListener(this);
        // Back closes the screen without starting or reporting any verification.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.face_agreement) {
            // 实名认证用户隐私协议
            Intent intent = new Intent(LoginFaceVerifyActivity.this, WebAllActivity.class);
            // The agreement page is the web base constant plus "attestation", opened in
            // WebAllActivity.
            intent.putExtra("url", Constans.APIWEB + "attestation");
            startActivity(intent);
        }
        if (v.getId() == R.id.but_start_gather) {
            // The agreement box is checked on every tap, so unticking it blocks later captures
            // too.
            if (!isCheckBox.isChecked()) {
                ToastUtils.showCustomToast(context, "请先同意《实名认证用户隐私协议》");
                return;
            }

            // Capture stops here whenever APIService holds no access token; getAccessToken only
            // sets one when the intent supplied it.
            if (TextUtils.isEmpty(APIService.getInstance().getAccessToken())) {
                ToastUtils.showCustomToast(context, "AccessToken不能为空");
                return;
            }

            RxPermissions rxPermissions = new RxPermissions(context);
            // The explanation snackbar appears only while either permission is still missing, just
            // before the system request.
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA) || !rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO))
                SnackBarUtil.show(context, getWindow().getDecorView(), "摄像头/麦克风权限说明：", "用于人脸登录验证和播放动作语音操作");
            // RxPermissions emits a single Boolean that is true only when both permissions are
            // granted; onNext then rechecks the camera permission before going on.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean value) {
                            if (value) {
                                if (PermissionUtils.hasCameraPermissions(context)) {
                                    // Type "0" is the only value for which getVerifyToken goes on
                                    // to start recognition.
                                    getVerifyToken("0");
                                } else {
                                    ToastUtils.showCustomToast(context, "您未开启摄像头权限，无法执行相关操作");
                                }
                            } else {
                                ToastUtils.showCustomToast(context, "您未开启摄像头权限，无法执行相关操作");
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

    private void getAccessToken() {
        APIService.getInstance().init();
        // A null or empty access token leaves APIService's token as it is.
        if (!StringUtil.isNullOrEmpty(accessToken)) {
            APIService.getInstance().setAccessToken(accessToken);
        }
    }

    /**
     * 获取校验token
     */
    private void getVerifyToken(final String faceType) {
        // With no verify token from the intent, the tap ends here without any message to the user.
        if (!StringUtil.isNullOrEmpty(verifyToken)) {
            APIService.getInstance().setVerifyToken(verifyToken);
            if ("0".equals(faceType)) {
                startFaceRecognize(userName, idNumber);
            }


        }
    }

    private void startFaceRecognize(String name, String idAccount) {
        // Quality and liveness settings are written into the SDK config first, so they are in
        // place before the session starts.
        setFaceQualityConfig();
        // The request map carries the verify token just stored in APIService and the name and ID
        // number taken from the intent.
        Map<String, Object> bizTokenMap = new HashMap<>();
        bizTokenMap.put("verify_token", APIService.getInstance().getVerifyToken());
        bizTokenMap.put("id_name", name);
        bizTokenMap.put("id_no", idAccount);
        bizTokenMap.put("certificate_type", 0);
        bizTokenMap.put("match_source", "0");

        FaceServiceManager.getInstance().startFaceVerify(context, bizTokenMap,
                new FaceServiceCallbck() {
                    @Override
                    public void onCallback(final int resultCode, final Map<String, Object> resultMap) {
                        // The SDK result is reposted to the main thread because handleResult
                        // starts activities and shows toasts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleResult(resultCode, resultMap);
                            }
                        });
                    }
                });
    }

    /**
     * 使用相关配置
     */
    private void setFaceQualityConfig() {
        // Re-read so that settings changed since onCreate apply to this session.
        consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();
        try {
            FaceLiveConfig configModel = FaceLiveManager.getInstance().getFaceConfig();
            configModel.setShowResultView(false);
            configModel.setBlurnessValue(consoleConfig.getBlur()); // 模糊度
            configModel.setBrightnessValue(consoleConfig.getIllumination()); // 光照最暗值
            configModel.setBrightnessMaxValue(consoleConfig.getMaxIllumination()); // 光照最亮值
            configModel.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu()); // 左眼遮挡
            configModel.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu()); // 右眼遮挡
            configModel.setOcclusionNoseValue(consoleConfig.getNoseOcclu()); // 鼻子遮挡
            configModel.setOcclusionMouthValue(consoleConfig.getMouthOcclu()); // 嘴巴遮挡
            configModel.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu()); // 左脸颊遮挡
            configModel.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu()); // 右脸颊遮挡
            configModel.setOcclusionChinValue(consoleConfig.getChinOcclu()); // 下巴遮挡
            configModel.setHeadPitchValue(consoleConfig.getPitch()); // 上下角度
            configModel.setHeadYawValue(consoleConfig.getYaw()); // 左右角度
            configModel.setHeadRollValue(consoleConfig.getRoll()); // 左右旋转角度
            // When no preference has been saved, recording defaults to off and the timeout dialog
            // to on.
            Boolean record_enable = (Boolean) SharedPreferencesUtil.getData(this, "record_enable", false);
            configModel.setOpenRecord(record_enable); // 录制状态
            Boolean timeout_enable = (Boolean) SharedPreferencesUtil.getData(this, "timeout_enable", true);
            configModel.setIsShowTimeoutDialog(timeout_enable); // 检测超时提醒
            configModel.setOutputImageType(0); // 输出图片类型
            configModel.setIgnoreRecordError(true); // 录屏忽略错误模式
            configModel.setActiveStrict(true); // 底层算法遮挡是否严格

            // Liveness settings are applied last and read the consoleConfig field refreshed at the
            // top of this method.
            setFaceLivenessConfig(configModel);
        } catch (Exception e) {
            // Any failure is only printed; verification then proceeds with whatever values were
            // set before it.
            e.printStackTrace();
        }
    }

    private void setFaceLivenessConfig(FaceLiveConfig faceConfig) {
        try {
            // 是否开启颜色活体
            boolean isOpenColorLiveVerify = true;
            faceConfig.setIsOpenColorLive(isOpenColorLiveVerify);

            // 是否开启动作活体验证
            boolean isOpenActionLive = true;
            faceConfig.setIsOpenActionLive(isOpenActionLive);
            LivenessValueModel livenessValueModel = faceConfig.getLivenessValueModel();
            // 动作活体活检方式 随机数目
            int randomLivenessNumber = 1;
            // The list is cleared and refilled with only the first configured action, and with a
            // random count of 1 exactly one action is asked for. An empty action list throws at
            // get(0), which is caught below, so the liveness score and setLivenessValueModel are
            // skipped.
            livenessValueModel.actionList.clear();
            // 动作个数
            livenessValueModel.actionList.add(consoleConfig.getActions().get(0));
            // 组合动作随机数
            livenessValueModel.actionRandomNumber = randomLivenessNumber;
            // 动作活体分数
            livenessValueModel.livenessScore = consoleConfig.getLiveScore();

            faceConfig.setLivenessValueModel(livenessValueModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取人脸采集结果
     */
    private void handleResult(int resultCode, Map<String, Object> resultMap) {
        // Stays -1 when resultJson cannot be parsed, so malformed JSON sends VerifyFailureActivity
        // an err_code of -1.
        int errorCode = -1;
        // Only resultCode 0 leads to reading a server verdict from resultJson; any other code just
        // shows a toast.
        if (resultCode == 0) {
            Object resultMsg = resultMap.get("resultMsg");
            Object resultScore = resultMap.get("resultScore");
            Object xDeviceId = resultMap.get("xDeviceId");
            Object path = resultMap.get("path");
            // sKey is a key and is kept out of the log
            Log.d(TAG, resultCode + "," + resultMsg + "," + resultScore + "," + xDeviceId + "," + path);
            String resultJson = (String) resultMap.get("resultJson");
            try {
                JSONObject jsonObject = new JSONObject(resultJson);
                jsonObject.optString("log_id");
                errorCode = jsonObject.optInt("error_code");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // error_code 0 is success: the success screen gets the ID number, the name, the dto's
            // lock token, card type 0 and a flag marking this as login verification.
            if (errorCode == 0) {
                Intent intent = new Intent(LoginFaceVerifyActivity.this, VerifySuccessActivity.class);
                intent.putExtra("id", idNumber);
                intent.putExtra("name", userName);
                intent.putExtra("lockToken", verifyDto.getLockToken());
                intent.putExtra("cardType", 0);
                intent.putExtra("isLoginVerify", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(LoginFaceVerifyActivity.this, VerifyFailureActivity.class);
                // Any other code, including -1 from a parse failure, is passed on unchanged as
                // err_code.
                intent.putExtra("err_code", errorCode);
                startActivity(intent);
            }
        } else {
            // The toast text is the SDK result code, a colon, then the SDK's resultMsg.
            com.evterix.epark.utils.ToastUtils.showToast(LoginFaceVerifyActivity.this, resultCode + ":" + resultMap.get("resultMsg"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both SDKs initialised in onCreate, so a new instance of this screen initialises
        // them again.
        FaceServiceManager.release();
        OCR.getInstance(this).release();
    }

}
