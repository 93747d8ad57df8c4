package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows each drawable of the list as a thumbnail, as the cube effect list does.
 */
public class PE_CustomAdapterFilterEffect extends PE_CustomAdapterCubeEffect {

    public PE_CustomAdapterFilterEffect(Context context, ArrayList<Integer> images) {
        super(context, images);
    }
}
