package unnamed;

/** What one camera says about one of its extension modes (ExtensionCharacteristicsHolder). */
public interface StateTransform {
}
