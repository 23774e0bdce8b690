package com.brarazo.mediapicker;

import android.content.Context;

import d.d.a.c;
import d.d.a.m.a;

/**
 * Glide module whose only change is one builder field.
 */
public class MyGlideModule extends a {

    @Override
    public void a(Context context, c builder) {
        // Adjusts a Glide builder option before Glide is built.
        builder.k = 6;
    }
}
