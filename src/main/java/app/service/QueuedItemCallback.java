/*
 * Reports one queued item's compression outcome back to the ImageCompressorService that owns the
 * queue. Each handler marks the matching queue entry SUCCESS or FAILED and advances the service's
 * shared processCounter. It then pushes percent progress to the notification and to the optional
 * ProgressCallback, passes a database update to Coroutines, and calls tryNextProcess on the
 * service. On success it may also pass the original file to a media scan with a
 * DeleteFromGalleryListener. Both handlers need mNotificationHelper to be set; without it they
 * throw after the status and counter have already changed.
 */
package app.service;

import android.media.MediaScannerConnection;
import android.util.Log;

import com.inverse.core.async.Coroutines;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor.latest.service.ImageCompressorService;

import app.compression.dao.CompressionHistory;
import app.callback.ProgressCallback;
import app.notification.NotificationHelper;
import app.remoteconfig.DeleteFromGalleryListener;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class QueuedItemCallback extends app.callback.CompressionCallback {
    public final ImageCompressorService service;
    public final CompressionHistory item;

    public QueuedItemCallback(ImageCompressorService imageCompressorService, CompressionHistory compressionHistory) {
        this.service = imageCompressorService;
        this.item = compressionHistory;
    }

    @Override // app.callback.CompressionCallback
    public void onResultFile(CompressionHistory compressionHistory, File file) {
        CompressionHistory queued;
        Intrinsics.checkNotNullParameter(compressionHistory, "item");
        Intrinsics.checkNotNullParameter(file, "file");
        Log.d("ImageCompressorService", "compression onSuccessful: ");
        // Looks for the first queued entry whose id equals this item's. If there is none,
        // no status is changed, but the counter still advances.
        Iterator<CompressionHistory> it = this.service.processQueue.iterator();
        while (true) {
            if (!it.hasNext()) {
                queued = null;
                break;
            }
            queued = it.next();
            // The match uses the id of the item this callback was built with, not the item
            // argument.
            if (queued.id == this.item.id) {
                break;
            }
        }
        if (queued != null) {
            queued.setStatus(CompressionState.SUCCESS);
        }
        // The counter is incremented before dividing, so the third finished item in a four-item
        // queue gives 0.75 and the notification shows 75. Failures count toward progress the same
        // way.
        float progress = ((float) (++this.service.processCounter)) / ((float) this.service.processQueue.size());
        NotificationHelper notificationHelper = this.service.mNotificationHelper;
        if (notificationHelper != null) {
            notificationHelper.updateProgress((int) (progress * 100.0f));
            ProgressCallback progressCallback = this.service.completionCallback;
            if (progressCallback != null) {
                progressCallback.onProgress(this.service.processCounter, this.service.processQueue.size());
            }
            // Only after a success, and only when the item asks for it, is the original path
            // scanned and handed to DeleteFromGalleryListener. Any exception here is ignored, so
            // the queue still advances.
            if (this.item.deleteOriginal) {
                String filePath = this.item.filePath;
                Intrinsics.checkNotNullParameter(this.service, "context");
                if (filePath != null) {
                    try {
                        File original = new File(filePath);
                        String[] paths = {original.getAbsolutePath()};
                        MediaScannerConnection.scanFile(this.service, paths, null, new DeleteFromGalleryListener(original, this.service));
                    } catch (Exception unused) {
                    }
                }
            }
            // The history record for the item argument and its output file goes to
            // Coroutines.OnIoSync, and the next item is requested right after.
            Coroutines.INSTANCE.OnIoSync((scope, continuation) -> {
                this.service.addSuccessfulProcessToDb(compressionHistory, file);
                return Unit.INSTANCE;
            });
            ImageCompressorService.tryNextProcess(this.service);
            return;
        }
        // This is reached only when mNotificationHelper is null. It raises Kotlin's
        // uninitialized-property error, so the throw null after it never executes.
        Intrinsics.throwUninitializedPropertyAccessException("mNotificationHelper");
        throw null;
    }

    @Override // app.callback.CompressionCallback
    public void onResultUri(CompressionHistory compressionHistory, String message) {
        CompressionHistory queued;
        Intrinsics.checkNotNullParameter(compressionHistory, "item");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d("ImageCompressorService", "compression onFailed: ");
        // Same lookup as the success handler: the first entry whose id matches this callback's
        // item, otherwise nothing is marked.
        Iterator<CompressionHistory> it = this.service.processQueue.iterator();
        while (true) {
            if (!it.hasNext()) {
                queued = null;
                break;
            }
            queued = it.next();
            if (queued.id == this.item.id) {
                break;
            }
        }
        if (queued != null) {
            queued.setStatus(CompressionState.FAILED);
        }
        float progress = ((float) (++this.service.processCounter)) / ((float) this.service.processQueue.size());
        NotificationHelper notificationHelper = this.service.mNotificationHelper;
        if (notificationHelper != null) {
            notificationHelper.updateProgress((int) (progress * 100.0f));
            ProgressCallback progressCallback = this.service.completionCallback;
            if (progressCallback != null) {
                progressCallback.onProgress(this.service.processCounter, this.service.processQueue.size());
            }
            // Failures go to processFailed on the service instead of a success record, and the
            // original file is not touched.
            Coroutines.INSTANCE.OnIoSync((scope, continuation) -> {
                this.service.processFailed(compressionHistory);
                return Unit.INSTANCE;
            });
            ImageCompressorService.tryNextProcess(this.service);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNotificationHelper");
        throw null;
    }
}
