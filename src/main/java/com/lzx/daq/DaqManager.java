/*
 * Keeps, per tag, the registered BluetoothBean config, the connection state, the current
 * BluetoothGatt and the last device in concurrent maps, because GATT callbacks arrive on Bluetooth
 * binder threads while the UI calls in. connect opens a link whose GattCallback discovers services
 * and turns on notifications for the config's characteristic. Only then does it mark the tag
 * CONNECTED and save the device address. Notified values go straight to the listeners, while state
 * changes reach them on the UI thread. With auto-connect on, a connected link that drops is
 * reopened.
 */
package com.lzx.daq;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.daq.bean.BluetoothBean;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.floating.BluetoothStatusFloat;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.daq.popup.BluetoothSearchPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BLE data acquisition: each registered device config (by tag) gets at most one GATT link whose
 * notifications are passed to the listeners as raw bytes. The last connected device of a tag is
 * remembered for auto-connect.
 */
public class DaqManager {
    private static volatile DaqManager singleton;
    /** Client characteristic configuration descriptor: turns notifications on. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Preferences file mapping each tag to the address of its last device that reached
     * notifications.
     */
    private static final String SP_NAME = "daq_bluetooth";

    /**
     * Set by addBluetoothBean to the application context; connect needs it, so a bean must be
     * added first.
     */
    private Context context;
    private final Map<String, BluetoothBean> beans = new ConcurrentHashMap<>();
    private final Map<String, ConnectionState> states = new ConcurrentHashMap<>();
    private final Map<String, BluetoothGatt> gatts = new ConcurrentHashMap<>();
    private final Map<String, BluetoothDevice> devices = new ConcurrentHashMap<>();
    private final List<BluetoothListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The same list instance is handed to BluetoothStatusFloat in startEasyFloat.
     */
    private final List<Class<?>> filterClasses = new ArrayList<>();
    /**
     * Set by startAutoConnect and never cleared; it decides whether a dropped link is reopened.
     */
    private boolean autoConnect;
    private BluetoothStatusFloat statusFloat;

    public static DaqManager getInstance() {
        if (singleton == null) {
            synchronized (DaqManager.class) {
                if (singleton == null) {
                    singleton = new DaqManager();
                }
            }
        }
        return singleton;
    }

    /** Screens on which the floating status window is hidden. */
    public void setFilterClass(Class<?>... activities) {
        filterClasses.clear();
        for (Class<?> activity : activities) {
            filterClasses.add(activity);
        }
    }

    public void addBluetoothBean(Context context, BluetoothBean bean) {
        this.context = context.getApplicationContext();
        // A second bean with the same tag replaces the first, but the tag's state is left as it
        // is.
        beans.put(bean.getTagName(), bean);
        states.putIfAbsent(bean.getTagName(), ConnectionState.DISCONNECTED);
    }

    public List<BluetoothBean> getBluetoothBeans() {
        return new ArrayList<>(beans.values());
    }

    public void addBluetoothListener(BluetoothListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBluetoothListener(BluetoothListener listener) {
        listeners.remove(listener);
    }

    /** Shows the status window on every screen of the app except the filtered ones. */
    public void startEasyFloat(Context context) {
        // Only the first call creates the window. It is registered both as a status listener and
        // as an activity lifecycle callback, which is how it follows the app's screens.
        if (statusFloat == null) {
            statusFloat = new BluetoothStatusFloat(filterClasses);
            addBluetoothListener(statusFloat);
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(statusFloat);
        }
    }

    /** Connects every config to its last device; a link that drops afterwards is re-established. */
    public void startAutoConnect() {
        // Set before the adapter check, so reconnect on drop is enabled even while Bluetooth is
        // off and nothing connects yet.
        autoConnect = true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        for (BluetoothBean bean : beans.values()) {
            String mac = SPUtils.getInstance(SP_NAME).getString(bean.getTagName());
            // Tags with no saved address, or with a link already connecting or connected, are
            // skipped.
            if (!TextUtils.isEmpty(mac) && getConnectionState(bean.getTagName()) == ConnectionState.DISCONNECTED) {
                connect(bean.getTagName(), adapter.getRemoteDevice(mac), true);
            }
        }
    }

    public ConnectionState getConnectionState(String tagName) {
        ConnectionState state = states.get(tagName);
        return state == null ? ConnectionState.DISCONNECTED : state;
    }

    /** The device last linked (or being linked) for the tag, or null. */
    public BluetoothDevice getDevice(String tagName) {
        return devices.get(tagName);
    }

    /** The device's advertised name, or its address when it has none. */
    public static String getDeviceName(BluetoothDevice device) {
        String name = device.getName();
        return TextUtils.isEmpty(name) ? device.getAddress() : name;
    }

    /** The scan, pick and connect popup for the tag's device, over the top screen. */
    public void showBluetoothSearch(String tagName) {
        BluetoothBean bean = beans.get(tagName);
        if (bean != null) {
            new BluetoothSearchPopup(ActivityUtils.getTopActivity(), bean).showPopupWindow();
        }
    }

    /** Replaces the tag's link by one to the given device. */
    public void connect(String tagName, BluetoothDevice device, boolean auto) {
        // The old link is removed from gatts before it is closed. If its disconnect callback still
        // arrives, the conditional remove there fails, so it neither changes state nor reconnects.
        BluetoothGatt old = gatts.remove(tagName);
        if (old != null) {
            old.disconnect();
            old.close();
        }
        // device is stored first so that setState can report its name with CONNECTING.
        devices.put(tagName, device);
        setState(tagName, ConnectionState.CONNECTING);
        // The tag must have a registered bean, since GattCallback reads its tag and UUIDs. auto
        // becomes connectGatt's autoConnect: true waits for the device to come into range instead
        // of a direct attempt.
        gatts.put(tagName, device.connectGatt(context, auto, new GattCallback(beans.get(tagName)), BluetoothDevice.TRANSPORT_LE));
    }

    private void setState(String tagName, ConnectionState state) {
        states.put(tagName, state);
        BluetoothDevice device = devices.get(tagName);
        // The name is taken before posting, so it matches the device at the moment of the change.
        String deviceName = device == null ? null : getDeviceName(device);
        // Listeners always get onConnectStatus on the UI thread, unlike onReceiveData.
        ThreadUtils.runOnUiThread(() -> {
            for (BluetoothListener listener : listeners) {
                listener.onConnectStatus(tagName, deviceName, state);
            }
        });
    }

    private class GattCallback extends BluetoothGattCallback {
        private final BluetoothBean bean;

        GattCallback(BluetoothBean bean) {
            this.bean = bean;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String tag = bean.getTagName();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The link is up, but the tag stays CONNECTING until notifications are on.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();
                // A link already replaced by another connect is not the tag's any more.
                if (gatts.remove(tag, gatt)) {
                    // Read before setState overwrites it. Only a link that had reached CONNECTED
                    // is reopened, so a failed first attempt, still CONNECTING, does not loop.
                    boolean wasConnected = getConnectionState(tag) == ConnectionState.CONNECTED;
                    setState(tag, ConnectionState.DISCONNECTED);
                    if (autoConnect && wasConnected) {
                        connect(tag, gatt.getDevice(), true);
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(bean.getServiceUuid());
            BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(bean.getNotifyUuid());
            // A missing service or characteristic, or a refused local enable, disconnects. The
            // disconnect callback then reports DISCONNECTED without reconnecting, since the tag
            // never reached CONNECTED.
            if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
                LogUtils.e("蓝牙设备不支持数据通知：" + gatt.getDevice().getAddress());
                gatt.disconnect();
                return;
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
            // Without the descriptor there is nothing to write, so the link counts as notifying at
            // once.
            if (descriptor == null) {
                onNotifying(gatt);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only the notification descriptor's write completes the setup; a failed write drops
            // the link.
            if (CLIENT_CONFIG.equals(descriptor.getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    onNotifying(gatt);
                } else {
                    gatt.disconnect();
                }
            }
        }

        /** Notifications are on: the link is usable and its device becomes the tag's last one. */
        private void onNotifying(BluetoothGatt gatt) {
            // The address is saved before CONNECTED is reported, so startAutoConnect reopens this
            // device next time.
            SPUtils.getInstance(SP_NAME).put(bean.getTagName(), gatt.getDevice().getAddress());
            setState(bean.getTagName(), ConnectionState.CONNECTED);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Runs on the Bluetooth callback thread; listeners get the raw bytes with the tag and
            // must switch threads themselves.
            for (BluetoothListener listener : listeners) {
                listener.onReceiveData(bean.getTagName(), value);
            }
        }

        /** Before Android 13 the value comes inside the characteristic. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Delegates so both API levels take one path; the system calls only one of the two
            // overloads.
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }
    }
}
