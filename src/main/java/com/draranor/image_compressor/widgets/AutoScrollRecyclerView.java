package com.draranor.image_compressor.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The thumbnail strip of the compress screen (id thumb in fragment_image_compressor_screen). Its
 * callers use it as a plain RecyclerView.
 */
public class AutoScrollRecyclerView extends RecyclerView {

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is the one used when the view is inflated from XML.
     */
    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
