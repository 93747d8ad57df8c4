package com.Quavarix.Constitute.PixelEffectDispersionEffectEditor.Adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows each drawable of the list as a thumbnail, as the cube effect list does.
 */
public class PE_CustomadapterPixelEffect extends PE_CustomAdapterCubeEffect {

    public PE_CustomadapterPixelEffect(Context context, ArrayList<Integer> images) {
        super(context, images);
    }
}
