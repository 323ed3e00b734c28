package unnamed;

/**
 * A named value: kind 2 is a marker symbol compared by identity (UNDEFINED, NO_ELEMENT, ...); as a
 * splitter's separator its text is the string to split on.
 */
public final class ClosedState implements Separator {
    public final int kind;
    public final String text;

    public ClosedState(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public String toString() {
        return kind == 2 ? "<" + text + ">" : text;
    }
}
