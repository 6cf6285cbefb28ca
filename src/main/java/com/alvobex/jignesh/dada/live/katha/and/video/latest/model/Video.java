/*
 * Mutable holder for one video; the loaders assign its public fields directly.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.model;

public final class Video {
    public String channelName;
    public String thumbnailUrl, videoId, title;

}
