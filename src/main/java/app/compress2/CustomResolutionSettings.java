/*
 * Holds a resize text, "720x0" by default, and a quality of 90.
 */
package app.compress2;

public final class CustomResolutionSettings {
    public String resize = "720x0";
    public int quality = 90;
}
