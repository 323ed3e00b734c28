package unnamed;

import android.content.Context;

import java.util.List;

/**
 * One image load as ImageRequestBuilder described it, fixed when built.
 */
public final class ImageRequest {
    public final Context context;
    /** What to load: a URL string, Uri, File, resource id, bitmap... */
    public final Object data;
    /** An ImageView or another target; null for a load that only returns the image. */
    public final Object target;
    public final List transformations;
    /** Drawable resource shown while loading; 0 for none. */
    public final int placeholderResId;
    public final Object listener;
    /** Size to decode at; -1 means the target's size. */
    public final int width;
    public final int height;
    public final Boolean allowHardware;
    public final Boolean allowConversionToBitmap;
    public final Object cachePolicy;
    public final boolean crossfade;
    /** Whether the load may read and write the memory cache; the builder's cachePolicy when it is one. */
    public final CachePolicy memoryCachePolicy;
    /** Extra values of the request; none are set by the builder. */
    public final ImageParameters parameters = ImageParameters.EMPTY;

    public ImageRequest(ImageRequestBuilder builder) {
        this.context = builder.context;
        this.data = builder.resolvedData();
        this.target = builder.target;
        this.transformations = builder.transformations;
        this.placeholderResId = builder.placeholderResId;
        this.listener = builder.listener;
        this.width = builder.width;
        this.height = builder.height;
        this.allowHardware = builder.allowHardware;
        this.allowConversionToBitmap = builder.allowConversionToBitmap;
        this.cachePolicy = builder.cachePolicy;
        this.crossfade = builder.crossfade;
        this.memoryCachePolicy = builder.cachePolicy instanceof CachePolicy ? (CachePolicy) builder.cachePolicy : CachePolicy.ENABLED;
    }
}
