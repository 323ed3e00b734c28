package unnamed;

/**
 * An audio mixer handed to a media pipeline; {@link IndexedProvider} only supplies it.
 */
public interface Mixer {
}
