package unnamed;

/** Something with a format version that holds resources until released. */
public interface Versioned {
    int getVersion();

    void release();
}
