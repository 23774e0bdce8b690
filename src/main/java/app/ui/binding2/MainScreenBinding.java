package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the main screen layout. Every field is final and is set once in the
 * constructor.
 */
public final class MainScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageButton imageButton;
    public final TextView title;
    public final FrameLayout container;
    public final MaterialButton actionButton;
    public final FrameLayout listContainer;
    public final RecyclerView list;
    public final MaterialCardView card;
    public final Toolbar toolbar;

    /**
     * Arguments are matched by position. The first RelativeLayout becomes root, the first
     * FrameLayout becomes container and the second becomes listContainer. Swapping same-typed
     * arguments still compiles but assigns the wrong views.
     */
    public MainScreenBinding(RelativeLayout relativeLayout, ImageButton imageButton, TextView textView, FrameLayout frameLayout, MaterialButton materialButton, RelativeLayout relativeLayout2, FrameLayout frameLayout2, RecyclerView recyclerView, MaterialCardView materialCardView, Toolbar toolbar) {
        this.root = relativeLayout;
        this.imageButton = imageButton;
        this.title = textView;
        this.container = frameLayout;
        this.actionButton = materialButton;
        this.listContainer = frameLayout2;
        this.list = recyclerView;
        this.card = materialCardView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
