/*
 * Orders candidates first by whether the renderer support value passes
 * FormatSupport.isAdaptiveSupported and then by whether bit 1 of the track's selection flags is
 * set. Both booleans are compared in turn through CompareChain.
 */
package unnamed;

public final class FlagComparable implements Comparable {
    public final boolean hasAudio;
    public final boolean matchesTrack;

    public FlagComparable(int rendererSupport, TrackFormat track) {
        this.hasAudio = (track.selectionFlags & 1) != 0;
        this.matchesTrack = FormatSupport.isAdaptiveSupported(rendererSupport, false);
    }

    @Override
    public final int compareTo(Object obj) {
        FlagComparable flagComparable = (FlagComparable) obj;
        return CompareChain.EMPTY.compareBoolean(this.matchesTrack, flagComparable.matchesTrack).compareBoolean(this.hasAudio, flagComparable.hasAudio).toInt();
    }
}
