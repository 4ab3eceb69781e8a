/*
 * Plays audio that arrives in chunks. Each chunk is appended to a cache file, and a 50 ms poll
 * builds a MediaPlayer over that file whenever none is playing or preparing. File work runs on a
 * single-thread executor, so init, writes and file deletion happen in the order they are
 * submitted. Player creation, the flags and release run on the main thread. The expected order is
 * init, then writeData calls, then stop. Completion or an error releases the player and closes the
 * stream, so init must run again before new data is accepted.
 */
package com.lzx.multimodal.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class StreamingMediaPlayer {
    private static final String TAG = "StreamingMediaPlayer";

    private final Context mContext;
    /**
     * One worker thread keeps file creation, appends and deletion strictly ordered.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private File mTempFile;
    private MediaPlayer mMediaPlayer;
    private OutputStream mOutputStream;
    /**
     * isPlaying and isPreparing are what the poll checks. They are set and cleared on the main
     * thread.
     */
    private boolean isPlaying = false;
    private boolean isPreparing = false;
    private OnPlaybackListener mListener;

    public interface OnPlaybackListener {
        void onPrepared();
        void onError(String error);
        void onCompletion();
    }

    public StreamingMediaPlayer(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setOnPlaybackListener(OnPlaybackListener listener) {
        mListener = listener;
    }

    /**
     * Replaces any earlier temp file with an empty one. The stream is opened in append mode, so
     * each write extends the file.
     */
    public void init(){
        mExecutor.execute(() -> {
            try {
                // 创建临时文件
                mTempFile = new File(mContext.getCacheDir(), "streaming_audio.tmp");
                if (mTempFile.exists()) {
                    mTempFile.delete();
                }
                mTempFile.createNewFile();

                // 初始化输出流
                mOutputStream = new FileOutputStream(mTempFile, true);
                Log.d(TAG, "临时文件初始化完成: " + mTempFile.getAbsolutePath());

            } catch (IOException e) {
                Log.e(TAG, "初始化临时文件失败", e);
                notifyError("初始化失败: " + e.getMessage());
            }
        });
    }

    public void writeData(byte[] data){
        // This check runs on the caller's thread before any queued init has run, so a write issued
        // right after init can be dropped here.
        if (mOutputStream == null) {
            Log.e(TAG, "请先调用init()初始化");
            return;
        }
        mExecutor.execute(() -> {
            try {
                // release may have closed and nulled the stream on the main thread since this
                // write was queued; the data is then dropped as above.
                OutputStream out = mOutputStream;
                if (out == null) {
                    return;
                }
                // 写入数据
                out.write(data);
                out.flush();
                LogUtils.e("当前操作----开始");
                // Starts polling only when no poll is active, for example on the first write after
                // init or after a release.
                if (disposable==null||disposable.isDisposed()){
                    startPlayback();
                }
            } catch (IOException e) {
                Log.e(TAG, "写入数据失败", e);
                notifyError("写入失败: " + e.getMessage());
            }
        });
    }
    private Disposable disposable;
    // 延迟 50 毫秒开始执行，执行间隔 50 毫秒
    private void startPlayback(){
        // Polls every 50 ms, starting at 50 ms, until release. When no player is playing or
        // preparing, it builds a new player over the whole file so far.
        disposable = Observable.interval(50, 50, TimeUnit.MILLISECONDS)
                // 回调线程. Ticks are mapped on the main thread, where the flags are set, so a tick
                // queued behind a new player's start sees it.
                .observeOn(AndroidSchedulers.mainThread())
                // 映射为 boolean 类型，用于判断是否需要播放音频
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long aLong) throws Exception {
                        return !isPlaying && !isPreparing;
                    }
                })
                // 执行线程
                .subscribeOn(Schedulers.io())
                // 执行轮询
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean shouldPlay) throws Exception {
                        if (shouldPlay) {
                            // The flag is set before prepareAsync, so later ticks skip creating
                            // another player while this one prepares.
                            isPreparing = true;
                            mMediaPlayer = new MediaPlayer();
                            mMediaPlayer.setDataSource(mTempFile.getAbsolutePath());
                            mMediaPlayer.setOnPreparedListener(mp -> {
                                Log.d(TAG, "MediaPlayer准备完成，开始播放");
                                isPlaying = true;
                                isPreparing = false;
                                mp.start();

                                if (mListener != null) {
                                    mListener.onPrepared();
                                }
                            });
                            mMediaPlayer.setOnCompletionListener(mp -> {
                                Log.d(TAG, "播放完成");
                                isPlaying = false;
                                if (mListener != null) {
                                    mListener.onCompletion();
                                }
                                // release also ends the polling and closes the output stream, so
                                // later writeData calls return early until init is called again.
                                release();
                            });
                            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                                String error = "播放错误: what=" + what + ", extra=" + extra;
                                Log.e(TAG, error);
                                isPlaying = false;
                                isPreparing = false;

                                if (mListener != null) {
                                    mListener.onError(error);
                                }
                                release();
                                // Returning true marks the error as handled, so MediaPlayer does
                                // not also call the completion listener.
                                return true;
                            });
                            mMediaPlayer.prepareAsync();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception from the tick handler, such as setDataSource failing, ends
                        // the interval. The disposable then reports disposed, so the next
                        // writeData starts a fresh poll.
                        isPreparing = false;
                        isPlaying = false;
                        LogUtils.e("当前播放异常："+ throwable.getMessage());
                    }
                });
    }

    public void stop() {
        // Posted to the main thread so that release runs on the same thread as the poll and the
        // player callbacks. Deletion is queued on the executor after any pending writes.
        mMainHandler.post(() -> {
            release();
            deleteTempFile();
        });
    }

    /**
     * Called on completion, on error and from stop. It ends polling, frees the player, resets both
     * flags and closes the stream, but it leaves the temp file in place; only stop deletes the
     * file.
     */
    private void release() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (mMediaPlayer != null) {
            // stop is called only on a player that is actually playing, and release frees it in
            // either case.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPlaying = false;
        isPreparing = false;

        try {
            if (mOutputStream != null) {
                mOutputStream.close();
                mOutputStream = null;
            }
        } catch (IOException e) {
            Log.e(TAG, "关闭输出流失败", e);
        }
    }

    private void deleteTempFile() {
        // Queued on the file executor, so the file is deleted only after writes submitted earlier
        // have finished.
        mExecutor.execute(() -> {
            if (mTempFile != null && mTempFile.exists()) {
                boolean result = mTempFile.delete();
                Log.d(TAG, "临时文件删除: " + (result ? "成功" : "失败"));
            }
        });
    }

    private void notifyError(String error) {
        // Posts to the main thread, so the listener's onError always runs there, just like the
        // player's callbacks.
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onError(error);
            }
        });
    }

    /**
     * True from the moment the player is prepared until completion, an error or release clears the
     * flag.
     */
    public boolean isPlaying() {
        return isPlaying;
    }
}
