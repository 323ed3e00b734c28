package unnamed;

/**
 * {@code ZeroFlowHolder} holds a shared instance created from the value zero.
 */
public abstract class ZeroFlowHolder {
    /**
     * Built once when the class loads, so every user shares this single zero instance.
     */
    public static final Duration2 ZERO_STATE = Units.of(0);
}
