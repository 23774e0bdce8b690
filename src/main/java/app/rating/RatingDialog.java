/*
 * Star-rating dialog: five star buttons feed setRating, which repaints the stars, texts and mood
 * icon, and the submit button routes the chosen rating. A rating of zero keeps the dialog open
 * with a toast, ratings below threshold hand the listener to a new FeedbackDialog, and a rating at
 * or above threshold reports 5 to the listener. onCreate must run before setRating, since
 * setRating touches the views found there.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alyaanah.image_compressor.R;

public class RatingDialog extends Dialog {
    /**
     * Indexed directly by rating, 0 through 5, so it must hold six entries.
     */
    public int[] moodIcons = {R.drawable.ic_mood_4, R.drawable.ic_mood_1, R.drawable.ic_mood_1, R.drawable.ic_mood_4, R.drawable.ic_mood_4, R.drawable.ic_in_love};
    public RatingListener listener;
    public int rating;
    public TextView titleView;
    public Button submitButton;
    /**
     * Slot 0 stays null; each star is stored at its own rating number, 1 to 5.
     */
    public ImageButton[] starButtons = {null, null, null, null, null, null};
    public TextView messageView;
    public ImageView iconView;
    /**
     * With 5 as threshold, only a full five-star rating takes the listener path; 1 to 4 stars open
     * the feedback dialog.
     */
    public int threshold = 5;

    public RatingDialog(Context context) {
        super(context, R.style.rating_dialog);
        this.rating = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rating_dialog);
        this.starButtons[1] = findViewById(ViewIds.star1);
        this.starButtons[2] = findViewById(ViewIds.star2);
        this.starButtons[3] = findViewById(ViewIds.star3);
        this.starButtons[4] = findViewById(ViewIds.star4);
        this.starButtons[5] = findViewById(ViewIds.star5);

        this.titleView = findViewById(ViewIds.dialog_title);
        this.messageView = findViewById(ViewIds.give_five_star);
        this.submitButton = findViewById(ViewIds.ratingbtn);
        this.iconView = findViewById(ViewIds.icon);
        for (int i = 1; i <= 5; i++) {
            this.starButtons[i].setOnClickListener(new StarClickListener(this, i));
        }

        // Runs only after every view is found, since setRating dereferences each of them.
        setRating(0);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RatingDialog.this.rating <= 0) {
                    Toast.makeText(RatingDialog.this.getContext(), "Please update rating", Toast.LENGTH_SHORT).show();
                    return;
                } else if (RatingDialog.this.rating < RatingDialog.this.threshold) {
                    FeedbackDialog feedbackDialog = new FeedbackDialog(RatingDialog.this.getContext());
                    feedbackDialog.listener = RatingDialog.this.listener;
                    feedbackDialog.show();
                    RatingDialog.this.dismiss();
                } else {
                    RatingListener listener = RatingDialog.this.listener;
                    if (listener != null) {
                        // The listener receives 5 whatever the rating; with threshold 5 that
                        // equals the rating.
                        listener.onRatingSelected(5);
                    }
                }
                RatingDialog.this.dismiss();
            }
        });
    }

    public final void setRating(int newRating) {
        String message;
        this.rating = newRating;
        for (int i = 1; i <= 5; i++) {
            this.starButtons[i].setImageResource(i <= newRating ? R.drawable.ic_star_fill : R.drawable.ic_star_empty);
        }
        // 0 stars gives a neutral prompt, 1 to 3 give "Oh, no!" and 4 or 5 give thanks, yet 4
        // still shows "Rate" below because the button text follows threshold.
        if (newRating < 1) {
            this.titleView.setText("We appreciate your opinion");
            message = "Please leave us some feedback.";
        } else if (newRating >= 4) {
            this.titleView.setText("We like you too!");
            message = "Thanks for your feedback.";
        } else {
            this.titleView.setText("Oh, no!");
            message = "Please leave us some feedback.";
        }
        this.messageView.setText(message);
        if (this.rating < this.threshold) {
            this.submitButton.setText("Rate");
        } else {
            this.submitButton.setText("Rate on google play");
        }
        // The bounds check keeps the moodIcons lookup within its six slots.
        if (newRating >= 0 && newRating < 6) {
            this.iconView.setImageResource(this.moodIcons[newRating]);
        }
    }
}
