package unnamed;

import java.io.IOException;

/**
 * Where a value encoder writes a single primitive value.
 */
public interface ValueSink2 {
    ValueSink2 putString(String value) throws IOException;

    ValueSink2 putBoolean(boolean value) throws IOException;
}
