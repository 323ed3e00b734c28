package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * An editor project: a canvas, tracks of clips, markers and settings. Stored as project.json in
 * the project's folder (see ProjectJson and EditorUtils).
 */
public final class Project {
    public final String id;
    public String name;
    public int schema;
    public ProjectCanvas canvas;
    public int frameRate;
    public long durationUs;
    /** The tracks (Track), in any order; normalize sorts them by their order. */
    public final List<Track> tracks;
    public final List<BeatMarker> markers;
    public ProjectSettings settings;
    public long createdAt;
    public long updatedAt;

    /**
     * Bits of defaults pick the default for an argument: 4 schema 1, 16 frame rate 30 and 32
     * duration 0. The canvas starts 1080x1920 9:16 on black, the lists empty, both times now.
     */
    public Project(String id, String name, int schema, int frameRate, long durationUs, int defaults) {
        this.id = id;
        this.name = name;
        this.schema = (defaults & 4) != 0 ? 1 : schema;
        this.canvas = new ProjectCanvas(1080, 1920, PhotoAspectRatio.PORTRAIT_9_16, "000000");
        this.frameRate = (defaults & 16) != 0 ? 30 : frameRate;
        this.durationUs = (defaults & 32) != 0 ? 0L : durationUs;
        this.tracks = new ArrayList<>();
        this.markers = new ArrayList<>();
        this.settings = new ProjectSettings(false, true, 0L, 0L, null, null, 1.0f, 0.0f);
        long now = System.currentTimeMillis();
        this.createdAt = now;
        this.updatedAt = now;
    }

    /** The end of the last clip on any track, in microseconds. */
    public long getDurationUs() {
        long end = 0L;
        for (Object t : tracks) {
            for (Object c : ((Track) t).clips) {
                end = Math.max(end, ((Clip) c).endUs);
            }
        }
        return end;
    }

    /** Sorts tracks by order and clips by start time, and brings durationUs up to date. */
    public void normalize() {
        Collections.sort(tracks, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return Integer.compare(((Track) a).order, ((Track) b).order);
            }
        });
        for (Object t : tracks) {
            Collections.sort(((Track) t).clips, new Comparator() {
                @Override
                public int compare(Object a, Object b) {
                    return Long.compare(((Clip) a).startUs, ((Clip) b).startUs);
                }
            });
        }
        durationUs = getDurationUs();
    }

    /** Called before the project is written: the stored duration and order are brought up to date. */
    public void prepareForSave() {
        normalize();
    }
}
