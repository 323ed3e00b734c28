package unnamed;

import java.util.List;

/**
 * A choice among some tracks of one track group (a Shape); subclasses pick the selected track.
 */
public abstract class TrackSelectionBase {
    public final Shape group;
    /** Indices into group of the selectable tracks. */
    public final int[] tracks;

    protected TrackSelectionBase(Shape group, int[] tracks) {
        if (tracks.length == 0) {
            throw new IllegalStateException();
        }
        this.group = group;
        this.tracks = tracks.clone();
    }

    public abstract void updateSelection(long positionUs, long bufferedDurationUs, long availableDurationUs,
            List queue, MediaChunk[] chunkIterators);

    public abstract int getSelectedIndex();

    public abstract int getSelectionReason();

    public abstract Object getSelectionData();
}
