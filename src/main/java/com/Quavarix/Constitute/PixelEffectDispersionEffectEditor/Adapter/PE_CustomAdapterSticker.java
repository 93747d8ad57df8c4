/*
 * Lists sticker categories as thumbnails with a caption under each. The inherited binding fills
 * the thumbnail. This subclass swaps in the item layout that has a caption and writes each
 * category's name from a string array resource into it.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;

import java.util.ArrayList;

/**
 * Shows each sticker category's drawable as a thumbnail, as the cube effect list does, with the category's name under it.
 */
public class PE_CustomAdapterSticker extends PE_CustomAdapterCubeEffect {

    String[] names;

    public PE_CustomAdapterSticker(Context context, ArrayList<Integer> images) {
        super(context, images);
        // Names are matched to images by position, so the sticker_category array needs at least as
        // many entries as there are images, or binding throws ArrayIndexOutOfBoundsException.
        names = context.getResources().getStringArray(R.array.sticker_category);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pe_item_sticker_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView name = holder.itemView.findViewById(R.id.txtItem);
        name.setText(names[position]);
    }
}
