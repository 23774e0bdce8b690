/*
 * Keeps the three profile radio buttons mutually exclusive: selectProfile checks the button whose
 * id equals checkedId and unchecks the other two. binding must be assigned before the call.
 */
package app.compress.resize;

import android.widget.RadioButton;

import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRadioSelector {
    public ContentBinding binding;

    public final void selectProfile(int checkedId) {
        ContentBinding contentBinding = this.binding;
        if (contentBinding != null) {
            RadioButton smallRadio = contentBinding.profiles.smallRadio;
            Intrinsics.checkNotNullExpressionValue(smallRadio, "profiles.smallRadio");
            // Each button is set from its own id comparison, so a checkedId that matches none of
            // the three leaves all of them unchecked.
            smallRadio.setChecked(smallRadio.getId() == checkedId);
            RadioButton mediumRadio = contentBinding.profiles.mediumRadio;
            Intrinsics.checkNotNullExpressionValue(mediumRadio, "profiles.mediumRadio");
            mediumRadio.setChecked(mediumRadio.getId() == checkedId);
            RadioButton largeRadio = contentBinding.profiles.largeRadio;
            Intrinsics.checkNotNullExpressionValue(largeRadio, "profiles.largeRadio");
            largeRadio.setChecked(largeRadio.getId() == checkedId);
            return;
        }
        // Reached only when binding was never set. The intrinsic throws, so the trailing throw
        // null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
