/*
 * Feeds byte frames from OximeterStandIn to the shared BerryFactory and records what its listener
 * reports: "pulse/SpO2/RR" for data, and "error" or "recovered" for onError. The listener is added
 * before each test and removed after it, because the factory is a singleton shared between tests.
 * The tests cover a frame split over two calls, junk and a cut frame before a whole one, and the
 * finger-out error sequence.
 */
package com.lzx.berry;

import static org.junit.Assert.assertEquals;

import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.device.OximeterStandIn;

public class BerryFactoryTest {
    private final List<String> events = new ArrayList<>();
    private final BerryListener listener = new BerryListener() {
        @Override
        public void onData(BerryBean bean) {
            events.add(bean.getPulseRateReal() + "/" + bean.getSpO2SatReal() + "/" + bean.getRrInterval());
        }

        @Override
        public void onError(String message) {
            // An empty message is the recovery signal; any other message counts as an error.
            events.add(message.isEmpty() ? "recovered" : "error");
        }
    };

    @Before
    public void setUp() {
        BerryFactory.getInstance().addBerryListener(listener);
    }

    @After
    public void tearDown() {
        BerryFactory.getInstance().removeBerryListener(listener);
    }

    @Test
    public void frameSplitOverTwoNotificationsGivesOneSampleWithPulseBit7() {
        byte[] frame = OximeterStandIn.frame(150, 97, false);
        // The first two bytes alone are not a sample; the factory must hold them until the next
        // call completes the five-byte frame.
        BerryFactory.getInstance().analysis(Arrays.copyOfRange(frame, 0, 2));
        BerryFactory.getInstance().analysis(Arrays.copyOfRange(frame, 2, 5));
        // 150 is above 127, so the pulse rate can't fit in the low seven bits alone. The expected
        // RR interval equals 60000 divided by the pulse: 60000 / 150 = 400, and in the later tests
        // 60000 / 75 = 800 and 60000 / 80 = 750.
        assertEquals(Arrays.asList("150/97/400"), events);
    }

    @Test
    public void bytesBeforeSyncAndCutFrameAreDropped() {
        byte[] good = OximeterStandIn.frame(75, 98, false);
        // 11 bytes in all: three tail bytes, a three-byte fragment, then one whole frame. Only the
        // last of these gives a sample.
        byte[] stream = new byte[3 + 3 + 5];
        System.arraycopy(good, 2, stream, 0, 3);   // tail of a frame: no sync byte yet
        System.arraycopy(good, 0, stream, 3, 3);   // a frame cut short by the next sync byte
        System.arraycopy(good, 0, stream, 6, 5);
        BerryFactory.getInstance().analysis(stream);
        assertEquals(Arrays.asList("75/98/800"), events);
    }

    @Test
    public void fingerOutReportsErrorsThenRecoveryOnce() {
        BerryFactory factory = BerryFactory.getInstance();
        factory.analysis(OximeterStandIn.frame(75, 98, false));
        factory.analysis(OximeterStandIn.frame(255, 127, true));
        factory.analysis(OximeterStandIn.frame(255, 127, true));
        factory.analysis(OximeterStandIn.frame(80, 97, false));
        factory.analysis(OximeterStandIn.frame(80, 97, false));
        // Each finger-out frame reports its own error. The first good frame after them gives
        // "recovered" and then its data, and the next good frame gives data alone.
        assertEquals(Arrays.asList("75/98/800", "error", "error", "recovered", "80/97/750", "80/97/750"), events);
    }
}
