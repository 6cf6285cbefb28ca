/*
 * Shows VideoItem entries as rows with a square icon, the item's app name and an animated install
 * button. Each bind forces the icon view to 120 by 120. It then asks Glide for an image whose
 * address is a fixed prefix followed by the item's iconUrl.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter {

    private List items;

    private int itemSize;

    Context context;

    public VideoAdapter(Context context, List items,int itemSize) {
        this.context = context;
        this.itemSize = itemSize;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eeeeeext, parent, false);
        return new VideoViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VideoViewHolder thumbnailHolder = (VideoViewHolder) holder;

        // The elements here must be VideoItem, not the Video type the other adapters read. Any
        // other type fails this cast with a ClassCastException.
        VideoItem item = (VideoItem) items.get(position);


        // These sizes are raw pixels, not dp, so the icon's physical size depends on screen
        // density. The override(120, 120) below decodes the image to the same size.
        thumbnailHolder.thumbnail.getLayoutParams().width = 120;
        thumbnailHolder.thumbnail.getLayoutParams().height = 120;
        thumbnailHolder.title.setText(item.appName);


        // thumbnail(0.2f) first shows a copy at one fifth of the target size, 24 by 24 here, while
        // the full 120 by 120 image loads.
        Glide.with(context).load("http://media.example/" + item.iconUrl)
                        .thumbnail(0.2f)
                        .crossFade()
                        .override(120, 120)
                        .into(thumbnailHolder.thumbnail);

    }
}
