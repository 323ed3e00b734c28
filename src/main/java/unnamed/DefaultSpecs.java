package unnamed;

/** The default cipher parameter specification. */
public final class DefaultSpecs {
    public static final SpecValue DEFAULT = new SpecValue("default");

    private DefaultSpecs() {
    }
}
