// Stands in for HMS ML Kit's com.huawei.hms.mlsdk.face.MLFace (expression only).
package com.huawei.hms.mlsdk.face;

public class MLFace {

    private final MLFaceEmotion emotions;

    MLFace(MLFaceEmotion emotions) {
        this.emotions = emotions;
    }

    public MLFaceEmotion getEmotions() {
        return emotions;
    }
}
