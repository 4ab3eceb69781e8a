package com.lzx.base.ui.launch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzx.base.base.BaseApplication;
import com.lzx.base.ui.launch.utils.RightsManagement;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: asks for the permissions RightsManagement collected, then opens the app's first
 * screen (BaseApplication.initActivationAndUpdateClass()) and finishes.
 */
public class LaunchPageActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missing = new ArrayList<>();
        for (String permission : RightsManagement.getInstance().getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            startApp();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // A refused permission only disables the feature that needs it.
            startApp();
        }
    }

    private void startApp() {
        startActivity(new Intent(this, ((BaseApplication) getApplication()).getActivationAndUpdateClass()));
        finish();
    }
}
