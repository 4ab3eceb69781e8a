/*
 * Drives the oximeter Bluetooth flow end to end on the Robolectric main looper. DaqManager's
 * search popup is opened, the OximeterStandIn row is tapped, and the test checks the connection
 * states. The BluetoothListener passes each raw frame to BerryFactory, whose BerryListener
 * collects the parsed samples. The listeners must be registered before showBluetoothSearch, or the
 * CONNECTING transition and the first frames would not be recorded.
 */
package com.lzx.daq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.berry.BerryFactory;
import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.daq.utils.BluetoothParameterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.device.OximeterStandIn;

@RunWith(RobolectricTestRunner.class)
public class DaqManagerTest {

    @Test
    public void searchPopupFindsOximeterConnectsAndDeliversSamples() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        OximeterStandIn oximeter = OximeterStandIn.start();
        String tag = BluetoothParameterUtils.getBerryMedConfigTag();
        DaqManager daq = DaqManager.getInstance();
        // The oximeter's configuration is registered under the tag before the search is opened,
        // because showBluetoothSearch and getConnectionState look the device up by that same tag.
        daq.addBluetoothBean(app, BluetoothParameterUtils.getBerryMedConfig());
        List<ConnectionState> states = new ArrayList<>();
        daq.addBluetoothListener(new BluetoothListener() {
            @Override
            public void onConnectStatus(String tagName, String deviceName, ConnectionState state) {
                states.add(state);
            }

            @Override
            public void onReceiveData(String tagName, byte[] data) {
                // Raw bytes go straight to the BerryFactory singleton, so parsing happens only
                // through this forwarding; without it the samples list stays empty.
                BerryFactory.getInstance().analysis(data);
            }
        });
        List<BerryBean> samples = new ArrayList<>();
        BerryFactory.getInstance().addBerryListener(new BerryListener() {
            @Override
            public void onData(BerryBean berryBean) {
                samples.add(berryBean);
            }

            @Override
            public void onError(String message) {
            }
        });

        daq.showBluetoothSearch(tag);
        // Idling runs the work that showBluetoothSearch posted to the main looper, which is what
        // puts the popup on screen before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        // The RecyclerView has no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(OximeterStandIn.NAME, ((TextView) item.findViewById(R.id.tv_bluetooth_name)).getText().toString());
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly two transitions are expected, in this order; a repeated or extra state would
        // make the lists differ.
        assertEquals(Arrays.asList(ConnectionState.CONNECTING, ConnectionState.CONNECTED), states);
        assertEquals(ConnectionState.CONNECTED, daq.getConnectionState(tag));
        // Choosing a device is expected to dismiss the popup as well as connect.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        oximeter.sendVitals(72, 98);
        // Home screens opened by earlier tests in this sandbox feed the frame to BerryFactory too.
        assertFalse(samples.isEmpty());
        // Every collected sample is checked, including ones parsed by earlier listeners, so all of
        // them must carry the same vitals.
        for (BerryBean sample : samples) {
            assertEquals(72, sample.getPulseRateReal());
            assertEquals(98, sample.getSpO2SatReal());
            // 833 is 60000 / 72 truncated, the number of milliseconds per beat at a pulse of 72.
            assertEquals(833, sample.getRrInterval());
        }
    }
}
