/*
 * Each helper works on a whole file in one call, with text always encoded and decoded as UTF-8, so
 * text written by writeText reads back unchanged through readText.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Whole-file text and copy helpers; I/O failures come out as UncheckedIOException. */
public final class FileIo {
    private FileIo() {
    }

    public static String readText(File file) {
        try {
            // This String constructor replaces malformed UTF-8 bytes instead of rejecting them.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void writeText(File file, String text) {
        try {
            // With no open options, Files.write creates the file or truncates an existing one; a
            // missing parent directory makes it fail.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies source over target (replacing it) and returns target. */
    public static File copyTo(File source, File target) {
        try {
            // Without REPLACE_EXISTING, an existing target would make the copy throw.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
