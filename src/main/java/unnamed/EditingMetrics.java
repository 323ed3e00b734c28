package unnamed;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.os.SystemClock;
import android.util.Size;
import android.util.SparseIntArray;

import java.util.ArrayList;

/** Builds the platform's editing metrics events for one export and reports them once. */
public final class EditingMetrics {
    /** Export error codes (ExportException) as the platform's EditingEndedEvent error codes. */
    public static final SparseIntArray ERROR_CODES = new SparseIntArray();

    static {
        ERROR_CODES.put(1001, EditingEndedEvent.ERROR_CODE_FAILED_RUNTIME_CHECK);
        ERROR_CODES.put(2000, EditingEndedEvent.ERROR_CODE_IO_UNSPECIFIED);
        ERROR_CODES.put(2001, EditingEndedEvent.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
        ERROR_CODES.put(2002, EditingEndedEvent.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT);
        ERROR_CODES.put(2004, EditingEndedEvent.ERROR_CODE_IO_BAD_HTTP_STATUS);
        ERROR_CODES.put(2005, EditingEndedEvent.ERROR_CODE_IO_FILE_NOT_FOUND);
        ERROR_CODES.put(2006, EditingEndedEvent.ERROR_CODE_IO_NO_PERMISSION);
        ERROR_CODES.put(2007, EditingEndedEvent.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED);
        ERROR_CODES.put(2008, EditingEndedEvent.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
        ERROR_CODES.put(3001, EditingEndedEvent.ERROR_CODE_DECODER_INIT_FAILED);
        ERROR_CODES.put(3002, EditingEndedEvent.ERROR_CODE_DECODING_FAILED);
        ERROR_CODES.put(3003, EditingEndedEvent.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED);
        ERROR_CODES.put(4001, EditingEndedEvent.ERROR_CODE_ENCODER_INIT_FAILED);
        ERROR_CODES.put(4002, EditingEndedEvent.ERROR_CODE_ENCODING_FAILED);
        ERROR_CODES.put(4003, EditingEndedEvent.ERROR_CODE_ENCODING_FORMAT_UNSUPPORTED);
        ERROR_CODES.put(5001, EditingEndedEvent.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED);
        ERROR_CODES.put(6001, EditingEndedEvent.ERROR_CODE_AUDIO_PROCESSING_FAILED);
        ERROR_CODES.put(7001, EditingEndedEvent.ERROR_CODE_MUXING_FAILED);
    }

    /** The platform editing session the events go to. */
    public final EditingSessionHolder reporter;
    public final String exporterName;
    public final long createdTimeMs = SystemClock.elapsedRealtime();

    public EditingMetrics(EditingSessionHolder reporter, String exporterName) {
        this.reporter = reporter;
        this.exporterName = exporterName;
    }

    /** An ended event with the final state (e.g. 3 = failed) and the time since this was made. */
    public EditingEndedEvent.Builder createEndedEvent(int finalState) {
        return new EditingEndedEvent.Builder(finalState)
                .setTimeSinceCreatedMillis(SystemClock.elapsedRealtime() - createdTimeMs);
    }

    /** Adds the exporter's name and, for a muxer still writing (busy), nothing more. */
    public void fillEvent(EditingEndedEvent.Builder builder, ListingDetails outcome, boolean busy) {
        if (exporterName != null) {
            builder.setExporterName(exporterName);
        }
    }

    /** One description per processed input; inputs that carry one give it, others an empty one. */
    public static ArrayList collectInputs(ImmutableList2 inputs) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < inputs.size(); i++) {
            Object input = inputs.get(i);
            list.add(input instanceof MediaItemInfo ? input : new MediaItemInfo.Builder().build());
        }
        return list;
    }

    /** The output file as the result tells it: duration, audio encoder, video size and frames. */
    public static MediaItemInfo summarize(ListingDetails outcome) {
        MediaItemInfo.Builder builder = new MediaItemInfo.Builder();
        if (outcome.startTime > 0) {
            builder.setDurationMillis(outcome.startTime);
        }
        if (outcome.count > 0) {
            builder.setAudioChannelCount(outcome.count);
        }
        if (outcome.offset > 0) {
            builder.setAudioSampleRateHz(outcome.offset);
        }
        if (outcome.title != null) {
            builder.addCodecName(outcome.title);
        }
        if (outcome.description != null) {
            builder.addCodecName(outcome.description);
        }
        if (outcome.minValue > 0 && outcome.maxValue > 0) {
            builder.setVideoSize(new Size(outcome.maxValue, outcome.minValue));
        }
        if (outcome.step > 0) {
            builder.setVideoSampleCount(outcome.step);
        }
        return builder.build();
    }
}
