package unnamed;

/**
 * Told of each frame a source rendered, with its timestamp (µs).
 */
public interface EntryListener {
    void onEntryAdded(EntrySource source, Entry entry, long timestamp) throws GlException;
}
