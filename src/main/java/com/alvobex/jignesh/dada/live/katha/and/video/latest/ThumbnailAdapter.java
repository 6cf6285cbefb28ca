package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Context;
import android.support.v7.widget.ea;
import android.support.v7.widget.fe;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.i_2;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import java.util.List;

/**
 * Cards with a title, a subtitle and an image taken by position from imageIds.
 */
public final class ThumbnailAdapter extends ea {

    private Context context;

    private List items;


    /**
     * Indexed by adapter position, so it needs at least as many entries as items.
     */
    private int[] imageIds;


    public ThumbnailAdapter(Context context, List items, int[] imageIds){
        this.context = context;
        this.items = items;
        this.imageIds = imageIds;
    }


    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final fe a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rrrcccclrr_cccccrd, parent, false);
        return new ThumbnailViewHolder(this, view);
    }

    @Override
    public final void a(fe holder, int position) {
        ThumbnailViewHolder cardHolder = (ThumbnailViewHolder) holder;


        Video item = (Video) items.get(position);
        cardHolder.title.setText(item.title);
        cardHolder.subtitle.setText(item.subtitle);


       i_2 requestManager = f_2.b(context);
       // Throws ArrayIndexOutOfBoundsException once position reaches imageIds.length. For example,
       // 5 items with 4 ids fail at position 4.
       Integer imageId = imageIds[position];
       ((b_2) ((b_2) requestManager.a(Integer.class).a(com.bumptech.glide.h.a.a(requestManager.a))).a(imageId)).a(1.0f).a()
               .a(com.bumptech.glide.d.b.e.ALL).a(cardHolder.image);
    }

}
