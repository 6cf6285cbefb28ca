/*
 * Binds a list of Video objects to card views for a RecyclerView. onCreateViewHolder inflates the
 * card layout and wraps it in an ItemViewHolder. onBindViewHolder casts the holder back, sets the
 * title and loads the image with Glide. The constructor stores the list reference as given, so the
 * size the list has at each call sets the item count.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import java.util.List;

/**
 * Shows Video entries as cards with a title and an image loaded from thumbnailUrl.
 */
public final class ItemAdapter extends RecyclerView.Adapter {

    private Context context;

    private List items;


    /**
     * The context is kept only for Glide requests in onBindViewHolder. The items list is stored by
     * reference, not copied.
     */
    public ItemAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves the card's layout params against the
        // RecyclerView and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rrrrcccccaarrddd, parent, false);
        return new ItemViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder cardHolder = (ItemViewHolder) holder;


        // Every element must be a Video; any other type fails this cast with a ClassCastException.
        Video item = (Video) items.get(position);
        cardHolder.title.setText(item.title);


        // thumbnailUrl is used as a full address here, with no base prefix as in VideoAdapter.
        Glide.with(context).load(item.thumbnailUrl).thumbnail(1.0f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(cardHolder.image);




}
}
