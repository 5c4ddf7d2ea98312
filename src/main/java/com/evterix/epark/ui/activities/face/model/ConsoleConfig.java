/*
 * Holder of the face check settings with the defaults below and getters only. Values read here are
 * those initial ones, except that getActions hands out the list itself, which callers can change.
 */
package com.evterix.epark.ui.activities.face.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The face check's settings: the plan, the picture quality thresholds (blur, light, occlusion of
 * each part of the face, head angles), the liveness kind (0 colour and action, 1 action, 2 silent,
 * 3 colour) with its actions and score, and whether ID cards are read by OCR.
 */
public class ConsoleConfig {
    private String planId = "";
    private float blur = 0.5f;
    private float illumination = 40f;
    private float maxIllumination = 220f;
    private float leftEyeOcclu = 0.6f;
    private float rightEyeOcclu = 0.6f;
    private float noseOcclu = 0.7f;
    private float mouthOcclu = 0.7f;
    private float leftCheekOcclu = 0.8f;
    private float rightCheekOcclu = 0.8f;
    private float chinOcclu = 0.6f;
    private int pitch = 20;
    private int yaw = 18;
    private int roll = 20;
    /**
     * 1 selects the action liveness kind of the codes listed above, with the Eye and Mouth actions
     * below.
     */
    private int faceLiveType = 1;
    /**
     * Copied into an ArrayList because a list from Arrays.asList alone cannot grow or shrink.
     */
    private List<LivenessTypeEnum> actions = new ArrayList<>(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth));
    /**
     * Set to 1, while two actions are listed.
     */
    private int faceActionNum = 1;
    private float liveScore = 0.8f;
    /**
     * Starts false.
     */
    private boolean useOcr;

    public String getPlanId() {
        return planId;
    }

    public float getBlur() {
        return blur;
    }

    public float getIllumination() {
        return illumination;
    }

    public float getMaxIllumination() {
        return maxIllumination;
    }

    public float getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public float getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public float getNoseOcclu() {
        return noseOcclu;
    }

    public float getMouthOcclu() {
        return mouthOcclu;
    }

    public float getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public float getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public float getChinOcclu() {
        return chinOcclu;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }

    public int getFaceLiveType() {
        return faceLiveType;
    }

    public List<LivenessTypeEnum> getActions() {
        // Returns the field itself, so a caller's change is seen by every later reader of this
        // config.
        return actions;
    }

    public int getFaceActionNum() {
        return faceActionNum;
    }

    public float getLiveScore() {
        return liveScore;
    }

    public boolean getUseOcr() {
        return useOcr;
    }
}
