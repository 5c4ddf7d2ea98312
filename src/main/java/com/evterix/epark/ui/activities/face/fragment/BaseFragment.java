/*
 * Runs the shared identity-check screen: it binds the name and ID inputs, checks them against the
 * selected certificate type, and starts face-SDK verification. bindView picks one of two paths
 * from the host intent's "isMatchFace" extra. In match mode the next button sends the uploaded
 * image to imageMatch, and only on a "success" reply does it start the SDK verify. Otherwise the
 * name and ID are validated and posted through submitFaceUser, and the verify starts only when the
 * reply code equals Constans.CODE. Both paths first run setFaceQualityConfig, and every SDK
 * callback reaches handleResult on the UI thread, which opens the success or failure activity.
 */
package com.evterix.epark.ui.activities.face.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.evterix.epark.R;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.ui.activities.face.OnResultListener;
import com.evterix.epark.ui.activities.face.VerifyFailureActivity;
import com.evterix.epark.ui.activities.face.VerifySuccessActivity;
import com.evterix.epark.ui.activities.face.exception.FaceException;
import com.evterix.epark.ui.activities.face.manager.APIService;
import com.evterix.epark.ui.activities.face.manager.ConsoleConfigManager;
import com.evterix.epark.ui.activities.face.model.ConsoleConfig;
import com.evterix.epark.ui.activities.face.utils.IDCardUtil;
import com.evterix.epark.ui.activities.face.utils.SharedPreferencesUtil;
import com.evterix.epark.ui.activities.face.utils.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses inherit the view binding and validation, and they can change currentType and
 * cardType, which both start at 0.
 */
public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    // 当前选择的证件类型
    protected int currentType = 0;

    public static final int CARD_TYPE_MAINLAND_ID_CARD = 0;    // 中国大陆居民-身份证

    public static final int CARD_TYPE_HONGKONG_ID_CARD = 1;      // 香港永久性居民身份证

    public static final int CARD_TYPE_FOREIGNER_PERMANENT_CARD = 2;   // 外国人永久居留证

    public static final int CARD_TYPE_CHINESE_PASSPORT = 3;     // 中国护照

    public static final int CARD_TYPE_HONGKONG_RESIDENCE_PERMIT = 4;  // 港澳台居民居住证

    public static final int CARD_TYPE_HONGKONG_NO_CHINESE = 5; // 港澳居民来往内地通行证
    /**
     * Sent as certificate_type in the manual path and passed to VerifySuccessActivity; it is kept
     * apart from currentType and only read here.
     */
    protected int cardType = 0;
    protected EditText etId;
    protected EditText etName;
    protected ImageView ivClearId;
    protected ImageView ivClearName;
    protected Button btnNext;
    protected TextView tvTitle;

    private Button uploadNext;
    private ConsoleConfig consoleConfig;

    /**
     * One entry per bindEditText call, in call order. checkNextBtnState reads their inputEmpty
     * flags to decide whether the next button is enabled.
     */
    private final ArrayList<BindData> bindDatas = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the same root passed in here, so the lookups in bindView run only
        // after the layout exists.
        bindView(getView());
    }

    /**
     * 绑定控件
     *
     * @param view 根布局
     */
    protected void bindView(View view) {
        etId = view.findViewById(R.id.et_id);
        etName = view.findViewById(R.id.et_name);
        ivClearId = view.findViewById(R.id.iv_clear_id);
        ivClearName = view.findViewById(R.id.iv_clear_name);
        btnNext = view.findViewById(R.id.btn_next);
        tvTitle = view.findViewById(R.id.tv_card_type_title);

        // Looks up the same id as btnNext, so both fields hold one button, and isUpload decides
        // which click listener it gets.
        uploadNext = view.findViewById(R.id.btn_next);
        // An absent extra reads as false, which selects the manual name-and-ID path.
        boolean isUpload = getActivity().getIntent().getBooleanExtra("isMatchFace", false);
        // 返回
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        if(!isUpload) {
            // The preference defaults to true. When it is false, the selector arrow is hidden and
            // the type row is disabled, so the user keeps the current type.
            boolean mainlandEnable = (boolean) SharedPreferencesUtil.getData(getActivity(), "mainland_enable", true);
            if (!mainlandEnable) {
                view.findViewById(R.id.iv_more).setVisibility(View.GONE);
                // 禁用证件切换
                view.findViewById(R.id.rl_select_type).setEnabled(false);

            }
            // Both bindings start with inputEmpty true, so once edits begin the button stays
            // disabled until both fields hold text.
            final BindData nameBind = new BindData("name");
            bindEditText(nameBind, etName, ivClearName);
            final BindData idBind = new BindData("id");
            bindEditText(idBind, etId, ivClearId);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is checked before the ID. A failure colours the text, shows a
                    // toast, and sets inputError so the next keystroke restores the colour; the
                    // return skips the ID check.
                    String name = etName.getText().toString();
                    if (!isChineseName(name)) {
                        // 姓名不合法
                        etName.setTextColor(getResources().getColor(R.color.error_text_color));
                        ToastUtils.showCustomToast(getActivity(), "请填写正确的姓名");
                        nameBind.inputError = true;
                        return;
                    }
                    String id = etId.getText().toString();
                    if (!isIDCardValid(id)) {
                        // 身份证不合法
                        etId.setTextColor(getResources().getColor(R.color.error_text_color));
                        ToastUtils.showCustomToast(getActivity(), "请填写正确的身份证");
                        idBind.inputError = true;
                        return;
                    }
                    // Reached only when both the name and the ID pass for the current type.
                    startFaceRecognize(name, id);
                }
            });
        }else{
            uploadNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The match path checks no name or ID; only the uploaded image is sent.
                    startFaceCollect();
                }
            });
        }
    }

    /**
     * 调用采集SDK采集人脸流程
     */
    private void startFaceCollect() {
        setFaceQualityConfig();
        // Read again here for getPlanId.
        consoleConfig = ConsoleConfigManager.getInstance(getContext()).getConfig();
        final Map<String, Object> params = new HashMap<>();
        // The same map goes to imageMatch and then, unchanged, to startFaceVerify. This path sends
        // match_source as the integer 1, while the manual path sends the string "0".
        params.put("verify_token", APIService.getInstance().getVerifyToken());
        params.put("plan_id", consoleConfig.getPlanId());
        params.put("image", UploudPicFragment.bitmapBase64());
        params.put("match_source", 1);
        APIService.getInstance().imageMatch(params, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                // A null result is ignored without feedback. A reply whose "success" is false or
                // missing shows its "message", and a parse failure is only printed.
                if(result != null) {
                    try {
                        JSONObject check_result = new JSONObject(result);
                        if (check_result.optBoolean("success")) {
                            //上传成功
                            FaceServiceManager.getInstance().startFaceVerify(getContext(),params, new FaceServiceCallbck() {
                                @Override
                                public void onCallback(final int resultCode, final Map<String, Object> resultMap) {
                                    // handleResult reads EditTexts and starts activities, which
                                    // must run on the main thread. runOnUiThread ensures this
                                    // whichever thread delivers the SDK callback. A screen left
                                    // before the callback has no activity, and the result is dropped.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            handleResult(resultCode,resultMap);
                                        }
                                    });
                                }
                            });
                        } else {
                            String message = check_result.optString("message");
                            ToastUtils.showCustomToast(getActivity(), message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(FaceException e) {
                // A null exception is dropped; otherwise the toast reads "code:message".
                if(e ==null){
                    return;
                }
                ToastUtils.showCustomToast(getActivity(),e.getErrorCode()+":"+e.getErrorMessage());
            }
        });
    }
    /**
     * 调用验证SDK接口方法，利用给定的参数，直接进入验证流程
     */
    private void startFaceRecognize(String name, String id) {
        setFaceQualityConfig();
        // Gson serialises this map into the submitFaceUser body, and the same map is later handed
        // to startFaceVerify.
        final Map<String, Object> params = new HashMap<>();

        params.put("verify_token", APIService.getInstance().getVerifyToken());
        params.put("id_name", name);
        params.put("id_no", id);
        params.put("certificate_type", cardType);
        params.put("match_source", "0");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        NetWorks.setSubscribe(NetWorks.jsonService.submitFaceUser(json), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(JSONObject t) {
                // A reply with no "code" is ignored. If "msg" is missing on a rejection, getString
                // throws, and the exception is only printed.
                if(t.has("code")){
                    try {
                        String code = t.getString("code");
                        if (Constans.CODE.equals(code)){
                            FaceServiceManager.getInstance().startFaceVerify(getContext(),params, new FaceServiceCallbck() {
                                @Override
                                public void onCallback(final int resultCode, final Map<String, Object> resultMap) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            handleResult(resultCode,resultMap);
                                        }
                                    });
                                }
                            });
                        }else {
                            String msg = t.getString("msg");
                            com.evterix.epark.utils.ToastUtils.showToast(getActivity(),msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The text depends on NetWorkManager.isConnection(): with a connection it shows
                // Constans.ERROR_MSG, without one Constans.NET_ERROR.
                com.evterix.epark.utils.ToastUtils.showToast(getActivity(), NetWorkManager.isConnection() ? Constans.ERROR_MSG : Constans.NET_ERROR);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes the console thresholds onto the SDK's FaceLiveConfig before each verify. Because the
     * setters share one try block, an exception such as a null config or value skips every later
     * setting, including the liveness mode, and is only printed.
     */
    private void setFaceQualityConfig() {
        consoleConfig = ConsoleConfigManager.getInstance(getContext()).getConfig();
        try {
            FaceLiveConfig config = FaceLiveManager.getInstance().getFaceConfig();
            // 3.1.关闭结果提示页
            config.setShowResultView(false);
            // 3.2.基础的设置
            // 3.3.设置模糊度
            config.setBlurnessValue(consoleConfig.getBlur());
            // 3.4.设置最小光照阈值
            config.setBrightnessValue(consoleConfig.getIllumination());
            // 3.5.设置最大光照阈值
            config.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
            // 3.6.设置左眼遮挡阈值
            config.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            // 3.7.设置右眼遮挡阈值
            config.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            // 3.8.设置鼻子遮挡阈值
            config.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            // 3.9.设置嘴巴遮挡阈值
            config.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            // 3.10.设置左侧脸颊遮挡阈值
            config.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            // 3.11.设置右侧脸颊遮挡阈值
            config.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            // 3.12.设置下巴遮挡阈值
            config.setOcclusionChinValue(consoleConfig.getChinOcclu());
            // 3.13.设置人脸上下偏转角度
            config.setHeadPitchValue(consoleConfig.getPitch());
            // 3.14.设置人脸左右偏转角度
            config.setHeadYawValue(consoleConfig.getYaw());
            // 3.15.设置人脸平面旋转角度
            config.setHeadRollValue(consoleConfig.getRoll());
            // 3.16.设置录制与超时弹窗
            config.setOpenRecord((Boolean) SharedPreferencesUtil.getData(getContext(),"record_enable",false));
            // From preferences, recording defaults to off and the timeout dialog to on.
            config.setIsShowTimeoutDialog((Boolean) SharedPreferencesUtil.getData(getContext(),"timeout_enable",true));
            // These four values are fixed and do not depend on the console config.
            config.setOutputImageType(0);
            config.setIgnoreRecordError(true);
            config.setActiveStrict(true);
            config.setShowLanguageSwitch(false);
            // Runs last so it uses the consoleConfig just loaded above.
            setFaceLivenessConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps getFaceLiveType to the SDK switches: 0 turns on colour and action, 1 action only, 2
     * neither (silent), and 3 colour only. For types 0 and 1 the console actions are added to the
     * model's actionList and actionRandomNumber and livenessScore are copied; type 2 copies only
     * the score, and type 3 keeps the model as it is. Any other value, for example 4, sets the
     * model to null and leaves both switches as they were.
     */
    private void setFaceLivenessConfig(FaceLiveConfig config) {
        try {
            // 当活体类型为混合动作和炫彩活体
            if (consoleConfig.getFaceLiveType() == 0) {
                FaceLivenessType faceLivenessType = FaceLivenessType.COLORLIVENESS;
                config.setIsOpenColorLive(true);
                config.setIsOpenActionLive(true);
                // 设置动作活体内容，只有当动作活体或混合活体才有用
                LivenessValueModel livenessValueModel = config.getLivenessValueModel();
                livenessValueModel.actionList.addAll(consoleConfig.getActions());
                livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                config.setLivenessValueModel(livenessValueModel);
            }
            // 当活体类型为动作活体
            else if(consoleConfig.getFaceLiveType() == 1){
                FaceLivenessType faceLivenessType = FaceLivenessType.ACTIONLIVENESS;
                config.setIsOpenColorLive(false);
                config.setIsOpenActionLive(true);
                // 设置动作活体内容，只有当动作活体或混合活体才有用
                LivenessValueModel livenessValueModel = config.getLivenessValueModel();
                livenessValueModel.actionList.addAll(consoleConfig.getActions());
                livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                config.setLivenessValueModel(livenessValueModel);
            }
            // 当活体类型为静默活体
            else if(consoleConfig.getFaceLiveType() == 2){
                FaceLivenessType faceLivenessType = FaceLivenessType.SILENTLIVENESS;
                config.setIsOpenColorLive(false);
                config.setIsOpenActionLive(false);
                // 设置静默活体内容，只有当静默活体或混合活体才有用
                LivenessValueModel livenessValueModel = config.getLivenessValueModel();
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                config.setLivenessValueModel(livenessValueModel);
            }else if (consoleConfig.getFaceLiveType() == 3) {
                // 当活体类型为炫彩活体
                config.setIsOpenColorLive(true);
                config.setIsOpenActionLive(false);
                // 设置炫彩活体内容，只有当炫彩活体或混合活体才有用
                LivenessValueModel livenessValueModel = config.getLivenessValueModel();
                config.setLivenessValueModel(livenessValueModel);
            } else {
                // 未知活体类型，清空活体配置
                config.setLivenessValueModel(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 处理采集数据返回的结果。
    private void handleResult(int resultCode,Map<String, Object> resultMap) {
        if (resultCode == 0) {
            Log.d(TAG,resultCode+","+resultMap.get("resultMsg") +","+ resultMap.get("resultScore") +","+ resultMap.get("xDeviceId") +","+ resultMap.get("path"));
            String resultJson = (String) resultMap.get("resultJson");
            int error_code = -1;
            try {
                JSONObject jsonObject = new JSONObject(resultJson);
                jsonObject.optString("log_id");
                error_code = jsonObject.optInt("error_code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (error_code == 0) {
                // 验证成功
                String id = etId.getText().toString().trim();
                String name = etName.getText().toString().trim();

                Intent intent = new Intent(getContext(), VerifySuccessActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("cardType",cardType);
                startActivity(intent);
            } else {
                // 验证失败
                Intent intent = new Intent(getContext(), VerifyFailureActivity.class);
                intent.putExtra("err_code", error_code);
                startActivity(intent);
            }
        } else {
            // Any nonzero resultCode shows "code:resultMsg" and opens no activity.
            ToastUtils.showCustomToast(getActivity(), resultCode+":"+resultMap.get("resultMsg"));
        }
    }

    /**
     * 验证中文姓名合法性
     */
    boolean isChineseName(String str) {
        // 外国人永久居留证不校验姓名
        if (currentType != CARD_TYPE_MAINLAND_ID_CARD && currentType != CARD_TYPE_HONGKONG_ID_CARD && currentType != CARD_TYPE_CHINESE_PASSPORT &&currentType != CARD_TYPE_HONGKONG_RESIDENCE_PERMIT && currentType != CARD_TYPE_HONGKONG_NO_CHINESE) {
            // Among the constants, only the foreigner card (2) reaches this line, along with any
            // value outside 0–5.
            return true;
        }
        // With a separator, the name needs exactly one separator between two runs of Han
        // characters: "张·三" passes, while "张··三" and "张三·" fail. Without one, the name must be all
        // Han characters, so "" and "Tom" fail.
        if (str.contains("●")||str.contains("•")||str.contains("▪")||str.contains("·")||str.contains(".")){
            return  str.matches("^[\\u4e00-\\u9fa5]+[●•▪·.][\\u4e00-\\u9fa5]+$");
        }
        // 只能输入汉字
        return str.matches("^[\u4E00-\u9FA5]+$");

    }

    /**
     * 验证身份证的合法性
     *
     * @return 正确返回true, 否则返回false
     */
    boolean isIDCardValid(String str) {
        // 大陆身份证
        if (currentType == CARD_TYPE_MAINLAND_ID_CARD) {
            // 全网统一的身份证规则校验
            try {
                // The card is accepted only when IDCardUtil returns exactly this message; any
                // other message or a ParseException gives false.
                String validate = IDCardUtil.iDCardValidate(str);
                return validate.equals("该身份证有效");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return false;
        }
        // 香港永久性居民身份证
        if (currentType == CARD_TYPE_HONGKONG_ID_CARD) {
            // H或M加10位或8位数字，或者8位数字
            return str.matches("^[H,M]\\d{10}|[H,M]\\d{8}|\\d{8}$");
        }
        // 外国人永久居留证
        if (currentType == CARD_TYPE_FOREIGNER_PERMANENT_CARD) {
            // 3位字母加12位数字
            return str.matches("[A-Z]{3}\\d{12}|[a-z]{3}\\d{12}$");
        }
        //     中国护照规则：首字母为 E ,后面紧跟8个数字或者首字母为E,第二位为任意字母，后紧跟7个数字
        if (currentType == CARD_TYPE_CHINESE_PASSPORT) {
            // For example, "E12345678" and "EA1234567" pass, but "G12345678" fails.
            return str.matches("^[E]\\d{8}|[E][A-Z]\\d{7}$");
        }
        //     港澳居民来往内地通行证规则：HA 或者MA加数字7位
        if (currentType == CARD_TYPE_HONGKONG_NO_CHINESE) {
            // For example, "HA1234567" passes, but "HA123456" (6 digits) fails.
            return str.matches("^(HA|MA)\\d{7}$");
        }
        // 港澳台居民居住证
        if (currentType == CARD_TYPE_HONGKONG_RESIDENCE_PERMIT) {
            // Only the length and the six-digit prefix are checked; for example, an 18-character
            // value starting "810000" passes.
            if (str.length() == 18) {
                String substring = str.substring(0, 6);
                return substring.equals("810000") || substring.equals("820000") || substring.equals("830000");
            }
            return false;
        }
        // 其他证件类型，不进行校验
        return true;
    }

    /**
     * Each call appends bindData, so binding the same input twice adds two entries. Clicking the
     * clear icon sets empty text, which runs the watcher below and so updates inputEmpty, the icon
     * and the next button.
     */
    protected void bindEditText(final BindData bindData, final EditText editText, final ImageView imageView) {
        bindDatas.add(bindData);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field has focus and holds text.
                if (!hasFocus) {
                    imageView.setVisibility(View.GONE);
                } else {
                    String text = editText.getText().toString();
                    if (text.isEmpty()) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restores the normal colour on the first change after a failed check.
                checkTextColor(editText, bindData);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    imageView.setVisibility(View.GONE);
                    bindData.inputEmpty = true;
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    bindData.inputEmpty = false;
                }
                // Runs after inputEmpty is updated, so the button reflects the current text.
                checkNextBtnState();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    /**
     * Only emptiness is checked here; the format checks wait for the click. For example, with name
     * "张三" and empty ID, the loop meets the ID entry and disables the button.
     */
    private void checkNextBtnState() {
        for (BindData bindData : bindDatas) {
            if (bindData.inputEmpty) {
                btnNext.setEnabled(false);
                return;
            }
        }
        btnNext.setEnabled(true);
    }

    /**
     * After the colour is restored, the flag is cleared so later keystrokes skip the colour
     * change.
     */
    private void checkTextColor(EditText editText, BindData bindData) {
        if (bindData.inputError) {
            editText.setTextColor(getResources().getColor(R.color.text_color));
            bindData.inputError = false;
        }
    }

    /**
     * Holds one input's state. Equality and hash use only name, and the flags are ignored.
     */
    static class BindData {

        private final String name;

        public BindData(String name) {
            this.name = name;
        }

        boolean inputEmpty = true;
        boolean inputError = false;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BindData bindData = (BindData) o;
            return Objects.equals(name, bindData.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }
    }
}
