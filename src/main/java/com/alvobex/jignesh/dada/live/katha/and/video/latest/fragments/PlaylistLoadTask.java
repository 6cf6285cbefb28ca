package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.PlaylistConfig;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.UrlFetcher;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoLists;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of the playlist into VideoLists.favoriteItems, then starts the next page from
 * onPostExecute while more remain.
 */
final class PlaylistLoadTask extends AsyncTask {

   final PlaylistFragment fragment;


   PlaylistLoadTask(PlaylistFragment fragment) {
      super();
      this.fragment = fragment;
   }

   private String loadPage() {
      new UrlFetcher();
      fragment.baseUrl = PlaylistConfig.playlistTwoUrl;
      // the string "null" marks that there is no further page
      if (!fragment.pageToken.equalsIgnoreCase("null")) {
         fragment.response = UrlFetcher.fetchUrl(fragment.baseUrl + "&pageToken=" + fragment.pageToken);
      } else {
         fragment.response = UrlFetcher.fetchUrl(fragment.baseUrl);
      }
      // If parsing fails, status keeps its value from the previous run.
      try {
         JSONObject json = new JSONObject(fragment.response);
         if (json.has("error")) {
            fragment.status = 0;
         } else {
            fragment.status = 1;
            if (json.has("nextPageToken")) {
               fragment.pageToken = json.getString("nextPageToken");
            } else {
               fragment.pageToken = "null";
            }
            fragment.items = json.getJSONArray("items");
            Log.d("hrl", "" + fragment.items.length());
            for (int i = 0; i < fragment.items.length(); i++) {
               Video video = new Video();
               JSONObject jsonObject = fragment.items.getJSONObject(i).getJSONObject("snippet");
               video.videoId = jsonObject.getJSONObject("resourceId").getString("videoId");
               video.title = jsonObject.getString("title");
               video.thumbnailUrl = jsonObject.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
               // The shared list is only appended to here; a JSONException partway through a page
               // keeps the items already added.
               VideoLists.favoriteItems.add(video);
               Log.d("pose", String.valueOf(i));
               fragment.itemCount++;
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      Log.d("most", "" + VideoLists.favoriteItems.size());
      // The result is unused; onPostExecute reads the fragment's fields instead.
      return null;
   }


   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      // Only the first load (loadState 0) shows the dialog; onPostExecute sets loadState to 1, so
      // chained pages show none.
      if (fragment.loadState == 0) {
         fragment.progressDialog = new ProgressDialog(fragment.getContext());
         fragment.progressDialog.setMax(100);
         fragment.progressDialog.setMessage("Its loading....");
         fragment.progressDialog.setTitle("Please Wait");
         fragment.progressDialog.setIndeterminate(true);
         fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
         fragment.progressDialog.show();
      }
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return loadPage();

   }

   @Override
   protected void onPostExecute(Object o) {
      fragment.loadState = 1;
      if (fragment.status == 0) {
         // On error the dialog is dismissed only when the progress bar was hidden.
         if (fragment.progressBar.getVisibility() == View.GONE) {
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.progressDialog.dismiss();
         }
      } else {
         if (fragment.progressBar.getVisibility() == View.VISIBLE) {
            fragment.progressBar.setVisibility(View.GONE);
         }
         if (!fragment.pageToken.equalsIgnoreCase("null")) {
            fragment.loadState = 1;
            if (fragment.progressDialog != null) {
               fragment.progressDialog.dismiss();
            }
            fragment.owner.adapter.a();
            // Each page starts the next, so loading continues until the token is "null" or
            // hasNextPage() is false.
            if (fragment.hasNextPage()) {
               new PlaylistLoadTask(fragment).execute(new String[0]);
            }
         } else {
            fragment.owner.adapter.a();
            if (fragment.progressDialog != null) {
               fragment.progressDialog.dismiss();
            }
         }
      }
   }
}
