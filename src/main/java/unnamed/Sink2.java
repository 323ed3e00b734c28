package unnamed;

/** Turns a value into what a transport sends (an event's payload into bytes). */
public interface Sink2 {
    Object apply(Object value);
}
