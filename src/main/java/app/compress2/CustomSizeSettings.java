/*
 * Holds a retry limit of 3 and maximum and minimum size texts.
 */
package app.compress2;

public final class CustomSizeSettings {
    public int maxRetries = 3;
    public String maxSize = "500kb";
    public String minSize = "100Kb";
}
