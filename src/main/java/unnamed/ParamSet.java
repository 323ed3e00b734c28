package unnamed;

/** A named set of cipher parameters. */
public final class ParamSet {
    public final String name;

    public ParamSet(String name) {
        this.name = name;
    }
}
