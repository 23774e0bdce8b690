/*
 * Registers an application-wide Glide module whose only option change is a lower log level,
 * applied when Glide builds its instance.
 */
package com.brarazo.mediapicker;

import android.content.Context;

import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Only errors are logged.
        builder.setLogLevel(Log.ERROR);
    }
}
