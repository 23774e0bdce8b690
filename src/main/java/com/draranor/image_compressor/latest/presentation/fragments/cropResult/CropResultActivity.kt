/*
 * Shows one cropped image whose file URI arrives in the launching intent, prints its filesystem
 * path, and offers full-screen view, confirm, share and delete. onCreate fills resultUri and
 * outputPath from the intent extra; the click listeners and menu handlers read them afterwards.
 * Delete asks for confirmation, requests a media scan of the path, removes the file and returns to
 * HomeActivity. Share sends the file as a FileProvider content URI through a chooser.
 */
package com.draranor.image_compressor.latest.presentation.fragments.cropResult

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import app.dialog.InfoDialogFragment
import app.remoteconfig.DeleteFromGalleryListener

import com.alyaanah.image_compressor.R
import app.ui.binding.ToolbarLayoutBinding as FragmentCropResultBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.draranor.image_compressor.latest.activity.FullScreenImageView
import com.draranor.image_compressor.latest.activity.home.HomeActivity

import java.io.File
import java.net.URI

class CropResultActivity : AppCompatActivity() {

    private lateinit var binding: FragmentCropResultBinding
    /**
     * resultUri is the file URI string given to Glide and the full-screen viewer; outputPath is
     * its absolute filesystem path, used for display, delete and share.
     */
    private lateinit var resultUri: String
    private lateinit var outputPath: String

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCropResultBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Clips the image to the view's outline, so the background shape also bounds the picture.
        binding.resultImage.clipToOutline = true

        resultUri = intent.extras?.getString("key.result.uri") ?: ""
        outputPath = File(URI.create(resultUri)).absolutePath
        // The override caps the decoded preview at 400 by 400 pixels, so a large result is not
        // loaded at full size; the placeholder shows until loading ends.
        Glide.with(binding.resultImage)
            .load(resultUri)
            .placeholder(R.drawable.loading_transparent)
            .apply(RequestOptions().override(400, 400))
            .into(binding.resultImage)
        binding.resultImage.setOnClickListener {
            FullScreenImageView.start(this, resultUri)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.confirmBtn.setOnClickListener {
            navigateHome(this)
        }

        binding.outputPath.setText(outputPath)
    }

    companion object {

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing HomeActivity in the task,
         * this one included, are cleared instead of stacking a new copy on top.
         */
        private fun navigateHome(activity: CropResultActivity) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionDelete -> {
                InfoDialogFragment.create(
                    "Warning",
                    "Are you sure? This can't be undone.",
                    "Delete",
                    "Cancel", true, null, null,
                    {
                        val file = File(outputPath)
                        // A missing file makes the confirm action do nothing beyond closing the
                        // dialog.
                        if (file.exists()) {
                            // outputPath is a plain path, so the parsed Uri has no scheme and its
                            // path is the same string, for example /storage/x.jpg gives back
                            // /storage/x.jpg.
                            val uri = Uri.parse(outputPath)
                            // Rescan the path so the gallery drops the deleted image
                            uri.path?.let {
                                try {
                                    val file = File(it)
                                    // The scan is asynchronous, so its callback can arrive after
                                    // file.delete() below has already run.
                                    MediaScannerConnection.scanFile(
                                        this,
                                        arrayOf(file.absolutePath),
                                        null,
                                        DeleteFromGalleryListener(file, this)
                                    )
                                } catch (e: Exception) {

                                }
                            }
                            file.delete()
                            Toast.makeText(
                                this,
                                "Deleted",
                                Toast.LENGTH_SHORT
                            ).show()
                            val myIntent =
                                Intent(this, HomeActivity::class.java)
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(myIntent)
                        }
                    }
                , null).show(supportFragmentManager, "Tag")
            }
            R.id.actionShare -> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/jpeg"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Cropped using Image Compressor")

                    // getUriForFile throws if the file lies outside the provider's configured
                    // paths; the catch below then shows "Sharing fail".
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            this,
                            getString(R.string.file_provider_authority),
                            File(outputPath)
                        )
                    )

                    // A chooser makes the user pick the receiving app each time.
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Share Using"
                        )
                    )
                } catch (e: Exception) {
                    Log.d("testDebug", "onOptionsItemSelected: $e")
                    try {
                        Toast.makeText(
                            this@CropResultActivity,
                            "Sharing fail",
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // The superclass supplies the return value for every item, the two handled ones included.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crop_result_menu, menu)
        // Returning true makes the inflated menu appear.
        return true
    }
}
