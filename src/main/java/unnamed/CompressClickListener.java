package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;

import app.ui.binding.ProfileOptionBinding;
import app.compress.resize.ProfileRadioSelector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action codes 0 to 3 share one class; binding must be a ProfileOptionBinding and activity a
 * CompressActivity, otherwise the casts throw.
 */
public final class CompressClickListener implements View.OnClickListener {
    public final int action;
    public final Object binding;
    public final Object activity;

    public CompressClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.binding = obj;
        this.activity = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            View view2 = ((ProfileOptionBinding) this.binding).profileComponents;
            Intrinsics.checkNotNullExpressionValue(view2, "profileComponents");
            Intrinsics.checkNotNullParameter(view2, "$this$invertVisibility");
            int i2 = 8;
            // Toggles between visible (0) and gone (8); any other state, such as invisible,
            // becomes gone.
            view2.setVisibility(view2.getVisibility() == 0 ? 8 : 0);
            View view3 = ((ProfileOptionBinding) this.binding).resizeExpandIcon;
            Intrinsics.checkNotNullExpressionValue(view3, "resizeExpandIcon");
            View view4 = ((ProfileOptionBinding) this.binding).profileComponents;
            Intrinsics.checkNotNullExpressionValue(view4, "profileComponents");
            boolean z = true;
            if (view4.getVisibility() != 0) {
                z = false;
            }
            Intrinsics.checkNotNullParameter(view3, "$this$rotate");
            // Reads visibility after the toggle, so an expanded profile shows the icon upright and
            // a collapsed one turned -90 degrees.
            view3.setRotation(z ? 0.0f : -90.0f);
            ViewGroup viewGroup = ((CompressActivity) this.activity).getBinding().resize.resizeComponents;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.resize.resizeComponents");
            View view5 = ((ProfileOptionBinding) this.binding).profileComponents;
            Intrinsics.checkNotNullExpressionValue(view5, "profileComponents");
            // Keeps the resize panel and the profile panel mutually exclusive: resize is gone
            // while profile is visible and shown otherwise.
            if (!(view5.getVisibility() == 0)) {
                i2 = 0;
            }
            viewGroup.setVisibility(i2);
        } else if (i == 1) {
            ProfileRadioSelector profileSelector = ((CompressActivity) this.activity).profileSelector;
            RadioButton radioButton = ((ProfileOptionBinding) this.binding).smallRadio;
            Intrinsics.checkNotNullExpressionValue(radioButton, "smallRadio");
            // Actions 1 to 3 hand the selector the view id of the small, medium or large radio
            // button.
            profileSelector.selectProfile(radioButton.getId());
        } else if (i == 2) {
            ProfileRadioSelector profileSelector2 = ((CompressActivity) this.activity).profileSelector;
            RadioButton radioButton2 = ((ProfileOptionBinding) this.binding).mediumRadio;
            Intrinsics.checkNotNullExpressionValue(radioButton2, "mediumRadio");
            profileSelector2.selectProfile(radioButton2.getId());
        } else if (i == 3) {
            ProfileRadioSelector profileSelector3 = ((CompressActivity) this.activity).profileSelector;
            RadioButton radioButton3 = ((ProfileOptionBinding) this.binding).largeRadio;
            Intrinsics.checkNotNullExpressionValue(radioButton3, "largeRadio");
            profileSelector3.selectProfile(radioButton3.getId());
        } else {
            // Any action code outside 0 to 3 throws a NullPointerException.
            throw null;
        }
    }
}
