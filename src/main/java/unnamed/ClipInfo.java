package unnamed;

import android.net.Uri;

import java.util.UUID;

/**
 * One clip of the video editor (not the timeline editor's {@link Clip}): a source video, the part
 * of it kept (startMs to endMs) and its playback speed.
 */
public final class ClipInfo {
    public final String id;
    public final Uri uri;
    public long startMs;
    public long endMs;
    public float speed = 1.0F;

    /** The whole source: 0 to durationMs at normal speed. */
    public ClipInfo(Uri uri, long durationMs) {
        this.id = UUID.randomUUID().toString();
        this.uri = uri;
        this.startMs = 0L;
        this.endMs = durationMs;
    }

    private ClipInfo(String id, Uri uri) {
        this.id = id;
        this.uri = uri;
    }

    /** A copy of the clip: same source (and id), range and speed; changes to it leave the source alone. */
    public static ClipInfo copy(ClipInfo source) {
        ClipInfo copy = new ClipInfo(source.id, source.uri);
        copy.startMs = source.startMs;
        copy.endMs = source.endMs;
        copy.speed = source.speed;
        return copy;
    }
}
