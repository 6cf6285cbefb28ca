/*
 * Shows VideoLists.recentItems in a two-column grid and opens a tapped entry in
 * VideoPlayerActivity, possibly after an interstitial. onCreateView sets up the grid and the ad,
 * and starts RecentLoadTask only when the shared list is empty. It then binds an ItemAdapter and a
 * RecentTouchListener whose taps reach RecentItemClickHandler. RecentLoadTask keeps its paging
 * state here: url, response, items, parseResult, nextPageToken, itemCount and loadStatus.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.ItemAdapter;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.R;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoLists;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoPlayerActivity;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import org.json.JSONArray;

public class RecentFragment extends Fragment {
    InterstitialAd interstitialAd;
    ProgressDialog progressDialog;
    GridLayoutManager layoutManager;
    String url;
    int parseResult;
    JSONArray items;
    TextView emptyView;
    ItemAdapter adapter;
    /**
     * Written by RecentItemClickHandler on each tap and read again by RecentAdListener when the ad
     * closes.
     */
    int selectedPosition;
    private RecyclerView recyclerView;
    String nextPageToken;
    String response;
    int itemCount;
    int loadStatus;

    public RecentFragment() {
        super();
        // The text "null" means "no page token": loadPage then fetches the bare URL, and
        // onPostExecute stops chaining.
        nextPageToken = "null";
        response = "";
        // Starts at 1 and grows by one per parsed video across all pages, so a 50-item first page
        // leaves it at 51.
        itemCount = 1;
        // While 0, RecentLoadTask.onPreExecute opens the progress dialog; the first onPostExecute
        // sets it to 1, so later pages open none.
        loadStatus = 0;
    }

    /**
     * True only when an active network reports connected; any exception, such as a null context
     * after the fragment is detached, gives false.
     */
    final boolean isNetworkAvailable() {
        boolean connected = false;

        try {
            NetworkInfo networkInfo;
            if((networkInfo = ((ConnectivityManager)this.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) != null && networkInfo.isConnected()) {
                connected = true;
            }
        } catch (Exception ignored) {
        }

        return connected;
    }

    /**
     * position must be a valid index into VideoLists.recentItems; the id, title and position reach
     * the player as intent extras.
     */
    public final void openVideo(int position) {
        Video video = VideoLists.recentItems.get(position);
        Intent intent = new Intent(this.getContext(), VideoPlayerActivity.class);
        intent.putExtra("video_id", video.videoId);
        intent.putExtra("Position", position);
        intent.putExtra("video_name", video.title);
        this.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fffrrrrrgt, container, false);
        this.emptyView = (TextView) view.findViewById(R.id.eeeeeror);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.frrrrrrrr);
        this.layoutManager = new GridLayoutManager(this.getContext(), 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.interstitialAd = new InterstitialAd(this.getActivity(), "YOUR_PLACEMENT_ID");
        // The listener is registered before loadAd so the dismiss callback reaches
        // RecentAdListener.
        this.interstitialAd.setAdListener(new RecentAdListener(this));
        this.interstitialAd.loadAd();

        // execute runs onPreExecute now and onPostExecute only after this method returns, so the
        // adapter set below exists when the task calls notifyDataSetChanged.
        if (VideoLists.recentItems.isEmpty()){
            new RecentLoadTask(this).execute(new String[0]);
        }
        this.adapter = new ItemAdapter(this.getContext(), VideoLists.recentItems);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnItemTouchListener(new RecentTouchListener(this.getContext(), this.recyclerView, new RecentItemClickHandler(this)));


        return view;
    }
}
