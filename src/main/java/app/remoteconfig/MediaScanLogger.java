/*
 * Media-scan callback that only logs the scanned path and resulting Uri; it keeps no state, so the
 * single shared instance can be reused across scans.
 */
package app.remoteconfig;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    Log.d("Utilities", "onScanCompleted: path " + path + " uri " + uri);
  }

  public static final MediaScanLogger instance = new MediaScanLogger();
}
