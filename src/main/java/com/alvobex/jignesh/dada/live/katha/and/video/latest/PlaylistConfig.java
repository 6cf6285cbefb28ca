/*
 * Holds static settings that the loaders and screens read each time they use them, so reassigning
 * a field changes where later fetches go. AppDriver.serve does this to point the app at a
 * PlaylistServer.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

/**
 * Settings: the ad switch, the two playlist addresses (each with a query string, since the page
 * token is joined with "&"), the more-apps address and the fixed "Live Katha" entries.
 */
public final class PlaylistConfig {

    /** Show a loaded interstitial before opening a video. */
    public static boolean enabled = true;

    public static String playlistOneUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=YOUR_PLAYLIST_ONE_ID&key=YOUR_API_KEY";

    public static String playlistTwoUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=YOUR_PLAYLIST_TWO_ID&key=YOUR_API_KEY";

    /** A JSON array of {"appName", "iconUrl"}. */
    public static String moreAppsUrl = "YOUR_MORE_APPS_URL";

    /**
     * videoIds, videoTitles and channelNames are read together by index: the tests expect the
     * second Live Katha row to show videoTitles[1] with channelNames[1] and to open videoIds[1].
     */
    public static String[] videoIds = {"YOUR_VIDEO_ID_1", "YOUR_VIDEO_ID_2", "YOUR_VIDEO_ID_3"};

    public static String[] videoTitles = {"Live Katha 1", "Live Katha 2", "Live Katha 3"};

    public static String[] channelNames = {"YOUR_CHANNEL_NAME", "YOUR_CHANNEL_NAME", "YOUR_CHANNEL_NAME"};
}
