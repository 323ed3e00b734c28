package unnamed;

/** A callback of two values (a result and its error, a container and its dismiss action, ...). */
public interface ApiCallback {
    Object invoke(Object a, Object b);
}
