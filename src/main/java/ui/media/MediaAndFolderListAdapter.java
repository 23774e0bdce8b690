/*
 * Grid adapter that mixes folder entries (view type 1) and images (view type 0) in one list. A
 * FolderNameObserver registered in the constructor fills the list, and every full data change
 * shows the header only while the list is empty and reports the list to onDatasetChanged. Image
 * rows load a Glide thumbnail, show their size and resolution, and watch mediaLiveData to toggle
 * their selection overlay. Clicks on either row type, and long clicks on image rows, go to the
 * callbacks passed to the constructor.
 */
package ui.media;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.FolderItem;
import app.gallery.ImageItem;
import app.gallery.ListItem;
import app.media2.ImageRepository;
import app.ui.binding.CardLayoutBinding;
import app.ui.binding.GroupedItemBinding;

import com.alyaanah.image_compressor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaAndFolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LifecycleOwner lifecycleOwner;
    /**
     * Optional view shown only while the list is empty; it is set from outside and may stay null.
     */
    public LinearLayout header;
    /**
     * The folder currently listed; FolderNameObserver writes it on each change.
     */
    public String folderName;
    /**
     * Optional progress view that FolderNameObserver shows during a reload; it may be null.
     */
    public View progressView;
    public final Function1<ListItem, Boolean> onItemLongClick;
    public final ImageRepository repository;
    public final Function1<List<? extends ListItem>, Unit> onDatasetChanged;
    public final Function1<ListItem, Unit> onItemClick;
    public LayoutInflater inflater;
    /**
     * Selection list that image rows observe; while it is null, rows bind without a selection
     * observer and the overlay is not updated.
     */
    public LiveData<List<ImageItem>> mediaLiveData;
    /**
     * Rows in display order. Every adapter method reads them on the main thread, and
     * FolderNameObserver replaces them there.
     */
    public final List<ListItem> items;

    public MediaAndFolderListAdapter(LifecycleOwner lifecycleOwner, LiveData<String> folderNameLiveData, ImageRepository repository, Function1<? super ListItem, Boolean> onItemLongClick, Function1<? super ListItem, Unit> onItemClick, Function1<? super List<? extends ListItem>, Unit> onDatasetChanged) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        this.repository = repository;
        // The callbacks are stored under exact types through unchecked casts. onItemLongClick may
        // be null, which PhotoLongClickListener treats as not handled.
        this.onItemLongClick = (Function1<ListItem, Boolean>) onItemLongClick;
        this.onItemClick = (Function1<ListItem, Unit>) onItemClick;
        this.onDatasetChanged = (Function1<List<? extends ListItem>, Unit>) (Function1) onDatasetChanged;

        items = new ArrayList<>();

        // Loading starts once the owner is started and the LiveData holds a name; the observer is
        // removed when the owner is destroyed.
        folderNameLiveData.observe(this.lifecycleOwner, new FolderNameObserver<>(this));

        // Only the full onChanged is overridden, so range notifications would skip the header
        // toggle and the callback; the callers shown use notifyDataSetChanged.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                LinearLayout headerView = header;
                if (headerView != null) {
                    headerView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // The callback receives the adapter's own items list, not a copy.
                MediaAndFolderListAdapter.this.onDatasetChanged.invoke(items);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [folder, image] gives types 1 then 0. onCreateViewHolder inflates the
        // folder card for 1 and the media row for any other value.
        return items.get(position) instanceof FolderItem ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem listItem = items.get(position);
        // Both the holder class and the item class are checked, so a mismatched pair binds
        // nothing.
        if (holder instanceof PhotoViewHolder && (listItem instanceof ImageItem)) {
            LiveData<List<ImageItem>> liveData = mediaLiveData;
            if (liveData != null) {
                // SelectionObserver updates the selection overlay whenever mediaLiveData changes,
                // and at once if it already holds a value while the owner is started. The observer of
                // the holder's last item goes first.
                liveData.removeObserver(((PhotoViewHolder) holder).selectionObserver);
                liveData.observe(lifecycleOwner, ((PhotoViewHolder) holder).selectionObserver = new SelectionObserver<>(holder, listItem));
            }
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            ImageItem imageItem = (ImageItem) listItem;
            // The thumbnail is decoded at 400x400 pixels rather than at full size, and the loading
            // drawable shows until it arrives. Glide replaces any earlier request on the same
            // view, so a recycled row does not show a stale image.
            RequestBuilder<Drawable> request = Glide.with(photoViewHolder.binding.photoItem).load(imageItem.fileUri).placeholder(R.drawable.loading);
            request.apply(new RequestOptions().override(400, 400)).into(photoViewHolder.binding.photoItem);
            ImageView photoView = photoViewHolder.binding.photoItem;
            // Clipping draws the thumbnail only inside the view's outline.
            photoView.setClipToOutline(true);

            TextView sizeView = photoViewHolder.binding.photoSize;
            Long fileSize = imageItem.fileSize;
            // A null size shows "--" and zero shows nothing. The comparisons run in float against
            // 1024², 1024³ and 1024⁴. Example: 512000 bytes is below 1048576, and 512000 / 1024
            // gives "500.00 Kb". Example: 1536000 bytes gives 1.4648…, which formats as "1.46 Mb".
            // A size of 1024⁴ bytes or more matches no branch and keeps "--".
            String sizeText = "--";
            if (fileSize != null) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                if (fileSize.longValue() == 0) {
                    sizeText = "";
                } else if (fileSize.longValue() < 1048576.0f) {
                    sizeText = decimalFormat.format(fileSize.longValue() / 1024.0f) + " Kb";
                } else if (fileSize.longValue() < 1.0737418E9f) {
                    sizeText = decimalFormat.format(fileSize.longValue() / 1048576.0f) + " Mb";
                } else if (fileSize.longValue() < 1.0995116E12f) {
                    sizeText = decimalFormat.format(fileSize.longValue() / 1.0737418E9f) + " Gb";
                }
            }
            sizeView.setText(sizeText);

            TextView resolutionView = photoViewHolder.binding.photoResolution;
            int width = imageItem.width;
            int height = imageItem.height;
            // Resolution text is set only when both dimensions are positive; otherwise it is
            // cleared, so a recycled holder shows no earlier image's resolution.
            resolutionView.setText(null);
            if (width > 0 && height > 0) {
                // Example: a width of 4000 and a height of 3000 give "4000x3000".
                StringBuilder sb = new StringBuilder();
                sb.append(width);
                sb.append('x');
                sb.append(height);
                resolutionView.setText(sb.toString());
            }

            // The listeners are replaced on every bind, so a recycled holder reports the item it
            // now shows.
            photoViewHolder.binding.photoItem.setOnClickListener(new PhotoClickListener(photoViewHolder, imageItem));
            photoViewHolder.binding.photoItem.setOnLongClickListener(new PhotoLongClickListener(photoViewHolder, imageItem));
        } else if ((holder instanceof FolderViewHolder) && (listItem instanceof FolderItem)) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            FolderItem folderItem = (FolderItem) listItem;
            TextView titleView = folderViewHolder.binding.title;
            titleView.setText(folderItem.title);
            // A TextView scrolls a marquee-ellipsized line only while it is selected.
            titleView.setSelected(true);
            folderViewHolder.binding.contentLayout.setOnClickListener(new FolderClickListener(folderViewHolder, folderItem));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Each failed lookup below records its id, and the exception names that resource. The
        // value starts as selectionGroup because a failed selectionGroup lookup is the one case
        // that assigns nothing.
        int missingId = R.id.selectionGroup;
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.folder_grid_item, viewGroup, false);
            View checkBg = itemView.findViewById(R.id.checkBg);
            if (checkBg != null) {
                ImageView checkIcon = itemView.findViewById(R.id.checkIcon);
                if (checkIcon != null) {
                    ImageView coverImage = itemView.findViewById(R.id.image);
                    if (coverImage != null) {
                        // The root is cast to ConstraintLayout, so a layout with a different root
                        // type throws ClassCastException instead of the missing-view error.
                        ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                        Group selectionGroup = itemView.findViewById(R.id.selectionGroup);
                        if (selectionGroup != null) {
                            TextView titleView = itemView.findViewById(R.id.title);
                            if (titleView != null) {
                                CardLayoutBinding folderGridItemBinding = new CardLayoutBinding(constraintLayout, checkBg, checkIcon, coverImage, constraintLayout, selectionGroup, titleView);
                                return new FolderViewHolder(folderGridItemBinding);
                            }
                            missingId = R.id.title;
                        }
                    } else {
                        missingId = R.id.image;
                    }
                } else {
                    missingId = R.id.checkIcon;
                }
            } else {
                missingId = R.id.checkBg;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
        // Any view type other than 1 inflates the image row.
        View itemView = inflater.inflate(R.layout.item_media_list, viewGroup, false);
        // The value starts as checkBg because a failed checkBg lookup is the one case that assigns
        // nothing.
        int missingMediaId = R.id.checkBg;
        View checkBg = itemView.findViewById(R.id.checkBg);
        if (checkBg != null) {
            ImageView checkIcon = itemView.findViewById(R.id.checkIcon);
            if (checkIcon != null) {
                ImageView photoView = itemView.findViewById(R.id.photo_item);
                if (photoView != null) {
                    TextView resolutionView = itemView.findViewById(R.id.photo_resolution);
                    if (resolutionView != null) {
                        TextView sizeView = itemView.findViewById(R.id.photo_size);
                        if (sizeView != null) {
                            Group selectionGroup = itemView.findViewById(R.id.selectionGroup);
                            if (selectionGroup != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) itemView;
                                GroupedItemBinding itemMediaListBinding = new GroupedItemBinding(rootLayout, checkBg, checkIcon, photoView, resolutionView, sizeView, selectionGroup);
                                return new PhotoViewHolder(itemMediaListBinding);
                            }
                            missingMediaId = R.id.selectionGroup;
                        } else {
                            missingMediaId = R.id.photo_size;
                        }
                    } else {
                        missingMediaId = R.id.photo_resolution;
                    }
                } else {
                    missingMediaId = R.id.photo_item;
                }
            } else {
                missingMediaId = R.id.checkIcon;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingMediaId)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final CardLayoutBinding binding;

        public FolderViewHolder(CardLayoutBinding folderGridItemBinding) {
            super(folderGridItemBinding.getRoot());
            binding = folderGridItemBinding;
        }

        /**
         * Lets click listeners reach the enclosing adapter's callbacks through the holder.
         */
        MediaAndFolderListAdapter getListAdapter() {
            return MediaAndFolderListAdapter.this;
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final GroupedItemBinding binding;
        /** The selection observer of the item bound last; a new bind removes it first. */
        public androidx.lifecycle.Observer selectionObserver;

        public PhotoViewHolder(GroupedItemBinding itemMediaListBinding) {
            super(itemMediaListBinding.getRoot());
            binding = itemMediaListBinding;
        }

        MediaAndFolderListAdapter getListAdapter() {
            return MediaAndFolderListAdapter.this;
        }
    }
}
