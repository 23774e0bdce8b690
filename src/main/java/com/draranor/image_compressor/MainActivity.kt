/*
 * Hosts the app's drawer and navigation host, gives folder pages the shared image selection, and
 * exposes ad objects built through an AdAgent. The ad properties are lazy, so the agent and its
 * SDK start only when something first reads one of them. onCreate wires the drawer, and the layout
 * lookup must come before the toggle that listens to it.
 */
package com.draranor.image_compressor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdContainerLoader
import app.ads.AdLifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseHiltActivity
import app.databinding.latest.interfaces.MediaPickerInterface
import app.gallery.ImageItem
import com.alyaanah.image_compressor.R
import com.google.android.material.navigation.NavigationView
import com.draranor.adhelper.AdAgent
import com.draranor.adhelper.BannerAd

class MainActivity : BaseHiltActivity(), MediaPickerInterface {
    private lateinit var drawerToggle: ActionBarDrawerToggle
    lateinit var drawerLayout: DrawerLayout
    /**
     * Read only when adAgent is built. With 1, the agent starts the Facebook SDK and returns a
     * Facebook interstitial, an Admob banner and its cached Admob native ad.
     */
    private var adType: Int = 1
    /**
     * Built on first access of an ad property, which also starts the ad SDK at that
     * moment.
     */
    private val adAgent: AdAgent by lazy {
        AdAgent(this, adType)
    }


    /**
     * Each of these three caches one result, and the first one read triggers adAgent creation.
     */
    val bannerAd: BannerAd by lazy {
        adAgent.getBannerAd(this, BannerAd.AdSize.SMART)
    }
    val nativeAd: AdContainerLoader by lazy {
        adAgent.getNativeAd(this)
    }
    /**
     * The same instance AdAgent caches, so every read shares one interstitial.
     */
    val interstitialAd: AdLifecycle by lazy {
        adAgent.getInterstitialAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        drawerLayout = findViewById(R.id.drawerLayout)
        // The two strings are the open and close accessibility descriptions.
        drawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            R.string.ok,
            R.string.cancel
        )
        drawerLayout.addDrawerListener(drawerToggle)
        // Brings the indicator in line with the drawer's current open or closed state.
        drawerToggle.syncState()

        findViewById<NavigationView>(R.id.navView).setNavigationItemSelectedListener(
            object : NavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                    drawerLayout.closeDrawers()
                    when (menuItem.itemId) {
                        R.id.actionEmail -> {
                            sendMail(this@MainActivity)
                        }
                    }
                    // Returning true marks any tapped item as handled, including items with no
                    // action.
                    return true
                }
            }
        )


    }

    /** The folder pages show the shared selection. */
    override fun getImages(): LiveData<ArrayList<ImageItem>> =
        ViewModelProvider(this)[SharedViewModel::class.java].submittedList

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * The permission screen's hook: once camera and storage are granted, home replaces it.
     */
    override fun initViews() {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            .navigate(R.id.to_homeScreen)
    }

    private fun sendMail(activity: Activity) {
        try {
            // ACTION_SENDTO with a mailto: Uri targets only email apps. With none installed,
            // startActivity throws and the catch shows a toast.
            val emailIntent = Intent(
                android.content.Intent.ACTION_SENDTO
            )
            val uriText =
                "mailto:feedback@mail.example?subject=Image Compressor feedback &body=  ."
            val uri = Uri.parse(uriText)

            emailIntent.data = uri
            activity.startActivity(emailIntent)
        } catch (e: Exception) {
            Toast.makeText(activity, "No Email Client found", Toast.LENGTH_SHORT).show()
        }
    }

}
