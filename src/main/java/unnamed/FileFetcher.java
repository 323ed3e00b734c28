/*
 * Reads the whole file into memory in one call and wraps its bytes in an ImageSource; the
 * continuation is not used.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Fetches an image file's bytes. */
public final class FileFetcher implements DataFetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public Object resolve(Continuation cont) {
        try {
            return new ImageSource(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            // A read failure, such as a missing file, is rethrown unchecked because resolve
            // declares no checked exception.
            throw new UncheckedIOException(e);
        }
    }
}
