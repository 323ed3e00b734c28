package unnamed;

/** Converts a seek time in microseconds to the value a binary seek searches for. */
public interface TimeConverter {
    long convert(long timeUs);
}
