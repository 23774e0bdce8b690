package com.brarazo.mediapicker.domain.constants;

/**
 * Media kinds; code that switches on this enum must cover all three.
 */
public enum MediaType {
    // media file type
    AUDIO, IMAGE, VIDEO
}
