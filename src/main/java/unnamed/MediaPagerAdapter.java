/*
 * Shows one full-size image page for each entry of urls. Each page loads its image through the
 * image loader, with a placeholder drawable while it loads.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.List;

/**
 * Pages of photos for a ViewPager2 (a media post with several photos, an ad's photos). Kind 0
 * fills each page with its photo, cropped to the page.
 */
public final class MediaPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final List urls;

    public MediaPagerAdapter(int kind, List urls) {
        this.kind = kind;
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        // One page for each entry of urls.
        return urls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each page fills the pager and is center-cropped, so a photo with a different aspect
        // ratio is trimmed rather than letterboxed.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An anonymous holder is enough because binding reads the ImageView straight from
        // itemView.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        ImageRequestBuilder request = new ImageRequestBuilder(image.getContext());
        request.data = urls.get(position);
        // A new request is built on every bind, with the url at position as its data;
        // bg_image_placeholder shows until the image arrives.
        ImageLoader2.get(image.getContext()).enqueue(DrawableFactory.buildWithPlaceholder(request, image, R.drawable.bg_image_placeholder));
    }
}
