/*
 * Hosts the picker once the read permission for the media type is granted, and keeps two lists
 * apart. The selection lives in the activity-scoped viewModel.items; list fragments read it
 * through getSelectedMedia and clear it directly. The shown items live in items, with allItems as
 * the unfiltered copy that search filters. List fragments read sort, order, layout and media type
 * through MediaPickerInterface each time they load, so menu changes reach them only through
 * reloadLists. System-picker results for BROWSE_REQUEST are looked up through
 * ContextLocalDataSource and merged into the selection, and back empties a non-empty selection
 * before leaving.
 */
package com.brarazo.mediapicker.presentation.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.list.ViewBindingAdapter
import app.media.model.MediaModel
import app.media.view.MediaPickerInterface
import app.media.viewmodel.MediaSelectionViewModel
import app.mediapicker.ui.picker.BackButtonListener
import app.mediapicker.ui.picker.MediaItemClickListener
import app.mediapicker.ui.picker.SelectionObserver
import app.prefs.MediaPickerDefaults
import app.ui.binding2.SelectedFileItemBinding
import app.ui.binding2.MainScreenBinding
import app.ui.binding2.SearchBarBinding
import com.brarazo.mediapicker.R
import com.brarazo.mediapicker.data.local.ContextLocalDataSource
import com.brarazo.mediapicker.domain.constants.LayoutMode
import com.brarazo.mediapicker.domain.constants.MediaType
import com.brarazo.mediapicker.domain.constants.PermissionStatus
import com.brarazo.mediapicker.domain.constants.SortMode
import com.brarazo.mediapicker.domain.constants.SortOrder
import com.brarazo.mediapicker.presentation.fragments.FragmentTag
import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment
import com.brarazo.mediapicker.presentation.fragments.mediaList.MediaListFragment
import com.bumptech.glide.Glide
import unnamed.MediaPickerClickListener

/**
 * Lets the user pick media from the device: all media, by folder, or through the system picker,
 * with a bar showing the selection. Subclasses decide what a tap and Next do; by default a tap
 * toggles the item and Next returns the selected Uris (EXTRA_STREAM) as the activity result.
 */
open class MediaFilePickerActivity : AppCompatActivity(), MediaPickerInterface {

    /**
     * Assigned in onCreate before any listener or fragment can use it; showPicker and openSearch
     * rely on that.
     */
    lateinit var binding: MainScreenBinding
    /**
     * Scoped to the activity, so the selection outlives rotation and is the same object
     * MediaListFragment clears through picker.viewModel.
     */
    val viewModel: MediaSelectionViewModel by viewModels()

    /** The selected files shown in the bar. */
    @JvmField
    val adapter: ViewBindingAdapter<SelectedFileItemBinding, MediaModel> = SelectedItemBinder(this)

    /**
     * What the lists show right now, possibly narrowed by search; MediaListFragment observes it
     * through getItems and shows it while resumed.
     */
    private val items = MutableLiveData<List<MediaModel>>(emptyList())
    /**
     * The last full list from setItems; search always filters this copy, so deleting the query
     * text brings every item back.
     */
    private var allItems: List<MediaModel> = emptyList()
    /**
     * Sort, order and layout start from MediaPickerDefaults and change only through the options
     * menu.
     */
    private var sortMode = MediaPickerDefaults.defaultSortMode
    private var sortOrder = MediaPickerDefaults.defaultSortOrder
    private var layoutMode = MediaPickerDefaults.defaultLayoutMode
    /**
     * Written by setSelectionMode and read back through isSelectMode, so a subclass overriding
     * isSelectMode also changes what isSelecting reports.
     */
    private var selectionMode = true

    /**
     * Binds one selected file in the bar; the placeholder shows while Glide loads the thumbnail
     * from the item's Uri.
     */
    class SelectedItemBinder(@JvmField val activity: MediaFilePickerActivity) :
        ViewBindingAdapter<SelectedFileItemBinding, MediaModel>(SelectedFileItemBinding::inflate) {
        override fun bindItem(binding: SelectedFileItemBinding, item: MediaModel) {
            Glide.with(binding.thumb).load(item.uri).placeholder(R.drawable.video_placeholder).into(binding.thumb)
            binding.removeButton.setOnClickListener(MediaItemClickListener(this, item))
        }
    }

    /**
     * When true, toggleSelection drops the old selection before adding, and isMultiSelect reports
     * false.
     */
    open fun isSingleSelection(): Boolean = false

    /**
     * Decides which read permission is requested and which ContextLocalDataSource lookup turns
     * browsed Uris into items. A list also loads this type when it has no MEDIA_TYPE argument.
     */
    override fun getMediaType(): MediaType = MediaType.IMAGE

    open fun isSelectMode(): Boolean = selectionMode

    /** A tap on an item in a list. */
    open fun onMediaClick(mediaModel: MediaModel) {
        // Reached from a list tap through selectItem, so overriding this changes what every tap
        // does.
        toggleSelection(mediaModel)
    }

    /** Next with the selection; the default returns their Uris to the caller. */
    open fun handleNextButtonClick(mediaList: List<MediaModel>?) {
        // A null list leaves the activity open and sets no result.
        if (mediaList == null) return
        // The Uris go out in selection order, wrapped in an ArrayList because
        // putParcelableArrayListExtra takes one. An empty selection still gives RESULT_OK with an
        // empty list.
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(mediaList.map { it.uri })))
        finish()
    }

    /**
     * Appends the items whose Uri is not yet selected and keeps the existing order, e.g. selected
     * [a, b] plus [b, c] gives [a, b, c]. A fresh list is set, so observers of viewModel.items
     * receive a new value rather than a mutated one.
     */
    open fun addToSelection(list: List<MediaModel>) {
        val selected = ArrayList(viewModel.items.value ?: emptyList())
        list.filter { item -> selected.none { it.uri == item.uri } }.forEach { selected.add(it) }
        viewModel.items.value = selected
    }

    fun getSelectedMedia(): LiveData<List<MediaModel>> = viewModel.items

    /**
     * Same as handleNextButtonClick, so an override of that also applies here.
     */
    fun onMediaSelected(mediaList: List<MediaModel>?) {
        handleNextButtonClick(mediaList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.backBtn.setOnClickListener(BackButtonListener(this))
        findViewById<View>(R.id.clearBtn).setOnClickListener(MediaPickerClickListener(0, this))
        binding.actionButton.setOnClickListener(MediaPickerClickListener(1, this))
        binding.list.adapter = adapter
        getSelectedMedia().observe(this, SelectionObserver(this))
        // Only on first creation: after recreation the fragment manager restores the picker
        // fragment itself, and showing it again would replace it.
        if (savedInstanceState == null) {
            if (permissionStatus() == PermissionStatus.GRANTED) showPicker()
            else ActivityCompat.requestPermissions(this, arrayOf(readPermission()), PERMISSION_REQUEST)
        }
    }

    /**
     * Below API 33 one storage permission covers all media; from 33 on each media type has its
     * own. For example, VIDEO on API 34 gives READ_MEDIA_VIDEO, while on API 30 it gives
     * READ_EXTERNAL_STORAGE. Any type other than VIDEO or AUDIO asks for images.
     */
    private fun readPermission(): String = when {
        Build.VERSION.SDK_INT < 33 -> Manifest.permission.READ_EXTERNAL_STORAGE
        mediaType == MediaType.VIDEO -> Manifest.permission.READ_MEDIA_VIDEO
        mediaType == MediaType.AUDIO -> Manifest.permission.READ_MEDIA_AUDIO
        else -> Manifest.permission.READ_MEDIA_IMAGES
    }

    /**
     * Checked live on each call, so a grant made outside the dialog also counts.
     */
    private fun permissionStatus(): PermissionStatus =
        if (ContextCompat.checkSelfPermission(this, readPermission()) == PackageManager.PERMISSION_GRANTED) PermissionStatus.GRANTED
        else PermissionStatus.DENIED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes belong to the base class, which has already handled them.
        if (requestCode != PERMISSION_REQUEST) return
        // The status is read again rather than taken from grantResults. On denial the activity
        // closes without setResult, so the caller sees RESULT_CANCELED.
        if (permissionStatus() == PermissionStatus.GRANTED) showPicker() else finish()
    }

    private fun showPicker() {
        // The tag lets onBackPressed find this fragment later.
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, MediaPickerFragment(), FragmentTag.MEDIA_PICKER_FRAGMENT_TAG.name)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.nc_file_picker_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> openSearch()
            // Adds what is shown now, so with a search open only the matching items are selected.
            R.id.actionSelectAll -> addToSelection(items.value ?: emptyList())
            R.id.sort_option_title -> sortMode = SortMode.BY_TITLE
            R.id.sort_option_size -> sortMode = SortMode.BY_SIZE
            R.id.sort_option_date_modified -> sortMode = SortMode.BY_DATE_MODIFIED
            R.id.action_sort_order -> sortOrder = if (sortOrder == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC
            R.id.action_toggle_mode -> layoutMode = if (layoutMode == LayoutMode.GRID) LayoutMode.LIST else LayoutMode.GRID
            else -> return super.onOptionsItemSelected(item)
        }
        // Search and select-all leave the query unchanged; every other handled item changed sort,
        // order or layout and needs a fresh load.
        if (item.itemId != R.id.action_search && item.itemId != R.id.actionSelectAll) reloadLists(supportFragmentManager)
        return true
    }

    /** Loads every open media list again, with the current sort and layout. */
    private fun reloadLists(fragmentManager: FragmentManager) {
        // Recurses into each child fragment manager because the lists live inside
        // MediaPickerFragment's pager, not in this manager. Fragments without a view are skipped,
        // since load needs their binding and adapter.
        fragmentManager.fragments.forEach {
            if (it is MediaListFragment && it.view != null) it.load()
            reloadLists(it.childFragmentManager)
        }
    }

    private fun openSearch() {
        // The bar is inflated and wired only once; later calls just show it again.
        if (binding.searchViewContainer.childCount == 0) {
            val searchBar = SearchBarBinding.inflate(LayoutInflater.from(this), binding.searchViewContainer, true)
            // Filters allItems by title, ignoring case, and an empty or null text matches every
            // title. For example, "cat" keeps "Cat.jpg" and "Bobcat" but drops "Dog".
            searchBar.searchInput.doAfterTextChanged { text ->
                setFilteredItems(allItems.filter { it.title.contains(text ?: "", ignoreCase = true) })
            }
            searchBar.searchClearButton.setOnClickListener { searchBar.searchInput.setText("") }
            searchBar.closeSearchIcon.setOnClickListener {
                // Clearing the text first restores the full list before the bar is removed.
                searchBar.searchInput.setText("")
                binding.searchViewContainer.removeAllViews()
                binding.searchViewContainer.visibility = View.GONE
            }
        }
        binding.searchViewContainer.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful browse result with data is used; anything else leaves the selection as
        // it is.
        if (requestCode != BROWSE_REQUEST || resultCode != Activity.RESULT_OK || data == null) return
        val uris = ArrayList<Uri>()
        val clipData = data.clipData
        // Several picked files arrive in clipData, a single one in data.
        if (clipData != null) for (i in 0 until clipData.itemCount) uris.add(clipData.getItemAt(i).uri)
        else data.data?.let { uris.add(it) }
        val source = ContextLocalDataSource(this)
        // Each Uri is looked up with the getter for the media type, and lookups that give null are
        // dropped. The rest merge into the selection without duplicating a Uri already selected.
        addToSelection(uris.mapNotNull {
            when (mediaType) {
                MediaType.VIDEO -> source.getVideo(it)
                MediaType.AUDIO -> source.getAlbum(it)
                else -> source.getImage(it)
            }
        })
    }

    override fun onBackPressed() {
        // The first back press with a selection only empties it.
        if (!getSelectedMedia().value.isNullOrEmpty()) {
            viewModel.items.value = ArrayList()
            return
        }
        // Next, back is consumed while the picker's current page says a selection is active;
        // otherwise the activity closes as usual.
        val picker = supportFragmentManager.findFragmentByTag(FragmentTag.MEDIA_PICKER_FRAGMENT_TAG.name) as MediaPickerFragment?
        if (picker != null && MediaPickerFragment.getMediaActionListener(picker)?.isSelectionActive() == true) return
        super.onBackPressed()
    }

    override fun isSelecting(): Boolean = isSelectMode()

    override fun getSortMode(): SortMode = sortMode

    override fun getSortOrder(): SortOrder = sortOrder

    /**
     * Derived from isSingleSelection, so a subclass sets only one flag.
     */
    override fun isMultiSelect(): Boolean = !isSingleSelection()

    /**
     * Changes only what is shown; allItems stays the full list for the next search.
     */
    override fun setFilteredItems(items: List<MediaModel>) {
        this.items.value = items
    }

    override fun setSelectionMode(selecting: Boolean) {
        selectionMode = selecting
    }

    override fun getLayoutMode(): LayoutMode = layoutMode

    /**
     * Items match by Uri, not by object. A match is removed; otherwise the item is added, after
     * clearing the rest in single selection. For example, selected [a] and a tap on b gives [a,
     * b], or [b] when single.
     */
    override fun toggleSelection(item: MediaModel) {
        val selected = ArrayList(viewModel.items.value ?: emptyList())
        val index = selected.indexOfFirst { it.uri == item.uri }
        if (index >= 0) selected.removeAt(index)
        else {
            if (isSingleSelection()) selected.clear()
            selected.add(item)
        }
        viewModel.items.value = selected
    }

    override fun selectItem(item: MediaModel) {
        // Goes through onMediaClick so a subclass's tap handling also applies to list taps.
        onMediaClick(item)
    }

    /**
     * Called by the resumed MediaListFragment with its full result; both the shown list and the
     * search source are replaced.
     */
    override fun setItems(items: List<MediaModel>) {
        allItems = items
        this.items.value = items
    }

    override fun getItems(): LiveData<List<MediaModel>> = items

    /**
     * BROWSE_REQUEST is public so code starting the system picker can use the same code that
     * onActivityResult checks.
     */
    companion object {
        const val BROWSE_REQUEST = 113
        private const val PERMISSION_REQUEST = 112
    }
}
