package unnamed;

/**
 * A component factory that makes its value from an {@link ExportSession} (the component
 * container), and a sink that takes values. An implementation is one or the other; the method it
 * does not implement throws.
 */
public interface ValueSink {
    default Object create(ExportSession container) {
        throw new UnsupportedOperationException();
    }

    default void accept(Object value) {
        throw new UnsupportedOperationException();
    }
}
