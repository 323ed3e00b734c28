/*
 * Canonicalizes MIME strings and classifies them by top-level type. normalize trims, lower-cases
 * and maps three aliases, and two other methods delegate to it; the is* checks compare the text
 * before the first slash without trimming or normalizing.
 */
package unnamed;

import java.util.Locale;

/** MIME types in canonical form (lower case, common aliases mapped) and their top-level kind. */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    /** The canonical MIME type, or null for null. */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // Locale.ROOT keeps lower-casing independent of the device locale; for example " Audio/MP3
        // " becomes "audio/mp3" and then "audio/mpeg".
        String m = mimeType.trim().toLowerCase(Locale.ROOT);
        switch (m) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return m;
        }
    }

    public static String normalizeMimeType(String mimeType) {
        return normalize(mimeType);
    }

    public static String getMimeType(String mimeType) {
        return normalize(mimeType);
    }

    public static boolean isAudio(String mimeType) {
        return "audio".equals(topLevelType(mimeType));
    }

    public static boolean isVideo(String mimeType) {
        return "video".equals(topLevelType(mimeType));
    }

    public static boolean isImage(String mimeType) {
        return "image".equals(topLevelType(mimeType));
    }

    private static String topLevelType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // A null input or a missing slash gives null, so every is* check returns false; "
        // video/mp4" with a leading space also fails isVideo.
        int slash = mimeType.indexOf('/');
        return slash < 0 ? null : mimeType.substring(0, slash).toLowerCase(Locale.ROOT);
    }
}
