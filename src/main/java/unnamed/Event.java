package unnamed;

/**
 * An event or event listener of a given kind, with the object it is about.
 */
public class Event {
    public final int kind;
    public final Object target;

    /** Player role: whether the player (target) is playing now. */
    public boolean isAvailable() {
        return target instanceof androidx.media3.common.Player && ((androidx.media3.common.Player) target).isPlaying();
    }

    /** Handle role: releases what the event holds (a player, or anything closeable). */
    public void dispose() {
        if (target instanceof androidx.media3.common.Player) {
            ((androidx.media3.common.Player) target).release();
        } else if (target instanceof Releasable) {
            ((Releasable) target).release();
        } else if (target instanceof java.io.Closeable) {
            try {
                ((java.io.Closeable) target).close();
            } catch (java.io.IOException ignored) {
                // Nothing is left to release.
            }
        }
    }

    public Event(int kind) {
        this(kind, null);
    }

    public Event(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
