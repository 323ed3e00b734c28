/*
 * Builds one default capture configuration at class load: a resolution selector, then priority,
 * mode, selector, enabled and format are written into a builder's config, which is wrapped in a
 * DelegatingHolder.
 */
package unnamed;

public final class ConfigDefaults {
    public static final DelegatingHolder DEFAULTS;

    static {
        ContinuationKey key = ContinuationKey.DEFAULT;
        SwitchableComponent type = SwitchableComponent.DEFAULT;
        ResolutionSelector componentKey = new ResolutionSelector(key, type, 0);
        BuilderFactory builderFactory = new BuilderFactory(1);
        Integer num = 2;
        CaptureConfigBuilder mutableConfig = builderFactory.config;
        mutableConfig.set(Request.PRIORITY, num);
        mutableConfig.set(CaptureKeys.MODE, 0);
        mutableConfig.set(CaptureKeys.SELECTOR, componentKey);
        mutableConfig.set(Request.ENABLED, Boolean.TRUE);
        mutableConfig.set(CaptureSettings.FORMAT, DynamicRangeProfile.DEFAULT);
        // All five set calls must come before CaptureOptions.from, which reads the finished
        // builder config.
        DEFAULTS = new DelegatingHolder(CaptureOptions.from(mutableConfig));
    }
}
