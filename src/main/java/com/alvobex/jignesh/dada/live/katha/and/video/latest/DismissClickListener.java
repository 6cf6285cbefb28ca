/*
 * Dismisses the held dialog on click and writes no preference, so nothing here stops the rate
 * prompt from showing on a later launch.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.app.Dialog;
import android.view.View;

/**
 * Later: closes the rate dialog; the launches go on counting.
 */
final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
