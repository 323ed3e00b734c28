package unnamed;

/** A set of configuration values handed to factories and holders. */
public final class Settings {
}
