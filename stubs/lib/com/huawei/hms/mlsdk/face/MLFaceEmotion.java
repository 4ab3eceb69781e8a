// Stands in for HMS ML Kit's com.huawei.hms.mlsdk.face.MLFaceEmotion: seven probabilities, 0..1.
package com.huawei.hms.mlsdk.face;

public class MLFaceEmotion {

    private final float smilingProbability;
    private final float neutralProbability;
    private final float angryProbability;
    private final float disgustProbability;
    private final float fearProbability;
    private final float sadProbability;
    private final float surpriseProbability;

    MLFaceEmotion(float smiling, float neutral, float angry, float disgust, float fear, float sad, float surprise) {
        this.smilingProbability = smiling;
        this.neutralProbability = neutral;
        this.angryProbability = angry;
        this.disgustProbability = disgust;
        this.fearProbability = fear;
        this.sadProbability = sad;
        this.surpriseProbability = surprise;
    }

    public float getSmilingProbability() {
        return smilingProbability;
    }

    public float getNeutralProbability() {
        return neutralProbability;
    }

    public float getAngryProbability() {
        return angryProbability;
    }

    public float getDisgustProbability() {
        return disgustProbability;
    }

    public float getFearProbability() {
        return fearProbability;
    }

    public float getSadProbability() {
        return sadProbability;
    }

    public float getSurpriseProbability() {
        return surpriseProbability;
    }
}
