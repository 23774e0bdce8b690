package app.compress.resize;

import android.widget.RadioButton;

import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the small, medium or large radio whose id equals checkedId and unchecks the other two. An
 * id matching none of them unchecks all three.
 */
public final class ProfileRadioSelector {
    public ContentBinding binding;

    /**
     * binding must be set before this is called. If it is null, the method throws before changing
     * any radio.
     */
    public final void selectProfile(int checkedId) {
        ContentBinding contentBinding = this.binding;
        if (contentBinding != null) {
            RadioButton smallRadio = contentBinding.profiles.smallRadio;
            Intrinsics.checkNotNullExpressionValue(smallRadio, "profiles.smallRadio");
            ContentBinding contentBinding2 = this.binding;
            if (contentBinding2 != null) {
                RadioButton smallRadio2 = contentBinding2.profiles.smallRadio;
                Intrinsics.checkNotNullExpressionValue(smallRadio2, "binding.profiles.smallRadio");
                // Each radio is compared only against its own id, so the ids must be distinct for
                // exactly one radio to end up checked.
                smallRadio.setChecked(smallRadio2.getId() == checkedId);
                RadioButton mediumRadio = contentBinding.profiles.mediumRadio;
                Intrinsics.checkNotNullExpressionValue(mediumRadio, "profiles.mediumRadio");
                ContentBinding contentBinding3 = this.binding;
                if (contentBinding3 != null) {
                    RadioButton mediumRadio2 = contentBinding3.profiles.mediumRadio;
                    Intrinsics.checkNotNullExpressionValue(mediumRadio2, "binding.profiles.mediumRadio");
                    mediumRadio.setChecked(mediumRadio2.getId() == checkedId);
                    RadioButton largeRadio = contentBinding.profiles.largeRadio;
                    Intrinsics.checkNotNullExpressionValue(largeRadio, "profiles.largeRadio");
                    ContentBinding contentBinding4 = this.binding;
                    if (contentBinding4 != null) {
                        RadioButton largeRadio2 = contentBinding4.profiles.largeRadio;
                        Intrinsics.checkNotNullExpressionValue(largeRadio2, "binding.profiles.largeRadio");
                        largeRadio.setChecked(largeRadio2.getId() == checkedId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
