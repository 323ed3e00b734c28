/*
 * Public-facing wrapper around one internal options object. Equality and hashing delegate to it,
 * and toString shows the public class name.
 */
package unnamed;

public final class OutputOptionsHolder {

    public final FileOutputOptionsInternal internalOptions;
    public final FileOutputOptionsInternal options;


    public OutputOptionsHolder(FileOutputOptionsInternal options) {
        // Both fields refer to the same object.
        this.internalOptions = options;
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutputOptionsHolder)) {
            return false;
        }
        return this.options.equals(((OutputOptionsHolder) obj).options);
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public final String toString() {
        // Only the first match is replaced, so "FileOutputOptionsInternal{...}" becomes
        // "FileOutputOptions{...}".
        return this.options.toString().replaceFirst("FileOutputOptionsInternal", "FileOutputOptions");
    }
}
