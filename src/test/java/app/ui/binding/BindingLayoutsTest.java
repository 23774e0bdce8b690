package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;
import com.draranor.image_compressor.databinding.FragmentPermissionScreenBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.compression.dao.FinishedCompressionInfo;
import app.listener.RadioItem;
import app.rating.ViewIds;
import app.resources.IdResources;
import app.ui.binding2.FragmentBrowseMediaBinding;
import app.ui.binding2.GridBinding;

/**
 * Each layout is inflated and bound by its hand-written binding as the screen that shows it does:
 * a missing tag or id leaves a slot empty and the binding throws.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_ImageCompressor);
        inflater = LayoutInflater.from(activity);
    }

    private View inflateTagged(int layout, String name) {
        View root = inflater.inflate(layout, null, false);
        // The mapper accepts a root only with this tag.
        assertEquals("layout/" + name + "_0", root.getTag());
        return root;
    }

    @Test
    public void dataBoundLayoutsFillEverySlotTheirBindingsRead() {
        HomeBindingImpl home = new HomeBindingImpl(null, inflateTagged(R.layout.fragment_home_screen, "fragment_home_screen"));
        assertTrue(home.setVariable(4, new ViewModel() { }));
        assertFalse(home.setVariable(1, null));
        home.executePendingBindings();
        assertNotNull(home.compressCard);
        assertNotNull(home.premiumBtn);

        PurchaseDialogBindingImpl dialog = new PurchaseDialogBindingImpl(null, inflateTagged(R.layout.fragment_purchase_dialog, "fragment_purchase_dialog"));
        dialog.executePendingBindings();
        assertNotNull(dialog.purchaseButton);
        assertNotNull(dialog.closeButton);

        PurchaseScreenBinding purchase = new PurchaseScreenBinding(null, inflateTagged(R.layout.fragment_purchase_screen, "fragment_purchase_screen"));
        assertNotNull(purchase.recyclerview);
        assertNotNull(purchase.container);
        assertNotNull(new TestPurchaseBinding(null, inflateTagged(R.layout.testpurchase, "testpurchase")).getRoot());

        ProcessingStateBinding share = new ProcessingStateBinding(null, inflateTagged(R.layout.modal_share_type_screen, "modal_share_type_screen"));
        assertNotNull(share.shareButton);
        assertNotNull(share.linkGroup);

        assertNotNull(new EmptyStateBinding(null, inflateTagged(R.layout.layout_empty_state, "layout_empty_state")).emptyStateLayout);
        assertNotNull(new FrameBinding(null, inflateTagged(R.layout.fragment_image_cropper, "fragment_image_cropper")).rootLayout);
        assertNotNull(new app.core.binding.SampleBinding(null, inflateTagged(R.layout.bind_sample, "bind_sample")).rootLayout);
    }

    @Test
    public void previewCloseButtonGoesBack() {
        CompressionResultBinding preview = new CompressionResultBinding(null, inflateTagged(R.layout.preview_screen_fragment, "preview_screen_fragment"));
        activity.setContentView(preview.getRoot());
        preview.executePendingBindings();
        assertNotNull(preview.deletedImageHint);
        assertNotNull(preview.compressedResolution);

        preview.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listRowsShowTheirItemAndHandTheClickOn() {
        ItemImageBinding success = new ItemImageBinding(null, inflateTagged(R.layout.item_success_list, "item_success_list"));
        assertTrue(success.setVariable(3, new FinishedCompressionInfo(7, null, null, 1080, 1920, 100L, "1920x1080", 50L,
                CompressionState.FAILED, FileFormat.JPEG)));
        success.executePendingBindings();
        assertEquals("1920x1080", success.titleText.getText().toString());
        assertEquals(View.GONE, success.subtitle.getVisibility());

        RadioItemBindingImpl radio = new RadioItemBindingImpl(null, inflateTagged(R.layout.item_radio_options, "item_radio_options"));
        RadioItem item = new RadioItem();
        List<Object> clicked = new ArrayList<>();
        radio.setVariable(3, item);
        radio.setVariable(2, (app.listener.RadioItemCallback) (view, clickedItem) -> clicked.add(clickedItem));
        radio.executePendingBindings();
        radio.getRoot().performClick();
        assertEquals(1, clicked.size());
        assertTrue(clicked.get(0) == item);

        ImageItemBinding3 feature = new ImageItemBinding3(null, inflateTagged(R.layout.item_purchase_feature, "item_purchase_feature"));
        feature.executePendingBindings();
        assertTrue(feature.imageView.getClipToOutline());
    }

    @Test
    public void viewBindingsFindTheirViewsById() {
        FragmentPermissionScreenBinding permission = FragmentPermissionScreenBinding.inflate(inflater, null, false);
        assertNotNull(permission.allowBnt);
        assertNotNull(MainDrawerBinding.inflate(inflater).secondaryDrawer);
        assertNotNull(ToolbarLayoutBinding.inflate(inflater).confirmBtn);
        assertNotNull(FolderListBinding2.inflate(inflater, null, false).recyclerView);
        assertNotNull(RecyclerLayoutBinding.inflate(inflater, null, false).filesList);
        assertNotNull(ImageItemBinding.inflate(inflater, null, false).check);
        assertNotNull(ItemHeaderBinding.bind(inflater.inflate(R.layout.item_selectable_list, null, false)).itemLayout);
        assertNotNull(FragmentBrowseMediaBinding.inflate(inflater, null, false).browseMediaBtn);
        assertNotNull(GridBinding.inflate(inflater, null, false).fragmentContainer);
    }

    @Test
    public void idsReadAsNumbersEqualTheResourceIds() {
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
        assertEquals(R.drawable.kprogresshud_spinner, 0x7f0800f6);
        assertEquals(R.color.kprogresshud_grey_color, 0x7f06011f);
        assertEquals(R.layout.kprogresshud_hud, 0x7f0d006b);
    }
}
