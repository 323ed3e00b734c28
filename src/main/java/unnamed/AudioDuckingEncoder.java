package unnamed;

/**
 * Encoder registered for AudioDucking; that type has no fields, so nothing is written.
 */
public final class AudioDuckingEncoder implements ProcessorMarker {
    public static final AudioDuckingEncoder INSTANCE = new AudioDuckingEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AudioDucking has no fields to write.
    }
}
