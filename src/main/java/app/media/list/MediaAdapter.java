/*
 * Feeds a RecyclerView of media items that show as list rows or grid cells, with ad slots mixed in
 * while adsEnabled is set. getItemViewType picks view type 0 (list), 1 (grid) or 2 (ad) for a
 * position. onCreateViewHolder inflates the matching layout and checks it has the views it needs.
 * onBindViewHolder uses getItem to turn the position back into an index in items, then fills the
 * holder. Each bound holder observes the shared selectedFiles LiveData under lifecycleOwner and
 * hands the shared callback to its click listener. getItemCount, getItemViewType and getItem all
 * read items, adsEnabled and layoutMode, so changing any of them means the RecyclerView must be
 * told about the change.
 */
package app.media.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.IdResources;
import app.resources.LayoutIds;
import app.ui.binding2.AdBinding;
import app.ui.binding2.MediaGridItemBinding;
import app.ui.binding2.MediaListItemBinding;
import app.prefs.MediaPickerDefaults;
import app.media.model.AudioModel;
import app.media.model.MediaModel;
import app.media.model.VideoModel;
import app.mediapicker.ui.Formatter;

import com.bumptech.glide.Glide;
import com.brarazo.mediapicker.domain.constants.LayoutMode;
import com.brarazo.mediapicker.presentation.views.ClippedImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("NotifyDataSetChanged")
public final class MediaAdapter extends RecyclerView.Adapter {

    /**
     * Selection shared by all bound holders; each grid or list holder keeps exactly one observer
     * on it, registered under lifecycleOwner.
     */
    public final LiveData<List<MediaModel>> selectedFiles;
    public final LifecycleOwner lifecycleOwner;
    public final ItemClickListener callback;
    /**
     * Created from the first parent's context in onCreateViewHolder and reused for every later
     * holder.
     */
    public LayoutInflater inflater;
    /**
     * The reference is final but its contents can change; counts and indexes are derived from it
     * on every call.
     */
    public final List<MediaModel> items;
    /**
     * Turns ad slots on; the count in getItemCount, the type in getItemViewType and the offset in
     * getItem change with it.
     */
    public boolean adsEnabled;
    /**
     * GRID gives view type 1 and any other mode gives view type 0.
     */
    public LayoutMode layoutMode;

    public MediaAdapter(
        LiveData<List<MediaModel>> selectedFile,
        LifecycleOwner lifecycleOwner,
        ItemClickListener callback
    ) {
        Intrinsics.checkNotNullParameter(selectedFile, "selectedFile");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(callback, "callback");

        selectedFiles = selectedFile;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        layoutMode = MediaPickerDefaults.defaultLayoutMode;
        // Starts empty, so getItemCount returns 0 until items are added.
        items = new ArrayList();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Type 0 is a list row, 1 a grid cell, and any other value an ad slot.
        if (viewType == 0) {
            View itemView = inflater.inflate(LayoutIds.nc_item_media_list, parent, false);
            // id always holds the last ID looked up, so when a check fails the exception after the
            // chain names the missing view; checks run in the order checkIcon, duration, size,
            // thumb, title.
            int id = IdResources.checkIcon;
            ImageView checkIcon = itemView.findViewById(id);
            if (checkIcon != null) {
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) itemView;
                id = IdResources.duration;
                TextView durationView = itemView.findViewById(id);
                if (durationView != null) {
                    id = IdResources.size;
                    TextView sizeView = itemView.findViewById(id);
                    if (sizeView != null) {
                        id = IdResources.thumb;
                        ClippedImageView thumbView = itemView.findViewById(id);
                        if (thumbView != null) {
                            id = IdResources.title;
                            TextView titleView = itemView.findViewById(id);
                            if (titleView != null) {
                                // The root LinearLayout fills two of the binding's constructor
                                // slots.
                                MediaListItemBinding itemMediaListBinding = new MediaListItemBinding(
                                    linearLayout, checkIcon, linearLayout, durationView, sizeView, thumbView, titleView
                                );
                                Intrinsics.checkNotNullExpressionValue(itemMediaListBinding, "NcItemMediaListBinding.i…lse\n                    )");
                                return new MediaListViewHolder(itemMediaListBinding);
                            }
                        }
                    }
                }
            }
            // Reached only when a findViewById returned null; getResourceName turns the failing id
            // into its resource name for the message.
            String name = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } else if (viewType == 1) {
            // Same checks as the list branch, but here the cast to LinearLayout happens only after
            // all five views are found.
            View itemView = inflater.inflate(LayoutIds.nc_item_media_grid, parent, false);
            int id = IdResources.checkIcon;
            ImageView checkIcon = itemView.findViewById(id);
            if (checkIcon != null) {
                id = IdResources.duration;
                TextView durationView = itemView.findViewById(id);
                if (durationView != null) {
                    id = IdResources.size;
                    TextView sizeView = itemView.findViewById(id);
                    if (sizeView != null) {
                        id = IdResources.thumb;
                        ClippedImageView thumbView = itemView.findViewById(id);
                        if (thumbView != null) {
                            id = IdResources.title;
                            TextView titleView = itemView.findViewById(id);
                            if (titleView != null) {
                                LinearLayout linearLayout = (LinearLayout) itemView;
                                MediaGridItemBinding itemMediaGridBinding = new MediaGridItemBinding(
                                    linearLayout, checkIcon, durationView, sizeView, thumbView, titleView
                                );
                                Intrinsics.checkNotNullExpressionValue(itemMediaGridBinding, "NcItemMediaGridBinding.i…lse\n                    )");
                                return new MediaGridViewHolder(itemMediaGridBinding);
                            }
                        }
                    }
                }
            }
            String name = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } else {
            // The ad layout needs no child views, so only its root is wrapped.
            View itemView = inflater.inflate(LayoutIds.nc_item_ad_view, parent, false);
            if (itemView != null) {
                LinearLayout linearLayout = (LinearLayout) itemView;
                AdBinding adBinding = new AdBinding(linearLayout);
                Intrinsics.checkNotNullExpressionValue(adBinding, "NcItemAdViewBinding.infl…nflater!!, parent, false)");
                return new AdViewHolder(adBinding);
            } else {
                throw new NullPointerException("rootView");
            }
        }
    }

    /**
     * The holder's class picks the branch, not the view type, and getItem is given the type
     * constant that matches that class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any other holder fails both checks and gets nothing bound.
        if (holder instanceof MediaGridViewHolder) {
            // The type passed is never 2 here, so getItem reads from items; checkNotNull fails
            // only if items holds a null.
            MediaModel item = getItem(position, 1);
            Intrinsics.checkNotNull(item);
            MediaGridViewHolder gridHolder = (MediaGridViewHolder) holder;
            LiveData<List<MediaModel>> selectedFiles = this.selectedFiles;
            LifecycleOwner owner = this.lifecycleOwner;
            ItemClickListener callback = this.callback;
            Intrinsics.checkNotNullParameter(selectedFiles, "selectedFiles");
            Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullParameter(item, "item");
            // The observer is scoped to lifecycleOwner. LiveData hands it the current selection
            // once the owner is at least started. The observer of the holder's last item goes first.
            selectedFiles.removeObserver(gridHolder.selectionObserver);
            selectedFiles.observe(owner, gridHolder.selectionObserver = new GridSelectionObserver<>(gridHolder, item));
            // Glide loads the item's URI into thumb and shows video_placeholder until the image
            // arrives.
            Glide.with(gridHolder.binding.thumb)
                .load(item.getUri())
                .placeholder(DrawableIds.video_placeholder)
                .into(gridHolder.binding.thumb);

            TextView textView;
            // Only video and audio items have a duration; the else branch must set GONE because a
            // recycled holder may still show an earlier item's duration.
            if (item instanceof VideoModel) {
                textView = gridHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
                textView.setText(Formatter.INSTANCE.formatDuration(((VideoModel) item).duration));
                textView = gridHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
                textView.setVisibility(View.VISIBLE);
            } else if (item instanceof AudioModel) {
                textView = gridHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
                textView.setText(Formatter.INSTANCE.formatDuration(((AudioModel) item).duration));
                textView = gridHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
                textView.setVisibility(View.VISIBLE);
            } else {
                textView = gridHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
                textView.setVisibility(View.GONE);
            }

            // Size is set for every item, whatever its type.
            textView = gridHolder.binding.size;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.size");
            textView.setText(Formatter.INSTANCE.formatSize(item.getSize()));
            // Grid cells take clicks on the thumbnail, while list rows take them on binding.info.
            gridHolder.binding.thumb.setOnClickListener(new MediaClickListener(callback, item));
        } else if (holder instanceof MediaListViewHolder) {
            MediaModel item = getItem(position, 0);
            Intrinsics.checkNotNull(item);
            MediaListViewHolder listHolder = (MediaListViewHolder) holder;
            LiveData<List<MediaModel>> selectedFiles = this.selectedFiles;
            LifecycleOwner owner = this.lifecycleOwner;
            ItemClickListener callback = this.callback;
            Intrinsics.checkNotNullParameter(selectedFiles, "selectedFiles");
            Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullParameter(item, "item");
            // Same observer swap as the grid branch, so a recycled row stops following the
            // selection of its previous item.
            selectedFiles.removeObserver(listHolder.selectionObserver);
            selectedFiles.observe(owner, listHolder.selectionObserver = new ListSelectionObserver<>(listHolder, item));
            Glide.with(listHolder.binding.thumb)
                .load(item.getUri())
                .placeholder(DrawableIds.video_placeholder)
                .into(listHolder.binding.thumb);

            // Only list rows show a title; the grid branch leaves title untouched.
            TextView textView = listHolder.binding.title;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
            textView.setText(item.getTitle());

            TextView durationText;
            // Same duration rule as the grid branch: text shown for video and audio, and hidden
            // otherwise so a reused row keeps no stale value.
            if (item instanceof VideoModel) {
                durationText = listHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(durationText, "binding.duration");
                durationText.setText(Formatter.INSTANCE.formatDuration(((VideoModel) item).duration));
                textView = listHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
                textView.setVisibility(View.VISIBLE);
            }else if (item instanceof AudioModel) {
                durationText = listHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(durationText, "binding.duration");
                durationText.setText(Formatter.INSTANCE.formatDuration(((AudioModel) item).duration));
                textView = listHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
                textView.setVisibility(View.VISIBLE);
            }else {
                textView = listHolder.binding.duration;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
                textView.setVisibility(View.GONE);
            }

            textView = listHolder.binding.size;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.size");
            textView.setText(Formatter.INSTANCE.formatSize(item.getSize()));
            listHolder.binding.info.setOnClickListener(new ThumbClickListener(callback, item));
        }
    }


    /**
     * View type 2 is an ad slot and has no item, so it returns null. With ads on, position maps to
     * index as follows: 0 → 0, 10 → 9, 20 → 18, 30 → 27. The offset counts the slots that
     * MediaPickerDefaults.isAdPosition places before the position, so each item appears exactly
     * once. A position past the end throws IndexOutOfBoundsException.
     */
    public final MediaModel getItem(int position, int viewType) {
        if (viewType == 2) {
            return null;
        }
        // skip the ad slots that come before this position
        int ads = 0;
        // With adsEnabled false the loop never runs and the index equals position; otherwise it
        // tests every earlier position, so the cost of each call grows with position.
        for (int p = 0; adsEnabled && p < position; p++) {
            if (MediaPickerDefaults.isAdPosition(p)) ads++;
        }
        // For example, if two earlier positions are ad slots, position 12 reads items.get(10).
        return items.get(position - ads);
    }


    @Override
    public int getItemViewType(int position) {
        // An ad slot takes priority over the layout mode; getItem's offset relies on the same
        // isAdPosition test.
        if (adsEnabled && MediaPickerDefaults.isAdPosition(position)) {
            return 2;
        }
        return layoutMode == LayoutMode.GRID ? 1 : 0;
    }

    /**
     * Integer division: 8 items give 8 positions, 9 give 10, 27 give 30.
     */
    @Override
    public int getItemCount() {
        // one extra ad slot for every 9 items
        return adsEnabled
            ? (items.size() + items.size() / 9)
            : items.size();
    }

    /**
     * Receives the MediaModel of a clicked item; the one instance passed to the constructor is
     * handed to the click listener of every grid and list holder.
     */
    public interface ItemClickListener {
        void onItemClick(MediaModel item);
    }
}
