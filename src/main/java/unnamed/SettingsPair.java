package unnamed;

/**
 * Groups the two settings objects. Both are fixed at construction and are not null-checked.
 */
public final class SettingsPair
{
    public final SourceSettings sourceSettings;
    public final ErrorReporter2 renderSettings;

    public SettingsPair(SourceSettings sourceSettings, ErrorReporter2 renderSettings)
    {
        this.sourceSettings = sourceSettings;
        this.renderSettings = renderSettings;
    }
}
