package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ReadTask implements CompletionHandle {

    public final CancellableContinuationImpl task;

    public Throwable creationTrace;

    public ReadTask(CancellableContinuationImpl task) {
        this.task = task;
        // The creation trace is captured only when io.ktor.development parses as "true", ignoring
        // case. Otherwise getFailure returns null.
        String property = System.getProperty("io.ktor.development");
        final boolean development = property != null && Boolean.parseBoolean(property);
        if (development) {
            int hashCode = task.hashCode();
            Checks2.checkRadix(16);
            // The hash goes in signed hex, so 255 gives "ReadTask 0xff" and -1 gives "ReadTask
            // 0x-1".
            String name = "ReadTask 0x".concat(Integer.toString(hashCode, 16));
            Throwable element = new Throwable(name);
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);

            element.printStackTrace(printWriter);
            printWriter.flush();
            // The rendered trace text is discarded; only the Throwable is kept.
            stringWriter.toString();
            this.creationTrace = element;
        }
    }

    @Override
    public final Throwable getFailure() {
        return creationTrace;
    }

    @Override
    public final Continuation getCompleter() {
        return task;
    }
}
