package unnamed;

/** Takes events. */
public interface pi {
    void p(Object event);
}
