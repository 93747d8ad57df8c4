/*
 * RecyclerView adapter over a list of font asset paths. Each row's text view is given the typeface
 * loaded from its path; bind sets only the typeface, never the text.
 */
package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.R;

import java.util.ArrayList;

public class PE_CustomeAdapterText extends RecyclerView.Adapter<PE_CustomeAdapterText.MyViewHolder> {

    Context context;
    /**
     * Paths relative to the assets folder, passed unchanged to Typeface.createFromAsset.
     */
    ArrayList<String> fonts;

    public PE_CustomeAdapterText(Context context, ArrayList<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pe_item_text, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new Typeface is loaded from assets on every bind, recycled rows included. A path that
        // names no asset makes createFromAsset throw.
        holder.text.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts.get(position)));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txtItem);
        }
    }
}
