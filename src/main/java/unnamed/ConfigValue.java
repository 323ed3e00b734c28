package unnamed;

/**
 * A config value held by {@link ConfigHolder3}; only its type is used.
 */
public final class ConfigValue {
}
