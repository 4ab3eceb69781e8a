/*
 * Holds one process-wide manager for the BerryMed Bluetooth device handled through DaqManager.
 * registerBluetoothService must run first: it registers filter screens, the device's logo and
 * configuration, and a listener, then starts the floating window and auto-connect. Events from the
 * listener are matched by the device's tag name. Received data goes to BerryFactory for analysis,
 * and connection changes are reported as a boolean to the single callback field.
 * isBluetoothConnected and showBluetoothPopup query or act on the same tag.
 */
package com.lzx.multimodal.utils;

import android.content.Context;

import com.lzx.base.module.guide.ui.HelpCenterActivity;
import com.lzx.base.ui.launch.LaunchPageActivity;
import com.lzx.berry.BerryFactory;
import com.lzx.daq.DaqManager;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.daq.utils.BluetoothParameterUtils;
import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.user.PersonalCenterActivity;
import com.lzx.utils.bluetooth.BluetoothConfigUtils;

public class BluetoothServiceManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BluetoothServiceManager singleton;

    public static BluetoothServiceManager getInstance() {
        if (singleton == null) {
            synchronized (BluetoothServiceManager.class) {
                if (singleton == null) {
                    singleton = new BluetoothServiceManager();
                }
            }
        }
        return singleton;
    }

    public void registerBluetoothService(Context context) {
        DaqManager.getInstance().setFilterClass(LaunchPageActivity.class, PersonalCenterActivity.class, HelpCenterActivity.class);
        BluetoothConfigUtils.setBluetoothConfigLogo(BluetoothParameterUtils.getBerryMedConfig().getTagName(), R.mipmap.ic_bluetooth_round);
        DaqManager.getInstance().addBluetoothBean(context, BluetoothParameterUtils.getBerryMedConfig());
        DaqManager.getInstance().addBluetoothListener(new BluetoothListener() {
            @Override
            public void onConnectStatus(String tagName, String name, ConnectionState state) {
                BluetoothListener.super.onConnectStatus(tagName, name, state);
                // The listener receives events for every tag DaqManager handles, and only the
                // BerryMed tag is forwarded.
                if (BluetoothParameterUtils.getBerryMedConfig().getTagName().equals(tagName)) {
                    if (bluetoothServiceCallback != null) {
                        // CONNECTED maps to true, and every other state, including intermediate
                        // ones, maps to false. Status changes that occur while no callback is
                        // registered are dropped.
                        bluetoothServiceCallback.onConnectStatus(state == ConnectionState.CONNECTED);
                    }
                }
            }

            @Override
            public void onReceiveData(String tagName, byte[] data) {
                BluetoothListener.super.onReceiveData(tagName, data);
                if (BluetoothParameterUtils.getBerryMedConfig().getTagName().equals(tagName)) {
                    // Raw bytes from the BerryMed device go straight to BerryFactory, and data
                    // from other tags is ignored.
                    BerryFactory.getInstance().analysis(data);
                }
            }
        });
        DaqManager.getInstance().startEasyFloat(context);
        DaqManager.getInstance().startAutoConnect();
    }

    public boolean isBluetoothConnected() {
        return DaqManager.getInstance().getConnectionState(BluetoothParameterUtils.getBerryMedConfigTag()) == ConnectionState.CONNECTED;
    }

    public void showBluetoothPopup() {
        DaqManager.getInstance().showBluetoothSearch(BluetoothParameterUtils.getBerryMedConfigTag());
    }

    /**
     * Holds one callback at a time, so each registration replaces the previous one.
     */
    private BluetoothServiceCallback bluetoothServiceCallback;

    public interface BluetoothServiceCallback {
        void onConnectStatus(Boolean state);
    }

    public void registerBluetoothServiceCallback(BluetoothServiceCallback bluetoothServiceCallback) {
        this.bluetoothServiceCallback = bluetoothServiceCallback;
    }
}
