package unnamed;

/** Takes the entries of a map handed to it one at a time. */
public interface EntryOwner {
    void onEntry(Object key, Object value);
}
