package unnamed;

/** A three-argument function. */
public interface ErrorCallback {
    Object invoke(Object a, Object b, Object c);
}
