package unnamed;

/**
 * Maps a duration in microseconds to another duration.
 */
public interface DurationMapper {
    long identity(long durationUs);
}
