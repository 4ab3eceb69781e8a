/*
 * Logs in, then hands a blank 64×64 bitmap straight to the face view's onFaceFrame. The test waits
 * for the activity to finish and then expects the cached user's face URL to begin with the test
 * server's /files/ path.
 */
package com.lzx.multimodal.ui.user;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.multimodal.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FaceActivityTest extends AppTestCase {

    @Before
    public void logInStudent() {
        logIn("student");
    }

    /** J5: no camera here, so the frame is handed to the view as its analyzer would. */
    @Test
    public void aFrameIsUploadedAsTheFaceAndTheScreenCloses() {
        FaceActivity activity = Robolectric.setupActivity(FaceActivity.class);

        activity.binding.userFaceView.onFaceFrame(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        idleUntil(activity::isFinishing);

        assertTrue(LoginCache.getloginUserCache().getFaceUrl().startsWith(server.url() + "/files/"));
    }
}
