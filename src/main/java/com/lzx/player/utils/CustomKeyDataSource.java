/*
 * Media3 DataSource that wraps another source and, when a key is given, answers key requests from
 * a byte array in memory instead of the network. open decides the route once per request, and that
 * choice is remembered in keySpec until close, so read, getUri, getResponseHeaders and close all
 * follow the same branch. Calls must keep the DataSource order open, read, close; a read before
 * any open goes to upstream. Factory gives every created source the same key array.
 */
package com.lzx.player.utils;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Data source of encrypted HLS: a key request (the #EXT-X-KEY URI, i.e. a path ending in ".key"
 * or a URI that is not http/https) is answered with the local key bytes; every other read goes
 * to upstream. Without a key it only passes through.
 */
public class CustomKeyDataSource implements DataSource {

    private final DataSource upstream;
    /**
     * May be null; with no key every request goes to upstream.
     */
    private final byte[] key;
    /**
     * The key request being read, null while upstream is open.
     */
    private DataSpec keySpec;
    /**
     * Next byte of key to hand out; it only grows while one key request is being read.
     */
    private int keyPosition;

    public CustomKeyDataSource(DataSource upstream, @Nullable byte[] key) {
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public void addTransferListener(@NonNull TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(@NonNull DataSpec dataSpec) throws IOException {
        // Both checks are needed: with no key even a ".key" URI is fetched from upstream.
        if (key != null && isKeyRequest(dataSpec.uri)) {
            keySpec = dataSpec;
            // A start position past the end is clamped, so a 16-byte key opened at position 4
            // reports 12 bytes and one opened at 20 reports 0; the int cast cannot overflow
            // because the result is at most key.length.
            keyPosition = (int) Math.min(dataSpec.position, key.length);
            return key.length - keyPosition;
        }
        // Cleared so that read and close after this open go to upstream, not to the previous key
        // request.
        keySpec = null;
        return upstream.open(dataSpec);
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        if (keySpec == null) {
            return upstream.read(buffer, offset, length);
        }
        // Once the whole key has been copied, read reports the end of input as the DataSource
        // contract requires.
        if (keyPosition >= key.length) {
            return C.RESULT_END_OF_INPUT;
        }
        // Copies at most what the buffer asks for, so a 16-byte key read with length 10 arrives as
        // 10 bytes and then 6.
        int count = Math.min(length, key.length - keyPosition);
        System.arraycopy(key, keyPosition, buffer, offset, count);
        keyPosition += count;
        return count;
    }

    @Nullable
    @Override
    public Uri getUri() {
        // A key request reports its own URI because upstream was never opened for it.
        return keySpec != null ? keySpec.uri : upstream.getUri();
    }

    @NonNull
    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // A key request has no HTTP response, so it reports no headers.
        return keySpec != null ? Collections.emptyMap() : upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Only upstream is closed; a key request holds no resource, so clearing keySpec is enough.
        if (keySpec != null) {
            keySpec = null;
        } else {
            upstream.close();
        }
    }

    private static boolean isKeyRequest(Uri uri) {
        String scheme = uri.getScheme();
        String path = uri.getPath();
        return !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                || (path != null && path.endsWith(".key"));
    }

    /**
     * Wraps every source the upstream factory creates, so all of them share one key.
     */
    public static class Factory implements DataSource.Factory {

        private final DataSource.Factory upstreamFactory;
        private final byte[] key;

        public Factory(DataSource.Factory upstreamFactory, @Nullable byte[] key) {
            this.upstreamFactory = upstreamFactory;
            this.key = key;
        }

        @NonNull
        @Override
        public DataSource createDataSource() {
            return new CustomKeyDataSource(upstreamFactory.createDataSource(), key);
        }
    }
}
