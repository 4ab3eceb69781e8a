/*
 * Sorts media strings by the prefix or file extension that the player uses to choose a source.
 */
package com.lzx.player.utils;

import android.net.Uri;

/**
 * Tells the kinds of media string ExoPlayerFactory plays apart.
 */
public class PlayerUtils {

    /**
     * A raw resource, as built by ExoPlayerFactory.rawByPlayerString.
     */
    public static boolean isPlayerTypeRaw(String media) {
        return media.startsWith("android.resource://");
    }

    /**
     * An asset, as built by ExoPlayerFactory.assetsByPlayerString.
     */
    public static boolean isPlayerTypeAssets(String media) {
        return media.startsWith("asset:///");
    }

    /**
     * Every local source: asset, raw resource, absolute path or file:// URI.
     */
    public static boolean isPlayerTypeFile(String media) {
        // An absolute path counts as local through its leading "/", so a relative path is not
        // treated as a file.
        return isPlayerTypeAssets(media) || isPlayerTypeRaw(media) || media.startsWith("/") || media.startsWith("file://");
    }

    /**
     * An HLS playlist (.m3u8, the query left aside).
     */
    public static boolean isPlayerTypeHls(String media) {
        String path = Uri.parse(media).getPath();
        return path != null && path.toLowerCase().endsWith(".m3u8");
    }
}
