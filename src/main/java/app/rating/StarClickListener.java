package app.rating;

import android.view.View;

public class StarClickListener implements View.OnClickListener {
    public final RatingDialog dialog;
    public final int rating;

    public StarClickListener(RatingDialog ratingDialog, int star) {
        this.dialog = ratingDialog;
        this.rating = star;
    }

    // Tapping the star that is already selected lowers the rating by one.
    @Override
    public void onClick(View view) {
        // Tapping star 1 while the rating is 1 sets it to 0, which empties all stars and shows the
        // neutral text.
        this.dialog.setRating(this.rating - (this.dialog.rating == this.rating ? 1 : 0));
    }
}
