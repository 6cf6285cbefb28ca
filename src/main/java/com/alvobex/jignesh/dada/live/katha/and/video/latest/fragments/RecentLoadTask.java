/*
 * Loads one page of playlist items from PlaylistConfig.playlistOneUrl into VideoLists.recentItems
 * and chains further pages. doInBackground runs loadPage, which fetches through UrlFetcher, parses
 * into a private list and records parseResult and nextPageToken on the fragment. onPostExecute, on
 * the main thread, appends the list, updates emptyView and the dialog, and refreshes the adapter.
 * It starts a new task while a page token remains and the network is up. Each task instance loads
 * exactly one page.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.util.Log;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.PlaylistConfig;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.UrlFetcher;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoLists;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

final class RecentLoadTask extends AsyncTask {
    final RecentFragment fragment;
    private final ArrayList<Video> loaded = new ArrayList<>();

    RecentLoadTask(RecentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Fetches one page and keeps its videos for onPostExecute, which appends them to
     * VideoLists.recentItems. Results reach the fragment through its fields, and the return value
     * is always null.
     */
    private String loadPage() {
        // The token is joined with "&", which assumes playlistOneUrl already carries a query
        // string.
        this.fragment.url = PlaylistConfig.playlistOneUrl;
        if(!this.fragment.nextPageToken.equalsIgnoreCase("null")) {
            this.fragment.response = UrlFetcher.fetchUrl(this.fragment.url + "&pageToken=" + this.fragment.nextPageToken);
        } else {
            this.fragment.response = UrlFetcher.fetchUrl(this.fragment.url);
        }

        // No answer, or one that is not JSON, counts as an error. A bad item stops the loop but
        // keeps the items read before it.
        try {
            JSONObject json;
            if((json = new JSONObject(this.fragment.response)).has("error")) {
                this.fragment.parseResult = 0;
            } else {
                this.fragment.parseResult = 1;
                // A missing token resets the field to "null", which ends the chain in
                // onPostExecute.
                if(json.has("nextPageToken")) {
                    this.fragment.nextPageToken = json.getString("nextPageToken");
                } else {
                    this.fragment.nextPageToken = "null";
                }

                this.fragment.items = json.getJSONArray("items");

                Log.d("hrl", "" + this.fragment.items.length());
                for (int index = 0; index < this.fragment.items.length(); ++index) {


                    Video video = new Video();
                    // Each item must have snippet.resourceId.videoId, snippet.title and
                    // snippet.thumbnails.medium.url.
                    JSONObject snippet = this.fragment.items.getJSONObject(index).getJSONObject("snippet");
                    video.videoId = snippet.getJSONObject("resourceId").getString("videoId");
                    video.title = snippet.getString("title");
                    video.thumbnailUrl = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");



                    this.loaded.add(video);
                    Log.d("pose",String.valueOf(index));

                    ++this.fragment.itemCount;
                }
            }
        } catch (JSONException | NullPointerException e) {
            this.fragment.parseResult = 0;
            e.printStackTrace();
        }
        Log.d("most",""+VideoLists.recentItems.size());
        return null;
    }

    protected final Object doInBackground(Object[] params) {
        return this.loadPage();
    }

    protected final void onPostExecute(Object result) {
        // Appended on the main thread so the list the adapter reads changes only there.
        VideoLists.recentItems.addAll(this.loaded);
        this.fragment.loadStatus = 1;
        // With parseResult 0, emptyView is shown, and the dialog closed, only when emptyView was
        // still GONE.
        if(this.fragment.parseResult == 0) {
            if(this.fragment.emptyView.getVisibility() == View.GONE) {
                this.fragment.emptyView.setVisibility(View.VISIBLE);
                this.fragment.progressDialog.dismiss();
            }

        } else {
            if(this.fragment.emptyView.getVisibility() == View.VISIBLE) {
                this.fragment.emptyView.setVisibility(View.GONE);
            }

            // Another page exists: the dialog is closed and the adapter refreshed now so loaded
            // rows show while the next page loads. Without a network the chain ends quietly with
            // the pages already loaded.
            if(!this.fragment.nextPageToken.equalsIgnoreCase("null")) {
                this.fragment.loadStatus = 1;
                if(this.fragment.progressDialog != null) {
                    this.fragment.progressDialog.dismiss();
                }

                this.fragment.adapter.notifyDataSetChanged();
                if(this.fragment.isNetworkAvailable()) {
                    new RecentLoadTask(this.fragment).execute(new String[0]);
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
        // loadStatus is 0 only before the first onPostExecute, so chained pages reuse no dialog
        // and create none.
        if(this.fragment.loadStatus == 0) {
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
