/*
 * Shows a bottom sheet that lists folders. The folder list arrives as a serialized argument, and
 * each row shows a check mark when its model is selected. onAttach resolves the listener from the
 * parent fragment, then from the activity. onCreateView inflates the binding. onViewCreated then
 * attaches the adapter and fills it, so it relies on the binding already being set. Row clicks go
 * to FolderSelectionClickListener, which receives this sheet and the row's item.
 */
package com.draranor.image_compressor.latest.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.FolderSelectionClickListener
import app.media.list.ViewBindingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.RecyclerLayoutBinding as FileListBottomSheetBinding
import app.ui.binding.ImageItemBinding as HorizontalFolderListBinding

class FolderListSelectionBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FileListBottomSheetBinding
    /**
     * Stays null when neither the parent fragment nor the activity implements SelectionListener.
     */
    var listener: SelectionListener? = null
    val folderAdapter : ViewBindingAdapter<HorizontalFolderListBinding, SelectableModel> = object:
    ViewBindingAdapter<HorizontalFolderListBinding, SelectableModel>(HorizontalFolderListBinding::inflate) {
        override fun bindItem(binding: HorizontalFolderListBinding, item: SelectableModel) {
            // The safe calls skip the text or icon when that view is null in the binding.
            binding.title?.text = item.title
            binding.check?.visibility =
                if (item.selected) View.VISIBLE else View.GONE
            binding.contentLayout.setOnClickListener(
                FolderSelectionClickListener(
                    this@FolderListSelectionBottomSheet,
                    item
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        var folderList: List<SelectableModel>? = null
        if (arguments != null) {
            val list = arguments.getSerializable("key.list.extra")
            // The cast only checks that the value is a List. The elements are not checked to be
            // SelectableModel.
            if (list is List<*>) {
                @Suppress("UNCHECKED_CAST")
                folderList = list as? List<SelectableModel>
            }
        }

        // A missing or wrong argument gives an empty list instead of a crash.
        if (folderList == null) {
            folderList = emptyList()
        }
        binding.filesList.adapter = folderAdapter
        folderAdapter.updateItems(folderList)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? SelectionListener) ?: (activity as? SelectionListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FileListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface SelectionListener {
        fun onItemSelected(item: SelectableModel)
    }
}
