/*
 * Bottom-sheet dialog that lists selectable items under a title and reports the one tapped.
 * newInstance stores the title and the items in the arguments. onCreateView inflates the binding,
 * and onViewCreated reads the arguments back, fills a GenericListAdapter and attaches it. onAttach
 * takes the listener from the parent fragment, or failing that from the host activity.
 * ItemClickListener later calls the listener with this fragment's tag and dismisses the sheet.
 */
package ui.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectableItemModel;
import app.ui.binding.GenericListPickerBinding;

import com.alyaanah.image_compressor.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.draranor.image_compressor.latest.activity.dialog.ItemSelectableListInflater;

import java.util.ArrayList;

public final class GenericListPickerFragment extends BottomSheetDialogFragment {

    public GenericListPickerBinding binding;
    public ItemSelectionListener listener;

    public static GenericListPickerFragment newInstance(
            String title, ArrayList<SelectableItemModel> items
            ) {
        GenericListPickerFragment fragment = new GenericListPickerFragment();
        Bundle bundle = new Bundle();
        // Arguments are kept when the fragment is recreated. The list goes in as Serializable, so
        // its items must be serializable for the bundle to be saved.
        bundle.putSerializable("items", items);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ArrayList<SelectableItemModel> itemList = null;
        Bundle args = getArguments();
        if (args != null) {
            Object objItemList = args.getSerializable("items");
            // A missing key or a value that is not an ArrayList leaves itemList null, and the
            // sheet then shows no rows. The element cast is unchecked.
            itemList = objItemList instanceof ArrayList ? (ArrayList<SelectableItemModel>) objItemList : null;
        }
        // Falls back to "Select option" when there are no arguments or the title is null.
        binding.title.setText(
                (args != null ? args.getString("title") : null) != null ?
                        args.getString("title") : "Select option");
        RecyclerView rvItems = binding.recyclerView;
        // This relies on the binding from onCreateView, which runs before this method.
        GenericListAdapter adapter = new GenericListAdapter(this, ItemSelectableListInflater.INSTANCE);
        if (itemList != null) {
            adapter.items.clear();
            adapter.items.addAll(itemList);
            adapter.notifyDataSetChanged();
        }
        rvItems.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The parent fragment takes precedence over the activity. When neither implements the
        // interface, listener keeps its earlier value, which is null on a new fragment. Picks then
        // go unreported, although the sheet still closes.
        if (getParentFragment() instanceof ItemSelectionListener) {
            listener = getParentFragment() instanceof ItemSelectionListener ? (ItemSelectionListener) getParentFragment() : null;
        } else if (getActivity() instanceof ItemSelectionListener) {
            listener = getActivity() instanceof ItemSelectionListener
                    ? (ItemSelectionListener) getActivity() : null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False leaves attaching the root to the dialog.
        binding = GenericListPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface ItemSelectionListener {
        /**
         * Receives the picked item with the tag the sheet was shown under, so one listener can
         * tell several pickers apart.
         */
        void onItemPicked(SelectableItemModel item, String tag);
    }


}
