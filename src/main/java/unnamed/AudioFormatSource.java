/*
 * Supplies an audio MediaFormat, its MIME type and a TaskListener source.
 */
package unnamed;

import android.media.MediaFormat;

public interface AudioFormatSource {
    MediaFormat getFormat();
    String getMimeType();
    TaskListener getSource();
}
