/*
 * Drives three view models directly against the Robolectric media store, with no fragment
 * involved: the folder list, the image picker and the output list. Each test writes small JPEG
 * files under external Pictures and builds a view model on a MediaRepository for the test
 * application. Loading finishes off the main thread, so each test then polls with await until the
 * view model's LiveData holds the expected contents. The media store provider is registered before
 * every test, so each repository query reaches it.
 */
package com.draranor.image_compressor.screens

import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.media.CompressionRepository
import app.media.MediaRepository
import com.android.providers.media.MediaStoreProvider
import com.draranor.image_compressor._enums.ImagePickerMode
import com.draranor.image_compressor.db.AppDatabase
import com.draranor.image_compressor.screens.folderListFragment.FolderListViewModel
import com.draranor.image_compressor.screens.imagePicker.ImagePickerViewModel
import com.draranor.image_compressor.screens.outputList.SelectedImageListScreenVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavViewModelsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pictures = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)

    @Before
    fun registerMediaStore() {
        // Registered under the authority media, so queries the repositories send to that authority
        // reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    private fun image(folder: String, name: String): File {
        val file = File(File(pictures, folder).apply { mkdirs() }, name)
        // Writes an 8x6 JPEG at quality 90 whatever the file name's extension, so c.png below also
        // holds JPEG data; the folder is created first.
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** Runs the main looper until the condition holds, while IO work finishes on its threads. */
    private fun await(condition: () -> Boolean) {
        // At most 500 rounds of draining the main looper plus a 10 ms sleep, about five seconds,
        // before the AssertionError is thrown.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun folderListListsImagesFoldersWithCountsAndAFoldersImages() {
        image("Holiday", "a.jpg"); image("Holiday", "b.jpg"); image("Work", "c.png")
        val all = FolderListViewModel(MediaRepository(context))
        // A do-nothing observer keeps imagePickerState observed, so the view model's loading tied
        // to it can run; the second view model gets the same treatment.
        all.imagePickerState.observeForever { }
        all.folderName.value = "__%%__a"
        await { all.images.value != null }
        // Three images were written across both folders, and all three come back for this folder
        // name.
        assertEquals(3, all.images.value!!.size)

        val folders = FolderListViewModel(MediaRepository(context)).apply { pickerMode = ImagePickerMode.SHOW_FOLDER }
        folders.imagePickerState.observeForever { }
        folders.folderName.value = ""
        await { folders.folders.value != null }
        // Folders are compared by title and file count: Holiday holds a.jpg and b.jpg, and Work
        // holds c.png.
        assertEquals(mapOf("Holiday" to 2, "Work" to 1), folders.folders.value!!.associate { it.title to it.files.size })

        // The same folder-mode view model, now given a folder name, fills images with that
        // folder's files only.
        folders.folderName.value = "Work"
        await { folders.images.value != null }
        assertEquals(listOf("c.png"), folders.images.value!!.map { it.fileName })
    }

    @Test
    fun imagePickerRefusesAFourthImageForAFreeUserAndAllowsItForPremium() {
        (1..4).forEach { image("Camera", "$it.jpg") }
        val dao = AppDatabase.getInstance(context).compressionDao()
        val viewModel = ImagePickerViewModel(CompressionRepository(dao), MediaRepository(context))
        var purchaseEvents = 0
        viewModel.purchaseEvent.observeForever { purchaseEvents++ }
        // The list is copied only once all four written images have loaded.
        await { viewModel.getMediaListData().value!!.size == 4 }
        val images = viewModel.getMediaListData().value!!.toList()

        // Of the four toggles, the first three are accepted; the fourth is refused, emits one
        // purchase event and leaves that image unselected.
        images.forEach { viewModel.toggleSelected(it) }
        assertEquals(3, viewModel.items.value!!.size)
        assertEquals(1, purchaseEvents)
        assertEquals(3, viewModel.getMediaListData().value!!.count { it.selected })

        // With maxSelectable set to -1, a second toggle of the refused fourth image is accepted,
        // and no further purchase event is emitted.
        viewModel.maxSelectable = -1
        viewModel.toggleSelected(images[3])
        assertEquals(4, viewModel.items.value!!.size)
        assertEquals(1, purchaseEvents)
    }

    @Test
    fun outputListSelectsAllAndDeletesTheSelectedFiles() {
        val outputs = listOf(image("Image Compressor", "x.jpg"), image("Image Compressor", "y.jpg"))
        val other = image("Camera", "keep.jpg")
        val viewModel = SelectedImageListScreenVM(MediaRepository(context))
        // photos holds only the two files under the Image Compressor folder, not keep.jpg from
        // Camera.
        await { viewModel.photos.value?.size == 2 }

        viewModel.updateAllSelection(true)
        await { viewModel.selectedData.value!!.size == 2 }
        assertTrue(viewModel.photos.value!!.all { it.selected })

        // The files are checked right after the call returns, so the deletion completes within
        // deleteAllFiles; the emptied photos list may arrive later, hence the await.
        viewModel.deleteAllFiles(context)
        outputs.forEach { assertFalse(it.exists()) }
        assertTrue(other.exists())
        await { viewModel.photos.value!!.isEmpty() }
    }
}
