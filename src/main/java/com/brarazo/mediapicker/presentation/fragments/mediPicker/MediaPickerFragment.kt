/*
 * Sets up a tab strip over a pager whose pages live in this fragment's child fragment manager.
 * When attached, it finds its MediaPickerInterface from the parent fragment or the activity. The
 * host activity asks getMediaActionListener which page should act on back, and the answer depends
 * on the pager's current position.
 */
package com.brarazo.mediapicker.presentation.fragments.mediPicker

import android.content.Context
import app.media.view.MediaActionListener
import app.media.view.MediaPickerInterface
import app.mediapicker.ui.mediapicker.ActionClickListener
import app.mediapicker.ui.mediapicker.EmptyTabSelectedListener
import app.mediapicker.ui.mediapicker.PageChangeListener
import app.mediapicker.ui.mediapicker.PickerPagerAdapter
import app.mediapicker.ui.mediapicker.TabConfigurator
import app.ui.binding2.TabsBinding
import com.brarazo.mediapicker.presentation.fragments.BaseFragment
import com.brarazo.mediapicker.presentation.fragments.folderList.FolderListFragment
import com.brarazo.mediapicker.presentation.fragments.mediaList.MediaListFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tabs over the pages of the picker: all media, folders and browse.
 */
class MediaPickerFragment : BaseFragment<TabsBinding>(TabsBinding::inflate) {

    /**
     * Filled in from outside; while it is null, mediaActionListener gives null for that page.
     */
    @JvmField
    var mediaListFragment: MediaListFragment? = null

    @JvmField
    var folderListFragment: FolderListFragment? = null

    @JvmField
    var mediaPicker: MediaPickerInterface? = null

    /** The page on screen, when it acts on the selection. */
    private val mediaActionListener: MediaActionListener?
        get() = if (binding.viewPager.currentItem == 0) mediaListFragment else folderListFragment

    /**
     * The activity is checked last, so it wins when both it and the parent fragment implement
     * MediaPickerInterface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = parentFragment
        if (fragment is MediaPickerInterface) mediaPicker = fragment
        val activity = activity
        if (activity is MediaPickerInterface) mediaPicker = activity
    }

    fun getTabsBinding(): TabsBinding = binding

    /**
     * False while no picker is attached.
     */
    fun isMultiSelect(): Boolean = mediaPicker?.isMultiSelect ?: false

    override fun initView() {
        // Pages are children of this fragment, which is why the activity's reloadLists walks child
        // fragment managers.
        binding.viewPager.adapter = PickerPagerAdapter(childFragmentManager, lifecycle, this)
        // TabLayoutMediator needs the pager's adapter set before attach, hence this order.
        TabLayoutMediator(binding.tabs, binding.viewPager, TabConfigurator(this)).attach()
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        binding.tabs.addOnTabSelectedListener(EmptyTabSelectedListener())
    }

    override fun setupListeners() {
        binding.selectAll.setOnClickListener(ActionClickListener(this))
    }

    /**
     * Reads binding through mediaActionListener, so call it only while the view exists. Page 0
     * maps to mediaListFragment and any other page to folderListFragment.
     */
    companion object {
        @JvmStatic
        fun getMediaActionListener(fragment: MediaPickerFragment): MediaActionListener? = fragment.mediaActionListener
    }
}
