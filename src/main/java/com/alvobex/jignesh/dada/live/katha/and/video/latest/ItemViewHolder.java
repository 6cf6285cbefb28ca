/*
 * Holds the title and image views of one ItemAdapter card, found once when the holder is created
 * so each bind can reuse them.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder  {



    public TextView title;
    public ImageView image;

    final ItemAdapter adapter;

    public ItemViewHolder(ItemAdapter cardAdapter,
                          final View itemView) {
        super(itemView);
        this.adapter = cardAdapter;
        // The inflated card layout must contain both ids; a missing id leaves that field null.
        this.title = (TextView)itemView.findViewById(R.id.tttttvvvv);
        this.image = (ImageView) itemView.findViewById(R.id.tttthhuub);



    }

}
