/*
 * Row adapter for the picker sheet. Each row shows a selectable item's title, shows an icon only
 * on the selected item, and reports a click to the owning fragment. Rows come from the inherited
 * item list and the inflate function passed in.
 */
package ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.selection.SelectableItemModel;
import app.ui.binding.ItemHeaderBinding;

import kotlin.jvm.functions.Function3;

import ui.media.BindingListAdapter;

public final class GenericListAdapter extends BindingListAdapter<SelectableItemModel, ItemHeaderBinding>
{
    public final GenericListPickerFragment fragment;
    
    public GenericListAdapter(final GenericListPickerFragment fragment, final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ItemHeaderBinding> inflate) {
        super(inflate);
        this.fragment = fragment;
    }

    @Override
    protected void bind(final ItemHeaderBinding binding, final SelectableItemModel item) {
        binding.title.setText(item.title);
        // The icon shows only on the selected item.
        binding.icon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        binding.itemLayout.setOnClickListener(new ItemClickListener(this, item));
    }
}
