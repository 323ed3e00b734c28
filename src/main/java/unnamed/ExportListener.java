package unnamed;

import java.io.File;

/**
 * Follows an export: progress in percent, then either the finished file or an error message.
 *
 * <p>onComplete and onCompleted pass the call on to each other, so an implementation overrides
 * one of them.
 */
public interface ExportListener {
    void onProgress(int percent);

    default void onComplete(File output) {
        onCompleted(output);
    }

    default void onCompleted(File output) {
        onComplete(output);
    }

    void onError(String message);

    /** The export stopped with error; the listener is told its message. */
    default void onError(ExportError error) {
        onError(error.getMessage());
    }
}
