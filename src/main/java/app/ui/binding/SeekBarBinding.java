/*
 * View binding for a percent resize layout. inflate creates it from a layout resource, and bind
 * finds a seek bar and its value text by id before building the binding. Only the root and the
 * seek bar are kept; the value text must exist but cannot be reached afterwards.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IndicatorSeekBar seekBar;

  public SeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull IndicatorSeekBar resPercent,
      @NonNull TextView resPercentValue) {
    this.root = rootView;
    this.seekBar = resPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    /**
     * Inflates with attachToParent false so parent only supplies layout params, then adds the view
     * by hand when asked; true with a null parent throws from addView.
     */
    public static SeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_percent_resize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeekBarBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // A null lookup breaks out with id still naming that view for the error message.
        missingId: {
            id = R.id.res_percent;
            IndicatorSeekBar resPercent = rootView.findViewById(id);
            if (resPercent == null) {
                break missingId;
            }
            id = R.id.res_percent_value;
            TextView resPercentValue = rootView.findViewById(id);
            if (resPercentValue == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws.
            return new SeekBarBinding((ConstraintLayout) rootView, resPercent, resPercentValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
