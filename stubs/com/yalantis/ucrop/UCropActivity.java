// Replacement for uCrop's crop screen (com.yalantis.ucrop), which can't be had here, written from
// this app's use: it shows the input image framed at the chosen aspect ratio, one button per ratio
// from the extras (the default one chosen) and a Crop button. Cropping cuts the largest centred
// area of that ratio from the image, writes it as JPEG to the output Uri and hands the result to
// setResultUri, or the error to setResultError. While it works, showLoader(true) is called and
// mBlockingView takes the touches.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends AppCompatActivity {
    protected boolean mShowLoader;
    protected View mBlockingView;
    private Uri inputUri;
    private Uri outputUri;
    private ArrayList<AspectRatio> ratios;
    private int selected;
    private ImageView imageView;
    private Bitmap source;
    private int frameColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ratios = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        if (ratios == null || ratios.isEmpty()) {
            ratios = new ArrayList<>();
            // With no ratio extras this falls back to one full-image ratio, while the library
            // offers its own default list of several ratios.
            ratios.add(new AspectRatio("Original", 0f, 0f));
        }
        selected = Math.max(0, Math.min(intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0), ratios.size() - 1));
        frameColor = intent.getIntExtra(UCrop.Options.EXTRA_CROP_FRAME_COLOR, Color.WHITE);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, Color.BLACK));
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        column.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        for (int i = 0; i < ratios.size(); i++) {
            Button button = new Button(this);
            button.setText(ratios.get(i).getAspectRatioTitle());
            final int index = i;
            button.setOnClickListener(v -> {
                selected = index;
                showFrame();
            });
            buttons.addView(button);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scroll.addView(buttons);
        column.addView(scroll);
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> cropAndSaveImage());
        column.addView(crop);

        FrameLayout root = new FrameLayout(this);
        root.addView(column);
        mBlockingView = new View(this);
        mBlockingView.setClickable(false);
        root.addView(mBlockingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);

        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        if (source == null) {
            setResultError(new IllegalArgumentException("Cannot read the image " + inputUri));
            return;
        }
        showFrame();
    }

    /** The area of the source that the selected ratio keeps: the largest centred one. */
    private Rect cropArea() {
        AspectRatio ratio = ratios.get(selected);
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratio.getAspectRatioX() <= 0 || ratio.getAspectRatioY() <= 0) {
            return new Rect(0, 0, width, height);
        }
        float wanted = ratio.getAspectRatioX() / ratio.getAspectRatioY();
        int cropWidth = width;
        int cropHeight = Math.round(width / wanted);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * wanted);
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    private void showFrame() {
        Rect area = cropArea();
        imageView.setImageBitmap(Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height()));
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(2, source.getWidth() / 200), frameColor);
        imageView.setForeground(new LayerDrawable(new GradientDrawable[]{frame}));
    }

    protected void cropAndSaveImage() {
        mShowLoader = true;
        mBlockingView.setClickable(true);
        supportInvalidateOptionsMenu();
        showLoader(true);
        Rect area = cropArea();
        AspectRatio ratio = ratios.get(selected);
        float resultRatio = ratio.getAspectRatioY() > 0 ? ratio.getAspectRatioX() / ratio.getAspectRatioY() : area.width() / (float) area.height();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Bitmap cropped = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
                try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                    if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        throw new IllegalStateException("Cannot write " + outputUri);
                    }
                }
                main.post(() -> setResultUri(outputUri, resultRatio, area.left, area.top, area.width(), area.height()));
            } catch (Exception e) {
                main.post(() -> setResultError(e));
            }
        }).start();
    }

    /** Called with true when cropping starts; a subclass shows its progress here. */
    protected void showLoader(boolean show) {
    }

    /**
     * Only the output Uri goes into the result here and the other arguments are ignored, while the
     * library also returns the aspect ratio, offsets and size as extras. This also calls finish(),
     * which the library leaves to its caller.
     */
    protected void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, uri));
        finish();
    }

    /**
     * This also finishes, while in the library the caller calls finish() after setResultError. So
     * an override that skips super leaves this screen open.
     */
    protected void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
        finish();
    }
}
