/*
 * Process-wide singleton around one Media3 SimpleCache and the data source factories that read
 * through it. getInstance creates the manager lazily; getCacheDataSource creates the cache on
 * first use and returns a new factory on each call, all backed by that one cache. Both the factory
 * and the cache live under the application context, so no Activity is kept alive through them.
 */
package com.lzx.player.utils;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * One disk cache of played media (LRU, 512 MB, in the app's cache dir) shared by every player.
 */
public class PlayerCacheManager {

    /**
     * 512 MiB; past it the evictor drops the least recently used entries.
     */
    private static final long MAX_CACHE_BYTES = 512L * 1024 * 1024;

    /**
     * volatile so the double-checked locking in getInstance never lets a thread see a half-built
     * instance.
     */
    private static volatile PlayerCacheManager instance;

    private SimpleCache cache;
    /**
     * The folder the current cache was built for; a different folder makes a new cache.
     */
    private File cacheDir;

    public static PlayerCacheManager getInstance() {
        if (instance == null) {
            synchronized (PlayerCacheManager.class) {
                if (instance == null) {
                    instance = new PlayerCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads through the cache, from the network (or any DefaultDataSource scheme) on a miss.
     */
    public synchronized DataSource.Factory getCacheDataSource(Context context) {
        // The application context is used so neither the cache database nor the upstream factory
        // holds an Activity.
        Context app = context.getApplicationContext();
        File dir = new File(app.getCacheDir(), "player");
        // A SimpleCache locks its folder for the process, so it is made once per cache dir.
        if (cache == null || !dir.equals(cacheDir)) {
            // The old cache is released first so its folder lock and files are freed before
            // another cache is opened.
            if (cache != null) {
                cache.release();
            }
            cacheDir = dir;
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), new StandaloneDatabaseProvider(app));
        }
        // Lets a redirect between http and https be followed instead of failing.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache error makes the read go straight to upstream
        // instead of failing playback.
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(app, http))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }
}
