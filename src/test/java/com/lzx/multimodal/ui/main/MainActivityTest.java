/*
 * Robolectric tests of the home activity. openHome waits until the topic list has items. The first
 * two tests check the four cards, their labels and the topic names, and how the evaluation card
 * and guide button behave before and after logIn. The third test swaps RxJava's IO scheduler for a
 * TestScheduler so the loading popup stays open, then compares the count of login-message
 * listeners before creation and after destruction. resetRx undoes that swap after every test.
 */
package com.lzx.multimodal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzx.base.module.guide.ui.HelpCenterActivity;
import com.lzx.base.module.user.constants.UserConfig;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.multimodal.AppTestCase;
import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class MainActivityTest extends AppTestCase {

    /** The home screen once the classify tree has filled its cards and topics. */
    static MainActivity openHome(MainActivity home) {
        // Polls until the topic adapter reports at least one item. getAdapter() is dereferenced
        // directly, so the RecyclerView must already have an adapter when the activity is handed
        // in.
        RecyclerView topics = home.findViewById(R.id.recyclerView);
        idleUntil(() -> topics.getAdapter().getItemCount() > 0);
        return home;
    }

    @After
    public void resetRx() {
        // Runs after every test, so the IO scheduler handler set by the loading-popup test does
        // not leave later tests' background work queued on a TestScheduler that nothing triggers.
        RxJavaPlugins.reset();
    }

    /** The listeners of the login message. */
    @SuppressWarnings("unchecked")
    private static int loginListeners() throws ReflectiveOperationException {
        // Reads UiMessageUtils's private listener table by reflection: a SparseArray of listener
        // lists keyed by message id. A missing list counts as 0, so the before/after comparison
        // holds even when nothing was registered. A renamed field fails with NoSuchFieldException.
        Field field = UiMessageUtils.class.getDeclaredField("mListenersSpecific");
        field.setAccessible(true);
        List<?> listeners = ((SparseArray<List<?>>) field.get(UiMessageUtils.getInstance())).get(UserConfig.refreshLoginUser);
        return listeners == null ? 0 : listeners.size();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** J1 */
    @Test
    public void showsTheFourCardsAndTheTopicsAndAsksALoggedOutUserToLogIn() {
        MainActivity home = openHome(Robolectric.setupActivity(MainActivity.class));

        for (int card : new int[]{R.id.cl_ai_consultant, R.id.cl_evaluation_center, R.id.cl_room_growth, R.id.cl_natural_resources}) {
            assertEquals(View.VISIBLE, home.findViewById(card).getVisibility());
        }
        assertEquals("AI心理咨询", text(home, R.id.tv_ai_consultant));
        assertEquals("测评中心", text(home, R.id.tv_evaluation_center));
        assertEquals("心理成长空间", text(home, R.id.tv_room_growth));
        assertEquals("心理资源专题", text(home, R.id.tv_natural_resources));
        List<?> topics = ((BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter()).getItems();
        // This is list equality, so both the names and their order must match the adapter's items.
        assertEquals(Arrays.asList("情绪调节", "学习方法"),
                topics.stream().map(t -> ((ClassifyTreeBean) t).getClassifyName()).collect(Collectors.toList()));

        // While logged out, the click is expected to bring up the popup holding the account field
        // and to start no activity. A null from getNextStartedActivity shows that nothing was
        // launched.
        home.findViewById(R.id.cl_evaluation_center).performClick();
        idleUntil(() -> latestPopup() != null && latestPopup().findViewById(com.lzx.base.R.id.et_account) != null);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** J9 */
    @Test
    public void theGuideAsksForLoginThenOpensTheHelpCentre() {
        MainActivity home = openHome(Robolectric.setupActivity(MainActivity.class));

        home.findViewById(R.id.btn_guide).performClick();
        // This is asserted without idling, so the popup must already exist when performClick
        // returns.
        assertNotNull(latestPopup().findViewById(com.lzx.base.R.id.et_account));

        logIn("student");
        // Same button after logIn: an intent for HelpCenterActivity must now be the next started
        // activity. A null intent here ends the test with a NullPointerException.
        home.findViewById(R.id.btn_guide).performClick();
        assertEquals(HelpCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** J1: the scale configuration loads under the loading popup; a closed home screen no longer hears logins. */
    @Test
    public void scalesLoadUnderTheLoadingPopup_aClosedHomeStopsListening() throws ReflectiveOperationException {
        TestScheduler io = new TestScheduler();
        // Set before the activity is built, so IO-scheduled work queues on this TestScheduler and
        // runs only at triggerActions. This keeps the loading popup up long enough to assert on
        // it.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // The baseline is taken before creation, because listeners for the login message may
        // already be registered.
        int listeners = loginListeners();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(latestPopup().findViewById(com.lzx.base.R.id.tv_loading));
        PopupWindow loading = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(loading.isShowing());
        io.triggerActions();
        // After the queued IO work is released, the dismissal is waited for on the main looper
        // rather than checked at once.
        idleUntil(() -> !loading.isShowing());
        assertTrue(ScaleCache.isDataIntegrity());

        home.pause().stop().destroy();
        // Equals the baseline only if destroying the activity removed every login listener it
        // added.
        assertEquals(listeners, loginListeners());
    }
}
