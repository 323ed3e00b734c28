package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Collects what an image load needs: the data to load (set as data, url or source), the target,
 * transformations, placeholder, size and options. {@link #build()} makes the ImageRequest.
 */
public final class ImageRequestBuilder {
    public final Context context;
    /** What to load: a URL string, Uri, File, resource id, bitmap... */
    public Object data;
    /** Same as {@link #data}, for callers that name it url. */
    public Object url;
    /** Same as {@link #data}, for callers that name it source. */
    public Object source;
    /** An ImageView or another target the result goes to; null for a load that only returns it. */
    public Object target;
    public List transformations = EmptyList.INSTANCE;
    /** Drawable resource shown while loading; 0 for none. */
    public int placeholderResId;
    public Object listener;
    /** The size to decode at; -1 means the target's size. */
    public int width = -1;
    public int height = -1;
    public Boolean allowHardware;
    public Boolean allowConversionToBitmap;
    public Object cachePolicy;
    public boolean crossfade;
    /** Lifecycle, size and scale worked out from the target; null until worked out, and again when the target changes. */
    public Object resolvedLifecycle;
    public Object resolvedSizeResolver;
    public Object resolvedScale;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /** Loads into the view. */
    public ImageRequestBuilder target(ImageView view) {
        this.target = view;
        this.resolvedLifecycle = null;
        this.resolvedSizeResolver = null;
        this.resolvedScale = null;
        return this;
    }

    /** Same as {@link #target(ImageView)}. */
    public ImageRequestBuilder into(ImageView view) {
        return target(view);
    }

    /** Shows the drawable resource while loading. */
    public ImageRequestBuilder placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    /** Fades the image in over durationMs (100 is the usual fade); 0 shows it at once. */
    public ImageRequestBuilder quality(int durationMs) {
        this.crossfade = durationMs > 0;
        return this;
    }

    /** Decodes at the size. */
    public ImageRequestBuilder size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** The data to load: data, else url, else source. */
    public Object resolvedData() {
        return data != null ? data : url != null ? url : source;
    }

    /** The request for the loader. */
    public ImageRequest build() {
        return new ImageRequest(this);
    }
}
