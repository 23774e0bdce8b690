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

/**
 * Handles the result for one queued item. It marks the item's status, moves progress on, hands
 * database work to a coroutine and starts the next item.
 */
public final class CompressionCallback extends app.callback.CompressionCallback {
    public final ImageCompressorService service;
    public final CompressionHistory item;

    public CompressionCallback(ImageCompressorService imageCompressorService, CompressionHistory compressionHistory) {
        this.service = imageCompressorService;
        this.item = compressionHistory;
    }

    @Override // app.callback.CompressionCallback
    public void onResultFile(CompressionHistory compressionHistory, File file) {
        CompressionHistory compressionHistory2;
        Intrinsics.checkNotNullParameter(compressionHistory, "item");
        Intrinsics.checkNotNullParameter(file, "file");
        Log.d("ImageCompressorService", "compression onSuccessful: ");
        // Looks for the first queued entry whose id equals this item's. If there is none,
        // no status is changed, but the counter still advances.
        Iterator<CompressionHistory> it = this.service.processQueue.iterator();
        while (true) {
            if (!it.hasNext()) {
                compressionHistory2 = null;
                break;
            }
            compressionHistory2 = it.next();
            if (compressionHistory2.id == this.item.id) {
                break;
            }
        }
        CompressionHistory compressionHistory3 = compressionHistory2;
        if (compressionHistory3 != null) {
            compressionHistory3.setStatus(CompressionState.SUCCESS);
        }
        ImageCompressorService imageCompressorService = this.service;
        // The counter is incremented before dividing, so this item is counted. For example, the
        // 3rd of 4 gives 0.75, which is reported as 75.
        float f = ((float) (++imageCompressorService.processCounter)) / ((float) imageCompressorService.processQueue.size());
        NotificationHelper notificationHelper = this.service.mNotificationHelper;
        // If mNotificationHelper is null, the method throws at the end. By then the status and
        // processCounter have already been updated.
        if (notificationHelper != null) {
            notificationHelper.updateProgress((int) (f * 100.0f));
            ImageCompressorService imageCompressorService2 = this.service;
            ProgressCallback progressCallback = imageCompressorService2.completionCallback;
            if (progressCallback != null) {
                progressCallback.onProgress(this.service.processCounter, imageCompressorService2.processQueue.size());
            }
            ImageCompressorService imageCompressorService3 = this.service;
            CompressionHistory compressionHistory4 = this.item;
            if (imageCompressorService3 == null) {
                throw null;
            }
            // The original is deleted through a media scan, with DeleteFromGalleryListener as the
            // listener. Any exception is swallowed so the success path continues.
            if (compressionHistory4.deleteOriginal) {
                String filePath = compressionHistory4.filePath;
                Intrinsics.checkNotNullParameter(imageCompressorService3, "context");
                if (filePath != null) {
                    try {
                        File file2 = new File(filePath);
                        String[] paths = {file2.getAbsolutePath()};
                        MediaScannerConnection.scanFile(imageCompressorService3, paths, null, new DeleteFromGalleryListener(file2, imageCompressorService3));
                    } catch (Exception unused) {
                    }
                }
            }
            ImageCompressorService imageCompressorService4 = this.service;
            if (imageCompressorService4 == null) {
                throw null;
            }
            // Saving the result does not wait for the scan or the deletion to finish.
            Coroutines.INSTANCE.OnIoSync((scope, continuation) -> {
                imageCompressorService4.addSuccessfulProcessToDb(compressionHistory, file);
                return Unit.INSTANCE;
            });
            // The success and failure paths both end here, so every finished item starts the next
            // one.
            ImageCompressorService.tryNextProcess(this.service);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNotificationHelper");
        throw null;
    }

    @Override // app.callback.CompressionCallback
    public void onResultUri(CompressionHistory compressionHistory, String message) {
        CompressionHistory compressionHistory2;
        Intrinsics.checkNotNullParameter(compressionHistory, "item");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d("ImageCompressorService", "compression onFailed: ");
        Iterator<CompressionHistory> it = this.service.processQueue.iterator();
        while (true) {
            if (!it.hasNext()) {
                compressionHistory2 = null;
                break;
            }
            compressionHistory2 = it.next();
            if (compressionHistory2.id == this.item.id) {
                break;
            }
        }
        CompressionHistory compressionHistory3 = compressionHistory2;
        if (compressionHistory3 != null) {
            compressionHistory3.setStatus(CompressionState.FAILED);
        }
        ImageCompressorService imageCompressorService = this.service;
        float f = ((float) (++imageCompressorService.processCounter)) / ((float) imageCompressorService.processQueue.size());
        NotificationHelper notificationHelper = this.service.mNotificationHelper;
        if (notificationHelper != null) {
            notificationHelper.updateProgress((int) (f * 100.0f));
            ImageCompressorService imageCompressorService2 = this.service;
            ProgressCallback progressCallback = imageCompressorService2.completionCallback;
            if (progressCallback != null) {
                progressCallback.onProgress(this.service.processCounter, imageCompressorService2.processQueue.size());
            }
            ImageCompressorService imageCompressorService3 = this.service;
            if (imageCompressorService3 == null) {
                throw null;
            }
            Coroutines.INSTANCE.OnIoSync((scope, continuation) -> {
                imageCompressorService3.processFailed(compressionHistory);
                return Unit.INSTANCE;
            });
            ImageCompressorService.tryNextProcess(this.service);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNotificationHelper");
        throw null;
    }
}
