package unnamed;

/** An {@link EventConsumer} of one result (a surface result, a camera status, a value). */
public interface ResultConsumer extends EventConsumer {
}
