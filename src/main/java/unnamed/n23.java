package unnamed;

/** The owner of a queued listener event: p holds the state the event reads. */
public final class n23 {
    public as3 p;

    public n23(as3 p) {
        this.p = p;
    }
}
