/*
 * Sniffs a fetched source's header bytes at fixed offsets to decide whether an ImageLoader should
 * decode it; equality goes by type, so every instance counts as the same factory.
 */
package unnamed;

import android.os.Build;

/**
 * Hands out an ImageLoader (the animated-image decoder) only for GIF, animated WebP, and, on newer releases, HEIF or AVIF.
 * Null leaves the source to other factories.
 */
public final class ImageFormatProbe implements DecoderFactory {
    @Override
    public ImageLoader create(FetchedSource request, FetchOptions options) {
        ByteSource source = request.imageSource.bytes();
        if (!source.rangeEquals(0L, MagicBytes.GIF_HEADER_ALT) && !source.rangeEquals(0L, MagicBytes.GIF_HEADER)) {
            // WebP qualifies only with a RIFF header, the WebP tag at offset 8, a VP8X chunk at
            // 12, and bit value 2 set in byte 16; request(17) makes sure that byte is buffered
            // before getByte reads it.
            if (!source.rangeEquals(0L, MagicBytes.RIFF_HEADER) || !source.rangeEquals(8L, MagicBytes.WEBP_HEADER) || !source.rangeEquals(12L, MagicBytes.VP8X_HEADER) || !source.request(17L) || (byte) (source.buffer().getByte(16L) & 2) <= 0) {
                // HEIF, HEIF sequence and AVIF brands are accepted only from API level 30 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (source.rangeEquals(4L, MagicBytes.FTYP_HEADER)) {
                        if (source.rangeEquals(8L, MagicBytes.HEIF_BRAND) || source.rangeEquals(8L, MagicBytes.HEIF_SEQUENCE_BRAND) || source.rangeEquals(8L, MagicBytes.AVIF_BRAND)) {
                            return new ImageLoader(request.imageSource, options);
                        }
                    }
                }

                return null;
            } else {
                return new ImageLoader(request.imageSource, options);
            }
        } else {
            return new ImageLoader(request.imageSource, options);
        }
    }

    public boolean equals(Object obj) {
        return obj instanceof ImageFormatProbe;
    }

    public int hashCode() {
        return ImageFormatProbe.class.hashCode();
    }
}
