package unnamed;

import androidx.media3.common.Tracks;

/** One track row of a player's track list: its group, its index in the group and its name. */
public final class ClipSelection {
    public final Tracks.Group group;
    public final int trackIndex;
    public final String value;

    public ClipSelection(Tracks.Group group, int index, String name) {
        this.group = group;
        this.trackIndex = index;
        this.value = name;
    }
}
