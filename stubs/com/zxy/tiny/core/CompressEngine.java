// Replacement for Tiny's (com.zxy.tiny) source holder: the image to compress.
package com.zxy.tiny.core;

import android.net.Uri;

public class CompressEngine {
    final Uri source;

    public CompressEngine(Uri source) {
        this.source = source;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(source);
    }
}
