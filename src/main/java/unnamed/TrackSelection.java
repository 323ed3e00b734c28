/*
 * Immutable list of track groups copied from a ColumnBatch, with equality and hash taken from that
 * list. EMPTY wraps ColumnBatch.EMPTY, and keyTrackType is 0 written in base 36, which is "0".
 */
package unnamed;

public final class TrackSelection {
    public static final TrackSelection EMPTY;
    public static final String keyTrackType;
    public final ImmutableList2 groups;

    static {
        IndexedListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
        EMPTY = new TrackSelection(ColumnBatch.EMPTY);
        String deviceInfo = MediaUtil.DEVICE_INFO;
        keyTrackType = Integer.toString(0, 36);
    }

    public TrackSelection(ColumnBatch columnBatch) {
        this.groups = ImmutableList2.copyOf(columnBatch);
    }

    /**
     * Returns true at the first group that has any supported track and whose format kind equals i.
     * The type comes from the group's format, not from each track, so flags {false, true} with a
     * matching kind give true. No groups, or no supported track, give false.
     */
    public final boolean containsType(int i) {
        int groupIndex = 0;
        while (true) {
            ImmutableList2 immutableList2 = this.groups;
            if (groupIndex >= immutableList2.size()) {
                return false;
            }
            TrackGroup trackGroup = (TrackGroup) immutableList2.get(groupIndex);
            boolean[] supported = trackGroup.trackSupported;
            int length = supported.length;
            int trackIndex = 0;
            while (true) {
                if (trackIndex >= length) {
                    break;
                } else if (supported[trackIndex] && trackGroup.format.kind == i) {
                    return true;
                } else {
                    trackIndex++;
                }
            }
            groupIndex++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSelection.class != obj.getClass()) {
            return false;
        }
        return this.groups.equals(((TrackSelection) obj).groups);
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
