/*
 * fromPlatform copies a platform PlaybackState into this immutable value, which is then carried as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must keep one field order, which is not
 * the constructor's: state, position, speed, update time, buffered position, actions, error text,
 * extras.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Playback state of a legacy media session as it crosses the session binder: state, position,
 * speed, actions and error text, with the time the position was taken.
 */
public final class LegacyPlaybackState implements Parcelable {
    public final int state;
    public final long position;
    public final long bufferedPosition;
    public final float speed;
    public final long actions;
    public final CharSequence errorMessage;
    public final long updateTime;
    public final Bundle extras;

    public LegacyPlaybackState(int state, long position, long bufferedPosition, float speed, long actions,
                       CharSequence errorMessage, long updateTime, Bundle extras) {
        this.state = state;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
        this.speed = speed;
        this.actions = actions;
        this.errorMessage = errorMessage;
        this.updateTime = updateTime;
        this.extras = extras;
    }

    /** Copies a framework playback state; null stays null. */
    public static LegacyPlaybackState fromPlatform(PlaybackState platform) {
        if (platform == null) {
            return null;
        }
        // position is correct only as of the last position update time, which is copied along with
        // it.
        return new LegacyPlaybackState(platform.getState(), platform.getPosition(), platform.getBufferedPosition(),
                platform.getPlaybackSpeed(), platform.getActions(), platform.getErrorMessage(),
                platform.getLastPositionUpdateTime(), platform.getExtras());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeLong(position);
        // Speed and update time are written before buffered position; createFromParcel reads them
        // back in this same order, so a change on either side has to be made on the other too.
        dest.writeFloat(speed);
        dest.writeLong(updateTime);
        dest.writeLong(bufferedPosition);
        dest.writeLong(actions);
        // TextUtils writes the error text with its styling spans, and CHAR_SEQUENCE_CREATOR reads
        // it back.
        android.text.TextUtils.writeToParcel(errorMessage, dest, flags);
        dest.writeBundle(extras);
    }

    public static final Parcelable.Creator<LegacyPlaybackState> CREATOR = new Parcelable.Creator<LegacyPlaybackState>() {
        @Override
        public LegacyPlaybackState createFromParcel(Parcel in) {
            int state = in.readInt();
            long position = in.readLong();
            float speed = in.readFloat();
            long updateTime = in.readLong();
            long buffered = in.readLong();
            long actions = in.readLong();
            CharSequence error = android.text.TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            // The class's own loader is passed so that the parcelable values inside extras can be
            // rebuilt.
            Bundle extras = in.readBundle(LegacyPlaybackState.class.getClassLoader());
            // Arguments go back into constructor order: buffered position before speed, and update
            // time after the error text.
            return new LegacyPlaybackState(state, position, buffered, speed, actions, error, updateTime, extras);
        }

        @Override
        public LegacyPlaybackState[] newArray(int size) {
            return new LegacyPlaybackState[size];
        }
    };
}
