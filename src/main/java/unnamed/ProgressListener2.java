package unnamed;

/**
 * Callback that receives a view, a float amount and a boolean flag.
 */
public interface ProgressListener2 {
    void invoke(ms view, float amount, boolean flag);
}
