/*
 * Plain holder whose public fields SplashTask fills directly from each JSON object.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

/**
 * One more-apps entry of the exit screen. iconUrl is a path below VideoAdapter's base address.
 */
public final class VideoItem {
    public String appName, iconUrl;
}
