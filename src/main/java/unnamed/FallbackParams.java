package unnamed;

/** The parameters used when the default ones are not available. */
public final class FallbackParams {
    public static final ParamSet PARAMS = new ParamSet("fallback");

    private FallbackParams() {
    }
}
