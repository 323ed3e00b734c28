package unnamed;

/** Loads emoji metadata and tells the callback how it went. */
public abstract class MetadataLoader {
    public abstract void load(FontLoadCallback callback);
}
