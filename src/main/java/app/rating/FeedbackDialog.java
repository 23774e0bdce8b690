/*
 * Builds its layout in code in onCreate: a check box for each option from listener.getOptions, a
 * comment field and a submit button. listener must be set before the dialog is first shown,
 * because onCreate reads it there; without a listener only the comment field and button appear.
 * Submit collects the checked options in their original order and passes them, with the comment
 * text, to listener.showOptions when a listener is set. The dialog is dismissed either way.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks what went wrong after a low rating: one check box per option the listener offers and a
 * comment field; submit hands the checked options and the comment to listener.showOptions.
 */
public class FeedbackDialog extends Dialog {
    public RatingListener listener;

    public FeedbackDialog(Context context) {
        super(context, com.alyaanah.image_compressor.R.style.rating_dialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // An empty list keeps the loop below and the submit handler working when no listener is
        // set.
        final List<Option> options = listener != null ? listener.getOptions() : new ArrayList<Option>();
        final List<CheckBox> boxes = new ArrayList<>();
        for (Option option : options) {
            CheckBox box = new CheckBox(getContext());
            box.setText(option.value);
            boxes.add(box);
            layout.addView(box);
        }
        final EditText comment = new EditText(getContext());
        comment.setHint("Comment");
        layout.addView(comment);
        Button submit = new Button(getContext());
        submit.setText("Submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Option> selected = new ArrayList<>();
                for (int i = 0; i < boxes.size(); i++) {
                    if (boxes.get(i).isChecked()) {
                        // Boxes and options share indexes, because one box was added per option in
                        // the same loop, so box i stands for options.get(i).
                        selected.add(options.get(i));
                    }
                }
                if (listener != null) {
                    listener.showOptions(selected, comment.getText().toString());
                }
                // Runs whether or not a listener received the result.
                dismiss();
            }
        });
        layout.addView(submit);
        setContentView(layout);
    }
}
