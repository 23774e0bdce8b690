package app.dialog;

import android.view.View;

import com.draranor.image_compressor.latest.presentation.dialog.FolderListSelectionBottomSheet;
import com.draranor.image_compressor.latest.presentation.dialog.FolderListSelectionBottomSheet$ViewHolder;
import com.draranor.image_compressor.latest.presentation.dialog.SelectableModel;

/**
 * Click handler for one row, holding that row's holder and model.
 */
public final class FolderSelectionClickListener implements View.OnClickListener {

    public final FolderListSelectionBottomSheet$ViewHolder holder;
    public final SelectableModel model;

    @Override
    public final void onClick(View it) {
        // The listener is optional; b1 on the owning sheet runs after it either way.
        FolderListSelectionBottomSheet.SelectionListener listener = this.holder.this$0.listener;
        if (listener != null) {
            listener.onItemSelected(this.model);
        }

        this.holder.this$0.b1();
    }

    public FolderSelectionClickListener(FolderListSelectionBottomSheet$ViewHolder holder, SelectableModel model) {
        this.holder = holder;
        this.model = model;
    }
}
