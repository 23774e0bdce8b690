package com.draranor.image_compressor.screens

import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.alyaanah.image_compressor.R
import com.android.providers.media.MediaStoreProvider
import com.draranor.image_compressor.MainActivity
import com.draranor.image_compressor.SharedViewModel
import com.draranor.image_compressor.screens.folderListFragment.FolderListFragmentDataBinding
import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreen
import org.junit.Assert.assertEquals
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
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val folder = File(Environment.getExternalStorageDirectory(), "Pictures/Holiday").apply { mkdirs() }
        listOf("a.jpg", "b.jpg").forEach { name ->
            File(folder, name).outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.imageSelectionScreen)
        await { host.childFragmentManager.primaryNavigationFragment is ImageSelectionScreen }
        val screen = host.childFragmentManager.primaryNavigationFragment as ImageSelectionScreen

        // The gallery page lives in the activity's fragment manager (ScreenPagerAdapter).
        lateinit var page: FolderListFragmentDataBinding
        await {
            val pages = activity.supportFragmentManager.fragments.filterIsInstance<FolderListFragmentDataBinding>()
            pages.firstOrNull { it.view != null && it.binding.recyclerViewFileList.findViewHolderForAdapterPosition(1) != null }
                ?.also { page = it } != null
        }
        page.binding.recyclerViewFileList.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.view.View>(R.id.itemImage).performClick()
        await { true }

        val shared = ViewModelProvider(activity)[SharedViewModel::class.java]
        assertEquals(listOf(page.viewModel.images.value!![1].id), shared.submittedList.value!!.map { it.id })
        assertEquals("1  Selected", screen.binding.selectionCount.text.toString())
    }
}
