/*
 * Shows the shared VideoLists.historyItems list in a vertical RecyclerView and opens a tapped
 * entry in VideoPlayerActivity. onCreateView builds the adapter over that list and starts an
 * interstitial load. It then runs HistoryLoadTask to fill the list and attaches a touch listener
 * whose taps reach HistoryItemClickHandler. The load task, the ad listener and the click handler
 * all work through this fragment's package-private fields. selectedPosition, progressDialog,
 * emptyView, adapter and the load flags are therefore state they share.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.R;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.ThumbnailAdapter;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoLists;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoPlayerActivity;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

public class HistoryFragment extends Fragment {
    InterstitialAd interstitialAd;
    LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;
    TextView emptyView;
    /**
     * Written by HistoryItemClickHandler on every tap and read again by HistoryAdListener when an
     * interstitial closes, so the video opens after the ad.
     */
    int selectedPosition;
    ThumbnailAdapter adapter;
    int itemCount;
    private RecyclerView recyclerView;
    String nextPageToken;
    int loadStatus;
    TextView label;
    private String pageToken;
    int pageCount;
    int[] thumbnailIds;
    int loadStarted;
    int pendingPosition;

    public HistoryFragment() {
        super();
        // The text "null" marks "no further page"; HistoryLoadTask compares against it, and since
        // nothing here changes it, a load ends after one task.
        nextPageToken = "null";
        pageToken = "";
        // Starts at 1 and HistoryLoadTask adds one per video built, so three configured videos
        // leave it at 4.
        itemCount = 1;
        pageCount = 0;
        thumbnailIds = new int[]{R.mipmap.dada1, R.mipmap.dada2, R.mipmap.dada3};
        // While this is 0, HistoryLoadTask.onPreExecute clears the list and shows the progress
        // dialog; its onPostExecute sets it to 1.
        loadStarted = 0;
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
     * position must be a valid index into VideoLists.historyItems; the id, title and position
     * travel to the player as intent extras.
     */
    public final void openVideo(int position) {
        Video video = VideoLists.historyItems.get(position);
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
        this.label = (TextView) view.findViewById(R.id.eeeeeror);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.frrrrrrrr);
        // Same view id as label, so label and emptyView refer to one TextView.
        this.emptyView = (TextView) view.findViewById(R.id.eeeeeror);
        view.findViewById(R.id.contentframe);
        // The adapter gets VideoLists.historyItems before it is filled; entries appear once
        // HistoryLoadTask calls notifyDataSetChanged.
        this.adapter = new ThumbnailAdapter(this.getContext(), VideoLists.historyItems, this.thumbnailIds);
        this.layoutManager = new LinearLayoutManager(this.getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.interstitialAd = new InterstitialAd(this.getActivity(), "YOUR_PLACEMENT_ID");
        // The listener is set before loadAd so that a later dismiss reaches HistoryAdListener.
        this.interstitialAd.setAdListener(new HistoryAdListener(this));
        this.interstitialAd.loadAd();
        this.recyclerView.setAdapter(this.adapter);
        // execute runs onPreExecute at once and onPostExecute after this method returns, so
        // adapter and emptyView are set before the task uses them.
        new HistoryLoadTask(this).execute(new String[0]);
        this.recyclerView.addOnItemTouchListener(new HistoryTouchListener(this.getContext(), this.recyclerView, new HistoryItemClickHandler(this)));


        return view;
    }
}
