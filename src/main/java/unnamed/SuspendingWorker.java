package unnamed;

/**
 * One class in two roles:
 * <ul>
 * <li>a background job run as a coroutine: subclasses give the work in {@link #run}, called
 * again by its continuation after each suspension; {@link #getForegroundInfo} is only for
 * workers that run in the foreground, and the base has none;</li>
 * <li>the parameters of a TLS ClientHello: {@link #config} holds the offered cipher suites (its
 * state, a list of TlsCipher) and the server name (its handler, a String or null), and
 * {@link #random} the 32 client random bytes.</li>
 * </ul>
 */
public abstract class SuspendingWorker {
    public final ExportSession config;
    public final byte[] random;

    protected SuspendingWorker(ExportSession config, byte[] random) {
        this.config = config;
        this.random = random;
    }

    /** Runs the work; returns the suspension marker while suspended, else the result. */
    public abstract Object run(Continuation continuation);

    /** The notification details for a foreground run; the base worker has none. */
    public Object getForegroundInfo(Continuation continuation) {
        throw new IllegalStateException("Not implemented");
    }
}
