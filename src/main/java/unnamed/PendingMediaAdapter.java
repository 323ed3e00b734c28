/*
 * RecyclerView adapter for pending media: one cell per item, plus an optional add button after the
 * last item. Positions below the item count are media cells of view type 0, and the one extra
 * position is the add button of view type 1. setItems replaces the list and decides whether the
 * button appears. Binding loads each cell's image from a URI or URL item, shows the play icon only
 * for URI videos, and attaches click handlers built with this adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

public final class PendingMediaAdapter extends RecyclerView.Adapter<AdapterViewHolder> {
    /**
     * Adds one trailing position to the count while true.
     */
    public boolean hasAddButton;
    public final ResultCallback9 onRemoveClick;
    public final ResultCallback9 onVideoClick;
    public final Action2 onAddClick;
    public final ArrayList items;

    public PendingMediaAdapter(ResultCallback9 onRemoveClick, ResultCallback9 onVideoClick, Action2 onAddClick) {
        this.onRemoveClick = onRemoveClick;
        this.onVideoClick = onVideoClick;
        this.onAddClick = onAddClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // For example, 3 items with the add button give 4 positions, the last being the button.
        return this.items.size() + (this.hasAddButton ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are media (type 0) and position 3 is the button (type 1).
        return position >= this.items.size() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(AdapterViewHolder holder, int position) {
        if (holder instanceof AddButtonHolder) {
            holder.itemView.setOnClickListener(new ClickHandler2(23, this));
            return;
        }
        MediaViewHolder holder2 = (MediaViewHolder) holder;
        // Only positions below items.size() get media holders, so the index is within the list
        // here.
        PendingItem item = (PendingItem) this.items.get(position);
        PendingMediaBinding binding = holder2.binding;
        if (item instanceof UriItem) {
            ImageView imageView = binding.imageView;
            UriItem uriItem = (UriItem) item;
            ImageLoader2 with = ImageLoaders.with(imageView.getContext());
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
            imageRequestBuilder.data = uriItem.uri;
            with.load(DrawableFactory.buildWithPlaceholder(imageRequestBuilder, imageView, R.drawable.bg_image_placeholder));
            // For images the click listener is set to null, so a recycled view does not keep a
            // video listener from an earlier item.
            binding.playIcon.setVisibility(uriItem.isVideo ? View.VISIBLE : View.GONE);
            binding.imageView.setOnClickListener(uriItem.isVideo ? new ItemClickHandler(11, this, uriItem) : null);
        } else if (item instanceof UrlItem) {
            ImageView imageView2 = binding.imageView;
            ImageLoader2 with2 = ImageLoaders.with(imageView2.getContext());
            ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(imageView2.getContext());
            imageRequestBuilder2.data = ((UrlItem) item).url;
            with2.load(DrawableFactory.buildWithPlaceholder(imageRequestBuilder2, imageView2, R.drawable.bg_image_placeholder));
            // URL items are shown as images only; the icon and listener are reset because the view
            // may be recycled.
            binding.playIcon.setVisibility(View.GONE);
            binding.imageView.setOnClickListener(null);
        } else {
            Logger2.unreachable();
            return;
        }
        binding.removeButton.setOnClickListener(new ItemClickHandler(12, this, holder2));
    }

    @Override
    public final AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Sizes are in dp scaled by density; at density 2.0 the button is 128 px square with a
            // 16 px end margin, 20 px corners and a 2 px stroke.
            float density = parent.getResources().getDisplayMetrics().density;
            TextView addView = new TextView(parent.getContext());
            addView.setText("+");
            addView.setTextSize(26.0F);
            addView.setGravity(Gravity.CENTER);
            addView.setTextColor(-1);
            GradientDrawable background = new GradientDrawable();
            background.setColor(536870911);
            background.setCornerRadius(10.0F * density);
            background.setStroke((int) (1.0F * density), 1090519039);
            addView.setBackground(background);
            addView.setContentDescription("Add another photo");
            int size = (int) (64.0F * density);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.setMarginEnd((int) (8.0F * density));
            addView.setLayoutParams(params);
            return new AddButtonHolder(addView);
        }
        View view = DrawableFactory.inflate(parent, R.layout.item_pending_media, parent, false);
        // tracks which child was looked up last, for the error message
        int missingId = R.id.pendingMediaImage;
        // If any lookup returns null, control drops to the error below with missingId already
        // naming that view.
        ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pendingMediaImage);
        if (imageView != null) {
            missingId = R.id.pendingMediaPlayIcon;
            ImageView playIcon = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pendingMediaPlayIcon);
            if (playIcon != null) {
                missingId = R.id.pendingMediaRemoveBtn;
                ImageButton removeButton = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.pendingMediaRemoveBtn);
                if (removeButton != null) {
                    PendingMediaBinding binding = new PendingMediaBinding((FrameLayout) view, imageView, playIcon, removeButton);
                    return new MediaViewHolder(binding);
                }
            }
        }
        Failures.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * The add button needs the flag, a non-empty list and a non-null onAddClick, so an empty list
     * never shows it. notifyDataSetChanged then rebinds every row, since both the items and the
     * button may have changed.
     */
    public final void setItems(List list, boolean z) {
        this.items.clear();
        this.items.addAll(list);
        boolean z2 = false;
        if (z && (list.isEmpty() ^ true) && this.onAddClick != null) {
            z2 = true;
        }
        this.hasAddButton = z2;
        notifyDataSetChanged();
    }
}
