package unnamed;

/**
 * Single-method callback that passes one result object to accept2.
 */
public interface ResultCallback6 {
    void accept2(Object result);
}
