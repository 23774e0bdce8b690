/*
 * Splash fragment that waits 1500 ms on every resume and then chooses the next screen. If camera
 * or storage-write permission is missing, it goes to the permission screen. Otherwise it goes to
 * processing when AppPrefs reports an active process, and to home if not. While the view exists,
 * back presses are consumed. onResume and onPause toggle the window's no-limits flag, and onPause
 * resets system UI visibility and shows the action bar again. The handler tasks switch between
 * showing the splash view and hiding the system bars, each one cancelling the other's pending run.
 */
package com.draranor.image_compressor.screens.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.remoteconfig.AppPrefs
import com.alyaanah.image_compressor.R
import com.inverse.core.async.Coroutines
import kotlinx.coroutines.delay

class SplashScreen : Fragment() {
    private var splashView: View? = null
    private var contentView: View? = null

    private val splashDelayMillis = 1500L
    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs it.
     */
    private val handler = Handler()
    /**
     * Switches to immersive-sticky full screen and hides the action bar, if the activity has one.
     */
    private val hideUiTask = Runnable {
        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }
    private val showSplashTask = Runnable {
        splashView?.visibility = View.VISIBLE
    }

    /**
     * Cancels a pending showSplashTask first, so the splash can't reappear after it has been
     * hidden, and hides the system bars 300 ms later.
     */
    private val hideSplashTask = Runnable {
        splashView?.visibility = View.GONE
        handler.removeCallbacks(showSplashTask)
        handler.postDelayed(hideUiTask, 300)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_splash_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(true)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy isn't retained.
        contentView = null
        splashView = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Lets the window extend past the screen decorations. onPause clears the flag again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        // Runs on every resume, so coming back to this screen repeats the delay and the
        // navigation.
        Coroutines.ioThenMain(
            work = {
                delay(splashDelayMillis)
            },
            callback = {
                try {
                    // The permission screen is chosen if either permission is missing.
                    if (!hasCameraPermission(this) ||
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        findNavController().navigate(
                            R.id.to_permissionScreen,
                            Bundle(),
                            null,
                            null
                        )
                    } else {
                        if (AppPrefs.isProcessActive()) {
                            findNavController().navigate(
                                R.id.sp_to_Processingg,
                                Bundle(),
                                null,
                                null
                            )
                        } else {
                            findNavController().navigate(
                                R.id.to_homeScreen,
                                Bundle(),
                                null,
                                null
                            )
                        }
                    }
                } catch (exception: Exception) {
                    // If the fragment is detached when the delay ends, requireContext or
                    // navigation throws. In that case a toast is shown, falling back to a literal
                    // message when there is no context.
                    val message = context?.let { attachedContext ->
                        attachedContext.resources.getString(R.string.went_wrong_message)
                    } ?: "something went wrong"
                    context?.let { attachedContext ->
                        try {
                            Toast.makeText(attachedContext, message, Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        activity?.window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        contentView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Cancels any pending hideUiTask so the bars aren't hidden after pausing, then schedules
        // the splash view to show again in 300 ms.
        handler.removeCallbacks(hideUiTask)
        handler.postDelayed(showSplashTask, 300)
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    private fun hasCameraPermission(screen: SplashScreen): Boolean {
        // requireContext throws if the fragment is not attached. The caller's try block catches
        // this.
        return ContextCompat.checkSelfPermission(
            screen.requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * handleOnBackPressed does nothing, so while the callback is enabled, back presses are
     * consumed and leave the splash screen in place.
     */
    class BackPressCallback(enabled : Boolean): OnBackPressedCallback(enabled){
        override fun handleOnBackPressed() {
            // disabled back press action
        }

    }
}
