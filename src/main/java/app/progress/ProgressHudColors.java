/*
 * Holds fixed color resource ids used by the progress views.
 */
package app.progress;

public final class ProgressHudColors {
  public static final int kprogresshud_default_color = 0x7f06011e;

  public static final int kprogresshud_grey_color = 0x7f06011f;
}
