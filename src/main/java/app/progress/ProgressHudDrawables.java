/*
 * Holds the drawable resource id SpinnerImageView uses as its image.
 */
package app.progress;

public final class ProgressHudDrawables {
  public static final int kprogresshud_spinner = 0x7f0800f6;
}
