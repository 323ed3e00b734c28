package unnamed;

/** Where an iterator stands: not yet asked, holding a next element, or finished. */
public enum IteratorState {
    INITIAL,
    READY,
    DONE
}
