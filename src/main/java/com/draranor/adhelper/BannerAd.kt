package com.draranor.adhelper

import android.content.Context
import android.view.ViewGroup

/**
 * A banner that AdAgent hands out. destroy releases the view of an earlier load, loadInto puts
 * a new banner into the container, and heightInPixels is the banner's height.
 */
interface BannerAd {

    /**
     * Implementations map these by ordinal, so the order stays: BANNER, LARGE_BANNER,
     * MEDIUM_RECTANGLE, SMART.
     */
    enum class AdSize { BANNER, LARGE_BANNER, MEDIUM_RECTANGLE, SMART }

    /**
     * Call this before loading again so the earlier banner's view is released.
     */
    fun destroy(context: Context)

    fun loadInto(context: Context, container: ViewGroup)

    /**
     * The height is in pixels, not dp.
     */
    val heightInPixels: Int
}
