/*
 * Stand-in for the iFlytek SparkChain speech cloud (streaming dictation and online TTS), which
 * cannot be had. Synthesis plays no audio: it reports start, the growing spoken part of the text a
 * few characters per tick, then end. Dictation hears the next sentence queued by the start glue or
 * a test (say) and reports it growing, then end; with nothing said within the listening time it
 * reports error 10118. Ticks run on RxJava's computation scheduler.
 */
package standin.speech;

import android.content.Context;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class SpeechCloud {

    static final long TICK_MS = 100;
    static final int CHARS_PER_TICK = 3;
    /** Ticks dictation waits for speech before giving up (3 s). */
    static final int LISTEN_TICKS = 30;

    private static final Queue<String> heard = new ConcurrentLinkedQueue<>();

    public interface Callback {
        void onStart();

        /** Dictation: the transcript so far; synthesis: the part spoken so far. */
        void onResult(String text);

        void onEnd();

        void onError(int code, String message);
    }

    private SpeechCloud() {
    }

    /** The SDK set-up; always succeeds (0). */
    public static int init(Context context) {
        return 0;
    }

    /** Queues the next sentence the microphone hears. */
    public static void say(String sentence) {
        heard.add(sentence);
    }

    public static Disposable speak(String text, Callback callback) {
        int length = text.codePointCount(0, text.length());
        long ticks = (length + CHARS_PER_TICK - 1) / CHARS_PER_TICK;
        return Observable.intervalRange(0, ticks + 2, 0, TICK_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe(tick -> {
                    if (tick == 0) {
                        callback.onStart();
                    } else if (tick <= ticks) {
                        callback.onResult(prefix(text, (int) Math.min(length, tick * CHARS_PER_TICK)));
                    } else {
                        callback.onEnd();
                    }
                });
    }

    public static Disposable dictate(Callback callback) {
        String[] sentence = {null};
        int[] spoken = {0};
        boolean[] done = {false};
        return Observable.interval(0, TICK_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                .takeWhile(tick -> !done[0])
                .subscribe(tick -> {
                    if (tick == 0) {
                        callback.onStart();
                    }
                    if (sentence[0] == null) {
                        sentence[0] = heard.poll();
                        if (sentence[0] == null) {
                            if (tick >= LISTEN_TICKS) {
                                done[0] = true;
                                callback.onError(10118, "没有检测到说话");
                            }
                            return;
                        }
                    }
                    int length = sentence[0].codePointCount(0, sentence[0].length());
                    spoken[0] = Math.min(length, spoken[0] + CHARS_PER_TICK);
                    callback.onResult(prefix(sentence[0], spoken[0]));
                    if (spoken[0] == length) {
                        done[0] = true;
                        callback.onEnd();
                    }
                });
    }

    private static String prefix(String text, int codePoints) {
        return text.substring(0, text.offsetByCodePoints(0, codePoints));
    }
}
