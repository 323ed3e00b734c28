package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link AutoCloseUtilsEncoder} as its encoder.
 */
public final class AutoCloseUtils {
}
