package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The video and audio types a recording may use, per container: 0 is MP4, 1 is WebM.
 */
public final class LocaleRegistry {
    public static final String VIDEO_MIME_MAIN = "video/hevc";
    public static final String VIDEO_MIME_MP4_EXTRA = "video/x-vnd.on2.vp9";
    public static final String VIDEO_MIME_SHARED = "video/av01";
    public static final String VIDEO_MIME_EXTENDED = "video/dolby-vision";
    public static final String VIDEO_MIME_WEBM = "video/x-vnd.on2.vp9";
    public static final String AUDIO_MIME_WEBM = "audio/opus";

    /** The audio types an MP4 file may hold. */
    public static final CacheStore mp4Entries = new CacheStore(new MediaConfigFactory(9));
    /** The audio types a WebM file may hold. */
    public static final CacheStore webmEntries = new CacheStore(new MediaConfigFactory(10));

    private LocaleRegistry() {
    }

    /** The Dolby Vision table: MP4 only, with the Dolby Vision video type. */
    public static ValueMap fallbackProfiles() {
        LinkedHashMap containers = new LinkedHashMap<>();
        LinkedHashMap mp4 = new LinkedHashMap<>();
        containers.put(0, mp4);
        new SimplePool(0, mp4).add(ListUtils.singletonList(VIDEO_MIME_EXTENDED), (List) mp4Entries.getValue());
        return new ValueMap(containers);
    }
}
