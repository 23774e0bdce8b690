/*
 * Opens the system content picker so the user can choose files, filtered by the type the hosting
 * picker asks for. On attach it looks for a MediaPickerInterface in the parent fragment or the
 * activity, and the click handler reads its mediaType and isMultiSelect to build a GET_CONTENT
 * intent.
 */
package com.brarazo.mediapicker.presentation.fragments.browseMedia

import android.content.Context
import android.content.Intent
import com.brarazo.mediapicker.R
import app.ui.binding2.FragmentBrowseMediaBinding as NcFragmentBrowseMediaBinding
import com.brarazo.mediapicker.domain.constants.MediaType
import app.media.view.MediaPickerInterface
import com.brarazo.mediapicker.presentation.fragments.BaseFragment

class BrowseMediaFragment : BaseFragment<NcFragmentBrowseMediaBinding>(
    NcFragmentBrowseMediaBinding::inflate
) {
    /**
     * Stays null if neither host implements the interface, so the handler falls back to all types
     * and single selection.
     */
    var mediaPicker : MediaPickerInterface? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is MediaPickerInterface) {
            mediaPicker = parentFragment as MediaPickerInterface
        }

        // The hosting activity takes precedence over the parent fragment
        if (activity is MediaPickerInterface) {
            mediaPicker = activity as MediaPickerInterface
        }
    }


    override fun setupListeners() {
       binding.browseMediaBtn.setOnClickListener {
           val intent = Intent()
           val fileType = when (mediaPicker?.mediaType) {
               MediaType.VIDEO -> "video/*"
               MediaType.IMAGE -> "image/*"
               MediaType.AUDIO -> "audio/*"
               else -> "*/*"
           }
           intent.setType(fileType)
           intent.setAction(Intent.ACTION_GET_CONTENT)
           intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mediaPicker?.isMultiSelect ?: false)
           // Started from the activity, so the activity's onActivityResult gets the result, not
           // this fragment's.
           requireActivity().startActivityForResult(Intent.createChooser(intent, getString(R.string.select_files)), 113)
       }
    }

}
