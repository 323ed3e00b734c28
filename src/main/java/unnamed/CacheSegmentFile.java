package unnamed;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One span of a cached content, held in its own file named "id.position.timestamp.v3.exo": the
 * content's id, the span's position in the content and when the span was last touched.
 */
public final class CacheSegmentFile implements Comparable<CacheSegmentFile> {
    /** Marks a timestamp that is not set. */
    public static final long TIME_UNSET = -9223372036854775807L;
    private static final Pattern FILE_NAME = Pattern.compile("^(\\d+)\\.(\\d+)\\.(\\d+)\\.v3\\.exo$", Pattern.DOTALL);

    /** The key of the content the span is part of. */
    public final String kind;
    public final long position;
    public final long length;
    public final long lastTouchTimestamp;
    public final File file;

    public CacheSegmentFile(String kind, long position, long length, long lastTouchTimestamp, File file) {
        this.kind = kind;
        this.position = position;
        this.length = length;
        this.lastTouchTimestamp = lastTouchTimestamp;
        this.file = file;
    }

    /** The file in dir that holds the span at position of content id, touched at timestamp. */
    public static File getCacheFile(File dir, int id, long position, long timestamp) {
        return new File(dir, id + "." + position + "." + timestamp + ".v3.exo");
    }

    /**
     * The span held in file, or null when the file's name is not a span file's, the index knows no
     * content of its id, or it is empty. A length of -1 takes the file's length, and
     * lastTouchTimestamp TIME_UNSET the time in the file's name.
     */
    public static CacheSegmentFile createCacheEntry(File file, long length, long lastTouchTimestamp, CacheContentIndex index) {
        Matcher matcher = FILE_NAME.matcher(file.getName());
        if (!matcher.matches()) {
            return null;
        }
        String key = index.getKeyForId(Integer.parseInt(matcher.group(1)));
        if (key == null) {
            return null;
        }
        if (length == -1) {
            length = file.length();
        }
        if (length == 0) {
            return null;
        }
        long position = Long.parseLong(matcher.group(2));
        if (lastTouchTimestamp == TIME_UNSET) {
            lastTouchTimestamp = Long.parseLong(matcher.group(3));
        }
        return new CacheSegmentFile(key, position, length, lastTouchTimestamp, file);
    }

    /** Orders spans by content key, then by position. */
    public int tieBreak(CacheSegmentFile other) {
        if (!kind.equals(other.kind)) {
            return kind.compareTo(other.kind);
        }
        return Long.compare(position, other.position);
    }

    @Override
    public int compareTo(CacheSegmentFile other) {
        return tieBreak(other);
    }
}
