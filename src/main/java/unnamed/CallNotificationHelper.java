/*
 * Static one-line wrappers over Android APIs. They build three call notification channels with
 * fixed ids, names and importance, set a channel's description or vibration, seek a MediaPlayer to
 * an exact time, make a camera OutputConfiguration, and build or abandon audio focus requests.
 */
package unnamed;

import android.app.NotificationChannel;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Size;

public abstract class CallNotificationHelper {

    public static void setMissedCallsDescription(NotificationChannel channel) {
        channel.setDescription("Calls you didn't answer");
    }

    public static NotificationChannel createOngoingCallsChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, so ongoing calls show quietly, while
        // the ring and missed channels use 4, IMPORTANCE_HIGH.
        return new NotificationChannel("calls_ongoing_v1", "Ongoing calls", 2);
    }

    public static void seekToClosestFrame(MediaPlayer mediaPlayer, long position) {
        // Mode 3 is MediaPlayer.SEEK_CLOSEST, which seeks to the nearest frame even if it is not a
        // sync frame. Position is in milliseconds.
        mediaPlayer.seekTo(position, 3);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void seekToClosest(MediaPlayer mediaPlayer, long position) {
        // Same call as seekToClosestFrame.
        mediaPlayer.seekTo(position, 3);
    }

    public static void describeRingChannel(NotificationChannel channel) {
        channel.setDescription("Rings when someone calls you");
    }

    public static NotificationChannel createIncomingCallsChannel() {
        // A channel's id, name and importance are fixed once the channel is registered, so
        // changing them here needs a new id to take effect on devices that already have it.
        return new NotificationChannel("calls_ring_v1", "Incoming calls", 4);
    }

    public static NotificationChannel createMissedCallsChannel() {
        return new NotificationChannel("calls_missed_v1", "Missed calls", 4);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class cls) {
        return new OutputConfiguration(size, cls);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder newDefaultAudioFocusBuilder() {
        // Focus gain 1 is AudioManager.AUDIOFOCUS_GAIN, a long-term full focus request.
        return new AudioFocusRequest.Builder(1);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // The request passed here must be the one used to gain focus, or the system releases
        // nothing.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
