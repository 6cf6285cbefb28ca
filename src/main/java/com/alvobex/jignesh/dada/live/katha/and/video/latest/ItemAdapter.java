package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.content.Context;
import android.support.v7.widget.ea;
import android.support.v7.widget.fe;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.f_2;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.model.Video;

import java.util.List;

/**
 * Shows Video entries as cards with a title and an image loaded from imageUrl.
 */
public final class ItemAdapter extends ea {

    private Context context;

    private List items;


    public ItemAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }


    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final fe a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rrrrcccccaarrddd, parent, false);
        return new ItemViewHolder(this, view);
    }

    @Override
    public final void a(fe holder, int position) {
        ItemViewHolder cardHolder = (ItemViewHolder) holder;


        // Assumes the list holds only Video objects.
        Video item = (Video) items.get(position);
        cardHolder.title.setText(item.title);


        // imageUrl is used as a full address here, with no base prefix as in VideoAdapter.
        f_2.b(context).a(item.imageUrl).a(1.0f).a().a(com.bumptech.glide.d.b.e.ALL).a(cardHolder.image);




}
}
