/*
 * Builds every cell in code as a square frame holding an image and a badge pinned bottom-start. On
 * bind it queues the sticker's image through the image loader, decides the badge from showStatus
 * and the moderation status, and sets the tap. items is the list handed in, so setItems changes
 * the caller's list too and then redraws every cell.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Square grid cells of {@link Sticker}s (official GIFs, the sticker panel, the sticker library).
 * A tap hands the sticker to onTap. With showStatus set, the user's own stickers that are not
 * approved yet carry an "In review" badge.
 */
public final class OfficialGifAdapter extends RecyclerView.Adapter<OfficialGifAdapter.Holder> {
    public final ArrayList items;
    public final boolean showStatus;
    public final ResultCallback9 onTap;

    public OfficialGifAdapter(ArrayList items, boolean showStatus, ResultCallback9 onTap) {
        this.items = items;
        this.showStatus = showStatus;
        this.onTap = onTap;
    }

    /** Replaces the shown stickers. */
    public void setItems(List list) {
        // The list is refilled in place, not swapped for a new one.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 4 dp of padding on each side; at density 2.0 that is 8 pixels.
        int pad = dp(context, 4);
        SquareFrame cell = new SquareFrame(context);
        cell.setPadding(pad, pad, pad, pad);
        // -1 takes the full width of its grid span and -2 wraps the height, which SquareFrame then
        // sets equal to the width.
        cell.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView badge = new TextView(context);
        badge.setText(R.string.sl_pending);
        badge.setTextSize(10.0f);
        badge.setTextColor(-1);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(context, 8));
        // Black with alpha 0xCC, about 80% opaque, so the white text stays readable over the
        // image.
        bg.setColor(0xCC000000);
        badge.setBackground(bg);
        badge.setPadding(dp(context, 6), dp(context, 2), dp(context, 6), dp(context, 2));
        cell.addView(badge, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        return new Holder(cell, image, badge);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Sticker sticker = (Sticker) items.get(position);
        ImageRequestBuilder request = new ImageRequestBuilder(holder.image.getContext());
        request.data = sticker.imageUrl;
        request.target(holder.image);
        request.allowHardware = Boolean.FALSE;
        ImageLoader2.get(holder.image.getContext()).enqueue(request.build());
        // The badge shows only when showStatus is on, the sticker is the user's own, and its
        // status is set and is neither "approved" nor "private". For example "pending" shows it,
        // while null hides it.
        boolean pending = showStatus && sticker.isMine && !"approved".equals(sticker.moderationStatus)
                && sticker.moderationStatus != null && !"private".equals(sticker.moderationStatus);
        holder.badge.setVisibility(pending ? View.VISIBLE : View.GONE);
        // Set again on each bind because holders are reused for other positions; the lambda keeps
        // this position's sticker.
        holder.itemView.setOnClickListener(v -> onTap.invoke(sticker));
    }

    private static int dp(Context context, int dp) {
        // Truncates rather than rounds: 3 dp at density 1.5 gives 4 pixels, not 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** One grid cell. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView badge;

        Holder(View itemView, ImageView image, TextView badge) {
            super(itemView);
            this.image = image;
            this.badge = badge;
        }
    }

    /** A cell as tall as it is wide. */
    private static final class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the frame measure as tall as it is
            // wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
