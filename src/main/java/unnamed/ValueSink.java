package unnamed;

/**
 * A component factory that makes its value from an {@link ExportSession} (the component
 * container), and a sink that takes values. Implementations name the factory method create,
 * resolve, convert, createExecutor or createSessionModule, and the sink method accept or
 * dispatchByType; each default passes the call on to the next name of its ring.
 */
public interface ValueSink {
    default Object create(ExportSession container) {
        return resolve(container);
    }

    default Object resolve(ExportSession container) {
        return convert(container);
    }

    default Object convert(ExportSession container) {
        return createExecutor(container);
    }

    default Object createExecutor(ExportSession container) {
        return createSessionModule(container);
    }

    default Object createSessionModule(ExportSession container) {
        return create(container);
    }

    default void accept(Object value) {
        dispatchByType(value);
    }

    default void dispatchByType(Object value) {
        accept(value);
    }
}
