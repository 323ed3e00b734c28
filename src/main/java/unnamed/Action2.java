package unnamed;

/** A function of no values that returns a result. */
public interface Action2 {
    Object invoke();
}
