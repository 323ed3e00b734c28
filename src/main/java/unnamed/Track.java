/*
 * Models one timeline track: its identity, display name, order, several flags, and its own mutable
 * list of clips. The constructor's last argument is a bit mask that forces flags to false. clipAt
 * finds the clip covering a time, and equals, hashCode and toString cover every field, the clip
 * list included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** One lane on the timeline that holds clips. */
public final class Track {
    public final String id;
    public final TrackType type;
    public String name;
    public int order;
    public boolean locked;
    public boolean hidden;
    public boolean muted;
    public final boolean solo;
    public final boolean collapsed;
    /**
     * Always starts as a new empty ArrayList owned by this track, because the constructor takes no
     * clips.
     */
    public final List<Clip> clips;

    public Track(String str, TrackType trackType, String str2, int i, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i2) {
        ArrayList arrayList = new ArrayList();
        // A null track type throws NullPointerException here, before any field is set.
        trackType.getClass();
        // Bits 16, 32, 64, 128 and 256 of i2 force locked, hidden, muted, solo and collapsed to
        // false, whatever was passed. For example, i2 = 48 clears locked and hidden, while muted
        // keeps z3.
        boolean z6 = (i2 & 16) != 0 ? false : z;
        boolean z7 = (i2 & 32) != 0 ? false : z2;
        boolean z8 = (i2 & 64) != 0 ? false : z3;
        boolean z9 = (i2 & 128) != 0 ? false : z4;
        boolean z10 = (i2 & 256) != 0 ? false : z5;
        this.id = str;
        this.type = trackType;
        this.name = str2;
        this.order = i;
        this.locked = z6;
        this.hidden = z7;
        this.muted = z8;
        this.solo = z9;
        this.collapsed = z10;
        this.clips = arrayList;
    }

    public final Clip clipAt(long j) {
        Object obj;
        Iterator it = this.clips.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                Clip clip = (Clip) obj;
                // Ranges are half-open: a clip from 0 to 1000 matches 0 and 999 but not 1000. When
                // clips overlap, the first match in list order wins, and null means no clip covers
                // the time.
                if (j >= clip.startUs && j < clip.endUs) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (Clip) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Track)) {
            return false;
        }
        Track track = (Track) obj;
        return java.util.Objects.equals(this.id, track.id) && this.type == track.type && java.util.Objects.equals(this.name, track.name) && this.order == track.order && this.locked == track.locked && this.hidden == track.hidden && this.muted == track.muted && this.solo == track.solo && this.collapsed == track.collapsed && java.util.Objects.equals(this.clips, track.clips);
    }

    @Override
    public final int hashCode() {
        // name, order, locked, hidden, muted and the clip list can change after construction, and
        // the hash changes with them. A track changed while held in a hash-based set or map is no
        // longer found under its old hash.
        return this.clips.hashCode() + HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(StringHelpers.combineStringHash(this.order, StringHelpers.combineStringHash((this.type.hashCode() + (this.id.hashCode() * 31)) * 31, this.name, 31), 31), 31, this.locked), 31, this.hidden), 31, this.muted), 31, this.solo), 31, this.collapsed);
    }

    @Override
    public final String toString() {
        return "Track(id=" + this.id + ", type=" + this.type + ", name=" + this.name + ", order=" + this.order + ", locked=" + this.locked + ", hidden=" + this.hidden + ", muted=" + this.muted + ", solo=" + this.solo + ", collapsed=" + this.collapsed + ", clips=" + this.clips + ")";
    }
}
