package unnamed;

/**
 * The sending side of a channel. tryPut hands over an element without waiting and returns a
 * {@link Marker} when it cannot (the channel is full or closed); send waits for room and may
 * suspend (returning the suspension marker and resuming continuation later).
 */
public interface ChannelSink {
    Object tryPut(Object element);

    Object send(Object element, Continuation continuation);
}
