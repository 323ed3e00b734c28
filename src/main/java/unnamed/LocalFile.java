/*
 * Holds a file together with its hash and extension; equals and hashCode both use all three
 * fields, and toString prints all three.
 */
package unnamed;

import java.io.File;

public final class LocalFile {
    public final String extension;
    public final File file;
    public final String hash;

    public LocalFile(String hash, String extension, File file) {
        this.hash = hash;
        this.extension = extension;
        this.file = file;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalFile)) return false;
        LocalFile that = (LocalFile) other;
        // All three fields must be non-null here; a null hash or extension throws
        // NullPointerException.
        return hash.equals(that.hash) && extension.equals(that.extension) && file.equals(that.file);
    }

    @Override public final int hashCode() {
        // Mixes all three fields, starting from the hash's hashCode times 31.
        int partial = StringHelpers.combineStringHash(hash.hashCode() * 31, extension, 31);
        return file.hashCode() + partial;
    }

    @Override public final String toString() {
        return "" + StringHelpers.buildFiveStrings("Local(hash=", hash, ", ext=",
            extension, ", file=") + file + ")";
    }
}
