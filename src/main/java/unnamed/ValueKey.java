package unnamed;

/** A named key of a keyed value set; a repeating key holds a list of values. */
public final class ValueKey {
    public final String name;
    public final boolean repeating;

    public ValueKey(String name, boolean repeating) {
        this.name = name;
        this.repeating = repeating;
    }
}
