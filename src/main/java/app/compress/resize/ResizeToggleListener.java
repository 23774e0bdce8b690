/*
 * Click handler that collapses or expands the resize section and shows the profile section when
 * the resize section is hidden. The expand icon is rotated to match the new state.
 */
package app.compress.resize;

import android.view.View;
import android.widget.LinearLayout;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeToggleListener implements View.OnClickListener {
    public final CompressActivity activity;

    public ResizeToggleListener(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View resizeComponents = this.activity.getBinding().resize.resizeComponents;
        Intrinsics.checkNotNullExpressionValue(resizeComponents, "binding.resize.resizeComponents");
        Intrinsics.checkNotNullParameter(resizeComponents, "$this$invertVisibility");
        // Toggles between VISIBLE and GONE. An INVISIBLE section counts as not visible, so it
        // becomes VISIBLE.
        resizeComponents.setVisibility(resizeComponents.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        View expandIcon = this.activity.getBinding().resize.resizeExpandIcon;
        Intrinsics.checkNotNullExpressionValue(expandIcon, "binding.resize.resizeExpandIcon");
        // expanded is read after the toggle, so the icon follows the new state: expanded gives a
        // rotation of 0 and collapsed gives -90 degrees.
        boolean expanded = resizeComponents.getVisibility() == View.VISIBLE;
        Intrinsics.checkNotNullParameter(expandIcon, "$this$rotate");
        expandIcon.setRotation(expanded ? 0.0f : -90.0f);
        LinearLayout profileComponents = this.activity.getBinding().profiles.profileComponents;
        Intrinsics.checkNotNullExpressionValue(profileComponents, "binding.profiles.profileComponents");
        // The profile section is the inverse of the resize section. It is VISIBLE only when the
        // resize section is not VISIBLE.
        profileComponents.setVisibility(!(resizeComponents.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
    }
}
