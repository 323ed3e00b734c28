package unnamed;

/**
 * An output that a finished job wrote to (e.g. a recording's file); carried by
 * {@link OutputCompleteEvent}.
 */
public final class JobOutput {
    public final Object target;

    public JobOutput(Object target) {
        this.target = target;
    }
}
