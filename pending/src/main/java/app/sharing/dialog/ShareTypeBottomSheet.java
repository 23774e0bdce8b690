package app.sharing.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ModalShareTypeScreenBinding;

import d.f.b.c.r.e;

/**
 * Bottom sheet offering two choices, reported through the callback given at construction.
 */
public final class ShareTypeBottomSheet extends e {

    public ModalShareTypeScreenBinding binding;
    public final ShareTypeCallback callback;

    @Override
    public View n0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters here.
        ModalShareTypeScreenBinding binding = ModalShareTypeScreenBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.j;
    }

    public ShareTypeBottomSheet(ShareTypeCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * binding must already be set by n0, or these calls throw NullPointerException.
     */
    @Override
    public void E0(View view, Bundle savedInstanceState) {
        // The close button maps to the first option and the share button to the second; the sheet
        // itself is passed on.
        binding.closeButton.setOnClickListener(v -> callback.onFirstOptionSelected(ShareTypeBottomSheet.this));
        binding.shareButton.setOnClickListener(v -> callback.onSecondOptionSelected(ShareTypeBottomSheet.this));
    }

    @Override
    public void p0() {
        super.p0();
    }

    public interface ShareTypeCallback {

        public abstract void onFirstOptionSelected(app.sharing.dialog.ShareTypeBottomSheet sheet);

        public abstract void onSecondOptionSelected(app.sharing.dialog.ShareTypeBottomSheet sheet);

    }

}
