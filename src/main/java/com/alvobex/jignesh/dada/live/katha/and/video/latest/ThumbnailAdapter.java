/*
 * Binds Video objects to cards that show a title, a channel name and an image. The text comes from
 * the list. The image comes from a separate array of drawable resource ids read at the same
 * position, so the array and the list must stay aligned entry by entry.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter {

    private Context context;

    private List items;


    private int[] imageIds;


    public ThumbnailAdapter(Context context, List items, int[] imageIds){
        this.context = context;
        this.items = items;
        this.imageIds = imageIds;
    }


    @Override
    public final int getItemCount() {
        // The count follows the list alone, so imageIds is not checked against it here.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rrrcccclrr_cccccrd, parent, false);
        return new ThumbnailViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder cardHolder = (ThumbnailViewHolder) holder;


        Video item = (Video) items.get(position);
        cardHolder.title.setText(item.title);
        cardHolder.subtitle.setText(item.channelName);


       RequestManager requestManager = Glide.with(context);
       // imageIds needs at least items.size() entries: with 5 videos and a 4-element array,
       // binding position 4 throws ArrayIndexOutOfBoundsException. Boxing to Integer selects
       // Glide's load overload for resource ids.
       Integer imageId = imageIds[position];
       requestManager.load(imageId).thumbnail(1.0f).crossFade()
               .diskCacheStrategy(DiskCacheStrategy.ALL).into(cardHolder.image);
    }

}
