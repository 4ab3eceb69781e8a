/*
 * Finds and links a device for one config. Showing the popup registers it as a listener, prints
 * the tag's current status and starts an unfiltered low-latency scan. Results whose advertised
 * name starts with bleName are added once each, and a posted runnable stops the scan after
 * SCAN_PERIOD. A tap stops the scan and asks DaqManager to connect that device under the tag.
 * Status events for the tag refresh the header and rows.
 */
package com.lzx.daq.popup;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.daq.DaqManager;
import com.lzx.daq.R;
import com.lzx.daq.bean.BluetoothBean;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.utils.bluetooth.BluetoothConfigUtils;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * Scans for the config's devices for SCAN_PERIOD ms while shown, lists them, and connects the one
 * tapped. It closes itself once that device is connected.
 */
public class BluetoothSearchPopup extends BasePopupWindow implements BluetoothListener {
    /**
     * In milliseconds, so each scan runs for at most 10 s.
     */
    private static final long SCAN_PERIOD = 10000;
    private final BluetoothBean bean;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so removeCallbacks gets the very instance that was posted; a new method
     * reference would not match, and the timer could not be cancelled.
     */
    private final Runnable stopScan = this::stopScan;
    private BaseQuickAdapter<BluetoothDevice, QuickViewHolder> adapter;
    private TextView tvStatus;
    private TextView tvText;
    private View ivLoading;
    /**
     * Non-null only while a scan runs; stopScan uses it to tell whether there is anything to stop.
     */
    private BluetoothLeScanner scanner;

    public BluetoothSearchPopup(Context context, BluetoothBean bean) {
        super(context);
        this.bean = bean;
        setContentView(R.layout.bluetooth_popup_search);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        tvStatus = findViewById(R.id.tv_bluetooth_status);
        tvText = findViewById(R.id.tv_text);
        ivLoading = findViewById(R.id.iv_loading);
        findViewById(R.id.tv_rescan).setOnClickListener(v -> startScan());
        adapter = new BaseQuickAdapter<BluetoothDevice, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.bluetooth_item_search_device, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, BluetoothDevice device) {
                int logo = BluetoothConfigUtils.getBluetoothConfigLogo(bean.getTagName());
                holder.setImageResource(R.id.iv_bluetooth_icon, logo != 0 ? logo : R.drawable.bluetooth_logo);
                holder.setText(R.id.tv_bluetooth_name, DaqManager.getDeviceName(device));
                holder.setText(R.id.tv_bluetooth_mac, device.getAddress());
                // Only the device DaqManager holds for this tag shows the tag's live state; every
                // other row reads as not connected.
                holder.setText(R.id.tv_connect_status, isLinked(device) ? stateText(R.string.bluetooth_search_connected,
                        R.string.bluetooth_search_connecting, R.string.bluetooth_search_not_connected) : R.string.bluetooth_search_not_connected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            BluetoothDevice device = a.getItem(position);
            // Connects when the tapped device is not the linked one, or when it is the linked one
            // but the tag is disconnected; tapping the linked device while it is connecting or
            // connected does nothing.
            if (!isLinked(device) || DaqManager.getInstance().getConnectionState(bean.getTagName()) == ConnectionState.DISCONNECTED) {
                stopScan();
                DaqManager.getInstance().connect(bean.getTagName(), device, false);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private boolean isLinked(BluetoothDevice device) {
        // BluetoothDevice equality is by address, so a device from a new scan matches the stored
        // one; a null stored device never matches.
        return device.equals(DaqManager.getInstance().getDevice(bean.getTagName()));
    }

    private int stateText(int connected, int connecting, int notConnected) {
        switch (DaqManager.getInstance().getConnectionState(bean.getTagName())) {
            case CONNECTED:
                return connected;
            case CONNECTING:
                return connecting;
            default:
                return notConnected;
        }
    }

    private void showStatus() {
        BluetoothDevice device = DaqManager.getInstance().getDevice(bean.getTagName());
        String text = getContext().getString(stateText(R.string.bluetooth_status_connected,
                R.string.bluetooth_status_connecting, R.string.bluetooth_status_not_connected));
        // The header is the tag, then the state text, then the linked device's name in brackets
        // when DaqManager holds a device for the tag.
        tvStatus.setText(bean.getTagName() + "：" + text + (device == null ? "" : "（" + DaqManager.getDeviceName(device) + "）"));
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // Registered before the scan starts, so no status event is missed while the popup is up.
        DaqManager.getInstance().addBluetoothListener(this);
        showStatus();
        startScan();
    }

    @Override
    public void onDismiss() {
        // Stops the scan and unregisters before the base class finishes, so no callback reaches a
        // dismissed popup.
        stopScan();
        DaqManager.getInstance().removeBluetoothListener(this);
        super.onDismiss();
    }

    @Override
    public void onConnectStatus(String tagName, String deviceName, ConnectionState state) {
        if (bean.getTagName().equals(tagName)) {
            showStatus();
            adapter.notifyDataSetChanged();
            if (state == ConnectionState.CONNECTED) {
                // Dismissal runs onDismiss, which stops the scan and removes this listener.
                dismiss();
            }
        }
    }

    private void startScan() {
        // Ends any running scan and its timer first, so only one scan and one timeout exist at a
        // time; the list is then emptied for the new results.
        stopScan();
        adapter.submitList(new ArrayList<>());
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, or with Bluetooth off, only the message is shown and no scan or timer
        // starts, so scanner stays null.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            tvText.setText("蓝牙未开启，请先打开蓝牙");
            tvText.setVisibility(View.VISIBLE);
            return;
        }
        tvText.setVisibility(View.GONE);
        ivLoading.setVisibility(View.VISIBLE);
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        handler.postDelayed(stopScan, SCAN_PERIOD);
    }

    private void stopScan() {
        handler.removeCallbacks(stopScan);
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
            ivLoading.setVisibility(View.GONE);
            // The not-found message appears only when a running scan ends with an empty list; a
            // rescan hides it again right after.
            if (adapter.getItems().isEmpty()) {
                tvText.setText("未发现" + bean.getTagName() + "，请确认设备已开机并靠近");
                tvText.setVisibility(View.VISIBLE);
            }
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // Prefers the name in the advertisement and falls back to the name the system knows
            // for the device; unnamed devices are skipped.
            String name = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
            if (name == null) {
                name = device.getName();
            }
            // contains uses address equality, so repeated advertisements of one device add only
            // one row.
            if (name != null && name.startsWith(bean.getBleName()) && !adapter.getItems().contains(device)) {
                adapter.add(device);
            }
        }
    };
}
