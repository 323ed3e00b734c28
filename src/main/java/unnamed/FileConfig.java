package unnamed;

/** Where a clip's data starts in its file and how long the file is (-1: unknown). */
public final class FileConfig {
    public long startPosition;
    public long fileSize = -1;
}
