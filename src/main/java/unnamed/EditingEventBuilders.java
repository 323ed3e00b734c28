/*
 * Static helpers around Android's media metrics and loudness APIs, each making one call on the
 * object passed in. Most add a fixed operation-type value to an EditingEndedEvent.Builder, or set
 * a single field on it or on a MediaItemInfo.Builder. The others create a LoudnessCodecController
 * and query a picture-in-picture state. Callers chain several of these on the same builder to
 * describe one edit.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.media.LoudnessCodecController;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;

public abstract class EditingEventBuilders {
    public static void addAudioEditOperation(final EditingEndedEvent.Builder $this$addOperationType8) {
        // The operation-type values used here (1, 2, 4, 8, 16, 32 and 128) are distinct powers of
        // two, so each helper sets its own bit and several can be added to one event.
        $this$addOperationType8.addOperationType((long) 8);
    }

    public static LoudnessCodecController createLoudnessController(final int id, final LoudnessCodecController.OnLoudnessCodecUpdateListener onLoudnessCodecUpdateListener) {
        // The listener's callbacks are delivered on DirectExecutor2.INSTANCE, and id is passed
        // straight to LoudnessCodecController.create as its session id.
        return LoudnessCodecController.create(id, DirectExecutor2.INSTANCE, onLoudnessCodecUpdateListener);
    }

    public static EditingEndedEvent.Builder withExporterName(final EditingEndedEvent.Builder $this$withExporterName) {
        // The exporter name is a fixed library identifier string that callers cannot change.
        return $this$withExporterName.setExporterName("androidx.media3:media3-transformer:1.9.0");
    }

    public static EditingEndedEvent.Builder withFullProgress(final EditingEndedEvent.Builder $this$withFullProgress) {
        // Records completion as 100 percent; setFinalProgress accepts any other value.
        return $this$withFullProgress.setFinalProgressPercent(100.0f);
    }

    public static void checkTransitioningToPip(final PictureInPictureUiState $this$isTransitioningToPip) {
        $this$isTransitioningToPip.isTransitioningToPip();
    }

    public static void addResumedOperation(final EditingEndedEvent.Builder $this$addOperationType128) {
        $this$addOperationType128.addOperationType((long) 128);
    }

    public static void addVideoTransmuxOperation(final EditingEndedEvent.Builder $this$addOperationType16) {
        $this$addOperationType16.addOperationType((long) 16);
    }

    public static void addAudioTransmuxOperation(final EditingEndedEvent.Builder $this$addOperationType32) {
        $this$addOperationType32.addOperationType((long) 32);
    }

    public static void addVideoEditOperation(final EditingEndedEvent.Builder $this$addOperationType4) {
        $this$addOperationType4.addOperationType((long) 4);
    }

    public static void addVideoTranscodeOperation(final EditingEndedEvent.Builder $this$addOperationType1) {
        $this$addOperationType1.addOperationType((long) 1);
    }

    public static void addAudioTranscodeOperation(final EditingEndedEvent.Builder $this$addOperationType2) {
        $this$addOperationType2.addOperationType((long) 2);
    }

    public static void setFinalProgress(final EditingEndedEvent.Builder $this$setFinalProgress, final float percent) {
        $this$setFinalProgress.setFinalProgressPercent(percent);
    }

    public static void setMuxerName(final EditingEndedEvent.Builder $this$setMuxerName, final String name) {
        $this$setMuxerName.setMuxerName(name);
    }

    public static void setVideoSampleCount(final MediaItemInfo.Builder $this$setVideoSampleCount, final long videoSampleCount) {
        $this$setVideoSampleCount.setVideoSampleCount(videoSampleCount);
    }
}
