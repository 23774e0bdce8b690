/*
 * Once a media scan completes, removes the file from disk and, if the scanner returned a content
 * Uri, its media-store row too.
 */
package app.remoteconfig;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public final class DeleteFromGalleryListener implements MediaScannerConnection.OnScanCompletedListener {

  public final Context context;
  public final File file;

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    Log.d("Utilities", "deleteFromGallery: " + path + " " + uri);
    if (file.exists()) {
      // The boolean result of delete is ignored.
      file.delete();
    }
    // The scanner passes a null uri when it could not index the path.
    if (uri != null) {
      context.getContentResolver().delete(uri,  null, null);
    }
  }

  public DeleteFromGalleryListener(File file, Context context) {
    this.file = file;
    this.context = context;
  }

}
