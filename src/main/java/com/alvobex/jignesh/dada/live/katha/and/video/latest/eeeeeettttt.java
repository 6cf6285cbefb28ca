/*
 * Shows VideoLists.moreApps, which SplashTask filled at launch, in a vertical RecyclerView through
 * VideoAdapter.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Exit screen: the more-apps entries SplashTask loaded. Back leaves the app.
 */
public class eeeeeettttt extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);
        RecyclerView list = (RecyclerView) findViewById(R.id.more_apps);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The item size is the "Size_Imagewexit" value the splash stores (half the display width,
        // per LaunchTest); it is 0 if that value was never stored.
        int itemSize = getSharedPreferences("MyPref", MODE_PRIVATE).getInt("Size_Imagewexit", 0);
        list.setAdapter(new VideoAdapter(this, VideoLists.moreApps, itemSize));
    }
}
