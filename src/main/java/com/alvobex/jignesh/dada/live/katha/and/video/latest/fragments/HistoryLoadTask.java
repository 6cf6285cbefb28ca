/*
 * Fills VideoLists.historyItems from the fixed arrays in PlaylistConfig rather than from the
 * network. onPreExecute clears the list and shows a progress dialog, but only on a first run.
 * doInBackground builds one Video per configured id into a private list. onPostExecute appends
 * that list on the main thread, dismisses the dialog, toggles emptyView and refreshes the adapter.
 * State passes between phases and runs through the fragment's fields.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.PlaylistConfig;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoLists;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import java.util.ArrayList;

final class HistoryLoadTask extends AsyncTask {
    final HistoryFragment fragment;
    private final ArrayList<Video> loaded = new ArrayList<>();

    HistoryLoadTask(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * The three PlaylistConfig arrays are read by one shared index, so videoTitles and
     * channelNames need at least as many entries as videoIds.
     */
    protected final Object doInBackground(Object[] params) {
        for(int index = 0; index < PlaylistConfig.videoIds.length; ++index) {

            Video video = new Video();
            video.videoId = PlaylistConfig.videoIds[index];
            video.title = PlaylistConfig.videoTitles[index];
            video.channelName = PlaylistConfig.channelNames[index];
            this.loaded.add(video);
            ++this.fragment.itemCount;
        }
        // Set even when videoIds is empty, so an empty configuration still hides emptyView in
        // onPostExecute.
        this.fragment.loadStatus = 1;

        return null;
    }

    protected final void onPostExecute(Object result) {
        // Appending here, not in doInBackground, changes the shared list only on the main thread,
        // where the adapter reads it.
        VideoLists.historyItems.addAll(this.loaded);
            // Relies on the dialog created by a first run's onPreExecute.
            this.fragment.progressDialog.dismiss();
        this.fragment.loadStarted = 1;
        if(this.fragment.loadStatus == 0) {
            if(this.fragment.emptyView.getVisibility() == View.GONE) {
                this.fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if(this.fragment.emptyView.getVisibility() == View.VISIBLE) {
                this.fragment.emptyView.setVisibility(View.GONE);
            }

            // This task never changes nextPageToken, so with the fragment's "null" start value the
            // else branch runs: the adapter is refreshed and the dialog closed.
            if(!this.fragment.nextPageToken.equalsIgnoreCase("null")) {
                this.fragment.loadStarted = 1;
                if(this.fragment.isNetworkAvailable()) {
                    // A follow-up task sees loadStarted at 1, so it neither clears the list nor
                    // opens another dialog.
                    new HistoryLoadTask(this.fragment).execute(new String[0]);
                } else {
                    Toast.makeText(this.fragment.getContext(), "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.fragment.adapter.notifyDataSetChanged();
                if(this.fragment.progressDialog != null) {
                    this.fragment.progressDialog.dismiss();
                }
            }
        }

    }

    protected final void onPreExecute() {

        super.onPreExecute();
        // Only a run that starts before any onPostExecute has set loadStarted clears the shared
        // list and shows the dialog.
        if(this.fragment.loadStarted == 0) {
            VideoLists.historyItems.clear();
            this.fragment.progressDialog = new ProgressDialog(this.fragment.getContext());
            this.fragment.progressDialog.setMax(100);
            this.fragment.progressDialog.setMessage("Its loading....");
            this.fragment.progressDialog.setTitle("Please Wait");
            this.fragment.progressDialog.setIndeterminate(true);
            this.fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.fragment.progressDialog.show();
        }

    }
}
