package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists the screens show. Static, so they outlive the fragments and activities.
 */
public final class VideoLists {

    /** "Live Katha": the fixed entries of PlaylistConfig. */
    public static List<Video> historyItems = new ArrayList<>();

    /** "Latest Video": playlist one. */
    public static List<Video> recentItems = new ArrayList<>();

    /** "Katha": playlist two. */
    public static List<Video> favoriteItems = new ArrayList<>();

    /** The exit screen's more-apps entries. */
    public static List<VideoItem> moreApps = new ArrayList<>();
}
