/*
 * Follows the app's start. The launch activity asks for permissions, including RECORD_AUDIO. Once
 * they are granted, it starts MainActivity and finishes itself. The started intent is then used to
 * build MainActivity, and the test waits until that screen's resources card is shown.
 */
package com.lzx.base.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lzx.multimodal.AppTestCase;
import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class LaunchPageActivityTest extends AppTestCase {

    /** The start path: the manifest's Application, the launcher, then the home screen with its cards. */
    @Test
    public void asksForThePermissionsThenOpensTheHomeScreen() {
        LaunchPageActivity launch = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));

        // new int[n] is filled with zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // Built from the captured intent, so MainActivity gets exactly what the launcher sent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil(() -> home.findViewById(R.id.cl_natural_resources).getVisibility() == View.VISIBLE);
    }
}
