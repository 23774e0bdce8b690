/*
 * Handles clicks on a compression profile options panel, with the action code choosing which
 * control the listener serves. Action 0 expands or collapses the profile panel, turns its expand
 * icon to match and shows the activity's resize section only while the panel is hidden, so the two
 * never show together. Actions 1 to 3 pass the id of the small, medium or large radio button to
 * the activity's profileSelector. binding must be a ProfileOptionBinding and activity a
 * CompressActivity; any other action code throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;

import app.ui.binding.ProfileOptionBinding;
import app.compress.resize.ProfileRadioSelector;

import kotlin.jvm.internal.Intrinsics;

public final class CompressClickListener implements View.OnClickListener {
    public final int action;
    public final Object binding;
    public final Object activity;

    /**
     * binding and activity are cast only on each click, so a wrong type fails there rather than
     * here.
     */
    public CompressClickListener(int action, Object binding, Object activity) {
        this.action = action;
        this.binding = binding;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            View profileComponents = ((ProfileOptionBinding) this.binding).profileComponents;
            Intrinsics.checkNotNullExpressionValue(profileComponents, "profileComponents");
            Intrinsics.checkNotNullParameter(profileComponents, "$this$invertVisibility");
            // The resize section stays gone unless the profile panel ends up hidden after the
            // toggle.
            int resizeVisibility = View.GONE;
            // Toggles between visible and gone; any other state, such as invisible,
            // becomes gone.
            profileComponents.setVisibility(profileComponents.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            View expandIcon = ((ProfileOptionBinding) this.binding).resizeExpandIcon;
            Intrinsics.checkNotNullExpressionValue(expandIcon, "resizeExpandIcon");
            View profileComponentsAfterToggle = ((ProfileOptionBinding) this.binding).profileComponents;
            Intrinsics.checkNotNullExpressionValue(profileComponentsAfterToggle, "profileComponents");
            // Read after the toggle, so expanded describes the new state: a visible panel that
            // this click collapsed gives expanded false.
            boolean expanded = true;
            if (profileComponentsAfterToggle.getVisibility() != View.VISIBLE) {
                expanded = false;
            }
            Intrinsics.checkNotNullParameter(expandIcon, "$this$rotate");
            // Example: a collapsed panel opened by this click gives rotation 0, and closing it
            // again gives -90.
            expandIcon.setRotation(expanded ? 0.0f : -90.0f);
            ViewGroup viewGroup = ((CompressActivity) this.activity).getBinding().resize.resizeComponents;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.resize.resizeComponents");
            View profilePanel = ((ProfileOptionBinding) this.binding).profileComponents;
            Intrinsics.checkNotNullExpressionValue(profilePanel, "profileComponents");
            // A hidden panel after the toggle makes the resize section VISIBLE; a shown panel
            // keeps it GONE.
            if (!(profilePanel.getVisibility() == View.VISIBLE)) {
                resizeVisibility = View.VISIBLE;
            }
            viewGroup.setVisibility(resizeVisibility);
        } else if (action == 1) {
            // The radio button id is what selectProfile takes; the three branches differ only in
            // which button they read.
            ProfileRadioSelector profileSelector = ((CompressActivity) this.activity).profileSelector;
            RadioButton radioButton = ((ProfileOptionBinding) this.binding).smallRadio;
            Intrinsics.checkNotNullExpressionValue(radioButton, "smallRadio");
            profileSelector.selectProfile(radioButton.getId());
        } else if (action == 2) {
            ProfileRadioSelector profileSelector = ((CompressActivity) this.activity).profileSelector;
            RadioButton radioButton = ((ProfileOptionBinding) this.binding).mediumRadio;
            Intrinsics.checkNotNullExpressionValue(radioButton, "mediumRadio");
            profileSelector.selectProfile(radioButton.getId());
        } else if (action == 3) {
            ProfileRadioSelector profileSelector = ((CompressActivity) this.activity).profileSelector;
            RadioButton radioButton = ((ProfileOptionBinding) this.binding).largeRadio;
            Intrinsics.checkNotNullExpressionValue(radioButton, "largeRadio");
            profileSelector.selectProfile(radioButton.getId());
        } else {
            throw null;
        }
    }
}
