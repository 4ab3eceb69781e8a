/*
 * Opens ChatActivity the way the app's screens do, against the StandInServer and SpeechCloud, and
 * offers waits and queries for the job tests. Before each test the app state is reset, a listener
 * records every synthesised text, and an OkHttp interceptor copies every submitScale body. open()
 * first clears the app's start-up gates with blocking calls, then sends RxJava's computation and
 * io work to one TestScheduler. After that, time moves only through until and pass, which advance
 * that clock and the main looper together. closeChat tears all of this down in reverse order.
 */
package com.lzx.multimodal.ui.chat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzx.base.module.assistant.net.DifyManager;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base.utils.spark.SparkChainManager;
import com.lzx.base.utils.spark.constants.AbilityEnum;
import com.lzx.base.utils.spark.listener.SparkChainListener;
import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.berry.BerryFactory;
import com.lzx.daq.DaqManager;
import com.lzx.multimodal.AppTestCase;
import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.chat.bean.MyTaskBean;
import com.lzx.multimodal.ui.chat.utils.ChatObservableManager;
import com.lzx.multimodal.utils.BluetoothServiceManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okio.Buffer;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.param.RxHttp;

/**
 * ChatActivity as MainActivity/MyTaskActivity open it, against the stand-in server and speech
 * cloud. Once it is open, RxJava's computation and io schedulers (the screen's 5 s and 1 s timers,
 * the speech ticks, the server calls) run on one virtual clock that the waits move on, in the
 * order the work was asked for.
 */
public abstract class ChatTestCase extends AppTestCase {
    /**
     * The key the listener is registered under, and unregistered under, in SparkChainManager.
     */
    static final String VOICE = "spark_chat_voice_package";

    /**
     * Takes the place of the computation and io schedulers from open() onwards; work queued on it
     * runs only when pass or server() moves it.
     */
    protected final TestScheduler clock = new TestScheduler();
    protected ActivityController<ChatActivity> controller;
    protected ChatActivity activity;
    /** What the speech cloud said, in order (to its end or to where it was cut off). */
    protected final List<String> spoken = Collections.synchronizedList(new ArrayList<>());
    /** The bodies the app posted to submitScale. */
    protected final List<JsonObject> submitted = Collections.synchronizedList(new ArrayList<>());
    private okhttp3.OkHttpClient appClient;
    /**
     * Keeps only the most recent SYNTHESIS data and adds it to spoken when that synthesis ends; an
     * end with no data since the last end adds nothing.
     */
    private final SparkChainListener ear = new SparkChainListener() {
        String last;

        @Override
        public void onData(AbilityEnum ability, String data) {
            if (ability == AbilityEnum.SYNTHESIS) last = data;
        }

        @Override
        public void onEnd(AbilityEnum ability) {
            if (ability == AbilityEnum.SYNTHESIS && last != null) spoken.add(last);
            last = null;
        }
    };

    @Before
    public void listenToTheApp() {
        freshAppState();
        SparkChainManager.getInstance().registerSparkChainListener(VOICE, ear);
        // The app's own client is kept so that closeChat can restore it without the interceptor.
        appClient = RxHttpPlugins.getOkHttpClient();
        RxHttpPlugins.init(appClient.newBuilder().addInterceptor(chain -> {
            // Only submitScale bodies are copied; writeTo fills a separate buffer, and the
            // original request still goes on to the server.
            if (chain.request().url().encodedPath().endsWith("/submitScale")) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                submitted.add(new Gson().fromJson(body.readUtf8(), JsonObject.class));
            }
            return chain.proceed(chain.request());
        }).build());
    }

    @After
    public void closeChat() {
        // controller is null when a test never opened the screen.
        if (controller != null) controller.pause().stop().destroy();
        SparkChainManager.getInstance().unregisterSparkChainListener(VOICE, ear);
        // Undoes every scheduler hook, including the trampoline swaps made inside tests.
        RxJavaPlugins.reset();
        RxHttpPlugins.init(appClient);
        // Reset again afterwards, so a test that does not extend this class still finds a fresh
        // state.
        freshAppState();
    }

    /**
     * What a freshly installed app starts with, before and after each test (singletons and SPUtils
     * outlive a Robolectric test): the device managers anew, no remembered oximeter, no cached scales.
     */
    static void freshAppState() {
        try {
            // Clearing each class's static "singleton" field makes the next getInstance build a
            // new instance; a class without that field fails the test.
            for (Class<?> c : new Class<?>[]{DaqManager.class, BerryFactory.class, BluetoothServiceManager.class}) {
                Field f = c.getDeclaredField("singleton");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The same files are cleared that hold the remembered Bluetooth device and the cached
        // scale data.
        for (String file : new String[]{"daq_bluetooth", "SCALE_TOPIC_FORMAL", "SCALE_TOPIC_BASE", "SCALE_TOPIC_THRESHOLD", "SCALE_TOPIC_SCORE_RULE"}) {
            SPUtils.getInstance(file).clear();
        }
    }

    /** MainActivity's gates (log in, scale config, finished scales, robots), then the screen with its extras. */
    protected ChatActivity open(String classifyCode, String data) {
        if (!LoginCache.isLoginUser()) logIn("student");
        // These blocking calls run before the scheduler hooks below, so they still use the real
        // schedulers; after the hooks the same calls would wait forever.
        ChatObservableManager.getInstance().getStartScaleConfig().blockingFirst();
        DifyManager.getInstance().getRobotConfiguration(DifyManager.getInstance().getChattingRobotBusinessType(), "deepEva").blockingFirst();
        SparkChainManager.getInstance().init(RuntimeEnvironment.getApplication());
        // From here on, any computation or io work waits for the virtual clock, including the
        // activity's own start-up work.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("classifyCode", classifyCode).putExtra("data", data);
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return activity = controller.get();
    }

    /** MyTaskActivity's way in: the newest of my tasks as its record JSON. */
    protected ChatActivity openNewestTask() {
        if (!LoginCache.isLoginUser()) logIn("student");
        // The record is parsed into MyTaskBean.RecordsBean and serialised again, so the extra has
        // the JSON shape the app's bean produces.
        JsonElement record = server("/app/multimodalEva/myTask?pageNum=1&pageSize=21").getAsJsonObject().getAsJsonArray("records").get(0);
        return open("CPZX", new Gson().toJson(new Gson().fromJson(record, MyTaskBean.RecordsBean.class)));
    }

    /** Moves the virtual clock (and the looper's) on in 100 ms steps until the condition holds (60 s at most). */
    protected void until(BooleanSupplier condition) {
        // 600 rounds of 100 ms give the 60 s limit, measured in virtual time.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("not within 60 s", i < 600);
            pass(100);
        }
    }

    protected void pass(long millis) {
        // Time moves in whole 100 ms steps, so the total is rounded up: pass(4900) takes 49 steps
        // and pass(50) takes one step of 100 ms.
        for (long t = 0; t < millis; t += 100) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** GET (or POST with a JSON body) on the stand-in server as the logged-in student; the data part of the answer. */
    protected JsonElement server(String path, Map<String, ?>... body) {
        // An empty vararg means GET; otherwise only the first map is sent, as a JSON body.
        Observable<JsonElement> call = body.length == 0
                ? RxHttp.get(path).setDomainTobaseAppManagementUrlIfAbsent().toObservableResponse(JsonElement.class)
                : RxHttp.postJson(path).addAll(new Gson().toJson(body[0])).setDomainTobaseAppManagementUrlIfAbsent().toObservableResponse(JsonElement.class);
        TestObserver<JsonElement> answer = call.test();
        // The request's subscription was queued on the virtual io scheduler, so it is triggered
        // without moving time, and awaitCount then waits in real time for the reply.
        clock.triggerActions();
        return answer.awaitCount(1).values().get(0);
    }

    protected String describe() {
        return ((TextView) activity.findViewById(R.id.tv_ccv_describe)).getText().toString();
    }

    /** The titles of the visible flow buttons. */
    protected List<String> buttons() {
        List<String> titles = new ArrayList<>();
        // Every visible flow button is assumed to be a CustomButtonView.
        for (View b : buttonViews()) titles.add(((CustomButtonView) b).getCustomButtonText());
        return titles;
    }

    private List<View> buttonViews() {
        List<View> views = new ArrayList<>();
        for (int id : new int[]{R.id.customButtonView1, R.id.customButtonView2, R.id.customButtonView3}) {
            View b = activity.binding.chatContentControlView.findViewById(id);
            // Only visible buttons count, so the list order is the order of these ids among those
            // that show.
            if (b.getVisibility() == View.VISIBLE) views.add(b);
        }
        return views;
    }

    /** Taps the flow button with the title once it shows (after the half second a button ignores a second tap in). */
    protected void press(String title) {
        until(() -> buttons().contains(title));
        // Waits out the single-click interval, so a press that comes right after another is not
        // ignored.
        pass(OnSingleClickListener.INTERVAL);
        // The index of the title in buttons() is also the index in buttonViews(), since both are
        // built from the same visible views in the same order.
        buttonViews().get(buttons().indexOf(title)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The options of the question on screen (once its list is laid out anew). */
    protected List<View> options() {
        View select = activity.binding.chatContentSelectView;
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // While the list still has pending updates or a layout request, no options are returned,
        // so the previous question's options are never tapped.
        if (select.getVisibility() != View.VISIBLE || list.hasPendingAdapterUpdates() || list.isLayoutRequested()) return new ArrayList<>();
        return find(select, v -> v.getId() == R.id.tv_answer_select);
    }

    /** Taps the option with the text (or, if null, the first one) of the question on screen. */
    protected void choose(String text) {
        until(() -> !options().isEmpty());
        for (View o : options()) {
            if (text == null || text.equals(((TextView) o).getText().toString())) {
                o.performClick();
                // Running the looper delivers the click's posted effects before the caller goes
                // on.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** Answers the question on screen and waits for the next one (or for the end of the scale: a popup or no options). */
    protected void answer(String text) {
        until(() -> !options().isEmpty());
        String question = describe();
        choose(text);
        // A question counts as done when the description changes, the options disappear, or a
        // popup shows; the last two cover the end of the scale.
        until(() -> !describe().equals(question) || options().isEmpty() || popup() != null);
    }

    /** The shown views under root that match. */
    protected static List<View> find(View root, java.util.function.Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(root, match, found);
        return found;
    }

    private static void collect(View v, java.util.function.Predicate<View> match, List<View> found) {
        // A view that is GONE or INVISIBLE is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, found);
    }

    /** The view showing the text in root. */
    protected static View text(View root, String text) {
        List<View> found = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertTrue("no " + text, !found.isEmpty());
        return found.get(0);
    }

    /** The content of the popup shown last, while it shows. */
    protected static View popup() {
        ShadowLooper.idleMainLooper();
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that has been dismissed counts as absent, unlike in AppTestCase.latestPopup.
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** Waits for a popup showing the title, then its text with the given id. */
    protected String popupWith(String title, int id) {
        // Waiting for the title makes sure the right popup is showing, not just any popup that was
        // shown last.
        until(() -> popup() != null && !find(popup(), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString())).isEmpty());
        return ((TextView) popup().findViewById(id)).getText().toString();
    }
}
