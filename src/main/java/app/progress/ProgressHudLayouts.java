/*
 * Holds a fixed layout resource id constant for the HUD.
 */
package app.progress;

public final class ProgressHudLayouts {
  public static final int kprogresshud_hud = 0x7f0d006b;
}
