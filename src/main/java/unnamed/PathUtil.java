package unnamed;

/** File path helpers. */
public final class PathUtil {
    /** The length of the path's root ("/" gives 1), or -1 when the path is not absolute. */
    public static int rootLength(BufferSource path) {
        return path.file.isAbsolute() ? 1 : -1;
    }
}
