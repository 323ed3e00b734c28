package unnamed;

/** The parameters used when none are given. */
public final class DefaultParams {
    public static final ParamSet PARAMS = new ParamSet("default");
    public static final SpecValue DEFAULT = new SpecValue("default");

    private DefaultParams() {
    }
}
