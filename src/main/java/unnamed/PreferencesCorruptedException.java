package unnamed;

import java.io.IOException;

/** The stored preferences file can't be read back: its proto or one of its values is broken. */
public final class PreferencesCorruptedException extends IOException {
    public PreferencesCorruptedException(String message, Throwable cause) {
        super(message, cause);
    }
}
