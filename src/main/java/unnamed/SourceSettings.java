package unnamed;

/** The source half of a SettingsPair. */
public final class SourceSettings {
}
