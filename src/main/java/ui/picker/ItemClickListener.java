/*
 * Click handler for a picker row. It passes the row's item and the fragment's tag to the
 * fragment's listener when one was found, then dismisses the sheet. The sheet closes even when
 * there is no listener.
 */
package ui.picker;

import android.view.View;

import app.selection.SelectableItemModel;

public final class ItemClickListener implements View.OnClickListener {
    public final GenericListAdapter adapter;
    public final SelectableItemModel item;
    
    @Override
    public final void onClick(final View view) {
        final GenericListPickerFragment fragment = this.adapter.fragment;
        final GenericListPickerFragment.ItemSelectionListener listener = fragment.listener;
        if (listener != null) {
            listener.onItemPicked(this.item, fragment.getTag());
        }
        this.adapter.fragment.dismiss();
    }
    
    public ItemClickListener(final GenericListAdapter adapter, final SelectableItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
