/*
 * Runs behind the splash screen. The background step rebuilds the shared VideoLists.moreApps from
 * the more-apps JSON, and onPostExecute then starts mmmmmmmain on the main thread and finishes the
 * splash, whatever the fetch gave. The exit screen later reads the same static list, so that list
 * must be filled by this task.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Intent;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the more-apps list for the exit screen, then opens mmmmmmmain and finishes the splash.
 * No answer or no JSON leaves the list empty.
 */
final class SplashTask extends AsyncTask {
    final sssssspllllllls activity;

    SplashTask(sssssspllllllls activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Cleared first so that a second launch in the same process does not append duplicates to
        // the previous entries.
        VideoLists.moreApps.clear();
        String response = UrlFetcher.fetchUrl(PlaylistConfig.moreAppsUrl);
        // A null response, which the tests show for a missing file, a closed server or a bad
        // address, ends the step with the list still empty.
        if (response == null) {
            return null;
        }
        try {
            JSONArray apps = new JSONArray(response);
            for (int index = 0; index < apps.length(); ++index) {
                JSONObject app = apps.getJSONObject(index);
                VideoItem item = new VideoItem();
                item.appName = app.getString("appName");
                item.iconUrl = app.getString("iconUrl");
                VideoLists.moreApps.add(item);
            }
        } catch (JSONException e) {
            // A parse error stops the loop, so entries added before the failing one stay in the
            // list, and a body that is not an array adds none.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        activity.startActivity(new Intent(activity, mmmmmmmain.class));
        activity.finish();
    }
}
