package unnamed;

/** A log that stays open while its owner is in use and is closed with it. */
public interface Logger4 {
    void close();
}
