package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A failed image request: the error drawable to show and the request it came from.
 */
public final class FailureResult extends TabDescriptor {
    public final Drawable drawable;
    public final ImageRequest request;

    public FailureResult(Drawable drawable, ImageRequest request) {
        this.drawable = drawable;
        this.request = request;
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
