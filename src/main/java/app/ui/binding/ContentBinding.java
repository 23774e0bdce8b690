/*
 * Holds a scrolling screen's views under a root FrameLayout: back and menu buttons, a toolbar
 * sub-binding, header and footer sub-bindings, a linear container and a scroll view. The
 * constructor fills every field, and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final OnboardingBinding footer;

    @NonNull
    public final ProfileOptionBinding header;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SettingsItemBinding toolbar;

    // The names CompressActivity's listeners read: the profile card and the resize card.
    @NonNull
    public final ProfileOptionBinding profiles;

    @NonNull
    public final OnboardingBinding resize;

    /**
     * toolbarBar must be passed non-null but is not stored, so it cannot be reached through this
     * binding.
     */
    public ContentBinding(@NonNull FrameLayout root, @NonNull ImageButton backButton,
                           @NonNull ImageButton menuButton, @NonNull FrameLayout toolbarBar,
                           @NonNull SettingsItemBinding toolbar, @NonNull ProfileOptionBinding header,
                           @NonNull LinearLayout container, @NonNull OnboardingBinding footer,
                           @NonNull NestedScrollView scrollView) {
        this.root = root;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.header = header;
        this.container = container;
        this.footer = footer;
        this.scrollView = scrollView;
        // profiles and header hold the same object, as do resize and footer, so changes made
        // through either name reach the same views.
        this.profiles = header;
        this.resize = footer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
