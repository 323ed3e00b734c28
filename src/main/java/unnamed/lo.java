package unnamed;

/** The event that a job's output (a {@link u35}) is complete, handed to the job's listener. */
public final class lo {
    public final u35 output;

    public lo(u35 output) {
        this.output = output;
    }
}
