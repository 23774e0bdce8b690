// Replacement for the KProgressHUD dialog (com.kaopiz.kprogresshud), which can't be had here: a
// dimmed, undecorated dialog showing the layout kprogresshud_hud with the spinner of app/progress
// and a label, as this app's one caller uses it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.progress.ProgressHudColors;
import app.progress.ProgressHudIds;
import app.progress.ProgressHudLayouts;
import app.progress.SpinnerImageView;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private final ProgressDialog dialog;
    private String label;
    private float dimAmount = 0f;
    private float animationSpeed = 1f;
    private View indicator;

    public KProgressHUD(Context context) {
        this.context = context;
        this.dialog = new ProgressDialog(context);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    /**
     * The style argument is ignored and the indicator is always a spinner, while the library picks
     * the indicator view by style.
     */
    public KProgressHUD setStyle(Style style) {
        indicator = new SpinnerImageView(context);
        return this;
    }

    /**
     * The label is read only when the dialog is first created, so a label set after the first
     * show() does not change it, unlike the library, which updates the shown label.
     */
    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setAnimationSpeed(int speed) {
        animationSpeed = speed;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    private final class ProgressDialog extends Dialog {
        ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(ProgressHudLayouts.kprogresshud_hud);
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);

            GradientDrawable background = new GradientDrawable();
            background.setColor(context.getResources().getColor(ProgressHudColors.kprogresshud_default_color));
            background.setCornerRadius(Helper.dpToPixel(10, context));
            findViewById(ProgressHudIds.background).setBackground(background);

            if (indicator instanceof SpinnerImageView) {
                ((SpinnerImageView) indicator).setSpeed(animationSpeed);
            }
            ViewGroup container = findViewById(ProgressHudIds.container);
            container.addView(indicator, 0);

            TextView labelView = findViewById(ProgressHudIds.label);
            labelView.setText(label);
            labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
            findViewById(ProgressHudIds.details_label).setVisibility(View.GONE);
        }
    }
}
