package unnamed;

/**
 * Keys of image input options.
 */
public final class SettingKeys {
    /** Dynamic range of the input (a DynamicRangeProfile). */
    public static final OptionKey COLOR_SPACE = new OptionKey("camerax.core.imageInput.inputDynamicRange");

    private SettingKeys() {
    }
}
