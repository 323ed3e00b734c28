package unnamed;

/** The event that a job's output (a {@link JobOutput}) is complete, handed to the job's listener. */
public final class OutputCompleteEvent {
    public final JobOutput output;

    public OutputCompleteEvent(JobOutput output) {
        this.output = output;
    }
}
