package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/** Call audio routing through the communication-device API (Android 12+). */
public final class AudioRouting2 {

    private AudioRouting2() {
    }

    public static boolean setCommunicationDevice(AudioManager audioManager, AudioDeviceInfo device) {
        return audioManager.setCommunicationDevice(device);
    }
}
