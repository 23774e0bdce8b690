/*
 * Drives the app's compress flow end to end under Robolectric, screen by screen. Each screen is
 * launched from the intent the previous one started, and the picker grid is tapped like a user
 * would. The compressor service the app starts is created and bound by hand, because Robolectric
 * only records started services. Outcomes are checked three ways: the rows the DAO returns, the
 * files on disk, and the text on the results screen. The database is shared across tests, so it is
 * emptied before and after each one. The Scanner shadow answers media scans at once.
 */
package com.draranor.image_compressor;

import static com.brarazo.mediapicker.MediaFiles.image;
import static com.brarazo.mediapicker.MediaFiles.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import app.compression.dao.CompressionDao;
import app.compression.dao.CompressionHistory;
import app.compression.dao.FinishedCompressionInfo;
import app.databinding.PickedImages;
import app.gallery.FolderItem;
import app.gallery.ImageItem;
import app.media.list.MediaAdapter;
import app.purchase.PurchaseDialogFragment;
import app.rating.RatingDialog;
import app.remoteconfig.AppPrefs;
import app.ui.binding.ProcessingBindingImpl;
import app.ui.binding.ResultBinding;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.brarazo.mediapicker.presentation.fragments.FragmentTag;
import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor.db.AppDatabase;
import com.draranor.image_compressor.latest.activity.compress.CompressActivity;
import com.draranor.image_compressor.latest.activity.filePicker.ImagePickerActivity;
import com.draranor.image_compressor.latest.activity.home.HomeActivity;
import com.draranor.image_compressor.latest.activity.processing.ProcessingActivity;
import com.draranor.image_compressor.latest.service.ImageCompressorService;
import com.draranor.image_compressor.screens.processingScreen.ProcessingScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import ui.media.MediaAndFolderListAdapter;

/** The compress job as a user runs it from the launcher, with the host running the service the app starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CompressJobTest.Scanner.class)
public class CompressJobTest {
    /**
     * The Robolectric application, fetched again in each setUp; permissions and service bindings
     * set on its shadow hold for the whole test.
     */
    private Application app;
    /**
     * DAO of the app's singleton database; the tests wait on its finished-info count to know when
     * the service has done its queue.
     */
    private CompressionDao dao;

    /**
     * MediaFiles is set up before any picker lists images, and permissions are granted so the home
     * buttons start activities. tearDown also runs here, because rows left from earlier, including
     * by StartExample calling setUp directly, would satisfy the count waits at once.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaFiles.setUp();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dao = AppDatabase.Companion.getInstance(app).dao();
        tearDown();
    }

    /** Empties the database, which outlives a test in this sandbox. */
    @After
    public void tearDown() {
        dao.clearCompressionModels();
        dao.clearSuccessInfos();
    }

    /**
     * Builds whichever activity class the intent names, looked up by reflection from its
     * component, and runs it through setup(). The intent must be explicit, or getComponent() is
     * null and this throws.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pops the oldest activity intent the activity started, so a second call gives the next one or
     * null; peekNextStartedActivity is used where the intent must stay queued.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Launcher → splash → home → Compress → the picker with the device's images listed. */
    static ImagePickerActivity openPicker(int images) throws Exception {
        // The package manager's launch intent starts whatever activity the manifest marks as
        // launcher.
        Activity splash = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Two seconds on the paused main looper's clock carry the splash past its delay, by which
        // point it has started home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity home = launch(next(splash));
        home.findViewById(R.id.compressBtn).performClick();
        ImagePickerActivity picker = launch(next(home));
        // The picker fills its list asynchronously, so this polls until the fragment has a view
        // and the adapter holds exactly the number of items asked for.
        waitUntil(() -> grid(picker) != null && ((MediaAdapter) grid(picker).getAdapter()).items.size() == images);
        return picker;
    }

    /** Scrolls the grid to the n-th image, past the ad slots, and taps it. */
    static void tap(ImagePickerActivity picker, int n) {
        // Walks adapter positions and counts only rows whose view type is not 2, until the count
        // reaches n. The count starts at -1, so the first counted row is image 0. For example,
        // with types [image, 2, image] and n = 1, position 0 makes the count 0. Position 1 is
        // skipped. Position 2 makes it 1 and the loop stops there.
        int position = -1;
        for (int images = -1; images < n; ) {
            images += grid(picker).getAdapter().getItemViewType(++position) == 2 ? 0 : 1;
        }
        // A final copy, since the lambda below captures it.
        int at = position;
        grid(picker).scrollToPosition(at);
        // The view holder exists only after RecyclerView has laid out the scrolled-to row.
        waitUntil(() -> grid(picker).findViewHolderForAdapterPosition(at) != null);
        grid(picker).findViewHolderForAdapterPosition(at).itemView
                .findViewById(com.brarazo.mediapicker.R.id.thumb).performClick();
        // Runs the work the tap posted before the next tap looks at the grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null while the picker fragment, its list fragment or that fragment's view is not yet
     * created; openPicker relies on this null to keep polling.
     */
    static RecyclerView grid(ImagePickerActivity picker) {
        MediaPickerFragment fragment = (MediaPickerFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(FragmentTag.MEDIA_PICKER_FRAGMENT_TAG.name());
        return fragment == null || fragment.mediaListFragment == null || fragment.mediaListFragment.getView() == null
                ? null : fragment.mediaListFragment.getBinding().rv;
    }

    /** The host's part: creates the service the app started and hands its binder to whoever binds it. */
    private ServiceController<ImageCompressorService> hostService(Intent started) {
        // The service is created from the very intent the app passed to startService, so its
        // extras reach onStartCommand. Registering its onBind binder under the service's component
        // makes any later bindService by the app connect to this instance. Callers must still call
        // startCommand to deliver the command.
        ServiceController<ImageCompressorService> service =
                Robolectric.buildService(ImageCompressorService.class, started).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ImageCompressorService.class), service.get().onBind(started));
        return service;
    }

    @Test
    public void threePickedImagesAreCompressedAndTheResultsShowTheirSizes() throws Exception {
        // Three distinct images in one DCIM/Trip folder, so the outputs should land in a folder
        // named after it.
        File[] sources = new File[3];
        for (int i = 0; i < 3; i++) {
            sources[i] = image("DCIM/Trip/photo_" + i + ".jpg", 600, Color.rgb(40 * i, 120, 200), 1000 + i);
        }
        ImagePickerActivity picker = openPicker(3);
        for (int i = 0; i < 3; i++) {
            tap(picker, i);
        }
        // The action button hands the selection on and starts the compress screen.
        picker.binding.actionButton.performClick();
        CompressActivity compress = launch(next(picker));
        compress.getBinding().profiles.mediumRadio.performClick();
        compress.findViewById(R.id.compressButton).performClick();
        // The compress screen starts the processing activity. Once that intent is queued, the
        // service intent is also there to take.
        waitUntil(() -> shadowOf(compress).peekNextStartedActivity() != null);
        Intent processing = next(compress);
        // startCommand(0, 1) delivers onStartCommand with no flags and start id 1; the
        // notification check shows the first command already put the service in the foreground.
        ImageCompressorService service = hostService(shadowOf(app).getNextStartedService()).startCommand(0, 1).get();
        assertEquals("Compressing photos", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        // Launched after hostService registered the binder, so the processing screen's binding
        // reaches this service.
        ProcessingActivity screen = launch(processing);
        waitUntil(() -> dao.getFinishedInfos().size() == 3);

        List<CompressionHistory> rows = dao.getAll();
        assertEquals(3, rows.size());
        long original = 0;
        long compressed = 0;
        // original sums the sizes the app recorded, while compressed sums the real lengths of the
        // written files; both feed the UI checks below.
        for (FinishedCompressionInfo info : dao.getFinishedInfos()) {
            assertEquals(CompressionState.SUCCESS, info.compressionState);
            File output = new File(info.filePath);
            // The output folder repeats the source's folder name under the app's Pictures folder.
            assertTrue(output.getPath(), output.getParent().endsWith("Pictures/Image Compressor/Trip"));
            assertTrue(output.length() < new File(info.originalFilePath).length());
            original += info.originalSize;
            compressed += output.length();
        }
        for (CompressionHistory row : rows) {
            assertEquals(CompressionState.SUCCESS, row.status);
            // The Medium profile: quality 70 at half the size.
            assertEquals(70, row.outputQuality);
            assertEquals(300, row.outputWidth);
        }
        ResultBinding results = ((ProcessingScreen) screen.getSupportFragmentManager()
                .findFragmentById(R.id.processingFrameContainer)).getBinding().processingSuccessBinding;
        // The count text is filled asynchronously after the rows finish, so it is awaited before
        // the size texts are compared.
        waitUntil(() -> results.photoCountTv.getText().toString().equals("3 Photos"));
        // Once the queue is done, the service stops itself.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(Formatter.formatShortFileSize(app, original), results.originalSizeTv.getText().toString());
        // savingsTv is expected to show the total compressed size, formatted the same way as the
        // original total.
        assertEquals(Formatter.formatShortFileSize(app, compressed), results.savingsTv.getText().toString());
        // Kept so StartExample can screenshot this screen after the test body returns.
        resultsScreen = screen;

        ((ProcessingBindingImpl) ((ProcessingScreen) screen.getSupportFragmentManager().findFragmentById(R.id.processingFrameContainer))
                .getBinding()).frameTitle.performClick();
        // Tapping the frame title starts home; the wait covers work posted before the intent is
        // sent.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        HomeActivity home = launch(next(screen));
        // Coming home after a finished job shows the rating dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);

        // The outputs browser lists the new outputs in their folder.
        home.binding.resultBtn.performClick();
        // The results button opens the outputs browser, whose list is read straight from its
        // adapter.
        MediaAndFolderListAdapter outputs = (MediaAndFolderListAdapter) ((RecyclerView) launch(next(home))
                .findViewById(R.id.recyclerView)).getAdapter();
        // One entry: the single Trip folder that all three outputs share.
        waitUntil(() -> outputs.items.size() == 1);
        FolderItem trip = (FolderItem) outputs.items.get(0);
        assertEquals("Trip", trip.title);
        Set<String> listed = new HashSet<>();
        for (ImageItem output : trip.files) {
            listed.add(output.fileName);
        }
        Set<String> written = new HashSet<>();
        for (FinishedCompressionInfo info : dao.getFinishedInfos()) {
            written.add(new File(info.filePath).getName());
        }
        // Compared as sets of file names, so the listing order does not matter, but a missing or
        // extra file fails.
        assertEquals(written, listed);
    }

    /** The results screen the job above ends on, for the start example's screenshot. */
    Activity resultsScreen;

    /** The host's media scanner: it scans each file and reports it back, as the system's does. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Calls back synchronously with a null URI for each path, so code waiting on a scan
         * continues inside scanFile itself; with a null callback nothing happens.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                if (callback != null) {
                    callback.onScanCompleted(path, null);
                }
            }
        }
    }

    /** The compress screen over the given photos, as the picker leaves them. */
    private static CompressActivity compressScreen(File... sources) {
        // PickedImages.imageList is static and outlives screens, so it is cleared before the given
        // files are added with their index as id.
        PickedImages.imageList.clear();
        for (int i = 0; i < sources.length; i++) {
            PickedImages.imageList.add(new ImageItem(i, sources[i].getName(),
                    Uri.fromFile(sources[i]).toString(), 600, 600, sources[i].length(), true, sources[i].getPath()));
        }
        // Built with no intent; the screen reads its photos from the static list filled above.
        return Robolectric.buildActivity(CompressActivity.class).setup().get();
    }

    /** Taps Compress and lets the service the app starts run its queue to the end. */
    private List<FinishedCompressionInfo> compress(CompressActivity screen, int photos) {
        // Waits on the app's started-service queue rather than an activity, then hosts and starts
        // that service. It returns whatever the DAO holds once its count reaches photos.
        screen.findViewById(R.id.compressButton).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        hostService(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        waitUntil(() -> dao.getFinishedInfos().size() == photos);
        return dao.getFinishedInfos();
    }

    @Test
    public void keepExifCopiesTheCameraTagsOnlyWhenSwitchedOn() throws Exception {
        File source = image("DCIM/Exif/tagged.jpg", 300, Color.GREEN, 1000);
        // Writes a camera make tag into the source so the output can be checked for it.
        ExifInterface tags = new ExifInterface(source.getPath());
        tags.setAttribute(ExifInterface.TAG_MAKE, "Lumix");
        tags.saveAttributes();
        // Both rounds compress the same source, first with the switch on and then off.
        for (boolean keep : new boolean[] {true, false}) {
            CompressActivity screen = compressScreen(source);
            screen.getBinding().toolbar.autoSwitch.setChecked(keep);
            String output = compress(screen, 1).get(0).filePath;
            assertEquals(keep ? "Lumix" : null, new ExifInterface(output).getAttribute(ExifInterface.TAG_MAKE));
            // Clears the rows between rounds; otherwise the second round's wait for one finished
            // row would pass at once on the first round's row.
            tearDown();
        }
    }

    @Test
    public void deleteOriginalRemovesTheSourcesOnceCompressed() throws Exception {
        File first = image("DCIM/Old/a.jpg", 300, Color.RED, 1000);
        File second = image("DCIM/Old/b.jpg", 300, Color.BLUE, 1001);
        CompressActivity screen = compressScreen(first, second);
        // The second toolbar switch is the one this test turns on before compressing.
        screen.getBinding().toolbar.secondSwitch.setChecked(true);
        for (FinishedCompressionInfo info : compress(screen, 2)) {
            assertTrue(new File(info.filePath).exists());
        }
        // Sources may be removed after their finished rows are written, so deletion is awaited
        // rather than asserted.
        waitUntil(() -> !first.exists() && !second.exists());
    }

    @Test
    public void aFileSizeTargetOf500kBGivesAnOutputUnder500kB() throws Exception {
        // Random noise at JPEG quality 100 compresses poorly, which makes the source larger than
        // the 500 KiB target. The fixed seed 7 gives the same file each run.
        File source = new File(Environment.getExternalStorageDirectory(), "DCIM/Big/noise.jpg");
        source.getParentFile().mkdirs();
        Bitmap noise = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        int[] pixels = new int[1200 * 1200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        noise.setPixels(pixels, 0, 1200, 0, 0, 1200, 1200);
        try (FileOutputStream out = new FileOutputStream(source)) {
            noise.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Precondition: without it, the size check below would pass without any shrinking.
        assertTrue(source.length() > 500 * 1024);
        File small = image("DCIM/Small/within.jpg", 640, 1000);
        CompressActivity screen = compressScreen(source, small);
        // Opens the resize section and picks its third tab; idling lets the size fragment apply
        // its default.
        screen.findViewById(R.id.resizeHeader).performClick();
        screen.getBinding().resize.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500 KB", screen.sizeFragment.selectedSize);

        for (FinishedCompressionInfo info : compress(screen, 2)) {
            File output = new File(info.filePath);
            // Outputs are matched to their sources by original path, since the DAO's order is not
            // relied on.
            if (info.originalFilePath.equals(small.getPath())) {
                // Already within the target: copied as it is, with its own resolution on the results.
                assertEquals(small.length(), output.length());
                assertEquals(640, info.width);
                assertEquals(640, info.height);
            } else {
                assertTrue(output.length() + " bytes", output.length() <= 500 * 1024);
            }
        }
        // The target is stored in bytes, 500 × 1024 = 512000.
        assertEquals(500 * 1024, dao.getAll().get(0).fixedSize);
    }

    @Test
    public void anEleventhImageForAFreeUserOpensThePurchaseDialog() throws Exception {
        // Eleven images, one more than the cap the assertion below expects.
        for (int i = 0; i < 11; i++) {
            image("DCIM/Many/" + i + ".jpg", 40, 1000 + i);
        }
        ImagePickerActivity picker = openPicker(11);
        for (int i = 0; i < 11; i++) {
            tap(picker, i);
        }
        // The eleventh tap is refused: the selection stays at ten, and the purchase dialog is
        // shown under the tag "TAG".
        assertEquals(10, picker.getSelectedMedia().getValue().size());
        PurchaseDialogFragment dialog = (PurchaseDialogFragment) picker.getSupportFragmentManager().findFragmentByTag("TAG");
        // As wide as an alert, 95 % of the screen, so its text can be read.
        assertTrue(dialog.requireDialog().getWindow().getDecorView().getWidth() >= 0.95 * picker.getWindow().getDecorView().getWidth());
    }

    @Test
    public void cancelLeavesTheRowsNotYetRunQueued() throws Exception {
        // Two queued photos, so cancelling leaves more than one row to check.
        CompressActivity compress = compressScreen(image("DCIM/C/a.jpg", 300, 1000), image("DCIM/C/b.jpg", 300, 1001));
        compress.findViewById(R.id.compressButton).performClick();
        waitUntil(() -> shadowOf(compress).peekNextStartedActivity() != null);
        // Hosted but not yet started, so the cancel below lands before the service handles any
        // command.
        ServiceController<ImageCompressorService> service = hostService(shadowOf(app).getNextStartedService());
        ProcessingActivity screen = launch(next(compress));
        screen.findViewById(R.id.cancelBtn).performClick();
        service.startCommand(0, 1);
        // The process count rising above zero is the signal that the service has handled its
        // command.
        waitUntil(() -> AppPrefs.getProcessCount() > 0);

        assertEquals(0, dao.getFinishedInfos().size());
        for (CompressionHistory row : dao.getAll()) {
            assertEquals(CompressionState.QUEUED, row.status);
        }
    }
}
