/*
 * Gathers static one-line wrappers around Android platform calls for audio recording configuration
 * and callbacks, the context's op package name, system tracing, Insets creation and notification
 * builder flags. None of the methods keeps state or checks arguments, so each null check and
 * platform level requirement rests with the caller. Both trace queries read the same
 * Trace.isEnabled value.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Insets;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.os.Trace;

public abstract class PlatformApi {
    public static AudioRecordingConfiguration getActiveRecordingConfig(AudioRecord audioRecord) {
        return audioRecord.getActiveRecordingConfiguration();
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }

    public static boolean isClientSilenced(AudioRecordingConfiguration audioRecordingConfiguration) {
        return audioRecordingConfiguration.isClientSilenced();
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Returns exactly what isTraceEnabled returns.
     */
    public static boolean isTraceActive() {
        return Trace.isEnabled();
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    public static void registerRecordingCallback(AudioRecord audioRecord, AudioStreamListener audioStreamListener, AudioRouteListener audioRouteListener) {
        audioRecord.registerAudioRecordingCallback(audioStreamListener, audioRouteListener);
    }

    public static void setAllowContextualActions(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        // Passing null removes any bubble metadata set on this builder earlier.
        builder.setBubbleMetadata(null);
    }

    public static void setContextualDisabled(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    /**
     * The value comes first here, but Trace.setCounter takes the counter name first, so the
     * arguments are swapped on the way through.
     */
    public static void setTraceCounter(int value, String counterName) {
        Trace.setCounter(counterName, value);
    }

    /**
     * Only the route listener passed as the callback at registration is needed here; the stream
     * listener plays no part.
     */
    public static void unregisterRecordingCallback(AudioRecord audioRecord, AudioRouteListener audioRouteListener) {
        audioRecord.unregisterAudioRecordingCallback(audioRouteListener);
    }
}
