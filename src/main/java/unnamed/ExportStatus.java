package unnamed;

/** Whether a status video export is running; its listener clears the flag when it ends. */
public final class ExportStatus {
    public static volatile boolean running;

    private ExportStatus() {
    }
}
