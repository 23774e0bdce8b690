package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * View binding exposing the root and the IndicatorSeekBar, both assigned once in the constructor.
 */
public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IndicatorSeekBar seekBar;

  public SeekBarBinding(@NonNull ConstraintLayout root, @NonNull IndicatorSeekBar seekBar,
      @NonNull TextView valueText) {
    this.root = root;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
