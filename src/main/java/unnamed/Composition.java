package unnamed;

import java.util.List;

/**
 * What an export renders: one or more {@link ItemSequence}s played together. The same class
 * serves as its builder: buildUpon() copies it, setSequences() replaces the sequences and
 * build() returns a finished copy.
 */
public final class Composition {
    public ImmutableList2 sequences;
    /** Save role: who is told whether the export was saved (a JsEvaluator). */
    public Object evaluator;
    /** Save role: the message factory whose handler holds the save's pending timeout. */
    public Object factory;

    /** sequences must not be empty. */
    public Composition(List sequences) {
        ArgumentChecks.require(!sequences.isEmpty());
        this.sequences = ImmutableList2.copyOf(sequences);
    }

    public Composition buildUpon() {
        return new Composition(this.sequences);
    }

    public void setSequences(ImmutableList2 sequences) {
        ArgumentChecks.require(!sequences.isEmpty());
        this.sequences = sequences;
    }

    public Composition build() {
        return new Composition(this.sequences);
    }
}
