package unnamed;

import java.io.File;

/**
 * Follows an export or download: its progress in percent (0 to 100), then the finished file (the
 * watermarked copy, or the source itself when no watermark is added).
 */
public interface ExportCallback {
    void onProgress(int percent);

    void onFinished(File file);
}
