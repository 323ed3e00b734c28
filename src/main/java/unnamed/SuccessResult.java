package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A finished image load: the drawable, the request it answers, where it came from and the keys
 * it is cached under.
 */
public final class SuccessResult extends TabDescriptor {
    public final Drawable drawable;
    public final ImageRequest request;
    public final ScaleMode dataSource;
    public final ExtrasKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(Drawable drawable, ImageRequest request, ScaleMode dataSource, ExtrasKey memoryCacheKey,
            String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public Drawable getIcon() {
        return drawable;
    }

    @Override
    public ImageRequest getStyle() {
        return request;
    }
}
