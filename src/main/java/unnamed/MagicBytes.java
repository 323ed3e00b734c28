package unnamed;

import java.nio.charset.StandardCharsets;

/** The leading bytes that identify image file formats. */
public final class MagicBytes {
    /** GIF, version 89a. */
    public static final ByteString GIF_HEADER = ascii("GIF89a");
    /** GIF, version 87a. */
    public static final ByteString GIF_HEADER_ALT = ascii("GIF87a");
    /** A RIFF container, at offset 0 of a WebP file. */
    public static final ByteString RIFF_HEADER = ascii("RIFF");
    /** The WebP form type, at offset 8. */
    public static final ByteString WEBP_HEADER = ascii("WEBP");
    /** The extended WebP chunk, at offset 12; it carries the animation flag. */
    public static final ByteString VP8X_HEADER = ascii("VP8X");
    /** The ISO base media file type box, at offset 4 of HEIF and AVIF files. */
    public static final ByteString FTYP_HEADER = ascii("ftyp");
    /** HEVC image brand, at offset 8. */
    public static final ByteString HEIF_BRAND = ascii("hevc");
    /** HEIF image sequence brand, at offset 8. */
    public static final ByteString HEIF_SEQUENCE_BRAND = ascii("msf1");
    /** AVIF image sequence brand, at offset 8. */
    public static final ByteString AVIF_BRAND = ascii("avis");

    private MagicBytes() {
    }

    private static ByteString ascii(String text) {
        return new ByteString(text.getBytes(StandardCharsets.US_ASCII));
    }
}
