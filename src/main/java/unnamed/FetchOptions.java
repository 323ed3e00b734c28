package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.Collections;
import java.util.Map;

/**
 * The settings one image load is fetched and decoded with: target size and fit, bitmap format,
 * and free-form extras keyed by name.
 */
public final class FetchOptions {
    public final Context context;
    public final Size2 size;
    public final ImageFitMode scale;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    /** Whether the decoded image may be larger or smaller than size. */
    public final boolean allowInexact;
    public final boolean premultipliedAlpha;
    /** Whether memory is tight, so decoding should pick a smaller bitmap format. */
    public final boolean memoryLimited;
    public final Extras extras;

    public FetchOptions(Context context, Size2 size, ImageFitMode scale, Bitmap.Config config,
            ColorSpace colorSpace, boolean allowInexact, boolean premultipliedAlpha,
            boolean memoryLimited, Extras extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.config = config;
        this.colorSpace = colorSpace;
        this.allowInexact = allowInexact;
        this.premultipliedAlpha = premultipliedAlpha;
        this.memoryLimited = memoryLimited;
        this.extras = extras;
    }

    /** Named extra values of a load. */
    public static final class Extras {
        public static final Extras EMPTY = new Extras(Collections.emptyMap());

        public final Map<String, Object> map;

        public Extras(Map<String, Object> map) {
            this.map = map;
        }
    }
}
