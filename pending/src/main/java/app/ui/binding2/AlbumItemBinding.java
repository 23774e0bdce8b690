package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarazo.mediapicker.presentation.views.ClippedImageView;

public final class AlbumItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView count;
    public final TextView name;
    public final ClippedImageView thumb;
    public final TextView title;

    /**
     * The parameter order differs from the field order: title comes before thumb, and count before
     * name. Callers must follow the constructor, not the field list.
     */
    public AlbumItemBinding(LinearLayout root, TextView title, ClippedImageView thumb, TextView count, TextView name) {
        this.root = root;
        this.title = title;
        this.thumb = thumb;
        this.count = count;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
