/*
 * Shows a small info or confirm dialog whose title, message, button labels and button colors come
 * from the fragment's argument Bundle. Builder.newInstance, usually reached through create, writes
 * that Bundle and stores the two click callbacks on the fragment. onCreateView inflates the
 * layout, checks that all four views exist and keeps them in binding. onViewCreated then reads the
 * Bundle to fill or hide each view and wires the buttons, so it depends on onCreateView having set
 * binding first. A missing string hides its view, and a color is applied only when it is above
 * zero.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alyaanah.image_compressor.R;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.DialogFragment;

import app.ui.binding.DialogConfirmBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfoDialogFragment extends DialogFragment {

    /**
     * Shared Builder instance handed to newInstance; the Builder constructor does nothing with its
     * argument.
     */
    public static final Builder Companion = new Builder(null);
    /**
     * Either callback may stay null; a click then only dismisses.
     */
    public Function0<Unit> positiveCallback;
    public Function0<Unit> negativeCallback;
    /**
     * Set only in onCreateView and null before that, so onViewCreated works only after
     * onCreateView has returned.
     */
    public DialogConfirmBinding binding;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each block below re-reads getArguments() and treats a null Bundle like a missing key, so
        // with no arguments at all both texts and both buttons are hidden.
        Bundle arguments = getArguments();
        if ((arguments != null ? arguments.getString("title") : null) != null) {
            TextView titleView = binding.title;
            Bundle titleArguments = getArguments();
            titleView.setText(titleArguments != null ? titleArguments.getString("title") : null);
        } else {
            TextView titleView = binding.title;
            titleView.setVisibility(View.GONE);
        }

        Bundle messageArguments = getArguments();
        if ((messageArguments != null ? messageArguments.getString("message") : null) != null) {
            TextView messageView = binding.message;
            Bundle messageTextArguments = getArguments();
            messageView.setText(messageTextArguments != null ? messageTextArguments.getString("message") : null);
        } else {
            TextView messageView = binding.message;
            messageView.setVisibility(View.GONE);
        }

        Bundle positiveColorArguments = getArguments();
        if (positiveColorArguments != null) {
            // An absent key reads as 0 and leaves the button color unchanged. Only values above
            // zero are applied, so an int color with its top bit set, such as 0xFFFF0000 (-65536),
            // is also left unset.
            int color = positiveColorArguments.getInt("pos_action_color", 0);
            if (color > 0) {
                binding.positiveBtn.setTextColor(color);
            }
        }

        Bundle negativeColorArguments = getArguments();
        if (negativeColorArguments != null) {
            int color = negativeColorArguments.getInt("neg_action_color", 0);
            if (color > 0) {
                binding.negativeBtn.setTextColor(color);
            }
        }

        Bundle positiveArguments = getArguments();
        // A null pos_action hides the positive button, so the color and click listener set on it
        // have no visible effect.
        if ((positiveArguments != null ? positiveArguments.getString("pos_action") : null) != null) {
            Button positiveButton = binding.positiveBtn;
            Bundle positiveTextArguments = getArguments();
            positiveButton.setText(positiveTextArguments != null ? positiveTextArguments.getString("pos_action") : null);
        } else {
            Button positiveButton = binding.positiveBtn;
            positiveButton.setVisibility(View.GONE);
        }

        Bundle negativeArguments = getArguments();
        if ((negativeArguments != null ? negativeArguments.getString("neg_action") : null) != null) {
            Button negativeButton = binding.negativeBtn;
            Bundle negativeTextArguments = getArguments();
            negativeButton.setText(negativeTextArguments != null ? negativeTextArguments.getString("neg_action") : null);
        } else {
            Button negativeButton = binding.negativeBtn;
            negativeButton.setVisibility(View.GONE);
        }

        // dismissAllowingStateLoss runs before the callback, so a throw from it skips the callback; any exception from
        // either is swallowed.
        binding.positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                try {
                    // Logs the click time in milliseconds under the cancelDebug tag before the
                    // dialog closes.
                    Log.d("cancelDebug", "clicked at: " + System.currentTimeMillis());
                    InfoDialogFragment.this.dismissAllowingStateLoss();
                    Function0<Unit> callback = InfoDialogFragment.this.positiveCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                } catch (Exception e) {
                    // failures while closing or in the callback are ignored
                }
            }
        });
        binding.negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                try {
                    InfoDialogFragment.this.dismissAllowingStateLoss();
                    // Same order as the positive button: the dialog is dismissed first, then
                    // negativeCallback runs if it was set.
                    Function0<Unit> callback = InfoDialogFragment.this.negativeCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                } catch (Exception e) {
                    // failures while closing or in the callback are ignored
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is set only when the dialog already exists at this point.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.rounded_corner_4dp);
            }
        }

        // The view is inflated with attachToRoot false, so the fragment attaches the returned root
        // itself.
        View view = inflater.inflate(R.layout.info_dialog, container, false);
        // missingId always holds the id being looked up, so if a lookup returns null the exception
        // names that view. The order is message, negativeBtn, positiveBtn, title.
        int missingId = R.id.message;
        TextView messageView = view.findViewById(R.id.message);
        if (messageView != null) {
            missingId = R.id.negativeBtn;
            MaterialButton negativeButton = view.findViewById(R.id.negativeBtn);
            if (negativeButton != null) {
                missingId = R.id.positiveBtn;
                MaterialButton positiveButton = view.findViewById(R.id.positiveBtn);
                if (positiveButton != null) {
                    missingId = R.id.title;
                    TextView titleView = view.findViewById(R.id.title);
                    if (titleView != null) {
                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type throws ClassCastException here.
                        DialogConfirmBinding inflated = new DialogConfirmBinding((ConstraintLayout) view, messageView, negativeButton, positiveButton, titleView);
                        binding = inflated;
                        return inflated.rootLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Any of the four ids missing from the layout fails here instead of producing a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class Builder {

        public Builder(Object constructorMarker) {
        }

        // Each set bit of defaultsMask replaces the matching argument with its default value
        public static InfoDialogFragment newInstance(Builder companion, String title, String message, String positiveAction,
                String negativeAction, boolean cancelable, Integer positiveColor, Integer negativeColor,
                Function0<Unit> onPositive, Function0<Unit> onNegative, int defaultsMask) {
            // Bit 4 clears positiveAction, 8 clears negativeAction, 0x10 forces cancelable to
            // true, 0x20 and 0x40 drop the two colors, and 0x80 and 0x100 drop the two callbacks.
            // Bits 1 and 2 are never read, so title and message are always kept. For example, a
            // mask of 0x0C gives a dialog with both buttons hidden.
            if ((defaultsMask & 4) != 0) {
                positiveAction = null;
            }
            if ((defaultsMask & 8) != 0) {
                negativeAction = null;
            }
            if ((defaultsMask & 0x10) != 0) {
                cancelable = true;
            }
            int positiveColorDefault = defaultsMask & 0x20;
            int negativeColorDefault = defaultsMask & 0x40;
            Function0<Unit> positive = (defaultsMask & 0x80) != 0 ? null : onPositive;
            Function0<Unit> negative = (defaultsMask & 0x100) != 0 ? null : onNegative;
            InfoDialogFragment fragment = new InfoDialogFragment();
            Bundle bundle = new Bundle();
            // These keys match the ones onViewCreated reads.
            bundle.putString("title", title);
            bundle.putString("message", message);
            bundle.putString("pos_action", positiveAction);
            bundle.putString("neg_action", negativeAction);
            // A color is stored only when it is non-null and its default bit is clear. Without the
            // key, onViewCreated reads 0 and skips the color.
            if (positiveColor != null && positiveColorDefault == 0) {
                bundle.putInt("pos_action_color", positiveColor);
            }
            if (negativeColor != null && negativeColorDefault == 0) {
                bundle.putInt("neg_action_color", negativeColor);
            }
            fragment.setArguments(bundle);
            fragment.positiveCallback = positive;
            fragment.negativeCallback = negative;
            // The flag goes into the fragment and, when its dialog already exists, straight onto
            // that dialog too.
            fragment.setCancelable(cancelable);
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return fragment;
        }
    }

    /**
     * Passes a mask of 0, so every argument is used as given, including a false cancelable and
     * null callbacks.
     */
    public static InfoDialogFragment create(String title, String message, String positiveAction,
            String negativeAction, boolean cancelable, Integer positiveColor, Integer negativeColor,
            Function0<Unit> onPositive, Function0<Unit> onNegative) {
        return Builder.newInstance(Companion, title, message, positiveAction, negativeAction, cancelable,
                positiveColor, negativeColor, onPositive, onNegative, 0);
    }


}
