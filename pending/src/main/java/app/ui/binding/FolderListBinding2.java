package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the folder list, with a recycler, an empty-state text and a linear root layout.
 */
public final class FolderListBinding2 implements ViewBinding {
    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final RecyclerView folderList;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The order is root, list, then empty text.
     */
    public FolderListBinding2(LinearLayout rootLayout, RecyclerView folderList, TextView emptyTv) {
        this.rootLayout = rootLayout;
        this.folderList = folderList;
        this.emptyTv = emptyTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
