/*
 * Immutable record of a kind code, a label, and a start and end position.
 */
package unnamed;

public final class LabeledRange {
    public final int kind;
    public final int start;
    public final int end;
    public final String label;

    public LabeledRange(int kind, String label, int start) {
        super();
        this.label = label;
        this.kind = kind;
        this.start = start;
        // The three-argument constructor always stores -1 as end.
        this.end = -1;
    }

    public LabeledRange(int kind, int start, int end, String label) {
        super();
        this.label = label;
        this.kind = kind;
        this.start = start;
        this.end = end;
    }
}
