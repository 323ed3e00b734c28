package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem.LocalConfiguration;

/** Reads what kind of media an item or a MIME type is. */
public final class FileMetadataUtils {
    private FileMetadataUtils() {
    }

    /**
     * The item's MIME type: the one it was given, else the one the content resolver reports for
     * its uri; null when neither is known.
     */
    public static String getMimeType(Context context, MediaItem mediaItem) {
        LocalConfiguration configuration = mediaItem.localConfiguration;
        if (configuration == null) {
            return null;
        }
        if (configuration.mimeType != null) {
            return configuration.mimeType;
        }
        Uri uri = configuration.uri;
        return uri == null ? null : context.getContentResolver().getType(uri);
    }

    /** The clip's MIME type: the one it was given, else the content resolver's for its uri; or null. */
    public static String getMimeType(Context context, MediaClip clip) {
        if (clip.mimeType != null) {
            return clip.mimeType;
        }
        return clip.uri == null ? null : context.getContentResolver().getType(clip.uri);
    }

    /** The track type of a MIME type: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        int slash = mimeType.indexOf('/');
        String topLevel = slash == -1 ? mimeType : mimeType.substring(0, slash);
        switch (topLevel) {
            case "audio":
                return 1;
            case "video":
                return 2;
            case "text":
                return 3;
            case "image":
                return 4;
            default:
                switch (mimeType) {
                    case "application/cea-608":
                    case "application/cea-708":
                    case "application/x-subrip":
                    case "application/ttml+xml":
                    case "application/x-mp4-vtt":
                    case "application/pgs":
                    case "application/dvbsubs":
                        return 3;
                    default:
                        return -1;
                }
        }
    }
}
