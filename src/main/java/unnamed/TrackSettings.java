/*
 * Parcelable holder of six audio track settings, written as numbered fields 1 to 6 inside a
 * header-delimited block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackSettings extends ParcelableBase {
    public final int channelCount;
    public final int sampleRate;
    public final int bitDepth;
    public final int bufferSize;
    public final boolean enabled;
    public final float gain;

    public static final Parcelable.Creator<TrackSettings> CREATOR = new ParcelCreator(17);

    public TrackSettings(int channelCount, int sampleRate, int bitDepth, int bufferSize, boolean enabled, float gain) {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        this.bufferSize = bufferSize;
        this.enabled = enabled;
        this.gain = gain;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that endHeader takes back after the last field.
        int start = ParcelUtil.beginHeader(parcel, 20293);
        // Each field is announced by its id and 4, the size passed for one int or float.
        ParcelUtil.writeCompactHeader(parcel, 1, 4);
        parcel.writeInt(this.channelCount);
        ParcelUtil.writeCompactHeader(parcel, 2, 4);
        parcel.writeInt(this.sampleRate);
        ParcelUtil.writeCompactHeader(parcel, 3, 4);
        parcel.writeInt(this.bitDepth);
        ParcelUtil.writeCompactHeader(parcel, 4, 4);
        parcel.writeInt(this.bufferSize);
        ParcelUtil.writeCompactHeader(parcel, 5, 4);
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelUtil.writeCompactHeader(parcel, 6, 4);
        parcel.writeFloat(this.gain);
        ParcelUtil.endHeader(parcel, start);
    }
}
