package unnamed;

/** Holds the listener that progress events are handed to (SwitchTask kind 3 delivers them). */
public final class ProgressHolder {
    /** A ProgressListener, or null while none listens. */
    public Object listener;
}
