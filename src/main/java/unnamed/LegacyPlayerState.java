/*
 * An immutable snapshot of what a legacy media session reports: playback info and state, metadata,
 * the queue and its title, repeat and shuffle modes, and extras.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/** What a legacy media session last reported; each change makes a new copy. */
public final class LegacyPlayerState {
    /**
     * The starting value before any report: every reference null and both modes 0.
     */
    public static final LegacyPlayerState EMPTY = new LegacyPlayerState(null, null, null, null, null, 0, 0, null);

    public final LegacyPlaybackInfo playbackInfo;
    public final LegacyPlaybackState playbackState;
    public final MetadataCompat metadata;
    /**
     * The list is kept as given, not copied, so later changes to it show here.
     */
    public final List queue;
    public final CharSequence queueTitle;
    public final int repeatMode;
    public final int shuffleMode;
    public final Bundle extras;

    public LegacyPlayerState(LegacyPlaybackInfo playbackInfo, LegacyPlaybackState playbackState, MetadataCompat metadata, List queue,
            CharSequence queueTitle, int repeatMode, int shuffleMode, Bundle extras) {
        this.playbackInfo = playbackInfo;
        this.playbackState = playbackState;
        this.metadata = metadata;
        this.queue = queue;
        this.queueTitle = queueTitle;
        this.repeatMode = repeatMode;
        this.shuffleMode = shuffleMode;
        this.extras = extras;
    }
}
