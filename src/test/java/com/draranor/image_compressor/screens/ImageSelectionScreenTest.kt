/*
 * Drives the image selection screen inside MainActivity on a media store provider registered for
 * the test. The first test navigates straight to the screen, taps one gallery image and checks
 * that the shared view model and the counter hold exactly that image. The others start from home
 * through MainShell. They check that Next hands the current selection to the compressor screen,
 * that the albums page opens and closes a folder, and that clearing hides the Next bar. They also
 * check that an eleventh tap leaves the count at ten and opens the purchase dialog.
 */
package com.draranor.image_compressor.screens

import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.purchase.PurchaseDialogFragment
import app.ui.binding.CompressScreenBindingImpl
import com.brarazo.mediapicker.MediaFiles
import com.draranor.image_compressor._enums.ImagePickerMode
import com.draranor.image_compressor.db.AppDatabase
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen
import androidx.navigation.fragment.NavHostFragment
import com.alyaanah.image_compressor.R
import com.android.providers.media.MediaStoreProvider
import com.draranor.image_compressor.MainActivity
import com.draranor.image_compressor.SharedViewModel
import com.draranor.image_compressor.screens.folderListFragment.FolderListScreen
import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreen
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageSelectionScreenTest {

    /**
     * Idles the main looper and checks the condition up to 500 times, 10 ms apart, for about five
     * seconds, then fails with an AssertionError.
     */
    private fun await(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun anImageTappedInTheGalleryPageIsInTheSharedSelection() {
        // Registers the media store provider under the media authority so gallery queries have a
        // provider to answer them.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val folder = File(Environment.getExternalStorageDirectory(), "Pictures/Holiday").apply { mkdirs() }
        // Two 8 by 6 JPEGs are written straight into the folder.
        listOf("a.jpg", "b.jpg").forEach { name ->
            File(folder, name).outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Grants both the older external-storage read permission and the newer image permission,
        // so either check passes.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.imageSelectionScreen)
        // Navigation commits fragments through posted work, so the test waits until the screen
        // becomes the primary navigation fragment.
        await { host.childFragmentManager.primaryNavigationFragment is ImageSelectionScreen }
        val screen = host.childFragmentManager.primaryNavigationFragment as ImageSelectionScreen

        // The gallery page lives in the activity's fragment manager (ScreenPagerAdapter).
        lateinit var page: FolderListScreen
        // Takes the first gallery page that has a view and a bound holder at adapter position 1,
        // and stores it in page.
        await {
            val pages = activity.supportFragmentManager.fragments.filterIsInstance<FolderListScreen>()
            pages.firstOrNull { it.view != null && it.binding.recyclerViewFileList.findViewHolderForAdapterPosition(1) != null }
                ?.also { page = it } != null
        }
        // Taps the image of the item at adapter position 1.
        page.binding.recyclerViewFileList.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.view.View>(R.id.itemImage).performClick()
        // A condition that is already true idles the main looper once, so the click's posted work
        // runs.
        await { true }

        val shared = ViewModelProvider(activity)[SharedViewModel::class.java]
        // The shared selection holds only the id of the page's image at index 1.
        assertEquals(listOf(page.viewModel.images.value!![1].id), shared.submittedList.value!!.map { it.id })
        assertEquals("1  Selected", screen.binding.selectionCount.text.toString())
    }

    @After
    fun clearTheHandedOnSelection() {
        // Empties the selected-file table so no selection carries into the next test.
        AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).dao().clearSelectedFiles()
    }

    /**
     * Picks the attached gallery page whose im_mode argument equals the mode and returns its
     * binding.
     */
    private fun page(shell: MainShell, mode: ImagePickerMode) =
        shell.activity.supportFragmentManager.fragments.filterIsInstance<FolderListScreen>()
            .first { it.view?.isAttachedToWindow == true && it.arguments?.get("im_mode") == mode }.binding

    /**
     * Starts MainShell, clicks the output card on the current screen, then idles.
     */
    private fun openFromHome(): MainShell = MainShell.start(true).also {
        it.screen<Fragment>().requireView().findViewById<View>(R.id.outputCard).performClick()
        MainShell.idle()
    }

    /**
     * Taps Next, idles, and returns the photo-count text of the compressor screen that follows.
     */
    private fun next(shell: MainShell): String {
        shell.screen<ImageSelectionScreen>().binding.nextButton.performClick()
        MainShell.idle()
        return (shell.screen<ImageCompressorScreen>().binding as CompressScreenBindingImpl).photoCountText.text.toString()
    }

    @Test
    fun nextHandsTheSelectionAsItIsNowToTheCompressorAndAlbumsOpenAFolderUntilTheFab() {
        // Two images go in Holiday and one in Work, so the albums page shows two folders.
        MediaFiles.image("Pictures/Holiday/a.jpg", 20, 1000)
        MediaFiles.image("Pictures/Holiday/b.jpg", 20, 1001)
        MediaFiles.image("Pictures/Work/c.jpg", 20, 900)
        val shell = openFromHome()
        MainShell.tap(page(shell, ImagePickerMode.IMAGE_ONLY).recyclerViewFileList, 0)
        MainShell.tap(page(shell, ImagePickerMode.IMAGE_ONLY).recyclerViewFileList, 1)
        assertEquals("2  Selected", shell.screen<ImageSelectionScreen>().binding.selectionCount.text.toString())
        // Both taps selected an image, so the compressor receives two photos.
        assertEquals("2 Photos", next(shell))
        shell.activity.onBackPressed()
        MainShell.idle()
        // Tapping position 1 again deselects it, and Next then passes the selection as it now
        // stands, one photo.
        MainShell.tap(page(shell, ImagePickerMode.IMAGE_ONLY).recyclerViewFileList, 1)
        assertEquals("1 Photos", next(shell))
        shell.activity.onBackPressed()
        MainShell.idle()

        val screen = shell.screen<ImageSelectionScreen>()
        // Page 1 of the pager is the folder view.
        screen.binding.viewPager.currentItem = 1
        MainShell.idle()
        val albums = page(shell, ImagePickerMode.SHOW_FOLDER)
        // Tapping the first child of the first album row opens that folder's file list with the
        // fab shown; the fab leads back to the folder list.
        assertEquals(2, albums.recyclerViewFolderList.adapter!!.itemCount)
        (albums.recyclerViewFolderList.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        MainShell.idle()
        assertEquals(View.VISIBLE, albums.recyclerViewFileList.visibility)
        assertEquals(View.VISIBLE, albums.fab.visibility)
        albums.fab.performClick()
        MainShell.idle()
        assertEquals(View.VISIBLE, albums.recyclerViewFolderList.visibility)
        // Clearing the selection hides the Next container.
        screen.binding.clearSelectionButton.performClick()
        MainShell.idle()
        assertEquals(View.GONE, screen.binding.nextContainer.visibility)
    }

    /**
     * Eleven images, named 0 to 10, are tapped in turn.
     */
    @Test
    fun aFreeUsersEleventhImageOpensThePurchaseDialogWhichLeadsToThePurchaseScreen() {
        (0..10).forEach { MediaFiles.image("Pictures/Holiday/$it.jpg", 20, 1000L + it) }
        val shell = openFromHome()
        (0..10).forEach { MainShell.tap(page(shell, ImagePickerMode.IMAGE_ONLY).recyclerViewFileList, it) }
        // The count stops at ten, and the dialog tagged PurchaseDialog is shown.
        assertEquals("10  Selected", shell.screen<ImageSelectionScreen>().binding.selectionCount.text.toString())
        val dialog = shell.activity.supportFragmentManager.findFragmentByTag("PurchaseDialog") as PurchaseDialogFragment
        // The dialog's purchase button navigates to the purchase screen.
        dialog.binding.root.findViewById<View>(R.id.purchaseBtn).performClick()
        MainShell.idle()
        assertEquals(R.id.purchaseScreen, shell.destination())
    }
}
