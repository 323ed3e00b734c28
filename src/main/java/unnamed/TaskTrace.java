/*
 * Pairs a continuation with an optional creation trace. When the io.ktor.development system
 * property parses as true, the constructor builds a Throwable labelled with the task's hash in
 * hex. That Throwable is what getFailure returns; otherwise getFailure returns null. getCompleter
 * returns the task.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class TaskTrace implements CompletionHandle {

    public final CancellableContinuationImpl task;
    public Throwable creationStack;

    public TaskTrace(CancellableContinuationImpl task)
    {
        this.task = task;
        String debug = System.getProperty("io.ktor.development");
        // Boolean.parseBoolean accepts "true" in any letter case; any other text, or a missing
        // property, leaves creationStack null.
        if(debug != null && Boolean.parseBoolean(debug))
        {
            int hashCode = task.hashCode();
            Checks2.checkRadix(16);
            // Example: hash 255 gives "ff", so the message reads "WriteTask 0xff". A negative hash
            // keeps its minus sign, so -1 gives "-1".
            String hex = Integer.toString(hashCode, 16);
            hex.getClass();
            Throwable throwable = new Throwable("WriteTask 0x" + hex);
            markStackFrames(throwable);

            this.creationStack = throwable;
        }
    }

    // Renders the stack trace once; the text itself is not kept.
    private void markStackFrames(Throwable throwable)
    {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String s = stringWriter.toString();
        s.getClass();
    }

    @Override
    public final Throwable getFailure() {
        return creationStack;
    }

    @Override
    public final Continuation getCompleter() {
        return task;
    }
}
