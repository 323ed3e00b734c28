package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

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
        int max = 2;
        for (int count : device.getChannelCounts()) {
            max = Math.max(max, count);
        }
        return new AudioRoute(device.getType(), device.getEncodings(), max);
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
