package unnamed;

import android.widget.ImageView;

/** Flags worked out from an image request. */
public final class RequestFlags {
    private RequestFlags() {
    }

    /**
     * Whether a bitmap of about the right size will do: true when the size comes from an
     * ImageView target (no explicit width), which scales the image anyway.
     */
    public static boolean allowInexactSize(ImageRequest request) {
        return request.width <= 0 && request.target instanceof ImageView;
    }
}
