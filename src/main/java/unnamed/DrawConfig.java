package unnamed;

import android.os.Bundle;

/**
 * The playback position snapshot a session sends its controllers now and then. filter hides what
 * a controller may not see (the current item's position, the timeline's duration) and toBundle
 * writes what is left for the controller's interface version.
 */
public final class DrawConfig {
    public static final long TIME_UNSET = -9223372036854775807L;

    /** No snapshot yet: every real one is newer. */
    public static final DrawConfig DEFAULT = new DrawConfig(false, TIME_UNSET, 0L, 0L, TIME_UNSET, 0);

    public final boolean isPlayingAd;
    public final long eventTimeMs;
    public final long positionMs;
    public final long bufferedPositionMs;
    public final long durationMs;
    public final int bufferedPercentage;

    public DrawConfig(boolean isPlayingAd, long eventTimeMs, long positionMs, long bufferedPositionMs, long durationMs, int bufferedPercentage) {
        this.isPlayingAd = isPlayingAd;
        this.eventTimeMs = eventTimeMs;
        this.positionMs = positionMs;
        this.bufferedPositionMs = bufferedPositionMs;
        this.durationMs = durationMs;
        this.bufferedPercentage = bufferedPercentage;
    }

    /** True when both snapshots are of content, or both of an ad (the only period facts they hold). */
    public static boolean samePeriodOrAd(DrawConfig a, DrawConfig b) {
        return a.isPlayingAd == b.isPlayingAd;
    }

    /** This snapshot, or a copy without the parts the controller may not see. */
    public final DrawConfig filter(boolean canAccessCurrentItem, boolean canAccessTimeline) {
        if (canAccessCurrentItem && canAccessTimeline) {
            return this;
        }
        return new DrawConfig(
                canAccessCurrentItem && this.isPlayingAd,
                this.eventTimeMs,
                canAccessCurrentItem ? this.positionMs : 0L,
                canAccessCurrentItem ? this.bufferedPositionMs : 0L,
                canAccessCurrentItem && canAccessTimeline ? this.durationMs : TIME_UNSET,
                canAccessCurrentItem ? this.bufferedPercentage : 0);
    }

    /** The snapshot as a Bundle; fields with their default value are left out. */
    public final Bundle toBundle(int interfaceVersion) {
        Bundle bundle = new Bundle();
        if (this.isPlayingAd) {
            bundle.putBoolean("isPlayingAd", true);
        }
        if (this.eventTimeMs != TIME_UNSET) {
            bundle.putLong("eventTimeMs", this.eventTimeMs);
        }
        if (this.positionMs != 0L) {
            bundle.putLong("positionMs", this.positionMs);
        }
        if (this.bufferedPositionMs != 0L) {
            bundle.putLong("bufferedPositionMs", this.bufferedPositionMs);
        }
        if (this.durationMs != TIME_UNSET) {
            bundle.putLong("durationMs", this.durationMs);
        }
        if (this.bufferedPercentage != 0) {
            bundle.putInt("bufferedPercentage", this.bufferedPercentage);
        }
        return bundle;
    }
}
