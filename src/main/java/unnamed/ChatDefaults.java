/*
 * Builds one shared CaptureSettings once, in a static initializer: a fresh mutable config gets a
 * max-images value of 4, still-capture mode, a resolution selector, zero flash and exposure values
 * and the default color space, and is then wrapped as defaults.
 */
package unnamed;

public final class ChatDefaults {

    public static final CaptureSettings defaults;

    static {
        ResolutionSelector sessionState = new ResolutionSelector(ContinuationKey.KIND_1, SwitchableComponent.TYPE_4, 0);
        ConfigHolder holder = new ConfigHolder(0);
        MutableConfig config = holder.config;
        config.put(Request.MAX_IMAGES, 4);
        config.put(Request.CAPTURE_MODE, CaptureMode.STILL_CAPTURE);
        config.put(CaptureKeys.FLASH_MODE, 0);
        config.put(CaptureKeys.SESSION_STATE, sessionState);
        config.put(CaptureSettings.EXPOSURE_MODE, 0);
        config.put(SettingKeys.COLOR_SPACE, DynamicRangeProfile.DEFAULT);
        defaults = new CaptureSettings(ImmutableConfig.copyOf(config));
    }
}
