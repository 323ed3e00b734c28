package unnamed;

import android.location.Location;

import java.io.File;
import java.util.Objects;

/**
 * Where and how a video recording is saved to a file: the file, a size limit in bytes and a
 * duration limit in milliseconds (0 = none), and an optional location to tag it with.
 */
public final class FileOutputOptionsInternal {
    public final File file;
    public final long fileSizeLimit;
    public final long durationLimitMillis;
    public final Location location;

    public FileOutputOptionsInternal(File file, long fileSizeLimit, long durationLimitMillis, Location location) {
        this.file = Objects.requireNonNull(file, "Null file");
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimitMillis = durationLimitMillis;
        this.location = location;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FileOutputOptionsInternal)) {
            return false;
        }
        FileOutputOptionsInternal options = (FileOutputOptionsInternal) other;
        return this.file.equals(options.file) && this.fileSizeLimit == options.fileSizeLimit
                && this.durationLimitMillis == options.durationLimitMillis
                && Objects.equals(this.location, options.location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.file, this.fileSizeLimit, this.durationLimitMillis, this.location);
    }

    @Override
    public String toString() {
        return "FileOutputOptionsInternal{fileSizeLimit=" + this.fileSizeLimit + ", durationLimitMillis="
                + this.durationLimitMillis + ", location=" + this.location + ", file=" + this.file + "}";
    }
}
