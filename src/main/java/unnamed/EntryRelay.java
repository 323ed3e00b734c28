package unnamed;

/** Hands the frames (entries) it is given on to its sink, on the thread the relay task runs on. */
public final class EntryRelay {
    /** Takes the frames handed on. */
    public interface Sink {
        void dispatch(Entry entry);
    }

    public final Sink sink;

    public EntryRelay(Sink sink) {
        this.sink = sink;
    }
}
