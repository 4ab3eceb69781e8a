/*
 * Wraps one ExoPlayer built on a cache-backed data source and reports playback progress to
 * registered duration listeners. player(String, Boolean) picks a media source from the kind of
 * media string: local, asset or raw resource, HLS with optional key bytes, or other online media.
 * It then prepares the player. A player listener turns state changes into listener calls. While
 * playback runs, a 500 ms RxJava ticker pushes position and remaining time. An optional lifecycle
 * owner resumes, pauses and releases the player, guided by the manual-pause flag and the intercept
 * listener.
 */
package com.lzx.player.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzx.player.inter.PlayerDurationListener;
import com.lzx.player.inter.PlayerInterceptListener;
import com.lzx.utils.key.KeyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExoPlayerFactory {

    /**
     * Decides whether a lifecycle onResume may restart playback. pause() and the end of playback
     * set it true, and it is cleared whenever playback actually starts.
     */
    private Boolean isManualControlPause = false;

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    private ExoPlayer exoPlayer;

    private Context context;

    private Disposable disposable;

    /**
     * Holds the last media string passed to player(String, Boolean); this class only stores and
     * returns it.
     */
    private String curPlayerMedia = null;

    private PlayerInterceptListener interceptListener;

    public void setManualControlPause(Boolean isManualControlPause) {
        LogUtils.e("当前缓存状态设置：" + isManualControlPause);
        this.isManualControlPause = isManualControlPause;
    }

    public Boolean getManualControlPause() {
        return isManualControlPause;
    }

    public ExoPlayerFactory(Context context) {
        this.context = context;
        init();
    }

    /**
     * Notified from the state listener and from the progress ticker. addDurationListener keeps
     * each listener in it at most once.
     */
    private List<PlayerDurationListener> durationListeners = new ArrayList<>();

    // 初始化Exo播放器
    private void init() {
        // setAudioAttributes(..., false) leaves audio focus unmanaged by ExoPlayer, while
        // setHandleAudioBecomingNoisy(true) pauses playback when output becomes noisy, such as
        // headphones being unplugged.
        AudioAttributes audioAttributes=new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build();
        exoPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context)
                        .setDataSourceFactory(PlayerCacheManager.getInstance().getCacheDataSource(context)))
                .setHandleAudioBecomingNoisy(true)
                .setAudioAttributes(audioAttributes,false)
                .build();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                Log.i("播放异常", error.errorCode + "/" + error.getMessage());
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        Log.i("播放状态", "空闲状态（初始状态）\t");
                        // Idle reports a maximum duration of 0 so listeners can reset their
                        // display.
                        for (PlayerDurationListener listener : durationListeners) {
                            listener.onMaximumDuration(0);
                        }
                        break;
                    case Player.STATE_BUFFERING:
                        Log.i("播放状态", "缓冲中（加载音频 / 视频数据）\t");
                        break;
                    case Player.STATE_READY:
                        Log.i("播放状态", "准备就绪（可播放）\t" + exoPlayer.isPlaying());
                        for (PlayerDurationListener listener : durationListeners) {
                            // getDuration() can be C.TIME_UNSET when the length is unknown, and
                            // that value is passed on unchanged.
                            listener.onMaximumDuration(exoPlayer.getDuration());
                        }
                        break;
                    case Player.STATE_ENDED:
                        Log.i("播放状态", "播放结束\t");
                        // On end, the player rewinds to 0 and clears playWhenReady so the next
                        // play starts from the beginning. Marking a manual pause stops lifecycle
                        // onResume from restarting finished media, and listeners then get position
                        // 0 and remaining 0.
                        exoPlayer.seekTo(0);
                        exoPlayer.setPlayWhenReady(false);
                        isManualControlPause=true;
                        for (PlayerDurationListener listener : durationListeners) {
                            listener.onPlayerDuration(0, 0);
                        }
                        break;
                    default:
                        Log.i("播放状态", "其他状态:" + playbackState);
                        break;
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The progress ticker runs only while the player is really playing, so buffering
                // or pausing stops the updates.
                if (isPlaying) {
                    openDisposable();
                } else {
                    closeDisposable();
                }
                // Any real start of playback clears the manual-pause flag, so a later background
                // and foreground cycle resumes again.
                if(isPlaying){
                    isManualControlPause=false;
                }
                Log.i("播放状态", "暂停与恢复" + isPlaying);
            }
        });
    }

    public void setCurPlayerMedia(String curPlayerMedia) {
        this.curPlayerMedia = curPlayerMedia;
    }

    public String getCurPlayerMedia() {
        return curPlayerMedia;
    }

    public void addListener(Player.Listener listener) {
        this.exoPlayer.addListener(listener);
    }

    /**
     * Each call registers another observer, and a null owner is ignored.
     */
    public void addLifecycleOwner(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onResume(owner);
                    LogUtils.e("当前缓存状态："+String.valueOf(isManualControlPause));
                    // Playback restarts only when the user has not paused and no intercept
                    // listener is set.
                    if(!isManualControlPause&&interceptListener==null) {
                        resume();
                    }
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onPause(owner);
                      // Passing the current flag back in means a lifecycle pause never changes
                      // what the next onResume will do.
                      pause(isManualControlPause);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                    // Destroy releases the player and clears all listeners, so this factory cannot
                    // play again afterwards.
                    release();
                }
            });
        }
    }

    /**
     * Removing the listener before adding it keeps one entry per listener and moves a re-added
     * listener to the end of the notification order.
     */
    public void addDurationListener(PlayerDurationListener listener) {
        removeDurationListener(listener);
        this.durationListeners.add(listener);
    }

    public void removeDurationListener(PlayerDurationListener listener) {
        if (this.durationListeners.contains(listener)) {
            this.durationListeners.remove(listener);
        }
    }

    public void player() {
        if (exoPlayer != null) {
            exoPlayer.play();
        }
    }

    public void player(String media) {
        player(media, true);
    }

    public String rawByPlayerString(Integer resId){
         return Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + resId).toString();
    }

    public String assetsByPlayerString(String fileName){
         return String.format("asset:///%s",fileName);
    }


    /**
     * The media is recorded first, then one source is set, the player is prepared and
     * playWhenReady is applied. Playback starts once ready if it is true. Raw strings go to
     * fromUri(String), while others are parsed by Uri.parse first.
     */
    public void player(String media, Boolean playWhenReady) {
        LogUtils.d("当前播放媒体文件：" + media);
        setCurPlayerMedia(media);
        MediaItem mediaItem = null;
        if(PlayerUtils.isPlayerTypeRaw(media)){
            mediaItem = MediaItem.fromUri(media);
        }else{
            mediaItem = MediaItem.fromUri(Uri.parse(media));
        }
        // Local media bypasses the cache. Assets are read through AssetDataSource, raw resources
        // through DefaultDataSource, which resolves the android.resource scheme, and other paths
        // through FileDataSource.
        if (PlayerUtils.isPlayerTypeFile(media)) {//本地文件
            DataSource.Factory dataSourceFactory;
            if (PlayerUtils.isPlayerTypeAssets(media)) {//Assets文件
                dataSourceFactory = () -> new AssetDataSource(context);
            } else if(PlayerUtils.isPlayerTypeRaw(media)){
                dataSourceFactory = new DefaultDataSource.Factory(context);
            }else {
                dataSourceFactory = new FileDataSource.Factory();
            }
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem);
            exoPlayer.setMediaSource(mediaSource);
        } else if (PlayerUtils.isPlayerTypeHls(media)) {//直播，或者hls文件
            // The key data source wraps the cache data source. The global key string's bytes are
            // passed in, or null when the key is null or empty, because TextUtils.isEmpty covers
            // both.
            CustomKeyDataSource.Factory factory = new CustomKeyDataSource.Factory(
                    PlayerCacheManager.getInstance().getCacheDataSource(context),
                    TextUtils.isEmpty(KeyUtils.getGlobalPlayKeyData())?null:KeyUtils.getGlobalPlayKeyData().getBytes());
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(factory)
                    .setAllowChunklessPreparation(false)
                    .createMediaSource(mediaItem);
            exoPlayer.setMediaSource(hlsMediaSource);
        } else {//其他在线文件
            // Other online media is read progressively through the cache data source.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    PlayerCacheManager.getInstance().getCacheDataSource(context)
            ).createMediaSource(mediaItem);
            exoPlayer.setMediaSource(mediaSource);
        }
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    /**
     * Any earlier ticker is disposed first, so only one runs at a time. Ticks start after 500 ms
     * and repeat every 500 ms, with results observed on the Android main thread where the player
     * is read. Each tick sends the position and the remaining time, so position 30000 with
     * duration 120000 reports 30000 and 90000.
     */
    public void openDisposable() {
        closeDisposable();
        disposable = Observable.interval(500, 500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            for (PlayerDurationListener listener : durationListeners) {
                listener.onPlayerDuration(exoPlayer.getCurrentPosition(), exoPlayer.getDuration() - exoPlayer.getCurrentPosition());
            }
        }, throwable -> {
            LogUtils.e("媒体播放启动失败：" + throwable.getMessage());
        });
    }

    /**
     * Nulling the field after disposing makes repeated calls do nothing.
     */
    public void closeDisposable() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    /**
     * stop() is skipped on an already released player. After the reference is nulled, the
     * null-guarded methods here do nothing, and the listeners and ticker are cleared as well.
     */
    public void release() {
        LogUtils.e("播放器调用资源释放");
        if (exoPlayer != null) {
            if (!exoPlayer.isReleased()) {
                exoPlayer.stop();
            }
            exoPlayer.release();
        }
        exoPlayer = null;
        durationListeners.clear();
        closeDisposable();
    }

    /**
     * Toggles playback. A pause records the given manual flag, while play leaves the flag to be
     * cleared by onIsPlayingChanged.
     */
    public void updatePlayerStatus(Boolean isManualPause){
        if(exoPlayer!=null){
            if(exoPlayer.isPlaying()){
                pause(isManualPause);
            }else{
                exoPlayer.play();
            }
        }
    }

    /**
     * A pause with no argument counts as manual, so lifecycle onResume will not restart playback.
     */
    public void pause() {
        pause(true);
    }

    /**
     * The flag is stored even when the player has already been released.
     */
    public void pause(Boolean isManualControlPause) {
        LogUtils.e("设置状态为"+isManualControlPause);
        setManualControlPause(isManualControlPause);
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * The manual-pause flag is left as it is here; it clears once the player reports that it is
     * playing.
     */
    public void resume() {
        if (exoPlayer != null) {
            exoPlayer.play();
        }
    }

    /**
     * Unlike release(), the player stays usable and can be prepared again through player(...).
     */
    public void stop() {
        if (exoPlayer != null) {
            if (!exoPlayer.isReleased()) {
                exoPlayer.stop();
            }
        }
    }

    public void setRepeatMode(int repeatMode) {
        this.exoPlayer.setRepeatMode(repeatMode);
    }

    public void setPlaybackSpeed(float speed) {
        this.exoPlayer.setPlaybackSpeed(speed);
    }

    public void seekTo(long windowPositionMs) {
        this.exoPlayer.seekTo(windowPositionMs);
    }

    public void setVolume(float audioVolume) {
        this.exoPlayer.setVolume(audioVolume);
    }

    public PlayerInterceptListener getInterceptListener() {
        return interceptListener;
    }

    /**
     * While this is non-null, lifecycle onResume does not restart playback; nothing else in this
     * class reads it.
     */
    public void setInterceptListener(PlayerInterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }
}
