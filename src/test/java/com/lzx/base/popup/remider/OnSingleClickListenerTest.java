/*
 * Checks that OnSingleClickListener drops a second click that comes within INTERVAL of the first.
 * Once the main looper's clock has moved on by INTERVAL, the next click gets through.
 */
package com.lzx.base.popup.remider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnSingleClickListenerTest {

    @Test
    public void secondClickInsideTheIntervalIsIgnored() {
        AtomicInteger clicks = new AtomicInteger();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks.incrementAndGet();
            }
        });

        view.performClick();
        view.performClick();
        assertEquals(1, clicks.get());

        // Advances Robolectric's clock by exactly INTERVAL, so a click at that distance counts
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OnSingleClickListener.INTERVAL));
        view.performClick();
        assertEquals(2, clicks.get());
    }
}
