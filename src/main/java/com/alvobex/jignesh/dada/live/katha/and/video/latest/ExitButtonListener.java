/*
 * On click, dismisses the held dialog before finishing the held activity, so the dialog is closed
 * rather than left on an activity that is going away.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The no-connection dialog's button: closes the dialog and the app.
 */
final class ExitButtonListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    ExitButtonListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
