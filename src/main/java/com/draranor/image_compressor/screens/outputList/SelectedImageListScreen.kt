/*
 * Shows the view model's photos in a list and lets the user pick, share or delete them. The photos
 * observer refreshes the adapter and the empty-state view. Taps go to the view model's
 * toggleSelected, and the bar buttons act on the view model's selection; the select-all button
 * also turns selection mode on.
 */
package com.draranor.image_compressor.screens.outputList

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import app.callback.ItemClickHandler
import app.gallery.ImageItem
import app.list.click.ImageListAdapter
import app.outputlist.BackPressCallback
import app.outputlist.SelectedImageListBaseFragment
import app.ui.binding.ImageListScreenBindingBase
import com.alyaanah.image_compressor.R

/**
 * The compressed outputs, newest first: a tap toggles an image while selection mode is on, and
 * the bar selects or unselects all, shares or deletes the selected images.
 */
class SelectedImageListScreen :
    SelectedImageListBaseFragment<ImageListScreenBindingBase, SelectedImageListScreenVM>(R.layout.fragment_selected_image_list_screen) {

    private val listViewModel: SelectedImageListScreenVM by viewModels()

    /**
     * The adapter sends each tapped item to toggleSelected. Items are cast to ImageItem, so the
     * list must hold only ImageItem values.
     */
    val adapter = ImageListAdapter(object : ItemClickHandler {
        override fun onItemClick(view: View, item: Any) {
            viewModel.toggleSelected(item as ImageItem)
        }
    })

    override fun getViewModel(): SelectedImageListScreenVM = listViewModel

    override fun onBindingReady() {
        binding.setAdapter(adapter)
    }

    override fun setupViews() {
        viewModel.photos.observe(viewLifecycleOwner) {
            // A fresh ArrayList is passed each time because the differ skips a list instance it
            // was already given, even if its contents changed.
            adapter.differ.submitList(ArrayList(it))
            binding.noFileContainer.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // Select all, or unselect all when everything is selected; turns selection mode on.
        binding.addButton.setOnClickListener {
            viewModel.selectionEnabled = true
            val all = viewModel.photos.value?.size ?: 0
            // A null selection never equals the count, so it selects all. For example, with 5
            // photos, 5 selected unselects all and 3 selected selects all.
            viewModel.updateAllSelection(viewModel.selectedData.value?.size != all)
        }
        binding.secondaryButton.setOnClickListener { shareSelected() }
        // Deletion starts right away, with no confirmation dialog on this screen.
        binding.tertiaryButton.setOnClickListener { viewModel.deleteAllFiles(requireContext()) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(true))
    }

    private fun shareSelected() {
        // Items without a fileUri are dropped, and if none are left no chooser is shown.
        val uris = ArrayList(viewModel.selectedData.value.orEmpty().mapNotNull { it.fileUri?.let(Uri::parse) })
        if (uris.isEmpty()) return
        // The read-URI grant lets the receiving app open the shared content URIs.
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share Using"))
    }

    override fun initData() {
    }
}
