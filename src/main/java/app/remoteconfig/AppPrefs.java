/*
 * Keeps SharedPreferences keys, each paired with its default, and static accessors that read or
 * write two of them. The preferences field must be assigned before any accessor runs or
 * RatingFeedbackHandler uses it; while it is null, each accessor here throws an
 * uninitialized-property exception.
 */
package app.remoteconfig;

import android.content.SharedPreferences;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
  public static final AppPrefs instance = null;
  public static final Pair<String, Boolean> processActive;
  public static final Pair<String, Integer> processCount;
  public static final Pair<String, Boolean> appRated;
  public static final Pair<String, Boolean> feedbackSent;
  /**
   * Nothing in this class assigns it, and it starts null.
   */
  public static SharedPreferences preferences;

  static {
    new Pair<String, Boolean>("is_first_run", false);
    processActive = new Pair<String, Boolean>("process_active", false);
    processCount = new Pair<String, Integer>("process_count", 0);
    appRated = new Pair<String, Boolean>("appRated", false);
    feedbackSent = new Pair<String, Boolean>("feedback_sent", false);
  }

  public static final boolean isProcessActive() {
    SharedPreferences prefs = preferences;
    if (prefs != null) {
      // The pair's first element is the key and its second the default, so an unset flag reads
      // false and an unset count reads 0.
      return prefs.getBoolean(processActive.getFirst(), processActive.getSecond());
    } else {
      // throw null is never reached, since the Intrinsics call always throws first.
      Intrinsics.throwUninitializedPropertyAccessException("preferences");
      throw null;
    }
  }

  public static final int getProcessCount() {
    SharedPreferences prefs = preferences;
    if (prefs != null) {
      return prefs.getInt(processCount.getFirst(), processCount.getSecond());
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("preferences");
      throw null;
    }
  }

  public static final void setProcessActive(boolean isActive) {
    SharedPreferences prefs = preferences;
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putBoolean(processActive.getFirst(), isActive);
      // apply updates the in-memory values at once and writes to disk in the background, so a
      // later getter sees the new value.
      editor.apply();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("preferences");
      throw null;
    }
  }

  public static final void setProcessCount(int count) {
    SharedPreferences prefs = preferences;
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putInt(processCount.getFirst(), count);
      editor.apply();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("preferences");
      throw null;
    }
  }
}
