/*
 * On click it stores the opt-out, sends a view intent for this package's store page and then
 * dismisses the dialog.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/**
 * Rate: never prompt again, open this app's store page and close the dialog.
 */
final class RateClickListener implements View.OnClickListener {
    final Activity activity;
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    RateClickListener(Activity activity, SharedPreferences.Editor editor, Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The flag is committed before the store page opens. commit writes synchronously, so later
        // launches see it and skip the prompt even if the app is left right away.
        editor.putBoolean("dontshowagain", true);
        editor.commit();
        // The address ends in getPackageName(), so it follows the installed package id.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        dialog.dismiss();
    }
}
