package unnamed;

/** A function of no arguments that returns a result. */
public interface Callback0 {
    Object invoke();
}
