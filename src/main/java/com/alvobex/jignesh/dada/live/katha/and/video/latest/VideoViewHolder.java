/*
 * Finds the icon and title views of one VideoAdapter row and starts an animation on the row's
 * install button. The animation starts once, when the holder is created, not on each bind.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbnail;

    TextView title;

    final VideoAdapter adapter;

    public VideoViewHolder(VideoAdapter videoAdapter, View itemView) {
        super(itemView);
        this.adapter = videoAdapter;
        this.thumbnail = ((ImageView) itemView.findViewById(R.id.adddds));
        this.title = ((TextView) itemView.findViewById(R.id.tteeeeeeeext));
        Button button = (Button) itemView.findViewById(R.id.install);
        // Loads the animation through the adapter's context. VideoAdapter sets that context in its
        // constructor, before any holder can be created.
        Animation anim = AnimationUtils.loadAnimation(videoAdapter.context, R.anim.bbbbc);
        button.startAnimation(anim);
    }
}
