/*
 * Holds the settings of one audio-focus request (stream type, focus listener, handler, attributes
 * and the pause-when-ducked flag). On API 26 and later the constructor also builds the platform
 * request object from them. Below API 26 it wraps the listener with the handler in an
 * AudioFocusHandler instead. equals and hashCode compare only the five settings, never the built
 * request, so two instances made from equal settings are equal.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusRequest2 {
    /**
     * The platform request built on API 26 and later; below API 26 it stays null, so callers must
     * check the SDK level before using it.
     */
    public final Object request;
    public final AudioAttributesSource attributes;
    public final boolean willPauseWhenDucked;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public final Handler handler;
    public final int streamType;

    public AudioFocusRequest2(int streamType, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler, AudioAttributesSource audioAttributesCompat, boolean pauseWhenDucked) {
        int streamType2 = streamType;
        Handler handler2 = handler;
        boolean willPauseWhenDucked = pauseWhenDucked;
        this.streamType = streamType2;
        this.handler = handler2;
        this.attributes = audioAttributesCompat;
        this.willPauseWhenDucked = willPauseWhenDucked;
        // Below API 26 the platform takes no handler, so the listener is wrapped with the handler
        // here. On later versions the raw listener is stored, because the builder takes the
        // handler directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.focusChangeListener = new AudioFocusHandler(onAudioFocusChangeListener, handler2);
        } else {
            this.focusChangeListener = onAudioFocusChangeListener;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder gets the caller's listener, not the stored field, and it dereferences
            // audioAttributesCompat, so attributes must be non-null on API 26 and later.
            this.request = CallNotificationHelper.newAudioFocusBuilder(streamType2).setAudioAttributes(audioAttributesCompat.toAudioAttributes()).setWillPauseWhenDucked(willPauseWhenDucked).setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler2).build();
            return;
        }
        this.request = null;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioFocusRequest2)) {
            return false;
        }
        AudioFocusRequest2 other = (AudioFocusRequest2) o;
        // request is left out of the comparison; each instance builds its own platform object, so
        // including it would make equal settings compare unequal.
        return streamType == other.streamType && willPauseWhenDucked == other.willPauseWhenDucked
                && Objects.equals(focusChangeListener, other.focusChangeListener)
                && Objects.equals(handler, other.handler)
                && Objects.equals(attributes, other.attributes);
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the two consistent.
        Object[] objArr = new Object[5];
        objArr[0] = Integer.valueOf(this.streamType);
        objArr[1] = this.focusChangeListener;
        objArr[2] = this.handler;
        objArr[3] = this.attributes;
        objArr[4] = Boolean.valueOf(this.willPauseWhenDucked);
        return Objects.hash(objArr);
    }
}
