/*
 * Five fragment tag constants; their declaration order sets each ordinal.
 */
package com.brarazo.mediapicker.presentation.fragments;

public enum FragmentTag {
    MEDIA_PICKER_FRAGMENTS,
    SEARCH_FRAGMENT_TAG,
    FOLDER_FRAGMENT_TAG,
    MEDIA_LIST_FRAGMENT_TAG,
    MEDIA_PICKER_FRAGMENT_TAG
}
