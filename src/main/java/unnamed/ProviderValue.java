package unnamed;

/**
 * The one value {@link ProviderHolder} provides; it carries no data of its own.
 */
public final class ProviderValue {
}
