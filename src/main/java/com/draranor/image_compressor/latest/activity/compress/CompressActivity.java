/*
 * Collects compress settings for the photos held in PickedImages and turns them into queued work.
 * onCreate copies the picked photos, shows their count and total size, and wires the profile,
 * resize and output cards to listeners. CompressAction.trigger runs startCompression at most once
 * per 1.5 s. startCompression reads the switches, the skip size and currentOptions, builds and
 * inserts one CompressionHistory row per photo, then starts ImageCompressorService and opens
 * ProcessingActivity. The skip-size picker and the resize tabs report back through onItemPicked,
 * onRangeChanged, onClear and onRefresh.
 */
package com.draranor.image_compressor.latest.activity.compress;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.db.AppDatabase;
import com.draranor.image_compressor.latest.activity.processing.ProcessingActivity;
import com.draranor.image_compressor.latest.service.ImageCompressorService;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.inverse.core.async.Coroutines;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.compress.resize.BaseCompressActivity;
import app.compress.resize.CompressActionListener;
import app.compress.resize.ProfileRadioSelector;
import app.compress.resize.ProfileTabConfigurator;
import app.compress.resize.QualitySeekListener;
import app.compress.resize.ResizePageListener;
import app.compress.resize.ResizeToggleListener;
import app.compress.resize.input.FileSizeCompressFragment;
import app.compress.resize.input.PercentResizeFragment;
import app.compress.resize.input.PixelResizeFragment;
import app.compress2.CompressionTaskBuilder;
import app.compression.dao.CompressionHistory;
import app.core.adapter.ScreenPagerAdapter;
import app.databinding.PickedImages;
import app.gallery.ImageItem;
import app.gallery.SelectedFile;
import app.list.ListActions;
import app.remoteconfig.AppPrefs;
import app.selection.SelectableItemModel;
import app.ui.binding.ContentBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.ProfileOptionBinding;
import app.ui.binding.SettingsItemBinding;
import kotlin.Unit;
import ui.picker.GenericListPickerFragment;
import unnamed.CompressCheckListener;
import unnamed.CompressClickListener;
import unnamed.CompressViewClickListener;

/**
 * Compress settings for the photos ImagePickerActivity left in PickedImages: a preset
 * profile (Small / Medium / Large) or a resize by pixels, percentage or file size with a quality,
 * and the output options. Compress queues one compression_history row per photo, starts the
 * compression service and opens the processing screen.
 */
public class CompressActivity extends BaseCompressActivity
        implements ListActions, GenericListPickerFragment.ItemSelectionListener {

    /**
     * Set in onCreate. OutputOptions, currentOptions and onItemPicked read views through it, so
     * they need onCreate to have run first.
     */
    public ContentBinding binding;
    public final ProfileRadioSelector profileSelector = new ProfileRadioSelector();
    public OutputOptions optionsHandler;
    /** The "Skip size less than" choice; "0 KB" is Unlimited. */
    public String skipSize = "0 KB";
    public final CompressAction compressAction = new CompressAction();

    /**
     * A copy of PickedImages.imageList taken in onCreate; startCompression copies it again before
     * building rows.
     */
    public final List<ImageItem> images = new ArrayList<>();
    /**
     * The three resize tabs, added to the pager as pixels, percentage and file size;
     * currentOptions maps the open tab index through CustomProfile in that same order.
     */
    public final PixelResizeFragment pixelFragment = new PixelResizeFragment();
    public final PercentResizeFragment percentFragment = new PercentResizeFragment();
    public final FileSizeCompressFragment sizeFragment = new FileSizeCompressFragment();
    /** "WxH" last reported by the pixel tab; -1 on a side keeps the aspect ratio. */
    public String pixelResize;

    /** The keep-EXIF and delete-original switches of the output card. */
    public final class OutputOptions {
        public boolean keepExifData() {
            return binding.toolbar.autoSwitch.isChecked();
        }

        public boolean deleteOriginal() {
            return binding.toolbar.secondSwitch.isChecked();
        }
    }

    /** Starts the compression once; taps within 1.5 s of the last one are ignored. */
    public final class CompressAction {
        /**
         * -1 marks that nothing has run yet. Only accepted taps update it, so the 1.5 s is counted
         * from the last compression started, not the last tap: taps at 10.0 s and 11.0 s start one
         * run, and a tap at 11.6 s starts another.
         */
        private long lastTrigger = -1L;

        public void trigger() {
            // elapsedRealtime is not affected by wall-clock changes, so moving the device time
            // cannot shorten or stretch the gap.
            long now = SystemClock.elapsedRealtime();
            if (lastTrigger >= 0L && now - lastTrigger < 1500L) {
                return;
            }
            lastTrigger = now;
            startCompression();
        }
    }

    public final ContentBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and the static bind below gathers its views
        // before it becomes the content view.
        binding = bind(LayoutInflater.from(this).inflate(R.layout.activity_compress, null, false));
        setContentView(binding.getRoot());
        // The radio selector works on the same binding, so it receives the binding before any
        // listener below can fire.
        profileSelector.binding = binding;
        optionsHandler = new OutputOptions();
        // PickedImages.imageList is shared state left by the picker; addAll puts its items into
        // this screen's own list, so later changes to the picker's list do not reach this one.
        images.addAll(PickedImages.imageList);
        // Sizes are summed as a long, so a selection over 2 GB still adds up. For example,
        // 1,500,000 and 500,000 bytes give 2,000,000, shown as "2 Photos, " followed by the short
        // formatted size.
        long totalSize = 0L;
        for (ImageItem image : images) {
            totalSize += image.fileSize;
        }
        ((TextView) findViewById(R.id.selectionInfo)).setText(
                images.size() + " Photos, " + Formatter.formatShortFileSize(this, totalSize));

        ProfileOptionBinding profiles = binding.profiles;
        findViewById(R.id.profileHeader).setOnClickListener(new CompressClickListener(0, profiles, this));
        profiles.smallRadio.setOnClickListener(new CompressClickListener(1, profiles, this));
        profiles.mediumRadio.setOnClickListener(new CompressClickListener(2, profiles, this));
        profiles.largeRadio.setOnClickListener(new CompressClickListener(3, profiles, this));

        OnboardingBinding resize = binding.resize;
        findViewById(R.id.resizeHeader).setOnClickListener(new ResizeToggleListener(this));
        resize.qualitySeekbar.setOnSeekChangeListener(new QualitySeekListener(this));
        // Pages are added as pixel, percent, then file size. That order decides which tab index
        // currentOptions reads, and the tabs the mediator attaches follow the same order.
        ScreenPagerAdapter pagerAdapter = new ScreenPagerAdapter(this);
        pagerAdapter.addFragment(pixelFragment);
        pagerAdapter.addFragment(percentFragment);
        pagerAdapter.addFragment(sizeFragment);
        resize.viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(resize.tabLayout, resize.viewPager, ProfileTabConfigurator.INSTANCE).attach();
        resize.viewPager.registerOnPageChangeCallback(new ResizePageListener(this));

        SettingsItemBinding output = binding.toolbar;
        findViewById(R.id.outputHeader).setOnClickListener(new CompressViewClickListener(1, output));
        output.secondaryRow.setOnClickListener(new CompressViewClickListener(0, this));
        output.autoSwitch.setOnCheckedChangeListener(new CompressCheckListener(0, this));
        output.secondSwitch.setOnCheckedChangeListener(new CompressCheckListener(1, this));

        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.menuButton.setOnClickListener(new CompressActionListener(this));
        findViewById(R.id.compressButton).setOnClickListener(new CompressActionListener(this));
    }

    /** Binds activity_compress in the order ContentBinding and its three cards take their views. */
    private static ContentBinding bind(View root) {
        // Each findViewById result goes straight into a constructor argument in the order that
        // constructor takes them. A missing id passes null here instead of failing, and the
        // failure only shows when the view is used.
        ProfileOptionBinding profiles = new ProfileOptionBinding(
                root.<CardView>findViewById(R.id.profiles),
                root.<RelativeLayout>findViewById(R.id.largeLayout),
                root.<RadioButton>findViewById(R.id.largeRadio),
                root.<RelativeLayout>findViewById(R.id.mediumLayout),
                root.<RadioButton>findViewById(R.id.mediumRadio),
                root.<LinearLayout>findViewById(R.id.profileComponents),
                root.<ImageView>findViewById(R.id.profileExpandIcon),
                root.<RelativeLayout>findViewById(R.id.profileHeader),
                root.<RelativeLayout>findViewById(R.id.smallLayout),
                root.<RadioButton>findViewById(R.id.smallRadio),
                root.<TextView>findViewById(R.id.profileTitle),
                root.<TextView>findViewById(R.id.profileHint),
                root.<TextView>findViewById(R.id.largeHint));
        OnboardingBinding resize = new OnboardingBinding(
                root.<CardView>findViewById(R.id.resize),
                root.<Barrier>findViewById(R.id.qualityBarrier),
                root.<TextView>findViewById(R.id.hint),
                root.<RelativeLayout>findViewById(R.id.qualityContainer),
                root.<IndicatorSeekBar>findViewById(R.id.qualitySeekbar),
                root.<TextView>findViewById(R.id.qualityTv),
                root.<ConstraintLayout>findViewById(R.id.resizeComponents),
                root.<ImageView>findViewById(R.id.resizeExpandIcon),
                root.<TabLayout>findViewById(R.id.tabLayout),
                root.<TextView>findViewById(R.id.resizeModeHint),
                root.<ViewPager2>findViewById(R.id.viewPager),
                root.<RelativeLayout>findViewById(R.id.resizeFooter));
        SettingsItemBinding output = new SettingsItemBinding(
                root.<CardView>findViewById(R.id.output),
                root.<SwitchCompat>findViewById(R.id.keepExifSwitch),
                root.<LinearLayout>findViewById(R.id.outputComponents),
                root.<ImageView>findViewById(R.id.outputExpandIcon),
                root.<RelativeLayout>findViewById(R.id.keepExifRow),
                root.<SwitchCompat>findViewById(R.id.deleteOriginalSwitch),
                root.<RelativeLayout>findViewById(R.id.skipSizeRow),
                root.<TextView>findViewById(R.id.skipSizeValue));
        // The root is cast to FrameLayout, so the top view of activity_compress has to be one.
        return new ContentBinding((FrameLayout) root,
                root.<ImageButton>findViewById(R.id.backButton),
                root.<ImageButton>findViewById(R.id.menuButton),
                root.<FrameLayout>findViewById(R.id.toolbarBar),
                output, profiles,
                root.<LinearLayout>findViewById(R.id.container),
                resize,
                root.<NestedScrollView>findViewById(R.id.scrollView));
    }

    /** The options of the open panel: the chosen profile, or the resize tab with the quality. */
    public final CompressionTaskBuilder.CompressionOptions currentOptions() {
        // The open card decides the mode. If the profile choices are visible, the preset is used;
        // otherwise the resize tab and quality are used, whatever was chosen in the closed card.
        CompressionTaskBuilder.CompressionOptions options = new CompressionTaskBuilder.CompressionOptions();
        CompressMode mode = binding.profiles.profileComponents.getVisibility() == View.VISIBLE
                ? CompressMode.MODE_PROFILE : CompressMode.MODE_CUSTOM;
        if (mode == CompressMode.MODE_PROFILE) {
            // Radios are checked from largest to smallest and Small is the fallback, so with no
            // radio checked the Small preset applies: quality 50 at 33%.
            FixedProfiles profile = binding.profiles.largeRadio.isChecked() ? FixedProfiles.LARGE
                    : binding.profiles.mediumRadio.isChecked() ? FixedProfiles.MEDIUM : FixedProfiles.SMALL;
            switch (profile) {
                case LARGE:
                    options.quality = 85;
                    options.resize = "75%";
                    break;
                case MEDIUM:
                    options.quality = 70;
                    options.resize = "50%";
                    break;
                default:
                    options.quality = 50;
                    options.resize = "33%";
                    break;
            }
            return options;
        }
        // Custom quality is the seek bar's current progress, whichever resize tab is open.
        options.quality = binding.resize.qualitySeekbar.getProgress();
        // The pager index is used as a CustomProfile ordinal, so the tab order set in onCreate and
        // the enum order must stay the same; an index past the end of the enum throws.
        switch (CustomProfile.values()[binding.resize.viewPager.getCurrentItem()]) {
            case PIXEL_MODE:
                // The size last reported through onRangeChanged takes priority. Until the tab
                // reports one, the fragment's own width and height are joined as "WxH", for
                // example 800 and 600 give "800x600".
                options.resize = pixelResize != null ? pixelResize : pixelFragment.width + "x" + pixelFragment.height;
                break;
            case PERCENTAGE_MODE:
                // Before the percent tab has built its view, its binding is null and 100 is used.
                // A progress of 0 is raised to 1, giving "1%".
                int percent = percentFragment.binding != null ? percentFragment.binding.seekBar.getProgress() : 100;
                options.resize = Math.max(1, percent) + "%";
                break;
            default:
                // File-size mode sets targetSize instead of resize.
                options.targetSize = sizeFragment.selectedSize;
                break;
        }
        return options;
    }

    /** "100 KB" or "1.5 MB" in bytes; "0 KB" (Unlimited) is 0. */
    public static long sizeInBytes(String size) {
        // The text is split on a single space into a number and a unit, and any unit other than
        // "mb" in any letter case is read as kilobytes. For example, "100 KB" gives 100 × 1024 =
        // 102400 and "1.5 MB" gives 1.5 × 1024 × 1024 = 1572864; a number with no unit counts as
        // KB.
        String[] parts = size.trim().split(" ");
        double value = Double.parseDouble(parts[0]);
        boolean megabytes = parts.length > 1 && parts[1].toLowerCase(Locale.US).equals("mb");
        // The cast drops any fraction of a byte, so "1.3 KB" works out to 1331.2 and becomes 1331.
        return (long) (value * 1024.0 * (megabytes ? 1024.0 : 1.0));
    }

    /** Queues one row per photo, then starts the service and opens the processing screen. */
    public final void startCompression() {
        // Everything the rows need from the views is read here, and the photo list is copied,
        // before the work block below runs; that block then uses only these captured values.
        boolean keepExifData = optionsHandler.keepExifData();
        boolean deleteOriginal = optionsHandler.deleteOriginal();
        long skipSizeLessThan = sizeInBytes(skipSize);
        List<ImageItem> selection = new ArrayList<>(images);
        CompressionTaskBuilder.CompressionOptions chosen = currentOptions();
        // The first block builds and inserts the rows and returns null. The second block runs with
        // that result, so the service and the processing screen start after the insert.
        Coroutines.INSTANCE.ioThenMain((scope, continuation) -> {
            List<CompressionHistory> rows = new ArrayList<>();
            for (ImageItem image : selection) {
                SelectedFile file = new SelectedFile(image.fileUri, image.filePath, image.width, image.height, (int) image.fileSize);
                // generateInfo rewrites the options' resize for each photo, so each gets a copy.
                CompressionTaskBuilder.CompressionOptions options = new CompressionTaskBuilder.CompressionOptions();
                options.quality = chosen.quality;
                options.resize = chosen.resize;
                options.targetSize = chosen.targetSize;
                // generateInfo builds the row from this photo and its own options copy; the fields
                // set after it are the ones shared by every photo of this run.
                CompressionHistory row = new CompressionTaskBuilder().generateInfo(getApplicationContext(), options, file);
                row.fileName = image.fileName;
                row.keepExifData = keepExifData;
                row.deleteOriginal = deleteOriginal;
                row.skipSizeLessThan = skipSizeLessThan;
                rows.add(row);
            }
            // All rows go in with a single insert call, and only then is the process flagged
            // active in AppPrefs.
            AppDatabase.Companion.getInstance(getApplicationContext()).dao()
                    .insertCompressionModels(rows.toArray(new CompressionHistory[0]));
            AppPrefs.setProcessActive(true);
            return null;
        }, result -> {
            // The service is started here before ProcessingActivity opens; the processing screen
            // starts it again and binds to it.
            ContextCompat.startForegroundService(this, new Intent(this, ImageCompressorService.class));
            startActivity(new Intent(this, ProcessingActivity.class));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onItemPicked(SelectableItemModel item, String tag) {
        // Only a pick made with the skip_size tag changes the skip size; picks with any other tag
        // are ignored.
        if ("skip_size".equals(tag)) {
            // Unlimited is stored as "0 KB" so that sizeInBytes gives 0. Any other title is kept
            // as it is and must read as a number and a unit, such as "500 KB". The summary shows
            // the title the user saw.
            skipSize = "Unlimited".equals(item.title) ? "0 KB" : item.title;
            binding.toolbar.summaryText.setText(item.title);
        }
    }

    /** The pixel tab reports its width and height; -1 keeps the aspect ratio on that side. */
    @Override
    public void onRangeChanged(int width, int height) {
        // Kept as text, so 1024 and -1 give "1024x-1"; from then on currentOptions prefers it over
        // the fragment's own width and height.
        pixelResize = width + "x" + height;
    }

    /** The pixel tab's keep-aspect switch; its new size follows through onRangeChanged. */
    @Override
    public void setLoading(boolean loading) {
    }

    /** The percent seek bar is held: the pager stops swiping until it is let go. */
    @Override
    public void onClear() {
        // With user input off, a horizontal drag on the seek bar cannot swipe the pager to another
        // tab; onRefresh turns swiping back on.
        binding.resize.viewPager.setUserInputEnabled(false);
    }

    @Override
    public void onRefresh() {
        binding.resize.viewPager.setUserInputEnabled(true);
    }
}
