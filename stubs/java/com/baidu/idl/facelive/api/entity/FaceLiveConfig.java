/* Stand-in for the face SDK (see com.baidu.idl.face.api.manager.FaceServiceManager): quality and liveness settings. */
package com.baidu.idl.facelive.api.entity;

public class FaceLiveConfig {
    private boolean showResultView;
    private float blurnessValue;
    private float brightnessValue;
    private float brightnessMaxValue;
    private float occlusionLeftEyeValue;
    private float occlusionRightEyeValue;
    private float occlusionNoseValue;
    private float occlusionMouthValue;
    private float occlusionLeftContourValue;
    private float occlusionRightContourValue;
    private float occlusionChinValue;
    private int headPitchValue;
    private int headYawValue;
    private int headRollValue;
    private boolean openRecord;
    private boolean isShowTimeoutDialog;
    private int outputImageType;
    private boolean ignoreRecordError;
    private boolean activeStrict;
    private boolean showLanguageSwitch;
    private boolean isOpenColorLive;
    private boolean isOpenActionLive;
    private LivenessValueModel livenessValueModel = new LivenessValueModel();

    public void setShowResultView(boolean value) {
        showResultView = value;
    }

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        brightnessValue = value;
    }

    public void setBrightnessMaxValue(float value) {
        brightnessMaxValue = value;
    }

    public void setOcclusionLeftEyeValue(float value) {
        occlusionLeftEyeValue = value;
    }

    public void setOcclusionRightEyeValue(float value) {
        occlusionRightEyeValue = value;
    }

    public void setOcclusionNoseValue(float value) {
        occlusionNoseValue = value;
    }

    public void setOcclusionMouthValue(float value) {
        occlusionMouthValue = value;
    }

    public void setOcclusionLeftContourValue(float value) {
        occlusionLeftContourValue = value;
    }

    public void setOcclusionRightContourValue(float value) {
        occlusionRightContourValue = value;
    }

    public void setOcclusionChinValue(float value) {
        occlusionChinValue = value;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setOpenRecord(boolean value) {
        openRecord = value;
    }

    public void setIsShowTimeoutDialog(boolean value) {
        isShowTimeoutDialog = value;
    }

    public void setOutputImageType(int value) {
        outputImageType = value;
    }

    public void setIgnoreRecordError(boolean value) {
        ignoreRecordError = value;
    }

    public void setActiveStrict(boolean value) {
        activeStrict = value;
    }

    public void setShowLanguageSwitch(boolean value) {
        showLanguageSwitch = value;
    }

    public void setIsOpenColorLive(boolean value) {
        isOpenColorLive = value;
    }

    public void setIsOpenActionLive(boolean value) {
        isOpenActionLive = value;
    }

    public LivenessValueModel getLivenessValueModel() {
        return livenessValueModel;
    }

    public void setLivenessValueModel(LivenessValueModel model) {
        livenessValueModel = model;
    }
}
