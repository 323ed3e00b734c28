package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;

/** Where audio plays now: the output device's type and what it takes (encodings, most channels). */
public final class AudioRoute {
    public final int deviceType;
    public final int[] encodings;
    public final int maxChannels;

    public AudioRoute(int deviceType, int[] encodings, int maxChannels) {
        this.deviceType = deviceType;
        this.encodings = encodings;
        this.maxChannels = maxChannels;
    }

    /** The route of device (the render settings do not narrow it). */
    public static AudioRoute fromDevice(Context context, RenderConfig settings, AudioDeviceInfo device) {
        return resolveRoute(context, settings, device);
    }

    /**
     * The route audio takes: to device when one is chosen, else to the first output the system
     * lists (none known: an unknown device taking stereo PCM).
     */
    public static AudioRoute resolveRoute(Context context, AudioAttributesSource settings, AudioDeviceInfo device) {
        if (device == null) {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            AudioDeviceInfo[] outputs = manager != null ? manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS) : new AudioDeviceInfo[0];
            if (outputs.length == 0) {
                return new AudioRoute(AudioDeviceInfo.TYPE_UNKNOWN, new int[0], 2);
            }
            device = outputs[0];
        }
        int max = 2;
        for (int count : device.getChannelCounts()) {
            max = Math.max(max, count);
        }
        return new AudioRoute(device.getType(), device.getEncodings(), max);
    }

    /** Same as {@link #resolveRoute}. */
    public static AudioRoute resolve(Context context, AudioAttributesSource settings, AudioDeviceInfo device) {
        return resolveRoute(context, settings, device);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioRoute)) {
            return false;
        }
        AudioRoute other = (AudioRoute) o;
        return deviceType == other.deviceType && maxChannels == other.maxChannels && Arrays.equals(encodings, other.encodings);
    }

    @Override
    public int hashCode() {
        return (deviceType * 31 + maxChannels) * 31 + Arrays.hashCode(encodings);
    }
}
