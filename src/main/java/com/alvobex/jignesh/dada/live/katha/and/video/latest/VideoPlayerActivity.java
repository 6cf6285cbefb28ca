/*
 * Reads both extras from the intent that launched it, sets the title, then loads the embed page
 * for the id into the WebView.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Plays the video of the extra "video_id" from its embed address and shows "video_name" above it.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        ((TextView) findViewById(R.id.video_title)).setText(getIntent().getStringExtra("video_name"));
        WebView webView = (WebView) findViewById(R.id.video_web);
        // JavaScript and a WebChromeClient are set before loadUrl, so they already apply when the
        // embed page starts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id"));
    }
}
