package unnamed;

import java.io.IOException;

/**
 * The two-argument callback of the encoders. Implementations name their one method encode,
 * process, write, handle, annotate or accept; each default passes the call on to the next name
 * in that ring, so a call by any name reaches the one method an implementation overrides.
 */
public interface ProcessorMarker extends IoBiConsumer {
    default void encode(Object value, Object context) throws IOException {
        process(value, context);
    }

    default void process(Object value, Object context) throws IOException {
        write(value, context);
    }

    default void write(Object value, Object context) throws IOException {
        handle(value, context);
    }

    default void handle(Object value, Object context) throws IOException {
        annotate(value, context);
    }

    default void annotate(Object value, Object context) throws IOException {
        accept(value, context);
    }

    @Override
    default void accept(Object value, Object context) throws IOException {
        encode(value, context);
    }
}
