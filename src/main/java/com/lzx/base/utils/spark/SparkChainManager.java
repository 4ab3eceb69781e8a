package com.lzx.base.utils.spark;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.base.utils.spark.constants.AbilityEnum;
import com.lzx.base.utils.spark.constants.ProgressEnum;
import com.lzx.base.utils.spark.listener.SparkChainListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import io.reactivex.disposables.Disposable;
import standin.speech.SpeechCloud;

/**
 * Speech through the speech cloud: dictation and online synthesis per key, each key with its own
 * listeners and at most one session of each ability. A new session of an ability replaces the
 * running one silently.
 */
public class SparkChainManager {

    private static volatile SparkChainManager singleton = null;

    private final Map<String, Set<SparkChainListener>> listeners = new ConcurrentHashMap<>();
    private final Map<String, Session> asrSessions = new ConcurrentHashMap<>();
    private final Map<String, Session> ttsSessions = new ConcurrentHashMap<>();

    public static SparkChainManager getInstance() {
        if (singleton == null) {
            synchronized (SparkChainManager.class) {
                if (singleton == null) {
                    singleton = new SparkChainManager();
                }
            }
        }
        return singleton;
    }

    public void init(Context context) {
        int code = SpeechCloud.init(context.getApplicationContext());
        LogUtils.d("语音服务初始化：" + code);
    }

    public void registerSparkChainListener(String key, SparkChainListener listener) {
        listeners.computeIfAbsent(key, k -> new CopyOnWriteArraySet<>()).add(listener);
    }

    public void unregisterSparkChainListener(String key, SparkChainListener listener) {
        Set<SparkChainListener> set = listeners.get(key);
        if (set != null) {
            set.remove(listener);
        }
    }

    /**
     * Starts listening; the listeners get onStart, the growing transcript, then onEnd at the end of
     * the sentence (or onError).
     */
    public synchronized void startAsr(String key) {
        Session session = new Session(key, AbilityEnum.DICTATION, asrSessions);
        session.disposable = SpeechCloud.dictate(session);
    }

    /**
     * Stops listening without callbacks.
     */
    public synchronized void stopAsr(String key) {
        stop(asrSessions, key);
    }

    /**
     * Speaks the text; the listeners get onStart, the growing spoken part, then onEnd.
     */
    public synchronized void startOnlineTts(String key, String text) {
        Session session = new Session(key, AbilityEnum.SYNTHESIS, ttsSessions);
        session.disposable = SpeechCloud.speak(text, session);
    }

    /**
     * Stops speaking without callbacks.
     */
    public synchronized void stopOnlineTts(String key) {
        stop(ttsSessions, key);
    }

    /**
     * Stops speaking and tells the listeners the speech ended.
     */
    public synchronized void stopOnlineTtsCallback(String key) {
        if (stop(ttsSessions, key)) {
            dispatch(key, l -> l.onEnd(AbilityEnum.SYNTHESIS));
        }
    }

    private static boolean stop(Map<String, Session> sessions, String key) {
        Session session = sessions.remove(key);
        if (session != null && session.disposable != null) {
            session.disposable.dispose();
        }
        return session != null;
    }

    private void dispatch(String key, Event event) {
        Set<SparkChainListener> set = listeners.get(key);
        if (set != null) {
            for (SparkChainListener listener : set) {
                event.send(listener);
            }
        }
    }

    private interface Event {
        void send(SparkChainListener listener);
    }

    /**
     * One dictation or synthesis run; its events count only while it is the key's current one.
     */
    private class Session implements SpeechCloud.Callback {
        final String key;
        final AbilityEnum ability;
        final Map<String, Session> sessions;
        Disposable disposable;

        Session(String key, AbilityEnum ability, Map<String, Session> sessions) {
            this.key = key;
            this.ability = ability;
            this.sessions = sessions;
            Session old = sessions.put(key, this);
            if (old != null && old.disposable != null) {
                old.disposable.dispose();
            }
        }

        @Override
        public void onStart() {
            if (sessions.get(key) == this) {
                dispatch(key, l -> l.onStart(ability));
            }
        }

        @Override
        public void onResult(String text) {
            if (sessions.get(key) == this) {
                ProgressEnum progress = ability == AbilityEnum.DICTATION ? ProgressEnum.RECOGNIZING : ProgressEnum.PLAYING;
                dispatch(key, l -> {
                    l.onProgress(ability, progress);
                    l.onData(ability, text);
                });
            }
        }

        @Override
        public void onEnd() {
            if (sessions.remove(key, this)) {
                dispatch(key, l -> l.onEnd(ability));
            }
        }

        @Override
        public void onError(int code, String message) {
            if (sessions.remove(key, this)) {
                dispatch(key, l -> l.onError(ability, code + " " + message));
            }
        }
    }
}
