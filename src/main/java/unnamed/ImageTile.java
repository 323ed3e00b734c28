package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.dranotix.dranotix.profile.ProfileActivity;

/**
 * A listing photo tile: a centre-cropped image with rounded corners, showing a background colour
 * (the listing's own, when it has one) until the photo arrives.
 */
public final class ImageTile extends ImageView {
    /** Corner radius in pixels. */
    public final float radius;
    /** A placeholder shown with the tile until its photo loads or fails; null when there is none. */
    public View thumbnailView;

    public ImageTile(Context context, int cornerDp, Integer background) {
        super(context);
        this.radius = cornerDp * context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.CENTER_CROP);
        if (background != null) {
            setBackground(new ColorDrawable(background));
        } else {
            setBackgroundColor(context.getColor(com.dranotix.meetup.R.color.feed_text_secondary));
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** Loads the photo at {@code url} (a path on the app host or a full URL); null shows only the colour. */
    public final void load(String url) {
        if (url == null || Strings.isBlank(url)) {
            setImageDrawable(null);
            return;
        }
        String full = ProfileActivity.absolute(url);
        ImageRequestBuilder request = new ImageRequestBuilder(getContext());
        request.data = full;
        request.target(this);
        ImageLoaders.get(getContext()).enqueue(request.build());
    }
}
