/*
 * A subscriber that carries a timeout length and adds it to its description. When run, it cancels
 * itself with a TimeoutCancellationException whose message names the coroutine's label if one is
 * set.
 */
package unnamed;

/**
 * Cancels the wrapped coroutine with a timeout error when run.
 */
public final class TimeoutCoroutine extends DelegatingSubscriber implements Runnable {

    public final long timeMillis;

    public TimeoutCoroutine(final long timeMillis, final AwaitResultContinuation continuation2) {
        super(continuation2, continuation2.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String describe() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.describe());
        sb.append("(timeMillis=");
        sb.append(this.timeMillis);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void run() {
        final CoroutineContext coroutineContext = this.context;
        NullChecks.checkContext(coroutineContext);
        // Reads the label from the context; if there is none, the message stays as Timed out
        // waiting for N ms.
        final CoroutineLabel coroutineLabel = (CoroutineLabel) coroutineContext.get(CoroutineLabel.KEY);
        String label;
        if (coroutineLabel != null) {
            label = coroutineLabel.name;
        }
        else {
            label = null;
        }
        String coroutine;
        final String s = coroutine = "Timed out waiting for " + this.timeMillis + " ms";
        if (label != null) {
            String string = s;
            if (s.length() > 0) {
                // Lowercasing the first letter lets the message read on after the quoted name.
                // Example: timeMillis 500 and label load give Coroutine "load" timed out waiting
                // for 500 ms.
                string = Character.toLowerCase(s.charAt(0)) + s.substring(1);
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("Coroutine \"");
            sb.append(label);
            sb.append("\" ");
            sb.append(string);
            coroutine = sb.toString();
        }
        this.cancelWith(new TimeoutCancellationException(coroutine, this));
    }
}
