// Replacement for the Tiny image compression library (com.zxy.tiny), which can't be had here,
// written from this app's calls: init(Application), source(Uri).asFile().withOptions(options)
// .compress(callback). It really decodes, scales and encodes with Bitmap (see FileCompressEngine).
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zxy.tiny.core.CompressEngine;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("Tiny.getInstance().init(application) was not called");
        }
        return application;
    }

    public CompressEngine source(Uri uri) {
        return new CompressEngine(uri);
    }

    /**
     * What a compression should give: width and height in pixels (both set: exactly that size; one
     * set: that side, keeping the aspect ratio; none: the source's size), quality 1-100 (0: 76),
     * size the most KB the file may take (0: no limit), and where to write it: outfile, else a new
     * file in compressDirectory.
     */
    public static class FileCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public int width;
        public int height;
        public int quality = 76;
        public float size;
        public String outfile;
        public String compressDirectory;
    }
}
