/*
 * Builds the home screen: onCreate inflates the drawer layout, covers it with PermissionScreen
 * when storage write access is missing, wires five buttons to OptionClickListener and may show a
 * rating dialog when launched with a show_rating extra. Non-premium users get a banner in
 * adContainer, and a premium LiveData observer later hides or shows that container. A Play in-app
 * update query runs while UpdateState is unchecked, and the side drawer gets a toggle, an email
 * menu handler and a menu-button opener.
 */
package com.draranor.image_compressor.latest.activity.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import app.core.base.BaseActivity
import app.ui.binding.MainDrawerBinding as ActivityHomeBinding
import app.remoteconfig.AppPrefs
import app.remoteconfig.AppUpdateSuccessListener
import app.remoteconfig.DialogDismissListener
import app.remoteconfig.MediaPickerState
import app.remoteconfig.RatingFeedbackHandler
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpdateState
import ui.drawer.DrawerOpenListener
import ui.drawer.EmailMenuListener
import app.rating.RatingDialog
import com.alyaanah.image_compressor.R
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.draranor.adhelper.AdAgent
import com.draranor.adhelper.BannerAd
import com.draranor.image_compressor.screens.permissionScreen.PermissionScreen

class HomeActivity : BaseActivity() {
    lateinit var binding: ActivityHomeBinding
    private val adPlacement = 1
    /**
     * Built on first use and shared by the three lazy ad properties below, all with placement 1.
     */
    private val adAgent: AdAgent by lazy { AdAgent(this, adPlacement) }

    override fun initViews() {
        // popBackStack is queued rather than run at once, and removes the top back-stack entry,
        // such as the PermissionScreen transaction that onCreate adds.
        supportFragmentManager.popBackStack()
    }

    private val bannerAd: BannerAd
            by lazy { adAgent.getBannerAd(this, BannerAd.AdSize.SMART) }
    private val nativeAd by lazy { adAgent.getNativeAd(this) }
    private val interstitialAd by lazy { adAgent.getInterstitialAd() }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // PermissionScreen replaces whatever sits in homeFragmentContainer, and the back-stack
            // entry lets a later pop bring the home content back.
            supportFragmentManager.beginTransaction()
                .replace(R.id.homeFragmentContainer, PermissionScreen())
                .addToBackStack(null)
                .commit()
        }

        binding.compressBtn.setOnClickListener(OptionClickListener(0, this))
        binding.cropBtn.setOnClickListener(OptionClickListener(1, this))
        binding.moreFromCard.setOnClickListener(OptionClickListener(2, this))
        binding.resultBtn.setOnClickListener(OptionClickListener(3, this))
        binding.premiumBtn.setOnClickListener(OptionClickListener(4, this))

        val extras = intent.extras
        if(extras != null) {
            if(extras.getBoolean("show_rating", false)) {
                val processCount = AppPrefs.getProcessCount()
                val ratingFrequency = RemoteConfigManager.defaultInstance.getLong("rating_frequency").toInt()
                var ratingOffSet = ratingFrequency

                // Users who already rated the app are asked half as often
                if(AppPrefs.preferences.getBoolean(AppPrefs.appRated.first, AppPrefs.appRated.second)) {
                    ratingOffSet *= 2
                }

                // Example: with rating_frequency 5, process counts 1, 5 and 10 show the dialog;
                // once the app is rated the offset is 10, so 5 no longer does. A process count of
                // 1 qualifies whatever the offset.
                if (processCount == 1 || processCount % ratingOffSet == 0) {
                    RatingDialog(this).apply {
                        listener = RatingFeedbackHandler(this@HomeActivity)
                        threshold = RemoteConfigManager.defaultInstance.getLong("min_play_rating_value").toInt()
                        setOnDismissListener(DialogDismissListener(null))
                    }.show()
                }
            }
        }



        // Premium state is read once here, and the container height is set before loading so the
        // banner's space is reserved.
        if (!MediaPickerState.isPremium()) {
            (binding.adContainer as View).layoutParams.height = bannerAd.heightInPixels
            bannerAd.loadInto(this, binding.adContainer)
        }

        // A null flag counts as unchecked, so the query runs on each creation until
        // UpdateState.updateChecked is set true.
        if (UpdateState.updateChecked !=  true) {
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener(AppUpdateSuccessListener(this, appUpdateManager))
        }



        // The observer follows this activity's lifecycle and only toggles visibility; it loads no
        // banner for a user who loses premium after creation.
        MediaPickerState.premiumLiveData.observe(this, {
            val isPremium = it as Boolean
            val visibility = if (isPremium) View.GONE else View.VISIBLE
            binding.adContainer.visibility = visibility
        })

        // The two string resources serve as the drawer's open and close accessibility
        // descriptions.
        val drawerToggle = ActionBarDrawerToggle(
            this,
            binding.secondaryDrawer,
            R.string.ok,
            R.string.cancel
        )
        binding.secondaryDrawer.addDrawerListener(drawerToggle)
        // Aligns the toggle indicator with the drawer's current open or closed state.
        drawerToggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.navView)
        navigationView.setNavigationItemSelectedListener(EmailMenuListener(this));

        binding.menuBtn.setOnClickListener(DrawerOpenListener(this))
    }

    /**
     * Back always ends the activity. super is not called, so the fragment back stack, including a
     * stacked PermissionScreen, is not popped here.
     */
    override fun onBackPressed() {
        finish()
    }




}
