/*
 * Fragment for choosing media that shows either a list of folders or the images inside one folder,
 * switching between two RecyclerViews whenever the view model emits folders or images. A tap on a
 * folder writes its title into the view model's folderName. A tap on an image toggles its
 * selection in the activity-scoped SharedViewModel, limited by the optional ImageLimitChecker, and
 * opens a purchase dialog when a new pick is refused. Changes to the shared selection are passed
 * back into FolderListViewModel.updateSelection. onAttach must set callbackInterface before
 * setupViews runs, because the lazy folderAdapter reads images from it.
 */
package com.draranor.image_compressor.screens.folderListFragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.adapters.FileAdapter
import app.databinding.adapters.FolderAdapter
import app.ui.binding.FolderListBindingBase
import app.callback.ImageLimitChecker
import app.callback.ItemClickHandler
import app.databinding.latest.interfaces.MediaPickerInterface
import app.gallery.FolderItem
import app.gallery.ImageItem
import app.folders.list.FolderListBaseFragment
import app.purchase.PurchaseDialogFragment
import com.alyaanah.image_compressor.R
import com.draranor.image_compressor.SharedViewModel
import com.draranor.image_compressor._enums.Events
import com.draranor.image_compressor._enums.ImagePickerMode
import com.draranor.image_compressor._enums.ImagePickerState

class FolderListScreen(private val purchaseManager : ImageLimitChecker? = null) : FolderListBaseFragment<FolderListBindingBase, FolderListViewModel>(
    R.layout.fragment_folder_list
) {
    /**
     * Set only in setupViews and read by the fab, the state observer and handleBackPressed, so
     * those paths depend on setupViews having run first.
     */
    private lateinit var imagePickerMode: ImagePickerMode
    private lateinit var sharedViewModel: SharedViewModel

    lateinit var callbackInterface: MediaPickerInterface
    /**
     * Both adapters share this single handler, which picks an action by the item's runtime type
     * and ignores any other type.
     */
    private val folderListener = object : ItemClickHandler {
        override fun onItemClick(view: View, item: Any) {
            when(item){
                is ImageItem ->{
                    // An already-selected item always reaches updateSelectedItem, so it can still
                    // be deselected; a new pick needs canAddMoreImages() to return true, and a null
                    // purchaseManager sends every new pick to the purchase dialog.
                    if(item.selected || purchaseManager?.canAddMoreImages() == true){
                        try {
                            // Any exception from the update is logged at debug level, and the tap
                            // then has no further effect.
                            sharedViewModel.updateSelectedItem(item)
                        } catch (e: Exception) {
                            Log.d("FolderListFragmentVM", "updateSelectedItem: $e")
                        }
                    }else{
                        val dialogFragment = PurchaseDialogFragment.newInstance(object :
                            PurchaseDialogFragment.PurchaseCallback {
                            override fun onConfirm() {
                                // Confirming the dialog navigates to the purchase destination with
                                // an empty Bundle.
                                findNavController().navigate(R.id.to_PurchaseScreen, Bundle())
                            }
                        })
                        dialogFragment.show(requireActivity().supportFragmentManager,"PurchaseDialog")
                    }
                }
                is FolderItem ->{
                    // Opening a folder is done only by writing its title to folderName.
                    viewModel.folderName.value = item.title
                }
            }
        }

    }
    private val fileAdapter: FileAdapter = FileAdapter(folderListener)

    // created on first use, once onAttach has set callbackInterface and the view exists
    private val folderAdapter: FolderAdapter by lazy {
        FolderAdapter(callbackInterface.getImages(), viewLifecycleOwner, folderListener)
    }

    private val folderViewModel: FolderListViewModel by viewModels()

    override fun getViewModel(): FolderListViewModel = folderViewModel

    override fun setupViews() {
        // The cast is to a nullable type, so a missing argument becomes null and falls back to
        // IMAGE_ONLY.
        imagePickerMode =
            arguments?.get("im_mode") as ImagePickerMode? ?: ImagePickerMode.IMAGE_ONLY

        viewModel.pickerMode = imagePickerMode

        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // IMAGE_ONLY starts with the "__%%__a" value and SHOW_FOLDER starts empty;
        // handleBackPressed treats both of these as "no folder open".
        viewModel.folderName.value =
            if (imagePickerMode == ImagePickerMode.IMAGE_ONLY)
                "__%%__a"
            else ""

        // Every change to the shared selection is pushed into this screen's view model, so
        // selection marks follow edits made anywhere else that uses SharedViewModel.
        sharedViewModel.selectedImages.observe(viewLifecycleOwner) {
            viewModel.updateSelection(it)
        }
        binding.recyclerViewFolderList.adapter = folderAdapter
        binding.recyclerViewFileList.adapter = fileAdapter
        viewModel.imagePickerState.observe(viewLifecycleOwner) {
            // The fab is visible only when the state is SHOWING_FILE_STATE and the mode is
            // SHOW_FOLDER; in IMAGE_ONLY it always stays GONE.
            binding.fab.visibility = if (it == ImagePickerState.SHOWING_FILE_STATE
                && imagePickerMode == ImagePickerMode.SHOW_FOLDER
            ) View.VISIBLE
            else View.GONE
        }
        // Each folders emission shows the folder list and hides the file list, and the images
        // observer does the reverse, so whichever emitted last decides what is on screen.
        viewModel.folders.observe(viewLifecycleOwner) {
            folderAdapter.items.clear()
            folderAdapter.notifyDataSetChanged()
            binding.recyclerViewFolderList.visibility = View.VISIBLE
            binding.recyclerViewFileList.visibility = View.GONE
            folderAdapter.items.clear()
            folderAdapter.items.addAll(it)
            folderAdapter.notifyDataSetChanged()
        }
        viewModel.images.observe(viewLifecycleOwner) {
            fileAdapter.items.clear()
            fileAdapter.notifyDataSetChanged()
            binding.recyclerViewFileList.visibility = View.VISIBLE
            binding.recyclerViewFolderList.visibility = View.GONE
            fileAdapter.items.clear()
            fileAdapter.items.addAll(it)
            fileAdapter.notifyDataSetChanged()
        }

        // The event value is unwrapped through content before the event kind is matched.
        viewModel.events.observe(viewLifecycleOwner){events ->
            when(events.content){
                // Once a folder's images are loaded the current selection is applied to them;
                // other events are ignored.
                Events.UPDATE_LIST_SELECTION -> {
                    sharedViewModel.selectedImages.value?.let {
                        viewModel.updateSelection(it)
                    }
                }

                else ->{
                }
            }
        }
        // In SHOW_FOLDER mode the fab clears folderName, the same reset that handleBackPressed
        // performs.
        binding.fab.setOnClickListener {
            if (imagePickerMode == ImagePickerMode.SHOW_FOLDER)
                viewModel.folderName.value = ""
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment?.javaClass?.simpleName
        Log.d("parentFragment", "onAttach: $parent")
        try {
            // A parent fragment that implements MediaPickerInterface takes precedence over the
            // hosting context.
            callbackInterface = when{
                parentFragment != null &&  parentFragment is MediaPickerInterface ->
                    parentFragment as MediaPickerInterface
                context is MediaPickerInterface ->
                    context
                else -> throw ExceptionInInitializerError(
                    "To use mediaPicker ${
                        requireActivity().javaClass.simpleName
                    } must implement MediaPickerInterface"
                )
            }

        }catch (e : Exception){
        }

    }

    // return true if this fragment can handle back event
    fun handleBackPressed(): Boolean {
        try{
            // Example: with folderName "Camera" in SHOW_FOLDER mode, the name is set to "" and the
            // method returns true; with "Camera" in IMAGE_ONLY mode it returns false; with "" or
            // "__%%__a" it returns false before the mode is read.
            if(viewModel.folderName.value.isNullOrEmpty() || viewModel.folderName.value == "__%%__a"){
                return false
            }
            return if (imagePickerMode == ImagePickerMode.SHOW_FOLDER) {
                viewModel.folderName.value = ""
                true
            } else
                false
        }catch (e: Exception){
            return false
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
