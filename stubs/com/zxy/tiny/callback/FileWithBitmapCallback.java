// Replacement for Tiny's (com.zxy.tiny) result callback: success, the compressed bitmap, the file
// written, and the error when it failed. Called on the main thread.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
