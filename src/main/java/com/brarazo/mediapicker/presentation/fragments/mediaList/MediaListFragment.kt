/*
 * Loads one query through its own MediaListViewModel and shows the result in an adapter that also
 * reads the activity's selection. The resumed page hands its full result to the picker with
 * setItems and shows the picker's items back, which is how search narrows it. Each load rebuilds
 * the layout manager and the query from the picker's current settings, falling back to the
 * arguments and MediaPickerDefaults. initView must run before load, since load uses the adapter it
 * creates.
 */
package com.brarazo.mediapicker.presentation.fragments.mediaList

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.factory.MediaListViewModelFactory
import app.media.list.MediaAdapter
import app.media.model.MediaModel
import app.media.model.MediaQuery
import app.media.view.MediaActionListener
import app.media.view.MediaPickerInterface
import app.prefs.MediaPickerDefaults
import app.remoteconfig.MediaPickerState
import app.ui.binding2.RefreshBinding
import com.brarazo.mediapicker.domain.constants.LayoutMode
import com.brarazo.mediapicker.domain.constants.MediaType
import com.brarazo.mediapicker.domain.viewModels.mediaList.MediaListViewModel
import com.brarazo.mediapicker.presentation.activity.MediaFilePickerActivity
import com.brarazo.mediapicker.presentation.fragments.BaseFragment

/**
 * The media of one kind, all of it or one folder's (arguments LAYOUT_MODE, MEDIA_TYPE,
 * FOLDER_NAME, INIT_DELAY), in a grid or a list, sorted as the picker says.
 */
class MediaListFragment : BaseFragment<RefreshBinding>(RefreshBinding::inflate),
    MediaActionListener, MediaAdapter.ItemClickListener {

    private var mediaPicker: MediaPickerInterface? = null
    /**
     * Per-fragment view model, built with the application context so it holds no activity.
     */
    private val viewModel: MediaListViewModel by viewModels {
        MediaListViewModelFactory(requireContext().applicationContext)
    }
    lateinit var adapter: MediaAdapter

    /**
     * Cast on each access; hosting this fragment in any other activity throws ClassCastException.
     */
    private val picker: MediaFilePickerActivity
        get() = requireActivity() as MediaFilePickerActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = parentFragment
        if (fragment is MediaPickerInterface) mediaPicker = fragment
        val activity = activity
        if (activity is MediaPickerInterface) mediaPicker = activity
    }

    override fun initView() {
        // Bound to viewLifecycleOwner, so the adapter stops observing the selection when the view
        // goes.
        adapter = MediaAdapter(picker.getSelectedMedia(), viewLifecycleOwner, this)
        adapter.adsEnabled = !MediaPickerState.isPremium()
        binding.rv.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) {
            show(it)
            // Only a resumed page pushes its results, so pages kept off screen do not replace the
            // list that search works on.
            if (isResumed) mediaPicker?.setItems(it)
        }
        // Shows the picker's list, filtered or full, on the resumed page only.
        mediaPicker?.items?.observe(viewLifecycleOwner) { if (isResumed) show(it) }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loader.visibility = if (it) View.VISIBLE else View.GONE
            // Ends the swipe spinner when a load finishes, whether or not a swipe started it.
            if (!it) binding.swipeRefresh.isRefreshing = false
        }
        viewModel.emptyState.observe(viewLifecycleOwner) {
            binding.emptyListText.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The check guards against a view lost during the delay; without INIT_DELAY the load is
        // posted with no delay.
        binding.root.postDelayed({ if (view != null) load() }, arguments?.getLong("INIT_DELAY") ?: 0L)
    }

    override fun setupListeners() {
        binding.swipeRefresh.setOnRefreshListener { load() }
    }

    override fun onResume() {
        super.onResume()
        // A page becoming current gives the picker its results, so search and select-all use this
        // page's items.
        viewModel.items.value?.let { mediaPicker?.setItems(it) }
    }

    /** Queries again with the picker's current sort order and layout. */
    fun load() {
        val arguments = arguments
        // Layout comes from the picker first, then the LAYOUT_MODE argument, then the default.
        // Media type below goes the other way, argument first: MEDIA_TYPE "VIDEO" wins over a
        // picker set to IMAGE. valueOf throws on a name that matches no constant.
        val layoutMode = mediaPicker?.layoutMode
            ?: arguments?.getString("LAYOUT_MODE")?.let { LayoutMode.valueOf(it) }
            ?: MediaPickerDefaults.defaultLayoutMode
        adapter.layoutMode = layoutMode
        // Grid mode shows three columns; the manager is rebuilt on each load so a layout toggle
        // takes effect.
        binding.rv.layoutManager =
            if (layoutMode == LayoutMode.GRID) GridLayoutManager(requireContext(), 3)
            else LinearLayoutManager(requireContext())
        val mediaType = arguments?.getString("MEDIA_TYPE")?.let { MediaType.valueOf(it) } ?: mediaPicker?.mediaType
        viewModel.load(MediaQuery(
            mediaType,
            arguments?.getString("FOLDER_NAME"),
            mediaPicker?.sortMode ?: MediaPickerDefaults.defaultSortMode,
            mediaPicker?.sortOrder ?: MediaPickerDefaults.defaultSortOrder
        ))
    }

    private fun show(list: List<MediaModel>) {
        // Replaces the adapter's list in place and redraws all rows.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(item: MediaModel) {
        mediaPicker?.selectItem(item)
    }

    /**
     * True while the activity's selection holds anything.
     */
    override fun isSelectionActive(): Boolean = !picker.getSelectedMedia().value.isNullOrEmpty()

    override fun clearSelection() {
        // Sets a new empty list, so observers of the selection see a change.
        picker.viewModel.items.value = ArrayList()
    }
}
