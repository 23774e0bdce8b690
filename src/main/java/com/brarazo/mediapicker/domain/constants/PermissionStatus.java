/*
 * Two-value result of a permission check: granted or denied.
 */
package com.brarazo.mediapicker.domain.constants;

public enum PermissionStatus {
    // permission status
    GRANTED, DENIED
}
