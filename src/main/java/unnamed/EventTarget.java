package unnamed;

/** Takes events. */
public interface EventTarget {
    void onEvent(Object event);
}
