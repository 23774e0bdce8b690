/*
 * Holds fixed integer view id constants named after HUD layout views.
 */
package app.progress;

public final class ProgressHudIds {
  public static final int background = 0x7f0a0079;

  public static final int container = 0x7f0a00cd;

  public static final int details_label = 0x7f0a00f6;

  public static final int label = 0x7f0a0183;
}
