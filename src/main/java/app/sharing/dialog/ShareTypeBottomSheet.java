/*
 * Shows a bottom sheet with close and share buttons and passes each tap, together with the sheet
 * itself, to the callback given at construction. onCreateView inflates the layout and stores the
 * binding, which onViewCreated then uses to wire the two buttons. No code here dismisses the
 * sheet; the callback receives the sheet and can do so.
 */
package app.sharing.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ModalShareTypeBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ShareTypeBottomSheet extends BottomSheetDialogFragment {

    public ModalShareTypeBinding binding;
    public final ShareTypeCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ModalShareTypeBinding binding = ModalShareTypeBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    public ShareTypeBottomSheet(ShareTypeCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * binding must already be set by onCreateView, or these calls throw NullPointerException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // closeButton maps to onFirstOptionSelected and shareButton to onSecondOptionSelected.
        // Each call passes this sheet to the callback.
        binding.closeButton.setOnClickListener(v -> callback.onFirstOptionSelected(ShareTypeBottomSheet.this));
        binding.shareButton.setOnClickListener(v -> callback.onSecondOptionSelected(ShareTypeBottomSheet.this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One method for each button, and each receives the sheet that was tapped.
     */
    public interface ShareTypeCallback {

        public abstract void onFirstOptionSelected(app.sharing.dialog.ShareTypeBottomSheet sheet);

        public abstract void onSecondOptionSelected(app.sharing.dialog.ShareTypeBottomSheet sheet);

    }

}
