package unnamed;

import java.io.File;

/**
 * Builds the file output of a video recording; without limits set, the file may grow as long as
 * the recording runs.
 */
public final class FileOutputBuilder {
    public final File file;
    public long fileSizeLimit;
    public long durationLimitMillis;

    public FileOutputBuilder(File file) {
        this.file = file;
    }

    public OutputOptionsHolder build() {
        return new OutputOptionsHolder(new FileOutputOptionsInternal(this.file, this.fileSizeLimit, this.durationLimitMillis, null));
    }
}
