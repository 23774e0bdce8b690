/*
 * Maps this module's layout resources and root view tags to their binding classes, so the data
 * binding library can create a binding for an inflated view. getDataBinder turns a layout id into
 * a small internal number through layoutIdLookup. That number picks a switch case, which checks
 * the root view's tag and constructs the matching binding. getLayoutId goes the other way, from a
 * tag string to a layout resource, and convertBrIdToString names variable ids. The layout table,
 * the switch cases and the tag table must list the same layouts with the same tag strings.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;

import app.ui.binding.ItemPurchaseLayoutBinding;
import app.ui.binding.TestPurchaseBinding;
import app.ui.binding.RadioItemBindingImpl;
import app.ui.binding.ProcessingBindingImpl;
import app.ui.binding.PurchaseDialogBindingImpl;
import app.ui.binding.ItemImageBinding;
import app.ui.binding.PurchaseScreenBinding;
import app.ui.binding.QualityOptionsBinding;
import app.ui.binding.ImageListScreenBinding;
import app.ui.binding.FolderItemBindingImpl;
import app.ui.binding.ItemCheckBinding;
import app.ui.binding.ItemOutputListBindingImpl;
import app.ui.binding.PurchaseFeatureItemBinding;
import app.ui.binding.InputFormBindingImpl;
import app.ui.binding.ResolutionDialogBinding;
import app.ui.binding.FolderListBinding;
import app.ui.binding.PreviewImageBindingImpl;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.CompressScreenBindingImpl;
import app.ui.binding.FrameBinding;
import app.ui.binding.ImagePickerBinding;
import app.ui.binding.ImageSelectionScreenBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.ModalShareTypeBindingImpl;
import app.ui.binding.CompressionResultBinding;
import app.ui.binding.ProcessingLayoutBindingImpl;
import app.ui.binding.ResultBindingImpl;
import app.ui.binding.CompressSizeOptionsBinding;
import app.ui.binding.SubLayoutResQualityProfileBinding;
import app.ui.binding.SmallProfileBindingImpl;
import app.core.SampleDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts not listed here resolve to null or 0, which marks them as not handled by this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resources to the internal ids used when creating bindings
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(30);

    static {
        // Internal ids run from 1 to 30 in the same order as the switch cases below; 0 is never
        // used because it is the miss value.
        layoutIdLookup.put(R.layout.dialog_file_size_input, 1);
        layoutIdLookup.put(R.layout.dialog_resolution_input, 2);
        layoutIdLookup.put(R.layout.fragment_folder_list, 3);
        layoutIdLookup.put(R.layout.fragment_full_screen_preview, 4);
        layoutIdLookup.put(R.layout.fragment_home_screen, 5);
        layoutIdLookup.put(R.layout.fragment_image_compressor_screen, 6);
        layoutIdLookup.put(R.layout.fragment_image_cropper, 7);
        layoutIdLookup.put(R.layout.fragment_image_picker, 8);
        layoutIdLookup.put(R.layout.fragment_image_selection_screen, 9);
        layoutIdLookup.put(R.layout.fragment_processing_screen, 10);
        layoutIdLookup.put(R.layout.fragment_purchase_dialog, 11);
        layoutIdLookup.put(R.layout.fragment_purchase_screen, 12);
        layoutIdLookup.put(R.layout.fragment_quality_input, 13);
        layoutIdLookup.put(R.layout.fragment_selected_image_list_screen, 14);
        layoutIdLookup.put(R.layout.item_folder_list, 15);
        layoutIdLookup.put(R.layout.item_image_list, 16);
        layoutIdLookup.put(R.layout.item_output_list, 17);
        layoutIdLookup.put(R.layout.item_purchase_feature, 18);
        layoutIdLookup.put(R.layout.item_purchase_layout, 19);
        layoutIdLookup.put(R.layout.item_radio_options, 20);
        layoutIdLookup.put(R.layout.item_success_list, 21);
        layoutIdLookup.put(R.layout.layout_empty_state, 22);
        layoutIdLookup.put(R.layout.modal_share_type_screen, 23);
        layoutIdLookup.put(R.layout.preview_screen_fragment, 24);
        layoutIdLookup.put(R.layout.processing_layout, 25);
        layoutIdLookup.put(R.layout.processing_success_layout, 26);
        layoutIdLookup.put(R.layout.sub_layout_fixed_profile, 27);
        layoutIdLookup.put(R.layout.sub_layout_res_quality_profile, 28);
        layoutIdLookup.put(R.layout.sub_layout_small_profile, 29);
        // A new layout needs an entry here, a case in getDataBinder and a tag string in
        // InnerLayoutIdLookup.
        layoutIdLookup.put(R.layout.testpurchase, 30);
    }

    /**
     * Lists the mappers this one depends on: the library's base adapters mapper and
     * SampleDataBinderMapper. A new list is built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        List<DataBinderMapper> dataBinderMappers = new ArrayList<>(2);
        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMappers.add(new SampleDataBinderMapper());
        return dataBinderMappers;
    }

    /**
     * Builds the binding for a single-root layout. Example: R.layout.fragment_home_screen looks up
     * internal id 5, and case 5 sees tag "layout/fragment_home_screen_0" and returns a new
     * HomeBindingImpl. The same layout with any other tag throws IllegalArgumentException, and a
     * layout not in the table returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for unlisted layouts, so only mapped layouts pass the check
        // below.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // Bindings are matched by the root view's tag, so an untagged root of a mapped layout
            // is an error rather than a miss.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so the final return is reached only
            // for unmapped layouts.
            switch(localizedLayoutId) {
                // Binding class names do not follow layout names (dialog_file_size_input gives
                // InputFormBindingImpl), so each case keeps its own pairing as written.
                case  1: {
                    // Calling equals on the constant also covers tags that are not Strings: they
                    // fail the match and reach the throw.
                    if ("layout/dialog_file_size_input_0".equals(tag)) {
                        return new InputFormBindingImpl(component, view);
                    }
                    // The message quotes the received tag, which shows the mismatch next to the
                    // expected layout name.
                    throw new IllegalArgumentException("The tag for dialog_file_size_input is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_resolution_input_0".equals(tag)) {
                        return new ResolutionDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_resolution_input is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_folder_list_0".equals(tag)) {
                        return new FolderListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_folder_list is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_full_screen_preview_0".equals(tag)) {
                        return new PreviewImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_full_screen_preview is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_home_screen_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_image_compressor_screen_0".equals(tag)) {
                        return new CompressScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_compressor_screen is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_image_cropper_0".equals(tag)) {
                        return new FrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_cropper is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_image_picker_0".equals(tag)) {
                        return new ImagePickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_picker is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_image_selection_screen_0".equals(tag)) {
                        return new ImageSelectionScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_selection_screen is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_processing_screen_0".equals(tag)) {
                        return new ProcessingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_processing_screen is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_purchase_dialog_0".equals(tag)) {
                        return new PurchaseDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_purchase_dialog is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_purchase_screen_0".equals(tag)) {
                        return new PurchaseScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_purchase_screen is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_quality_input_0".equals(tag)) {
                        return new QualityOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quality_input is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_selected_image_list_screen_0".equals(tag)) {
                        return new ImageListScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_selected_image_list_screen is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_folder_list_0".equals(tag)) {
                        return new FolderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_folder_list is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_image_list_0".equals(tag)) {
                        return new ItemCheckBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_list is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/item_output_list_0".equals(tag)) {
                        return new ItemOutputListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_output_list is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/item_purchase_feature_0".equals(tag)) {
                        return new PurchaseFeatureItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_purchase_feature is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/item_purchase_layout_0".equals(tag)) {
                        return new ItemPurchaseLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_purchase_layout is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_radio_options_0".equals(tag)) {
                        return new RadioItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_radio_options is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/item_success_list_0".equals(tag)) {
                        return new ItemImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_success_list is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/layout_empty_state_0".equals(tag)) {
                        return new EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/modal_share_type_screen_0".equals(tag)) {
                        return new ModalShareTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for modal_share_type_screen is invalid. Received: " + tag);
                }
                // preview_screen_fragment is bound to CompressionResultBinding, while
                // fragment_full_screen_preview in case 4 is bound to PreviewImageBindingImpl.
                case  24: {
                    if ("layout/preview_screen_fragment_0".equals(tag)) {
                        return new CompressionResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preview_screen_fragment is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/processing_layout_0".equals(tag)) {
                        return new ProcessingLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for processing_layout is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/processing_success_layout_0".equals(tag)) {
                        return new ResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for processing_success_layout is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/sub_layout_fixed_profile_0".equals(tag)) {
                        return new CompressSizeOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sub_layout_fixed_profile is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/sub_layout_res_quality_profile_0".equals(tag)) {
                        return new SubLayoutResQualityProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sub_layout_res_quality_profile is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/sub_layout_small_profile_0".equals(tag)) {
                        return new SmallProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sub_layout_small_profile is invalid. Received: " + tag);
                }
                // Case 30 is the last internal id; a case added after it needs the matching put in
                // layoutIdLookup.
                case  30: {
                    if ("layout/testpurchase_0".equals(tag)) {
                        return new TestPurchaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for testpurchase is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout is not in layoutIdLookup; null tells the caller that this
        // mapper does not own the layout.
        return null;
    }

    /**
     * Multi-root variant. It returns null for a null or empty array, and for a mapped layout it
     * requires only that the first view carries a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        // Only the tag of the view at index 0 is checked; later views are not inspected.
        if(layoutIdLookup.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this variant never returns a binding.
        return null;
    }
    /** Finds the layout resource for a root tag such as "layout/fragment_home_screen_0"; 0 if unknown. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reading InnerLayoutIdLookup here first loads that class, so its table is built on the
        // first tag lookup rather than when the mapper is created.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // Checking for null before unboxing avoids a NullPointerException for unknown tags; for
        // example, "layout/unknown_0" yields 0.
        return layoutId == null ? 0 : layoutId;
    }

    /** Names the variable ids that the binding classes use as literals. */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 4; for example, 2 gives "clickHandler"
        // and 5 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class whose static table is built on first use by convertBrIdToString, under the
     * JVM's class initialization guarantee.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 5 matches the five ids put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            // Id 0 is the catch-all name "_all"; ids 1 to 4 are the variable names in alphabetical
            // order.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "clickHandler");
            sKeys.put(3, "item");
            sKeys.put(4, "viewModel");
        }
    }

    /**
     * Reverse table from root tag to layout resource. Its keys must equal the tag strings tested
     * in getDataBinder, or getLayoutId and getDataBinder disagree about a layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(30);

        static {
            // Keys have the form "layout/<name>_0", the same form the switch cases compare
            // against.
            sKeys.put("layout/dialog_file_size_input_0", R.layout.dialog_file_size_input);
            sKeys.put("layout/dialog_resolution_input_0", R.layout.dialog_resolution_input);
            sKeys.put("layout/fragment_folder_list_0", R.layout.fragment_folder_list);
            sKeys.put("layout/fragment_full_screen_preview_0", R.layout.fragment_full_screen_preview);
            sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
            sKeys.put("layout/fragment_image_compressor_screen_0", R.layout.fragment_image_compressor_screen);
            sKeys.put("layout/fragment_image_cropper_0", R.layout.fragment_image_cropper);
            sKeys.put("layout/fragment_image_picker_0", R.layout.fragment_image_picker);
            sKeys.put("layout/fragment_image_selection_screen_0", R.layout.fragment_image_selection_screen);
            sKeys.put("layout/fragment_processing_screen_0", R.layout.fragment_processing_screen);
            sKeys.put("layout/fragment_purchase_dialog_0", R.layout.fragment_purchase_dialog);
            sKeys.put("layout/fragment_purchase_screen_0", R.layout.fragment_purchase_screen);
            sKeys.put("layout/fragment_quality_input_0", R.layout.fragment_quality_input);
            sKeys.put("layout/fragment_selected_image_list_screen_0", R.layout.fragment_selected_image_list_screen);
            sKeys.put("layout/item_folder_list_0", R.layout.item_folder_list);
            sKeys.put("layout/item_image_list_0", R.layout.item_image_list);
            sKeys.put("layout/item_output_list_0", R.layout.item_output_list);
            sKeys.put("layout/item_purchase_feature_0", R.layout.item_purchase_feature);
            sKeys.put("layout/item_purchase_layout_0", R.layout.item_purchase_layout);
            sKeys.put("layout/item_radio_options_0", R.layout.item_radio_options);
            sKeys.put("layout/item_success_list_0", R.layout.item_success_list);
            sKeys.put("layout/layout_empty_state_0", R.layout.layout_empty_state);
            sKeys.put("layout/modal_share_type_screen_0", R.layout.modal_share_type_screen);
            sKeys.put("layout/preview_screen_fragment_0", R.layout.preview_screen_fragment);
            sKeys.put("layout/processing_layout_0", R.layout.processing_layout);
            sKeys.put("layout/processing_success_layout_0", R.layout.processing_success_layout);
            sKeys.put("layout/sub_layout_fixed_profile_0", R.layout.sub_layout_fixed_profile);
            sKeys.put("layout/sub_layout_res_quality_profile_0", R.layout.sub_layout_res_quality_profile);
            sKeys.put("layout/sub_layout_small_profile_0", R.layout.sub_layout_small_profile);
            // Thirty entries, one for each entry in layoutIdLookup.
            sKeys.put("layout/testpurchase_0", R.layout.testpurchase);
        }
    }
}
