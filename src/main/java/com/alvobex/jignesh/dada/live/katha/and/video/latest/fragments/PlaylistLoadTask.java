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

import java.util.ArrayList;

/**
 * Loads one page of the playlist into VideoLists.favoriteItems, then starts the next page from
 * onPostExecute while more remain.
 */
final class PlaylistLoadTask extends AsyncTask {

   final PlaylistFragment fragment;
   private final ArrayList<Video> loaded = new ArrayList<>();


   PlaylistLoadTask(PlaylistFragment fragment) {
      super();
      this.fragment = fragment;
   }

   private String loadPage() {
      fragment.url = PlaylistConfig.playlistTwoUrl;
      // the string "null" marks that there is no further page
      if (!fragment.nextPageToken.equalsIgnoreCase("null")) {
         fragment.response = UrlFetcher.fetchUrl(fragment.url + "&pageToken=" + fragment.nextPageToken);
      } else {
         fragment.response = UrlFetcher.fetchUrl(fragment.url);
      }
      // No answer, or one that is not JSON, counts as an error.
      try {
         JSONObject json = new JSONObject(fragment.response);
         if (json.has("error")) {
            fragment.parseResult = 0;
         } else {
            fragment.parseResult = 1;
            if (json.has("nextPageToken")) {
               fragment.nextPageToken = json.getString("nextPageToken");
            } else {
               fragment.nextPageToken = "null";
            }
            fragment.items = json.getJSONArray("items");
            Log.d("hrl", "" + fragment.items.length());
            for (int i = 0; i < fragment.items.length(); i++) {
               Video video = new Video();
               JSONObject jsonObject = fragment.items.getJSONObject(i).getJSONObject("snippet");
               video.videoId = jsonObject.getJSONObject("resourceId").getString("videoId");
               video.title = jsonObject.getString("title");
               video.thumbnailUrl = jsonObject.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
               // onPostExecute adds these to the shared list on the UI thread; a JSONException
               // partway through a page keeps the items read before it.
               loaded.add(video);
               Log.d("pose", String.valueOf(i));
               fragment.itemCount++;
            }
         }
      } catch (JSONException | NullPointerException e) {
         fragment.parseResult = 0;
         e.printStackTrace();
      }
      Log.d("most", "" + VideoLists.favoriteItems.size());
      // The result is unused; onPostExecute reads the fragment's fields instead.
      return null;
   }


   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      // Only the first load (loadStatus 0) shows the dialog; onPostExecute sets loadStatus to 1, so
      // chained pages show none.
      if (fragment.loadStatus == 0) {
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
      VideoLists.favoriteItems.addAll(loaded);
      fragment.loadStatus = 1;
      if (fragment.parseResult == 0) {
         // On error the dialog is dismissed only when the error text was hidden.
         if (fragment.emptyView.getVisibility() == View.GONE) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.progressDialog.dismiss();
         }
      } else {
         if (fragment.emptyView.getVisibility() == View.VISIBLE) {
            fragment.emptyView.setVisibility(View.GONE);
         }
         if (!fragment.nextPageToken.equalsIgnoreCase("null")) {
            fragment.loadStatus = 1;
            if (fragment.progressDialog != null) {
               fragment.progressDialog.dismiss();
            }
            fragment.adapter.notifyDataSetChanged();
            // Each page starts the next, so loading continues until the token is "null" or
            // there is no network.
            if (fragment.isNetworkAvailable()) {
               new PlaylistLoadTask(fragment).execute(new String[0]);
            }
         } else {
            fragment.adapter.notifyDataSetChanged();
            if (fragment.progressDialog != null) {
               fragment.progressDialog.dismiss();
            }
         }
      }
   }
}
