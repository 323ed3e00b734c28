package unnamed;

import java.util.Locale;
import java.util.logging.Level;

/**
 * Fine-level log lines of the task scheduler: one per start, finish or failure of a task.
 */
public final class TaskLogs {
    private TaskLogs() {
    }

    /** Logs the message for the task on its queue, at fine level. */
    public static void log(QueuedTask task, TaskTrace queue, String message) {
        TaskScheduler.LOG.log(Level.FINE, String.format(Locale.ROOT, "%s %-22s: %s", queue, message, task));
    }

    /**
     * Formats a duration in nanoseconds, rounded to whole s, ms or µs and padded to six
     * characters: 1,500,000 ns gives "  2 ms".
     */
    public static String format(long nanos) {
        String text;
        if (nanos <= -999_500_000L) {
            text = (nanos - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (nanos <= -999_500L) {
            text = (nanos - 500_000L) / 1_000_000L + " ms";
        } else if (nanos <= 0L) {
            text = (nanos - 500L) / 1_000L + " µs";
        } else if (nanos < 999_500L) {
            text = (nanos + 500L) / 1_000L + " µs";
        } else if (nanos < 999_500_000L) {
            text = (nanos + 500_000L) / 1_000_000L + " ms";
        } else {
            text = (nanos + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format(Locale.ROOT, "%6s", text);
    }
}
