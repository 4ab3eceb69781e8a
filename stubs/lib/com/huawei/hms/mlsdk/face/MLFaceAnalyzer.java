// Stands in for HMS ML Kit's on-device face analyzer: a frame with a bitmap holds one face with a
// neutral expression; a frame without one fails.
package com.huawei.hms.mlsdk.face;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.Collections;
import java.util.List;

public class MLFaceAnalyzer {

    public MLFaceAnalyzer(MLFaceAnalyzerSetting setting) {
    }

    public Task<List<MLFace>> asyncAnalyseFrame(MLFrame frame) {
        if (frame == null || frame.getPreviewBitmap() == null) {
            return Task.forException(new IllegalArgumentException("frame has no bitmap"));
        }
        return Task.forResult(Collections.singletonList(new MLFace(new MLFaceEmotion(0f, 1f, 0f, 0f, 0f, 0f, 0f))));
    }
}
