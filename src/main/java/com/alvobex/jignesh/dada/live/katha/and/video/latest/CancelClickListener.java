/*
 * Cancels the held dialog on click; unlike dismiss, cancel also runs any cancel listener set on
 * that dialog before it closes.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.app.Dialog;
import android.view.View;

/**
 * No: closes the rate dialog.
 */
final class CancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
