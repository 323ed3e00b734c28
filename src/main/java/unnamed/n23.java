package unnamed;

/** The owner of a queued listener event: p holds the state the event reads. */
public final class n23 {
    public StateNode p;

    public n23(StateNode p) {
        this.p = p;
    }
}
