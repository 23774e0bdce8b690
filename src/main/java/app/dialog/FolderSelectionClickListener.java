package app.dialog;

import android.view.View;

import com.draranor.image_compressor.latest.presentation.dialog.FolderListSelectionBottomSheet;
import com.draranor.image_compressor.latest.presentation.dialog.SelectableModel;

/**
 * Click handler for one row, holding the row's sheet and model.
 */
public final class FolderSelectionClickListener implements View.OnClickListener {

    public final FolderListSelectionBottomSheet holder;
    public final SelectableModel model;

    @Override
    public final void onClick(View it) {
        // The listener is optional; the sheet is dismissed after it either way.
        FolderListSelectionBottomSheet.SelectionListener listener = this.holder.getListener();
        if (listener != null) {
            listener.onItemSelected(this.model);
        }

        this.holder.dismiss();
    }

    public FolderSelectionClickListener(FolderListSelectionBottomSheet holder, SelectableModel model) {
        this.holder = holder;
        this.model = model;
    }
}
