package unnamed;

/** A downloadable font of the editor's font catalog: id, display name, category, file format (ttf, otf), size and URL. */
public final class FontEntry {
    public final String id;
    public final String name;
    public final String category;
    public final String format;
    public final long sizeBytes;
    public final String url;

    public FontEntry(String id, String name, String category, String format, long sizeBytes, String url) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.format = format;
        this.sizeBytes = sizeBytes;
        this.url = url;
    }
}
