package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/**
 * Turns an image's bytes into a drawable for the image loader.
 */
public interface ImageBytesDecoder {
    /**
     * Decodes the bytes, scaled down to about width × height when both are positive (never up);
     * null when the bytes aren't an image.
     */
    Drawable decode(Context context, byte[] bytes, int width, int height) throws IOException;
}
