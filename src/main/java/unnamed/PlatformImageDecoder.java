/*
 * Wraps the bytes in a ByteBuffer source and decodes them to a Drawable. In the header callback it
 * downsamples when the image is larger than the requested width and height. The factor comes from
 * LegacyImageDecoder.sampleSize, so both decoders choose the same scale for the same request.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.util.Size;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The image loader's decoder from API 28: decodes through the platform ImageDecoder, which also
 * plays animated images (GIF, WebP).
 */
public final class PlatformImageDecoder implements ImageBytesDecoder {
    @Override
    public final Drawable decode(Context context, byte[] bytes, int width, int height) throws IOException {
        ImageDecoder.Source source = ImageDecoder.createSource(ByteBuffer.wrap(bytes));
        try {
            return ImageDecoder.decodeDrawable(source, (decoder, info, src) -> {
                Size size = info.getSize();
                int sample = LegacyImageDecoder.sampleSize(size.getWidth(), size.getHeight(), width, height);
                // A factor of 1 keeps full size; a factor of 2, for example, decodes a 4000x3000
                // image at about 2000x1500.
                if (sample > 1) {
                    decoder.setTargetSampleSize(sample);
                }
            });
        } catch (ImageDecoder.DecodeException e) {
            // Data that can't be decoded yields null instead of an exception; any other
            // IOException still reaches the caller.
            return null;
        }
    }
}
