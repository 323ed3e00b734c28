package unnamed;

import java.util.List;

/**
 * What an export renders: one or more {@link ItemSequence}s played together. The same class
 * serves as its builder: buildUpon() copies it, setSequences() replaces the sequences and
 * build() returns a finished copy.
 */
public final class Session2 {
    public ImmutableList2 sequences;
    /** Save role: who is told whether the export was saved (a JsEvaluator). */
    public Object evaluator;
    /** Save role: the message factory whose handler holds the save's pending timeout. */
    public Object factory;

    /** sequences must not be empty. */
    public Session2(List sequences) {
        ArgumentChecks.require(!sequences.isEmpty());
        this.sequences = ImmutableList2.copyOf(sequences);
    }

    public Session2 buildUpon() {
        return new Session2(this.sequences);
    }

    public void setSequences(ImmutableList2 sequences) {
        ArgumentChecks.require(!sequences.isEmpty());
        this.sequences = sequences;
    }

    public Session2 build() {
        return new Session2(this.sequences);
    }
}
