/*
 * Shows the compressed outputs as a three-column grid of images and folders, with a selection mode
 * for sharing and deleting them. Two LiveData fields drive the adapter: selectedFolder picks the
 * location that is listed, and selectedImages holds the current selection, which the adapter reads
 * as mediaLiveData. A long press starts a support ActionMode. While it is active, taps on images
 * toggle selection instead of opening them, and ending the mode clears the selection. Deletion
 * runs on a background coroutine through the ContentResolver or MediaStore, with a user consent
 * step where the platform needs it, and then re-emits selectedFolder so observers reload the list.
 */
package com.draranor.image_compressor.latest.activity.outputs

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alyaanah.image_compressor.R
import com.draranor.image_compressor.latest.activity.FullScreenImageView
import com.draranor.image_compressor.latest.presentation.dialog.FolderListSelectionBottomSheet
import com.draranor.image_compressor.latest.presentation.dialog.SelectableModel
import ui.media.MediaAndFolderListAdapter as MediaAdapter
import app.dialog.InfoDialogFragment
import app.media2.ImageRepository as MediaSource
import app.ui.binding.ListScreenBinding as ActivityOutputsBinding
import app.gallery.FolderItem
import app.gallery.ImageItem as ImageFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Implements the bottom sheet's SelectionListener, so a folder picked in that sheet arrives in
 * onItemSelected.
 */
class OutputsActivity : AppCompatActivity(),
    FolderListSelectionBottomSheet.SelectionListener {

    private lateinit var binding: ActivityOutputsBinding
    /**
     * Relative path under the public Pictures directory, with a trailing slash. It is the starting
     * folder, the key of the "All files" entry and the folder that back navigation returns to.
     */
    private val defaultFolder = Environment.DIRECTORY_PICTURES + "/Image Compressor/"
    /**
     * Starts as an empty list. The selection helpers change it in place and then assign it back so
     * observers are notified.
     */
    private val selectedImages = MutableLiveData<MutableList<ImageFile>>(mutableListOf())
    /**
     * Changing this value switches the listed folder, and assigning the same value again is how a
     * reload is forced.
     */
    private val selectedFolder = MutableLiveData(defaultFolder)
    /**
     * Filled by a background load in onCreate. The folder chooser lists only what has been loaded
     * by the time it opens.
     */
    private val folderGroups: MutableList<FolderItem> = mutableListOf()
    private val mediaSource by lazy {
        MediaSource(this)
    }
    /**
     * Created on first use. The three lambdas are the long-press handler, the tap handler and a
     * handler that does nothing.
     */
    private val adapter: MediaAdapter by lazy {
        MediaAdapter(
            this,
            selectedFolder,
            mediaSource,
            { outputFile ->
                if (!actionModeActive) {
                    // Set before the mode starts, so a second long press cannot open another mode.
                    actionModeActive = true
                    val callback = object : ActionMode.Callback {
                        override fun onCreateActionMode(
                            mode: ActionMode,
                            menu: Menu?
                        ): Boolean {
                            // Keeps the mode so the delete flow can finish it later.
                            mode.menuInflater.inflate(R.menu.output_batch_action_menu, menu)
                            actionMode = mode
                            return true
                        }

                        override fun onPrepareActionMode(
                            mode: ActionMode?,
                            menu: Menu?
                        ): Boolean {
                            return true
                        }

                        override fun onActionItemClicked(
                            mode: ActionMode?,
                            item: MenuItem?
                        ): Boolean {
                            when (item?.itemId) {
                                R.id.actionSelectAll -> {
                                    val adapterList = adapter.items
                                    // Select all skips folder entries. Because it goes through
                                    // setSelectedImages, choosing it when every image is already
                                    // selected deselects them all.
                                    setSelectedImages(adapterList.filterIsInstance<ImageFile>())
                                }
                                R.id.actionShare -> {
                                    shareImages(this@OutputsActivity)
                                }
                                R.id.actionDelete -> {
                                    // Confirmation dialog. Only the positive-action lambda below
                                    // runs the deletion.
                                    InfoDialogFragment.Builder.newInstance(
                                        null,
                                        "Warning",
                                        "Are you sure? want to delete selected files?",
                                        getString(R.string.delete),
                                        getString(R.string.cancel),
                                        true, null, null,
                                        {
                                            binding.progressLayout.visibility = View.VISIBLE
                                            // Only items with both a path and a URI are deleted.
                                            // An empty selection yields an empty list, and
                                            // deleteFiles then does nothing.
                                            val files =
                                                (this@OutputsActivity.selectedImages.value
                                                    ?: mutableListOf()).filter { it.filePath != null && it.fileUri != null }
                                                    .toMutableList()

                                            // File work runs off the main thread, and the view
                                            // updates afterwards are posted back to Main.
                                            CoroutineScope(Dispatchers.IO).launch {
                                                try {
                                                    runBlocking {
                                                        val uriList = files.map {
                                                            Uri.parse(it.fileUri)
                                                        }.toList()
                                                        Log.d(
                                                            "ararar",
                                                            "deleteFiles: $uriList"
                                                        )
                                                        deleteFiles(uriList)
                                                    }
                                                    // Finishing the mode clears the selection through
                                                    // onDestroyActionMode. Assigning selectedFolder its
                                                    // own value makes observers reload the current
                                                    // folder.
                                                    CoroutineScope(Dispatchers.Main).launch {
                                                        actionMode?.finish()
                                                        this@OutputsActivity.selectedFolder.apply {
                                                            value = value
                                                        }

                                                        binding.progressLayout.visibility = View.GONE
                                                    }
                                                } catch (e: Exception) {
                                                    // On any failure only the progress overlay is
                                                    // hidden; the action mode and the selection stay as
                                                    // they were.
                                                    CoroutineScope(Dispatchers.Main).launch { binding.progressLayout.visibility = View.GONE }
                                                }
                                            }
                                        }, null, 0
                                    ).show(supportFragmentManager, "TAG")
                                }
                            }
                            return true
                        }

                        // Runs however the mode ends, including back and the close button, so the
                        // flag, the selection and the stored mode are always reset together.
                        override fun onDestroyActionMode(mode: ActionMode?) {
                            actionModeActive = false
                            selectedImages.value = mutableListOf<ImageFile>()
                            actionMode = null
                        }
                    }
                    this.delegate.startSupportActionMode(callback)
                    // The pressed item becomes the first selection. An image is toggled, and a
                    // folder adds all its files, or removes them if every one was already
                    // selected.
                    when (outputFile) {
                        is ImageFile -> {
                            toggleImageSelection(outputFile)
                        }
                        is FolderItem -> {
                            setSelectedImages(outputFile.files)

                        }
                    }
                    true
                } else {
                    false
                }

            },
            {
                // Tap: in selection mode an image is toggled, and otherwise it opens full screen.
                // A folder always becomes the listed folder, even during selection mode.
                when (it) {
                    is ImageFile -> {
                        if (actionModeActive) {
                            toggleImageSelection(it)
                        } else {
                            // fileUri is asserted non-null here, so an image with a null URI
                            // throws.
                            FullScreenImageView.start(this, it.fileUri!!)
                        }
                    }
                    is FolderItem -> {
                        selectedFolder.value = it.location
                    }
                }

            },
            {

            })
    }

    /**
     * Set in onCreateActionMode and cleared in onDestroyActionMode.
     */
    private var actionMode: ActionMode? = null
    /**
     * Guards against starting a second action mode while one is open.
     */
    private var actionModeActive: Boolean = false

    /**
     * Shares every selected image through one chooser. The MIME type is fixed to JPEG whatever the
     * files are.
     */
    private fun shareImages(activity: Activity) {
        try {
            val share = Intent(Intent.ACTION_SEND_MULTIPLE)
            share.type = "image/jpeg"
            share.putExtra(
                Intent.EXTRA_SUBJECT,
                "Compressed with Image Compressor"
            )
            // Each stored fileUri is parsed into a Uri. If the selection LiveData holds null, the
            // extra is null.
            share.putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                selectedImages.value?.map { Uri.parse(it.fileUri) }?.let { ArrayList(it) }
            )
            activity.startActivity(
                Intent.createChooser(
                    share,
                    "Share Using"
                )
            )
        } catch (e: Exception) {
            // Any exception thrown while building or starting the chooser ends here with a short
            // toast.
            Toast.makeText(
                activity, "Sharing failed", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Matches by fileUri rather than by object equality. Example: with selection [a, b], toggling
     * a copy of b that has b's URI gives [a], and toggling c gives [a, b, c].
     */
    private fun toggleImageSelection(imageFile: ImageFile) {
        selectedImages.value?.let {
            val index = it.indexOfFirst { item -> item.fileUri == imageFile.fileUri }
            if (index >= 0) {
                it.removeAt(index)
            } else {
                it.add(imageFile)
            }
            // The same list instance is reassigned; setValue notifies observers even though the
            // reference has not changed.
            this@OutputsActivity.selectedImages.value = it
        } ?: run {
            // Reached only if the LiveData holds null, and starts a fresh one-item selection.
            this@OutputsActivity.selectedImages.value = mutableListOf(imageFile)
        }

    }

    // Deselects the images if all of them are already selected, otherwise adds them to the selection
    private fun setSelectedImages(images: List<ImageFile>) {
        // Intersection and union use ImageFile equality, not the fileUri matching of the toggle.
        // Example: old [a, b, c] with images [b, c] gives intersection {b, c}, and its size 2
        // equals 2, so the result is [a]. Old [a] with images [b, c] gives union [a, b, c]. Empty
        // images give size 0 equal to 0, so nothing is removed and the list is re-emitted.
        val oldList = selectedImages.value ?: mutableListOf()
        val newListSet = oldList.intersect(images)
        if (newListSet.size == images.size) {
            oldList.removeAll(newListSet)
            this@OutputsActivity.selectedImages.value = oldList
        } else {
            this@OutputsActivity.selectedImages.value = oldList.union(images).toMutableList()
        }
    }

    /**
     * Back first returns to the default folder and leaves the screen only from there.
     */
    override fun onBackPressed() {
        if (selectedFolder.value == defaultFolder) {
            super.onBackPressed()
        } else {
            selectedFolder.value = defaultFolder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutputsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The header back button and the floating button both route through onBackPressed.
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        // Builds the chooser list on every tap: "All files", keyed by defaultFolder, comes first,
        // then one entry per loaded folder, with the current folder marked as selected.
        binding.selectedFolder.setOnClickListener {
            val folders = arrayListOf<SelectableModel>()
            folders.add(
                SelectableModel(
                    title = "All files",
                    key = defaultFolder,
                    selected = defaultFolder == selectedFolder.value,
                )
            )
            folderGroups.forEach {
                folders.add(
                    SelectableModel(
                        title = it.title,
                        key = it.location,
                        selected = it.location == selectedFolder.value
                    )
                )
            }
            Log.d("TAGTAGTAG", "onCreate: $folders")
            // The list is passed as a Serializable under "key.list.extra", and the choice comes
            // back through onItemSelected.
            FolderListSelectionBottomSheet().apply {
                arguments = Bundle().also {
                    it.putSerializable("key.list.extra", folders)
                }
            }.show(supportFragmentManager, "TAG")
        }

        val gridLayoutManager = GridLayoutManager(this, 3)
        // Every item takes one of the three columns, whatever its type.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.items[position]) {
                    is FolderItem -> {
                        1
                    }
                    else -> {
                        1
                    }
                }
            }
        }

        // Clears and refills folderGroups on an IO thread with the folders grouped under
        // defaultFolder.
        CoroutineScope(Dispatchers.IO).launch {
            folderGroups.clear()
            folderGroups.addAll(mediaSource.groupByFolder(defaultFolder))
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        // Hands the adapter the progress bar and the selection, the latter viewed as read-only
        // LiveData.
        adapter.progressView = binding.progressBar
        adapter.mediaLiveData = selectedImages as LiveData<List<ImageFile>>
        // On each folder change the observer logs the value and shows the floating button, which
        // is shown for every folder.
        selectedFolder.observe(this, Observer {
            Log.d("ollinTesting", "onCreate: $it")
            val outputRoot: File =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Image Compressor")
            if (it == outputRoot.absolutePath) {
                binding.fab.show()
            } else {
                binding.fab.show()
            }
        })
        binding.fab.setOnClickListener {
            onBackPressed()
        }
        // Asks the media scanner to scan the default output folder. Any exception is ignored so
        // onCreate continues.
        try {
            val mediaScanIntent = Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
            )
            val contentUri: Uri = Uri.fromFile(Environment.getExternalStoragePublicDirectory(defaultFolder))
            mediaScanIntent.data = contentUri
            sendBroadcast(mediaScanIntent)
        } catch (e: Exception) {
        }
    }


    /**
     * Updates the label to the chosen title and switches to its key, which for "All files" is
     * defaultFolder.
     */
    override fun onItemSelected(item: SelectableModel) {
        binding.selectedFolder.text = item.title
        this.selectedFolder.value = item.key
    }

    /**
     * Registered result launcher that shows a "deleted" toast when its result is RESULT_OK.
     */
    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show()
        }
    }

    // On Q, the files that a delete left for the user's grant; it runs again once access is given.
    private var pendingDeletes: List<Uri> = emptyList()

    /**
     * Deletes the given content URIs in the way the API level allows, and does nothing for an
     * empty list. Both consent paths use request code 120, so their results return to
     * onActivityResult.
     */
    private fun deleteFiles(list: List<Uri>) {
        if (list.isNotEmpty()) {
            val contentResolver: ContentResolver = contentResolver
            when {
                // On R and later, one system dialog asks the user to confirm deleting every URI,
                // and the system carries out the deletion if the user accepts.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    val pendingIntent =
                        MediaStore.createDeleteRequest(contentResolver, ArrayList(list))
                    startIntentSenderForResult(
                        pendingIntent.intentSender,
                        120,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                }
                // On Q, files are deleted one by one. The first RecoverableSecurityException stops
                // the loop and leaves the remaining URIs untouched.
                Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                    try {
                        for (file in list) {
                            contentResolver.delete(file, null, null)
                        }
                    } catch (securityException: RecoverableSecurityException) {
                        // The whole list is kept, including URIs already deleted before the
                        // exception.
                        pendingDeletes = list
                        // Ask the user for permission to delete the files
                        val intentSender = securityException.userAction.actionIntent.intentSender
                        // The system action grants access, and onActivityResult runs the delete
                        // again on return before it reloads the folder.
                        startIntentSenderForResult(
                            intentSender,
                            120,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    }
                }
                else -> {
                    // Before Q, files are deleted directly. Any exception propagates to the
                    // caller, where the delete flow's catch hides the progress overlay.
                    for (file in list) {
                        contentResolver.delete(file, null, null)
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the current folder once a delete request has finished
        if (requestCode == 120) {
            // On Q the retry runs only when the user granted access. The reload below happens for
            // any result code.
            if (resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
                deleteFiles(pendingDeletes)
            // Re-assigning the current value makes observers reload the folder, so deleted files
            // drop out of the grid.
            selectedFolder.apply {
                value = value
            }
        }
    }

}
