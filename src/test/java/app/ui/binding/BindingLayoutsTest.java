/*
 * Checks under Robolectric that the app's layouts and the binding classes written for them agree.
 * Each layout is inflated by a themed activity's inflater and handed to its binding, and the test
 * then exercises the binding's view fields, variable slots and two-way expressions. Most tests
 * build bindings through inflateTagged, which asserts the root tag first, so a layout given to the
 * wrong binding fails before the binding's constructor runs. setUp runs before each test and gives
 * it a fresh activity and inflater. Tests that read LiveData make that activity the lifecycle
 * owner. Further tests check the navigation graph's actions and arguments, view bindings found by
 * id, and id constants compared against R.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;

import com.alyaanah.image_compressor.R;
import com.draranor.billing.ProductItem;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;
import com.draranor.image_compressor.databinding.FragmentPermissionScreenBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.callback.ItemClickHandler;
import app.compression.dao.FinishedCompressionInfo;
import app.compressor.viewmodel.FileSizeViewModel;
import app.eldaro.CompressQualityViewModel;
import app.gallery.FolderItem;
import app.gallery.ImageItem;
import app.gallery.PurchaseFeatureItem;
import app.listener.RadioItem;
import app.rating.ViewIds;
import app.resources.IdResources;
import app.ui.binding2.FragmentBrowseMediaBinding;
import app.ui.binding2.GridBinding;
import app.viewmodel.ResolutionViewModel;

/**
 * Each layout is inflated and bound by its hand-written binding as the screen that shows it does:
 * a missing tag or id leaves a slot empty and the binding throws.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * The same activity serves as the lifecycle owner for the LiveData-backed forms, as the
     * content host in previewCloseButtonGoesBack, and as the NavController's context.
     */
    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so it can host content
        // views and fragments.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the inflater is taken, so theme attributes the layouts reference
        // resolve against the app theme.
        activity.setTheme(R.style.Theme_ImageCompressor);
        // Taking the inflater from the activity rather than the application keeps the activity's
        // theme in every inflation.
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Inflates with no parent and no attach and returns the layout's root view. For example,
     * inflateTagged(R.layout.fragment_home_screen, "fragment_home_screen") requires the root tag
     * "layout/fragment_home_screen_0".
     */
    private View inflateTagged(int layout, String name) {
        View root = inflater.inflate(layout, null, false);
        // The mapper accepts a root only with this tag.
        assertEquals("layout/" + name + "_0", root.getTag());
        return root;
    }

    @Test
    public void everyDataBoundLayoutInflatesThroughDataBindingUtil() {
        // The loop passes these keys to DataBindingUtil.inflate as layout resource ids.
        android.util.SparseIntArray layouts = app.databinding.DataBinderMapperImpl.layoutIdLookup;
        // The count is pinned, so adding or removing a data-bound layout in the mapper fails here
        // until this number is updated.
        assertEquals(30, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            // Each layout goes through the mapper rather than a binding constructor, so any listed
            // layout the mapper cannot bind fails the test.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
            assertNotNull(binding.getRoot());
        }
    }

    @Test
    public void dataBoundLayoutsFillEverySlotTheirBindingsRead() {
        HomeBindingImpl home = new HomeBindingImpl(null, inflateTagged(R.layout.fragment_home_screen, "fragment_home_screen"));
        // setVariable returns true only for variable ids the binding declares: here 4 is accepted
        // and 1 is not, even with a null value.
        assertTrue(home.setVariable(4, new ViewModel() { }));
        assertFalse(home.setVariable(1, null));
        // Evaluates the binding expressions now rather than on the next frame, so an expression
        // that reads an empty slot throws here.
        home.executePendingBindings();
        assertNotNull(home.compressCard);
        assertNotNull(home.premiumBtn);

        PurchaseDialogBindingImpl dialog = new PurchaseDialogBindingImpl(null, inflateTagged(R.layout.fragment_purchase_dialog, "fragment_purchase_dialog"));
        dialog.executePendingBindings();
        assertNotNull(dialog.purchaseButton);
        assertNotNull(dialog.closeButton);

        // These two bindings are only constructed and read, never executed, so the test checks
        // only that their views are found.
        PurchaseScreenBinding purchase = new PurchaseScreenBinding(null, inflateTagged(R.layout.fragment_purchase_screen, "fragment_purchase_screen"));
        assertNotNull(purchase.recyclerview);
        assertNotNull(purchase.container);
        assertNotNull(new TestPurchaseBinding(null, inflateTagged(R.layout.testpurchase, "testpurchase")).getRoot());

        ModalShareTypeBindingImpl share = new ModalShareTypeBindingImpl(null, inflateTagged(R.layout.modal_share_type_screen, "modal_share_type_screen"));
        assertNotNull(share.shareButton);
        assertNotNull(share.linkGroup);

        assertNotNull(new EmptyStateBinding(null, inflateTagged(R.layout.layout_empty_state, "layout_empty_state")).emptyStateLayout);
        assertNotNull(new FrameBinding(null, inflateTagged(R.layout.fragment_image_cropper, "fragment_image_cropper")).rootLayout);
        // The close button's listener is expected to be installed only by executing the bindings,
        // so executePendingBindings must run before hasOnClickListeners.
        PreviewImageBindingImpl fullScreen = new PreviewImageBindingImpl(null, inflateTagged(R.layout.fragment_full_screen_preview, "fragment_full_screen_preview"));
        fullScreen.executePendingBindings();
        assertNotNull(fullScreen.scaleImageView);
        assertTrue(fullScreen.closeBtn.hasOnClickListeners());
        assertNotNull(new app.core.binding.SampleBinding(null, inflateTagged(R.layout.bind_sample, "bind_sample")).rootLayout);
    }

    @Test
    public void previewCloseButtonGoesBack() {
        CompressionResultBinding preview = new CompressionResultBinding(null, inflateTagged(R.layout.preview_screen_fragment, "preview_screen_fragment"));
        // The root becomes the activity's content before the click, so the close action acts on
        // this activity; with nothing on a back stack, going back finishes it.
        activity.setContentView(preview.getRoot());
        preview.executePendingBindings();
        assertNotNull(preview.deletedImageHint);
        assertNotNull(preview.compressedResolution);

        preview.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listRowsShowTheirItemAndHandTheClickOn() {
        // Variable slot 3 holds the row's item.
        ItemImageBinding success = new ItemImageBinding(null, inflateTagged(R.layout.item_success_list, "item_success_list"));
        // The title is expected to show the resolution string passed in as it is, and state FAILED
        // is expected to hide the subtitle.
        assertTrue(success.setVariable(3, new FinishedCompressionInfo(7, null, null, 1080, 1920, 100L, "1920x1080", 50L,
                CompressionState.FAILED, FileFormat.JPEG)));
        success.executePendingBindings();
        assertEquals("1920x1080", success.titleText.getText().toString());
        assertEquals(View.GONE, success.subtitle.getVisibility());

        RadioItemBindingImpl radio = new RadioItemBindingImpl(null, inflateTagged(R.layout.item_radio_options, "item_radio_options"));
        RadioItem item = new RadioItem();
        List<Object> clicked = new ArrayList<>();
        // Slot 3 takes the item and slot 2 takes the callback. Both are set before
        // executePendingBindings so the root's click listener is built with them.
        radio.setVariable(3, item);
        radio.setVariable(2, (app.listener.RadioItemCallback) (view, clickedItem) -> clicked.add(clickedItem));
        radio.executePendingBindings();
        radio.getRoot().performClick();
        assertEquals(1, clicked.size());
        // The check uses identity rather than equals, so the callback must receive the very
        // instance that was bound.
        assertTrue(clicked.get(0) == item);

        ItemPurchaseLayoutBinding product = new ItemPurchaseLayoutBinding(null, inflateTagged(R.layout.item_purchase_layout, "item_purchase_layout"));
        // Example: product id "yearly_premium" is expected to become the period label "1 Year" in
        // secondText, while the price "9.99" passes through unchanged to thirdText.
        product.setVariable(3, new ProductItem("yearly_premium", "9.99", "USD", 1, "{}", false));
        product.executePendingBindings();
        assertEquals("1 Year", product.secondText.getText().toString());
        assertEquals("9.99", product.thirdText.getText().toString());

        PurchaseFeatureItemBinding feature = new PurchaseFeatureItemBinding(null, inflateTagged(R.layout.item_purchase_feature, "item_purchase_feature"));
        PurchaseFeatureItem noAds = new PurchaseFeatureItem();
        noAds.title = "No ads";
        feature.setVariable(3, noAds);
        feature.executePendingBindings();
        // Clip-to-outline is expected to be set on the icon by the binding.
        assertTrue(feature.imageView.getClipToOutline());
        assertEquals("No ads", feature.titleText.getText().toString());
        // Items are equal by their own values, either way round.
        assertFalse(noAds.equals(new PurchaseFeatureItem()) || new PurchaseFeatureItem().equals(noAds));
        RadioItem chosen = new RadioItem();
        chosen.title = "Medium";
        chosen.selected = true;
        // A title of "Medium" and selected=true must each make the item differ from a default
        // RadioItem. The check runs in both directions, so both sides' equals read those fields.
        assertFalse(chosen.equals(new RadioItem()) || new RadioItem().equals(chosen));
    }

    @Test
    public void dialogFormsFollowTheirViewModelsBothWays() {
        FileSizeViewModel size = new FileSizeViewModel();
        InputFormBindingImpl sizeForm = new InputFormBindingImpl(null, inflateTagged(R.layout.dialog_file_size_input, "dialog_file_size_input"));
        // Without a lifecycle owner the binding does not observe the view model's LiveData, so
        // later changes would not reach the views and clicks would not be checked against them.
        sizeForm.setLifecycleOwner(activity);
        assertTrue(sizeForm.setVariable(4, size));
        sizeForm.executePendingBindings();
        // Defaults shown before any input: the size field reads "100" and the first option is
        // checked.
        assertEquals("100", sizeForm.sizeField.getText().toString());
        assertTrue(sizeForm.optionOne.isChecked());
        sizeForm.optionTwo.performClick();
        // Idling the main looper lets work posted by the click run before isKilobyte is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, size.isKilobyte.getValue());
        // Clearing the field must write an empty string back to sizeText and disable submit, so
        // empty input is not accepted.
        sizeForm.sizeField.setText("");
        sizeForm.executePendingBindings();
        assertEquals("", size.sizeText.getValue());
        assertFalse(sizeForm.submitButton.isEnabled());

        ResolutionViewModel resolution = new ResolutionViewModel();
        // Both fields start empty, so save is disabled and the title is visible until input
        // arrives.
        resolution.width.setValue("");
        resolution.height.setValue("");
        ResolutionDialogBinding resolutionForm = new ResolutionDialogBinding(null, inflateTagged(R.layout.dialog_resolution_input, "dialog_resolution_input"));
        resolutionForm.setLifecycleOwner(activity);
        resolutionForm.setVariable(4, resolution);
        resolutionForm.executePendingBindings();
        assertFalse(resolutionForm.saveButton.isEnabled());
        assertEquals(View.VISIBLE, resolutionForm.titleText.getVisibility());
        // secondaryInput is bound two ways to width. Typing "1280" with height still "" is
        // expected to enable save and hide the title, so one filled field is enough.
        resolutionForm.secondaryInput.setText("1280");
        ShadowLooper.idleMainLooper();
        resolutionForm.executePendingBindings();
        assertEquals("1280", resolution.width.getValue());
        assertTrue(resolutionForm.saveButton.isEnabled());
        assertEquals(View.GONE, resolutionForm.titleText.getVisibility());

        CompressQualityViewModel quality = new CompressQualityViewModel();
        QualityOptionsBinding qualityForm = new QualityOptionsBinding(null, inflateTagged(R.layout.fragment_quality_input, "fragment_quality_input"));
        qualityForm.setLifecycleOwner(activity);
        qualityForm.setVariable(4, quality);
        qualityForm.executePendingBindings();
        // radio90 is expected to be checked by default.
        assertTrue(qualityForm.radio90.isChecked());
        qualityForm.radio50.performClick();
        qualityForm.executePendingBindings();
        // Clicking radio50 writes 50 to quality, and re-executing the bindings moves the check
        // from radio90 to radio50.
        assertEquals(Integer.valueOf(50), quality.quality.getValue());
        assertTrue(qualityForm.radio50.isChecked());
        assertFalse(qualityForm.radio90.isChecked());
        assertNotNull(qualityForm.confirmButton);
    }

    @Test
    public void imageRowsShowSizeResolutionAndSelection() {
        ImageItem image = new ImageItem(5, "a.jpg", "content://a", 1920, 1080, 2048L, false, "/sdcard/a.jpg");
        List<Object> clicked = new ArrayList<>();
        // One handler is shared by all three rows, so clicked records every click in order.
        ItemClickHandler handler = new ItemClickHandler() {
            @Override
            public void onItemClick(View view, Object item) {
                clicked.add(item);
            }
        };
        ItemCheckBinding check = new ItemCheckBinding(null, inflateTagged(R.layout.item_image_list, "item_image_list"));
        check.setVariable(3, image);
        check.setVariable(2, handler);
        check.executePendingBindings();
        assertEquals("1920x1080", check.titleTv.getText().toString());
        assertEquals(View.GONE, check.contentGroup.getVisibility());
        // The click should hand image to the handler; only this click and the folder click at 247
        // are expected in clicked.
        check.iconView.performClick();

        ItemOutputListBindingImpl output = new ItemOutputListBindingImpl(null, inflateTagged(R.layout.item_output_list, "item_output_list"));
        // With the flag true, contentGroup is expected to be visible, unlike the row at 230.
        output.setVariable(3, new ImageItem(6, "b.jpg", "content://b", 800, 600, 1024L, true, "/sdcard/b.jpg"));
        output.setVariable(2, handler);
        output.executePendingBindings();
        assertEquals("800x600", output.titleView.getText().toString());
        assertEquals(View.VISIBLE, output.contentGroup.getVisibility());

        FolderItemBindingImpl folder = new FolderItemBindingImpl(null, inflateTagged(R.layout.item_folder_list, "item_folder_list"));
        // The folder holds the same image twice, so the count shown in nameTv is "2" because it
        // counts list entries, not distinct images.
        FolderItem camera = new FolderItem("Camera", "/sdcard/DCIM", Arrays.asList(image, image));
        folder.setVariable(3, camera);
        folder.setVariable(2, handler);
        folder.executePendingBindings();
        assertEquals("Camera", folder.mboundView2.getText().toString());
        assertEquals("2", folder.nameTv.getText().toString());
        folder.mboundView1.performClick();
        // Only the icon click and the folder click are recorded, giving [image, camera] in that
        // order.
        assertEquals(Arrays.asList(image, camera), clicked);
    }

    @Test
    public void everyActionTheScreensNavigateByReachesItsScreen() {
        NavController controller = new NavController(activity);
        // The graph has fragment destinations, and inflating it needs a navigator registered for
        // them. This one uses the activity's content container.
        controller.getNavigatorProvider().addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        NavGraph graph = controller.getNavInflater().inflate(R.navigation.nav_graph);
        assertEquals(R.id.splashScreen, graph.getStartDestination());
        // Each row is {source destination, action id, expected target}, with ids used as they are
        // spelled in the graph.
        int[][] routes = {
                {R.id.splashScreen, R.id.to_permissionScreen, R.id.permissionScreen},
                {R.id.splashScreen, R.id.to_homeScreen, R.id.homeScreen},
                {R.id.splashScreen, R.id.sp_to_Processingg, R.id.processingScreen},
                {R.id.homeScreen, R.id.to_processingScreen, R.id.processingScreen},
                {R.id.homeScreen, R.id.action_homeScreen_to_purchaseScreen, R.id.purchaseScreen},
                {R.id.homeScreen, R.id.to__ImageSelectionScreen, R.id.imageSelectionScreen},
                {R.id.imageSelectionScreen, R.id.to_compressionScreen, R.id.imageCompressorScreen},
                {R.id.imageSelectionScreen, R.id.to_compressorScreen, R.id.imageCompressorScreen},
                {R.id.imageSelectionScreen, R.id.to_purchaseScreen, R.id.purchaseScreen},
                {R.id.imageSelectionScreen, R.id.to_PurchaseScreen, R.id.purchaseScreen},
        };
        for (int[] route : routes) {
            // getAction also checks the enclosing graph's actions, so an action defined on the
            // graph with the same id would satisfy a row too.
            assertEquals(route[2], graph.findNode(route[0]).getAction(route[1]).getDestinationId());
        }
        // The argument names must match the graph as they are spelled there, including
        // "compresedSize" and "compresedResolution".
        assertTrue(graph.findNode(R.id.previewScreen).getArguments().keySet().containsAll(Arrays.asList(
                "originalImage", "compressedImage", "originalSize", "compresedSize", "originalResolution", "compresedResolution")));
        assertTrue(graph.findNode(R.id.fullScreenPreview).getArguments().containsKey("imagePath"));
    }

    @Test
    public void viewBindingsFindTheirViewsById() {
        // inflate finds each named view by id in the new root, so a missing id fails here rather
        // than in a screen.
        FragmentPermissionScreenBinding permission = FragmentPermissionScreenBinding.inflate(inflater, null, false);
        assertNotNull(permission.allowBnt);
        assertNotNull(MainDrawerBinding.inflate(inflater).secondaryDrawer);
        assertNotNull(ToolbarLayoutBinding.inflate(inflater).confirmBtn);
        assertNotNull(GenericListPickerBinding.inflate(inflater, null, false).recyclerView);
        assertNotNull(RecyclerLayoutBinding.inflate(inflater, null, false).filesList);
        assertNotNull(ImageItemBinding.inflate(inflater, null, false).check);
        // bind works on an already inflated root, so this checks the id lookup of
        // item_selectable_list apart from inflation.
        assertNotNull(ItemHeaderBinding.bind(inflater.inflate(R.layout.item_selectable_list, null, false)).itemLayout);
        assertNotNull(FragmentBrowseMediaBinding.inflate(inflater, null, false).browseMediaBtn);
        assertNotNull(GridBinding.inflate(inflater, null, false).fragmentContainer);
        assertNotNull(ActivityFullScreenImageViewBinding.inflate(inflater).photoView);
        assertNotNull(SeekBarBinding.inflate(inflater, null, false).seekBar);
    }

    @Test
    public void idsReadAsNumbersEqualTheResourceIds() {
        // The constants in IdResources and ViewIds must equal the generated R ids, so code that
        // reads them as plain numbers finds the same views.
        assertEquals(R.id.checkIcon, IdResources.checkIcon);
        assertEquals(R.id.duration, IdResources.duration);
        assertEquals(R.id.size, IdResources.size);
        assertEquals(R.id.thumb, IdResources.thumb);
        assertEquals(R.id.title, IdResources.title);
        assertEquals(R.id.star1, ViewIds.star1);
        assertEquals(R.id.star5, ViewIds.star5);
        assertEquals(R.id.dialog_title, ViewIds.dialog_title);
        assertEquals(R.id.give_five_star, ViewIds.give_five_star);
        assertEquals(R.id.ratingbtn, ViewIds.ratingbtn);
        assertEquals(R.id.icon, ViewIds.icon);
        // These three compare against fixed numbers, so they hold only while the build assigns
        // these resources the same ids.
        assertEquals(R.drawable.kprogresshud_spinner, 0x7f0800f6);
        assertEquals(R.color.kprogresshud_grey_color, 0x7f06011f);
        assertEquals(R.layout.kprogresshud_hud, 0x7f0d006b);
    }
}
