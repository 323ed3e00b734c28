package unnamed;

/**
 * A unique marker value, compared by identity; its name is only for printing.
 */
public final class MarkerSymbol {
    public final int kind;
    public final String name;

    public MarkerSymbol(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final String toString() {
        return "<" + this.name + '>';
    }
}
