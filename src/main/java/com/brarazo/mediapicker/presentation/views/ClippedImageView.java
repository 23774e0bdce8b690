/*
 * Image view that turns on outline clipping in its constructor, so its drawing is cut to the
 * outline.
 */
package com.brarazo.mediapicker.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClippedImageView extends ImageView {
    public ClippedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
