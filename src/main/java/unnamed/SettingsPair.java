/*
 * An immutable pair of source settings and render settings; each is stored as given and may be
 * null.
 */
package unnamed;

public final class SettingsPair
{
    public final SourceSettings sourceSettings;
    public final LogContext renderSettings;

    public SettingsPair(SourceSettings sourceSettings, LogContext renderSettings)
    {
        this.sourceSettings = sourceSettings;
        this.renderSettings = renderSettings;
    }
}
