package unnamed;


import org.json.JSONObject;

/**
 * An undo step. Made with two project snapshots (ProjectJson text) it restores the one before on
 * undo and the one after on redo; made with a track id and a clip it adds that clip to the track.
 */
public final class HistoryEntry implements ObserverRegistry {
    public final String label;
    public final String before;
    public final String after;
    /** The track that receives clip, or null for a snapshot step. */
    public final String trackId;
    public final Clip clip;

    public HistoryEntry(String label, String before, String after) {
        this.label = label;
        this.before = before;
        this.after = after;
        this.trackId = null;
        this.clip = null;
    }

    public HistoryEntry(String label, String trackId, Clip clip) {
        this.label = label;
        this.before = null;
        this.after = null;
        this.trackId = trackId;
        this.clip = clip;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public void addListener(Project project) {
        if (clip != null) {
            Track track = findTrack(project, trackId);
            if (track != null) {
                CollectionAdder.removeIf(track.clips, new MultiActionCallback(2, this));
            }
        } else {
            restore(project, before);
        }
    }

    @Override
    public void removeListener(Project project) {
        if (clip != null) {
            Track track = findTrack(project, trackId);
            if (track != null && !track.clips.contains(clip)) {
                track.clips.add(clip);
                project.normalize();
            }
        } else if (!ProjectSnapshots.capture(project).equals(after)) {
            // A step pushed after its edit was made finds the project as after already.
            restore(project, after);
        }
    }

    static Track findTrack(Project project, String id) {
        for (Object t : project.tracks) {
            if (((Track) t).id.equals(id)) {
                return (Track) t;
            }
        }
        return null;
    }

    /** Replaces the project's content with the snapshot; a null or unreadable snapshot changes nothing. */
    public static void restore(Project project, String snapshot) {
        if (snapshot == null) {
            return;
        }
        Project saved;
        try {
            saved = ProjectJson.parseProject(new JSONObject(snapshot));
        } catch (Exception e) {
            return;
        }
        project.name = saved.name;
        project.canvas = saved.canvas;
        project.frameRate = saved.frameRate;
        project.settings = saved.settings;
        project.tracks.clear();
        project.tracks.addAll(saved.tracks);
        project.markers.clear();
        project.markers.addAll(saved.markers);
        project.durationUs = saved.durationUs;
    }
}
