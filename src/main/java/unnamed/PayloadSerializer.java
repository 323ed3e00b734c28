package unnamed;

/** Turns a value into what a transport sends (an event's payload into bytes). */
public interface PayloadSerializer {
    Object apply(Object value);
}
