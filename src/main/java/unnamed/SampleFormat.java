package unnamed;

/** The track whose samples a SampleIndex lists. */
public interface SampleFormat {
}
