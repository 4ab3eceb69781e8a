/*
 * Start glue: the host of the start command (stubs/start). It stands in for the kiosk itself: it
 * starts the stand-in server on this machine and runs the app under Robolectric from its launcher
 * as a person uses it, following every activity the app starts, finishes or leaves by back, driven
 * by a steps file (-Dsteps=<file>). The kiosk's devices are at hand: Bluetooth with the oximeter
 * stand-in switched on (one sample a second while connected), the camera (a frame for each `camera`
 * step) and a finger (`drag`). Not a test: surefire runs it only when named (-Dtest=StartRun).
 */
package standin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.lzx.base.net.Url;
import com.lzx.face.UserFaceView;
import com.lzx.multimodal.widget.PortraitCollectionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.device.AudioTrackStandIn;
import standin.device.OximeterStandIn;
import standin.server.StandInServer;
import standin.speech.SpeechCloud;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w1080dp-h1920dp-port-mdpi", shadows = AudioTrackStandIn.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /** The activities in the task, top first; only the top one is resumed. */
    private final Deque<ActivityController<? extends Activity>> task = new ArrayDeque<>();
    private Application app;
    private File shots;
    private boolean canDraw = true;
    private OximeterStandIn oximeter;
    private int samples;
    private long lastSample;
    private int toastsPrinted;

    @Test
    public void run() throws Exception {
        StandInServer server;
        try {
            server = StandInServer.start(8080, 1883);
        } catch (RuntimeException busy) {
            server = StandInServer.start(0, 0);
        }
        Url.baseAppManagementUrl = server.url();
        Url.aiChatMessagesUrl = server.url() + "/api/ai/v1/chat-messages";
        Url.mqttServerUrl = server.mqttUrl();
        System.out.println("stand-in server " + server.url() + ", MQTT " + server.mqttUrl());
        shots = new File(System.getProperty("shots", "target/start"));
        shots.mkdirs();
        app = RuntimeEnvironment.getApplication();
        try {
            // The device starts the manifest's providers with the app; Robolectric does not.
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            }
            oximeter = OximeterStandIn.start();
            app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            String file = System.getProperty("steps");
            List<String> steps = file == null ? new ArrayList<>() : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
            steps.add(0, "screen");
            int n = 0;
            for (String line : steps) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    step(++n, line.trim());
                }
            }
        } finally {
            server.stop();
        }
    }

    private void step(int n, String line) throws Exception {
        System.out.println("\n== " + n + ": " + line);
        String[] w = line.split("\\s+", 3);
        String rest = line.substring(w[0].length()).trim();
        long settle = 1000;
        if (w[0].equals("click")) {
            View v = find(rest);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v != null) {
                v.performClick();
            }
        } else if (w[0].equals("type")) {
            View field = find(w[1]);
            if (field instanceof EditText) {
                ((EditText) field).setText(w.length > 2 ? w[2] : "");
            }
        } else if (w[0].equals("drag") && w.length > 2) {
            View from = find(w[1]), to = find(w[2]);
            if (from != null && to != null) {
                drag(from, to);
            }
        } else if (w[0].equals("camera")) {
            camera();
        } else if (line.equals("oximeter off")) {
            oximeter.switchOff();
        } else if (line.equals("oximeter on")) {
            oximeter.switchOn();
        } else if (line.equals("oximeter finger-out")) {
            oximeter.sendFingerOut();
            lastSample = SystemClock.uptimeMillis() + 2000; // the finger goes back: samples again 3 s later
        } else if (w[0].equals("say")) {
            SpeechCloud.say(rest);
        } else if (w[0].equals("wait")) {
            settle = Long.parseLong(rest);
        } else if (w[0].equals("back")) {
            List<View> popups = popups();
            if (!popups.isEmpty()) {
                View top = popups.get(popups.size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (!task.isEmpty()) {
                // With no popup showing, back calls the top activity's onBackPressed directly.
                // Android instead sends a KEYCODE_BACK key event through the window, and that
                // event reaches onBackPressed.
                task.peek().get().onBackPressed();
            }
        } else if (!w[0].equals("screen")) {
            System.out.println("unknown step (click, type, drag, say, camera, oximeter on|off|finger-out, wait, back, screen)");
        }
        for (long t = 0; t < settle; t += 50) {
            tick();
        }
        print(n);
    }

    /** Runs the app's clock and its io work together for 50 ms, following activities. */
    private void tick() throws Exception {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        follow();
        // A worn oximeter: one sample about every second while a client listens.
        if (SystemClock.uptimeMillis() - lastSample >= 1000 && oximeter.isNotifying()) {
            lastSample = SystemClock.uptimeMillis();
            samples++;
            // Readings here cycle by sample count, where a real sensor reports what it measures.
            // The count is raised before use, so sample 1 gives 72 and 98, and sample 4 gives 72
            // and 97.
            oximeter.sendVitals(71 + samples % 3, 97 + samples % 2);
        }
    }

    /**
     * A finger presses on the view, moves in a few steps until what follows it (a view that moves
     * with the finger) sits centred on the target, and lifts there.
     */
    private void drag(View from, View to) throws Exception {
        View window = from.getRootView();
        int[] at = new int[2];
        from.getLocationInWindow(at);
        float x = at[0] + from.getWidth() / 2f, y = at[1] + from.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, x, y);
        touch(window, down, MotionEvent.ACTION_MOVE, x, y);
        List<View> before = shown(window, new ArrayList<>());
        List<Rect> rects = new ArrayList<>();
        before.forEach(v -> rects.add(rect(v)));
        touch(window, down, MotionEvent.ACTION_MOVE, x + 10, y + 10);
        Rect dragged = null;
        for (int i = 0; i < before.size() && dragged == null; i++) {
            Rect now = rect(before.get(i));
            if (now.left == rects.get(i).left + 10 && now.top == rects.get(i).top + 10) {
                dragged = now;
            }
        }
        Rect goal = rect(to);
        float endX = x + 10, endY = y + 10;
        if (dragged != null) {
            endX += goal.centerX() - dragged.centerX();
            endY += goal.centerY() - dragged.centerY();
        } else {
            System.out.println("nothing follows the finger");
        }
        for (int i = 1; i <= 5; i++) {
            touch(window, down, MotionEvent.ACTION_MOVE, x + 10 + (endX - x - 10) * i / 5, y + 10 + (endY - y - 10) * i / 5);
        }
        touch(window, down, MotionEvent.ACTION_UP, endX, endY);
    }

    private void touch(View window, long down, int action, float x, float y) throws Exception {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        tick();
    }

    private static Rect rect(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    /** The camera: one plain frame to the camera view that shows, as CameraX hands it in. */
    private void camera() throws Exception {
        // A frame arrives only on a camera step and is one flat 640×480 fill. A bound CameraX
        // analysis use case feeds camera frames continually.
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(224, 180, 150));
        for (View v : task.isEmpty() ? new ArrayList<View>() : shown(task.peek().get().getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof UserFaceView) {
                ((UserFaceView) v).onFaceFrame(frame);
                return;
            }
            if (v instanceof PortraitCollectionView) {
                Field analyzer = PortraitCollectionView.class.getDeclaredField("analyzer");
                analyzer.setAccessible(true);
                ((ImageAnalysis.Analyzer) analyzer.get(v)).analyze(image(frame));
                return;
            }
        }
        System.out.println("no camera view shows");
    }

    /** A camera frame holding the bitmap, upright (also the tests' camera frame). */
    public static ImageProxy image(Bitmap frame) {
        Map<Class<?>, Object> zero = new HashMap<>();
        zero.put(int.class, 0);
        zero.put(long.class, 0L);
        zero.put(boolean.class, false);
        // Every ImageInfo getter gives 0, false or null, so each frame has rotation 0 and
        // timestamp 0, unlike the metadata of CameraX frames.
        InvocationHandler info = (proxy, m, args) -> zero.get(m.getReturnType());
        ImageInfo imageInfo = (ImageInfo) Proxy.newProxyInstance(ImageInfo.class.getClassLoader(), new Class<?>[]{ImageInfo.class}, info);
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.class}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "toBitmap":
                    return frame;
                case "getImageInfo":
                    return imageInfo;
                case "getWidth":
                    return frame.getWidth();
                case "getHeight":
                    return frame.getHeight();
                default:
                    return info.invoke(proxy, m, args);
            }
        });
    }

    /** Starts what the app started and drops what finished, as the system's task does. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The person at the kiosk allows what the app asks for.
                String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(app).grantPermissions(names);
                System.out.println("permissions allowed: " + String.join(", ", names));
                Activity top = task.peek().get();
                // The permission is granted without asking: the all-zero results array means
                // PERMISSION_GRANTED for every name. Android shows a dialog that the person may
                // refuse.
                top.onRequestPermissionsResult(shadowOf(top).getLastRequestedPermission().requestCode, names, new int[names.length]);
                continue;
            }
            // An intent that names no component is only logged and never resolved, even when one
            // of the app's own activities would match it. Android resolves such intents through
            // the manifest's intent filters.
            if (next.getComponent() == null) {
                System.out.println("-> outside the app: " + next);
                continue;
            }
            // Of the launch flags, only FLAG_ACTIVITY_CLEAR_TASK is honoured here. CLEAR_TOP,
            // SINGLE_TOP and the manifest's launch modes are ignored, so each start pushes a new
            // instance, which Android need not do.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                task.forEach(c -> c.get().finish());
            }
            if (!task.isEmpty() && !task.peek().get().isFinishing()) {
                task.peek().pause().stop();
            }
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            task.push(Robolectric.buildActivity(c, next).setup());
            System.out.println("-> " + c.getSimpleName());
        }
        boolean topGone = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(task)) {
            if (c.get().isFinishing()) {
                topGone |= c == task.peek();
                c.close();
                task.remove(c);
                System.out.println("<- " + c.get().getClass().getSimpleName() + " finished");
            }
        }
        if (topGone && !task.isEmpty()) {
            task.peek().restart().resume();
        }
    }

    /** Root views of the windows showing that are not activity windows (popups), oldest first. */
    private List<View> popups() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && root.isShown() && task.stream().noneMatch(c -> c.get().getWindow().getDecorView() == root)) {
                views.add(root);
            }
        }
        return views;
    }

    /** The shown views under root, in drawing order. */
    private static List<View> shown(View root, List<View> out) {
        if (root.isShown()) {
            out.add(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                shown(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A view of the top popup or, else, the top screen, by its id name (or, lacking one, its text). */
    private View find(String name) {
        List<View> roots = popups();
        task.stream().limit(1).forEach(top -> roots.add(0, top.get().getWindow().getDecorView()));
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (View v : shown(roots.get(i), new ArrayList<>())) {
                if (name.equals(idName(v)) || v instanceof TextView && name.contentEquals(((TextView) v).getText())) {
                    return v;
                }
            }
        }
        System.out.println("no view " + name);
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getId() >>> 24 == 0 || v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException noName) {
            return null;
        }
    }

    /** Texts in sight, in drawing order; text fields as {id: text}. */
    private static String texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : shown(root, new ArrayList<>())) {
            if (v instanceof EditText) {
                out.add("{" + idName(v) + ": " + ((EditText) v).getText() + "}");
            } else if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
                out.add(((TextView) v).getText().toString().replace('\n', ' '));
            }
        }
        return String.join(" | ", out);
    }

    private void print(int n) throws Exception {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            Toast toast = toasts.get(toastsPrinted);
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            System.out.println("toast: " + (text != null ? text.getText() : ReflectionHelpers.getField(Shadow.extract(toast), "text")));
        }
        if (task.isEmpty()) {
            System.out.println("(no screen: the app has closed)");
            return;
        }
        Activity top = task.peek().get();
        View decor = top.getWindow().getDecorView();
        System.out.println("screen " + top.getClass().getSimpleName() + ": " + texts(decor));
        List<View> popups = popups();
        for (View p : popups) {
            System.out.println("popup: " + texts(p));
        }
        if (!canDraw || decor.getWidth() == 0) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            for (View p : popups) {
                int[] at = new int[2];
                p.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                p.draw(canvas);
                canvas.restore();
            }
            File png = new File(shots, String.format("%02d.png", n));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png " + png.getPath());
        } catch (RuntimeException | LinkageError e) {
            canDraw = false;
            System.out.println("no PNG: the host cannot draw here (" + e + ")");
        }
    }
}
