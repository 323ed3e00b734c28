package unnamed;

/** A function of two values that returns a result. */
public interface Function2 {
    Object invoke(Object a, Object b);
}
