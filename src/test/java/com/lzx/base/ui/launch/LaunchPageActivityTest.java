package com.lzx.base.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.lzx.base.base.BaseApplication;
import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.ui.launch.utils.RightsManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchPageActivityTest.TestApplication.class)
public class LaunchPageActivityTest {

    public static class FirstScreen extends Activity {
    }

    public static class TestApplication extends BaseApplication {
        @Override
        protected Class<?> initActivationAndUpdateClass() {
            return FirstScreen.class;
        }

        @Override
        protected List<CollectDataBean> initActivities() {
            return Collections.emptyList();
        }

        @Override
        protected String initBuglyAppID() {
            return "test";
        }

        @Override
        protected String initSysCode() {
            return "test";
        }

        @Override
        protected void init() {
            RightsManagement.getInstance().addAudio();
        }
    }

    @Test
    public void asksForThePermissionsThenStartsTheClassTheApplicationNames() {
        LaunchPageActivity activity = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
