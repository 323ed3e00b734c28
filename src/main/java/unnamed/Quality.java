package unnamed;

/**
 * Camera output quality settings.
 */
public final class Quality {
    /** The selector streams use when none is asked for. */
    public static final ResolutionSelector defaultSelector = new ResolutionSelector(ContinuationKey.DEFAULT, SwitchableComponent.DEFAULT, 0);

    private Quality() {
    }
}
