/*
 * Holds the title, subtitle and image views of one ThumbnailAdapter card, found once when the
 * holder is created so each bind can reuse them.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder  {



    public TextView title;
    public TextView subtitle;
    public ImageView image;

    final ThumbnailAdapter adapter;

    public ThumbnailViewHolder(ThumbnailAdapter cardAdapter,
                     final View itemView) {
        super(itemView);
        this.adapter = cardAdapter;
        // ThumbnailAdapter puts the video title in title and the channel name in subtitle. The
        // card layout must contain all three ids, or the missing field stays null.
        this.title = (TextView)itemView.findViewById(R.id.textview1);
        this.subtitle = (TextView) itemView.findViewById(R.id.textview2);
        this.image = (ImageView) itemView.findViewById(R.id.img_thumb);



    }

}
