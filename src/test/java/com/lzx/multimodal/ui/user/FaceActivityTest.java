package com.lzx.multimodal.ui.user;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.multimodal.StandInSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInSupport.App.class)
public class FaceActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInSupport.start();
        StandInSupport.login("student");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J5: no camera here, so the frame is handed to the view as its analyzer would. */
    @Test
    public void aFrameIsUploadedAsTheFaceAndTheScreenCloses() {
        FaceActivity activity = Robolectric.setupActivity(FaceActivity.class);

        activity.binding.userFaceView.onFaceFrame(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        StandInSupport.await(activity::isFinishing);

        assertTrue(LoginCache.getloginUserCache().getFaceUrl().startsWith(server.url() + "/files/"));
    }
}
