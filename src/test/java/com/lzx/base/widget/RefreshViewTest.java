/*
 * Checks RefreshView's paging with Robolectric. A refresh asks for page 1, and load-more asks for
 * the next page. After the callback marks no more data, load-more is refused until a new refresh
 * resets paging to 1. idle() advances the main looper by two seconds, so the animations and the
 * 500 ms finish delay complete between steps.
 */
package com.lzx.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lzx.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshViewTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void refreshAsksPageOneAndReopensPagingLoadMoreAsksTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshView view = new RefreshView(activity);
        activity.setContentView(view);
        SmartRefreshLayout layout = view.findViewById(R.id.refreshLayout);
        List<Integer> pages = new ArrayList<>();
        // Answers as the screens do: finish, and close paging on the last of 2 pages.
        view.registerRefreshViewInterface(page -> {
            pages.add(page);
            view.finishRefresh(500);
            if (page == 2) {
                view.setNoMoreData();
            }
        });

        view.autoRefresh();
        idle();
        // The page number passed on load-more is one more than the last page asked for, here 2.
        layout.autoLoadMore();
        idle();
        assertEquals(Arrays.asList(1, 2), pages);
        // autoLoadMore returns false here because it refuses to start once no more data has been
        // set.
        assertFalse(layout.autoLoadMore()); // no more data until the next refresh

        // A second refresh restarts at page 1 and clears the no-more-data state, so page 2 can be
        // loaded again.
        view.autoRefresh();
        idle();
        layout.autoLoadMore();
        idle();
        assertEquals(Arrays.asList(1, 2, 1, 2), pages);
    }
}
