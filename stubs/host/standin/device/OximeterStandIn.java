/*
 * Drives Robolectric's Bluetooth shadows as a pulse oximeter. The constructor enables the adapter,
 * names the device, hooks connectGatt, and hands one scan result to the scanner and any callbacks
 * already registered. Each answered connect builds the notify characteristic with its config
 * descriptor and reports the link on a later main-looper turn. Only the latest connect made while
 * switched off is held, and switchOn replays it.
 */
package standin.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BluetoothGattCharacteristicBuilder;
import org.robolectric.shadows.BluetoothGattServiceBuilder;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the BerryMed BLE pulse oximeter (a device), under Robolectric: on {@link #start()}
 * Bluetooth is on and a device named "BerryMed" advertises (it shows up in BLE scans, also in one
 * already running). A GATT client that connects finds the oximeter's data service; once it has
 * enabled notifications (CCCD write), {@link #sendVitals} notifies BCI frames made from pulse
 * rate and SpO2 values. Built on Robolectric's Bluetooth shadows.
 */
public class OximeterStandIn {
    public static final String NAME = "BerryMed";
    public static final String MAC = "00:A0:50:0B:E7:01";
    private static final UUID SERVICE = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    private static final UUID NOTIFY = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothGatt gatt;
    /** A connection attempt made while switched off, answered once switched on (as autoConnect does). */
    private BluetoothGatt waiting;
    private boolean switchedOn = true;
    private BluetoothGattCharacteristic characteristic;

    /** Switches Bluetooth on and the oximeter on, in range (again after {@link #switchOff()}). */
    public static OximeterStandIn start() {
        return new OximeterStandIn();
    }

    private OximeterStandIn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(NAME);
        shadowDevice.setGattConnectionInterceptor(this::onConnectGatt);
        ScanResult result = new ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** A client called connectGatt: the device offers its service and the link comes up a moment later. */
    private void onConnectGatt(BluetoothGatt gatt) {
        if (!switchedOn) {
            waiting = gatt;
            return;
        }
        this.gatt = gatt;
        BluetoothGattService service = BluetoothGattServiceBuilder.newBuilder().setUuid(SERVICE)
                .setServiceType(BluetoothGattService.SERVICE_TYPE_PRIMARY).build();
        characteristic = BluetoothGattCharacteristicBuilder.newBuilder().setUuid(NOTIFY)
                .setProperties(BluetoothGattCharacteristic.PROPERTY_NOTIFY).build();
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(characteristic);
        new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(MAC));
    }

    /** True while a client is connected and has enabled notifications. */
    public boolean isNotifying() {
        return gatt != null && ((ShadowBluetoothGatt) Shadow.extract(gatt)).isConnected()
                && Arrays.equals(characteristic.getDescriptor(CLIENT_CONFIG).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /** Notifies one frame per value pair: pulse rate (bpm) and SpO2 (%). */
    public void sendVitals(int pulseRate, int spO2) {
        notifyBytes(frame(pulseRate, spO2, false));
    }

    /** Notifies a frame with the finger-out flag set and invalid values. */
    public void sendFingerOut() {
        notifyBytes(frame(255, 127, true));
    }

    /** Sends raw bytes as one notification; nothing is sent unless {@link #isNotifying()}. */
    public void notifyBytes(byte[] bytes) {
        if (isNotifying()) {
            ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback().onCharacteristicChanged(gatt, characteristic, bytes);
        }
    }

    /** The oximeter switches off: the link drops and connection attempts get no answer. */
    public void switchOff() {
        switchedOn = false;
        if (gatt != null) {
            ((ShadowBluetoothGatt) Shadow.extract(gatt)).notifyDisconnection(MAC);
        }
    }

    /** The oximeter switches on again: a connection attempt still waiting is answered. */
    public void switchOn() {
        switchedOn = true;
        if (waiting != null) {
            onConnectGatt(waiting);
            waiting = null;
        }
    }

    /** One BCI frame: sync + signal strength 8, pleth 50, flags with PR bit 7, PR bits 0-6, SpO2. */
    public static byte[] frame(int pulseRate, int spO2, boolean fingerOut) {
        // For example, frame(130, 98, false): 130 & 0x80 is 0x80, shifted to 0x40, and with 0x05
        // gives 0x45. The next byte is 130 & 0x7F = 2, and the last byte is 98.
        return new byte[]{(byte) 0x88, 50, (byte) ((fingerOut ? 0x10 : 0) | ((pulseRate & 0x80) >> 1) | 0x05),
                (byte) (pulseRate & 0x7F), (byte) (spO2 & 0x7F)};
    }
}
