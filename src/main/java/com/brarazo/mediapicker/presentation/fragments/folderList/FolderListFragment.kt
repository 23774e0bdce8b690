/*
 * Shows the device's media folders in a list and, when one is tapped, opens a media list for that
 * folder in this fragment's own container. The picker host is found on attach, from the parent
 * fragment or the activity, and its media type filters the folder query. Its layout mode and media
 * type are also passed on to the child. initView loads folders on an IO coroutine and hands a
 * successful result to the adapter on the main thread. The child is registered under one shared
 * tag, which clearSelection and isSelectionActive use to find it again.
 */
package com.brarazo.mediapicker.presentation.fragments.folderList

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.brarazo.mediapicker.R
import com.brarazo.mediapicker.data.local.ContextLocalDataSource
import app.ui.binding2.GridBinding as NcFragmentFolderListBinding
import app.ui.binding2.AlbumItemBinding as NcItemFolderListBinding
import app.media.list.ViewBindingAdapter
import app.media.result.Result
import app.media.view.MediaActionListener
import app.media.view.MediaPickerInterface
import app.media.model.FolderModel
import app.media.model.MediaQuery
import app.media.usecase.delete.DeleteMediaUseCase
import com.brarazo.mediapicker.presentation.fragments.BaseFragment
import com.brarazo.mediapicker.presentation.fragments.FragmentTag
import com.brarazo.mediapicker.presentation.fragments.mediaList.MediaListFragment
import app.mediapicker.ui.Formatter
import app.mediapicker.ui.folderlist.FolderClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FolderListFragment : BaseFragment<NcFragmentFolderListBinding>(

    NcFragmentFolderListBinding::inflate

), MediaActionListener {

    /**
     * Stays null until onAttach finds a host; when null, the query gets a null media type and the
     * child's arguments get null names.
     */
    private var mediaPicker: MediaPickerInterface? = null

    companion object {
        @JvmStatic
        fun openMediaList(
            fragment: FolderListFragment,
            folder: FolderModel
        ) {
            val view = fragment.binding.fragmentContainer
            val mediaListFragment = MediaListFragment()
            val bundle = Bundle()
            bundle.putLong("INIT_DELAY", 200)
            // The folder is passed by its path, not its title.
            bundle.putString("FOLDER_NAME", folder.path)
            // Enum names are stored as strings, so a missing host yields null for both this key
            // and the next.
            bundle.putString("LAYOUT_MODE", fragment.mediaPicker?.layoutMode?.name)
            bundle.putString("MEDIA_TYPE", fragment.mediaPicker?.mediaType?.name)
            mediaListFragment.arguments = bundle

            // The child is not put on the back stack, so back does not pop it; isSelectionActive
            // removes it instead.
            fragment.showFragment(
                view,
                mediaListFragment,
                FragmentTag.FOLDER_FRAGMENT_TAG.name,
                addToBackStack = false,
                allowStateLoss = false,
                animationEnter = R.anim.slide_up,
                animationExit = R.anim.slide_down,
                animationPopEnter = R.anim.slide_up,
                animationPopExit = R.anim.slide_down
            )
        }
    }
    /**
     * Lazy because requireContext throws before attach; only its repository is used here, to list
     * folders.
     */
    private val getFolderUseCase by lazy {
        DeleteMediaUseCase(ContextLocalDataSource(requireContext().applicationContext))
    }

    private val adapter by lazy {
        object : ViewBindingAdapter<NcItemFolderListBinding, FolderModel>(
            NcItemFolderListBinding::inflate
        ) {
            /**
             * Each bind sets a fresh click listener holding that row's folder, so a recycled row
             * opens the folder it now shows.
             */
            override fun bindItem(binding: NcItemFolderListBinding, item: FolderModel) {
                Glide.with(binding.thumb)
                    .load(item.thumbnail)
                    .placeholder(R.drawable.video_placeholder)
                    .into(binding.thumb)
                binding.title.text = item.title
                binding.fileCount.text = item.fileCount.toString()
                binding.totalSize.text = Formatter.INSTANCE.formatSize(item.size)
                binding.root.setOnClickListener(FolderClickListener(this@FolderListFragment, item))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val fragment = parentFragment
        // If both the parent and the activity implement the interface, the activity wins because
        // it is assigned last.
        if (fragment is MediaPickerInterface) {
            mediaPicker = fragment
        }
        val activity = activity
        if (activity is MediaPickerInterface) {
            mediaPicker = activity
        }
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // A result other than Success is dropped, so on failure the list simply stays empty.
        CoroutineScope(Dispatchers.IO).launch {
            val result = getFolderUseCase.repository.getFolders(MediaQuery(mediaPicker?.mediaType, null))
            // The adapter is updated only on the main dispatcher, since it drives the
            // RecyclerView.
            CoroutineScope(Dispatchers.Main).launch { if (result is Result.Success) adapter.updateItems(result.data) }
        }
    }

    override fun clearSelection() {
        // Only forwards to a child that also implements MediaActionListener; otherwise nothing is
        // cleared.
        val fragment = childFragmentManager.findFragmentByTag(FragmentTag.FOLDER_FRAGMENT_TAG.name)
        if (fragment != null && fragment is MediaActionListener) {
            fragment.clearSelection()
        }
    }

    /**
     * Reports true whenever a media list child exists under the shared tag, whatever its own
     * selection state, and removes it before returning, so back leaves the open folder.
     */
    override fun isSelectionActive(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag(FragmentTag.FOLDER_FRAGMENT_TAG.name)
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
            return true
        }
        return false
    }
}
