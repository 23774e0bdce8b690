/*
 * Shows a screen whose button asks for camera and external-storage write access and, once both are
 * held, calls the host BaseActivity's initViews() to move on. The grant can be noticed in two
 * places. One is the button's own check, when the permissions are already present. The other is a
 * PermissionResultHandler set on the activity in onStart, which receives permission results. Both
 * paths share the navigationDone flag, and the handler is cleared again in onDestroy.
 */
package com.draranor.image_compressor.screens.permissionScreen

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.core.PermissionResultHandler
import app.core.base.BaseActivity
import com.alyaanah.image_compressor.R
import com.brarazo.mediapicker.presentation.fragments.BaseFragment
import com.draranor.image_compressor.databinding.FragmentPermissionScreenBinding
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class PermissionScreen : BaseFragment<FragmentPermissionScreenBinding>(FragmentPermissionScreenBinding::inflate) {

    /**
     * Guards initViews() so the activity is told at most once, even when the button callback and the
     * result listener both see the grant.
     */
    private var navigationDone: Boolean = false
    /**
     * Replaces whatever handler the activity held each time the fragment starts; the cast throws
     * ClassCastException if the host is not a BaseActivity.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as BaseActivity).permissionHandler =
            object : PermissionResultHandler() {
                override fun handlePermissionResult(
                    requestCode: Int, permissions: Array<out String>,
                    grantResults: IntArray
                ) {
                    // Passes the raw result to EasyPermissions with the handler as receiver, then
                    // re-checks both permissions directly rather than reading grantResults.
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
                    if (isCameraGranted() && ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        //permission granted
                        if (!navigationDone) {
                            navigationDone = true
                            (requireActivity() as BaseActivity).initViews()
                        }
                    }
                    // Restores the button whether or not both permissions were granted, so after a
                    // denial the user can tap it again.
                    binding.progressBar.visibility = View.GONE
                    binding.allowBnt.visibility = View.VISIBLE
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as BaseActivity).permissionHandler = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        binding.appName.clipToOutline = true
        // Hides the button and shows progress while a request may be pending; the result handler
        // reverses this when a result arrives.
        binding.allowBnt.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            binding.allowBnt.visibility = View.INVISIBLE
            checkPermissionFirst {
                Log.d("PermissionScreen", "init: permission granted")
                if (!navigationDone) {
                    navigationDone = true
                    (requireActivity() as BaseActivity).initViews()
                }
            }
        }
    }

    private fun isCameraGranted() = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    @AfterPermissionGranted(113)
    private fun checkPermissionFirst(onGranted: () -> Unit) {
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // When both permissions are already held, onGranted runs at once. Otherwise a request with
        // code 113 is made and onGranted is not called here, so navigation is left to the result
        // handler.
        if (EasyPermissions.hasPermissions(requireActivity(), *perms)) {
            onGranted()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(requireActivity(), 113, *perms)
                    .setNegativeButtonText("")
                    .setTheme(R.style.AlertDialogTheme)
                    .build()
            )
        }
    }
}
