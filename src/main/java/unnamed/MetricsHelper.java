/*
 * Fills an EditingEndedEvent.Builder with media item descriptions: addMediaItem adds one input
 * item per call, and addSummary sets the single output item.
 */
package unnamed;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;

/** Adds media item descriptions to an editing-ended metrics event. */
public final class MetricsHelper {
    private MetricsHelper() {
    }

    public static void addMediaItem(EditingEndedEvent.Builder builder, MediaItemInfo input) {
        builder.addInputMediaItemInfo(input);
    }

    public static void addSummary(EditingEndedEvent.Builder builder, MediaItemInfo output) {
        builder.setOutputMediaItemInfo(output);
    }
}
