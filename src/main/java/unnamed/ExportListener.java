package unnamed;

import java.io.File;

/** Follows an export: progress in percent, then either the finished file or an error message. */
public interface ExportListener {
    void onProgress(int percent);

    void onCompleted(File output);

    void onError(String message);

    /** The export stopped with error; the listener is told its message. */
    default void onError(ExportError error) {
        onError(error.getMessage());
    }
}
