/*
 * RecyclerView adapter that shows each drawable resource id in a list as the image of an inflated
 * item row. The filter and pixel effect adapters subclass it without changes.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;

import java.util.ArrayList;

public class PE_CustomAdapterCubeEffect extends RecyclerView.Adapter<PE_CustomAdapterCubeEffect.MyViewHolder> {

    Context context;
    /**
     * One drawable resource id per row. The list is stored by reference, so later edits to it show
     * only after the adapter is notified.
     */
    ArrayList<Integer> images;

    public PE_CustomAdapterCubeEffect(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pe_item_effect, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are recycled, so the image is set on every bind rather than once when the holder
        // is created.
        holder.image.setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgItem);
        }
    }
}
