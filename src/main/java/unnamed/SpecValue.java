package unnamed;

/** A named cipher parameter specification. */
public final class SpecValue {
    public final String name;

    public SpecValue(String name) {
        this.name = name;
    }
}
