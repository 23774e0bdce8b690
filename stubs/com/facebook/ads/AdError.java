// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which can't be had here.
package com.facebook.ads;

public class AdError {
    /** What every load answers here: there is no ad server, so there is no ad. */
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
