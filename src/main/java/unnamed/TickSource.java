package unnamed;

/** The clock a renderer reads time from. */
public interface TickSource {
}
