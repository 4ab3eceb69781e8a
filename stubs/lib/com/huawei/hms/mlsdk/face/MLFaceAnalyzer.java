// Stands in for HMS ML Kit's on-device face analyzer: a frame with a bitmap holds one face with a
// neutral expression, or with the one a test queued for it (nextFace); a frame without one fails.
package com.huawei.hms.mlsdk.face;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MLFaceAnalyzer {

    private static final Queue<MLFaceEmotion> faces = new ConcurrentLinkedQueue<>();

    public MLFaceAnalyzer(MLFaceAnalyzerSetting setting) {
    }

    /** Queues the expression of the face in the next frame analysed, as MLFaceEmotion's probabilities. */
    public static void nextFace(float smiling, float neutral, float angry, float disgust, float fear, float sad, float surprise) {
        faces.add(new MLFaceEmotion(smiling, neutral, angry, disgust, fear, sad, surprise));
    }

    public Task<List<MLFace>> asyncAnalyseFrame(MLFrame frame) {
        if (frame == null || frame.getPreviewBitmap() == null) {
            return Task.forException(new IllegalArgumentException("frame has no bitmap"));
        }
        MLFaceEmotion face = faces.poll();
        // Every frame with a bitmap gives exactly one face, whatever the picture holds. ML Kit
        // detects faces in the image and may find none.
        return Task.forResult(Collections.singletonList(new MLFace(face != null ? face : new MLFaceEmotion(0f, 1f, 0f, 0f, 0f, 0f, 0f))));
    }

    /** Releases the analyzer's engine; the stand-in holds none. */
    public void stop() throws IOException {
    }
}
