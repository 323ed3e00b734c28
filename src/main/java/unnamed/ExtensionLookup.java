package unnamed;

/**
 * Looks up an extra object by its class key; null when this holder has none of that class.
 */
public interface ExtensionLookup {
    Object find(ClassKey key);
}
