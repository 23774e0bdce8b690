/*
 * Callbacks the rating dialogs use to report a rating and to pass Option lists along with a
 * comment.
 */
package app.rating;

import java.util.List;

public interface RatingListener {
    List<Option> getOptions();

    void onRatingSelected(int rating);

    void showOptions(List<Option> options, String comment);
}
