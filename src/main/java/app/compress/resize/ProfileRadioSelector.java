package app.compress.resize;

import android.widget.RadioButton;

import app.ui.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the small, medium or large radio (the header's first, second and fourth) whose id equals
 * checkedId and unchecks the other two. An id matching none of them unchecks all three.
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
            RadioButton smallRadio = contentBinding.header.firstOptionRadio;
            Intrinsics.checkNotNullExpressionValue(smallRadio, "header.firstOptionRadio");
            ContentBinding contentBinding2 = this.binding;
            if (contentBinding2 != null) {
                RadioButton smallRadio2 = contentBinding2.header.firstOptionRadio;
                Intrinsics.checkNotNullExpressionValue(smallRadio2, "binding.header.firstOptionRadio");
                // Each radio is compared only against its own id, so the ids must be distinct for
                // exactly one radio to end up checked.
                smallRadio.setChecked(smallRadio2.getId() == checkedId);
                RadioButton mediumRadio = contentBinding.header.secondOptionRadio;
                Intrinsics.checkNotNullExpressionValue(mediumRadio, "header.secondOptionRadio");
                ContentBinding contentBinding3 = this.binding;
                if (contentBinding3 != null) {
                    RadioButton mediumRadio2 = contentBinding3.header.secondOptionRadio;
                    Intrinsics.checkNotNullExpressionValue(mediumRadio2, "binding.header.secondOptionRadio");
                    mediumRadio.setChecked(mediumRadio2.getId() == checkedId);
                    RadioButton largeRadio = contentBinding.header.fourthOptionRadio;
                    Intrinsics.checkNotNullExpressionValue(largeRadio, "header.fourthOptionRadio");
                    ContentBinding contentBinding4 = this.binding;
                    if (contentBinding4 != null) {
                        RadioButton largeRadio2 = contentBinding4.header.fourthOptionRadio;
                        Intrinsics.checkNotNullExpressionValue(largeRadio2, "binding.header.fourthOptionRadio");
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
