/*
 * Checks and absolutizes the producer's path each time get is called; kind is stored but not read.
 */
package unnamed;

import java.io.File;

/** Kind 2: the file the producer names; it must end in ".preferences_pb". */
public final class FileSupplier {
    public final int kind;
    public final FileProducer producer;

    public FileSupplier(int kind, FileProducer producer) {
        this.kind = kind;
        this.producer = producer;
    }

    public File get() {
        File file = producer.produce();
        // A wrong extension throws IllegalStateException before any file is opened.
        if (!file.getName().endsWith(".preferences_pb")) {
            throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
        }
        // A relative path is resolved against the current working directory.
        return file.getAbsoluteFile();
    }
}
