/*
 * A reversible edit to one clip in a Project, with type 0 to 3 set by the constructor overload: 0
 * moves or retimes the clip, 1 sets its transform, 2 replaces its track list and 3 changes its
 * linked audio id. addListener applies the payload state and removeListener applies the previous
 * state. Type 3 is the exception: removeListener saves the current linked id and writes label, and
 * addListener writes the saved id back. getName gives the text describing the edit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UndoableEdit implements ObserverRegistry {
    public final int type;
    public final String trackId;
    public final String label;
    public final Object payload;
    /**
     * The only field that changes after construction: type 3 fills it in removeListener, while the
     * other types set it in the constructor.
     */
    public Object previous;

    @Override
    public final String getName() {
        // Type 0 names itself by trackId, types 1 and 2 by label, and type 3 by the "Link audio"
        // or "Unlink audio" text its constructor stored in payload.
        int type = this.type;
        String label = this.label;
        switch(type) {
            case 0:
                return this.trackId;
            case 1:
            case 2:
                return label;
            default:
                return (String)this.payload;
        }
    }

    @Override
    public final void addListener(Project p) {
        int type = this.type;
        Object payload = this.payload;
        String trackId = this.trackId;
        switch(type) {
            case 0:
                // Type 0 applies payload, which its constructor fills with the before range.
                this.applyRange(p, (ClipRange)payload);
                break;
            case 1: {
                // For types 1 to 3 the trackId field holds the clip id. A clip that is not found
                // leaves the project unchanged.
                LocatedClip location = SettingsKey.findLocation(p, trackId);
                if (location != null) {
                    Clip clip = location.clip;
                    if (clip != null) {
                        OffsetSettings settings = (OffsetSettings)payload;
                        // The clip gets a value built by OffsetSettings.copy from the stored
                        // settings together with a CropRect.copy of their crop.
                        clip.transform = OffsetSettings.copy(settings, CropRect.copy(settings.crop), 0, 191);
                    }
                }
                break;
            }
            case 2: {
                LocatedClip location = SettingsKey.findLocation(p, trackId);
                if (location != null) {
                    Clip clip = location.clip;
                    if (clip != null) {
                        ClipAnimator.replaceTracks(clip, (List)payload);
                    }
                }
                break;
            }
            default: {
                LocatedClip location = SettingsKey.findLocation(p, trackId);
                if (location != null) {
                    Clip clip = location.clip;
                    if (clip != null) {
                        AudioSettings audio = clip.audio;
                        if (audio != null) {
                            // previous is null until removeListener has run on this edit, so
                            // calling this first sets linkedId to null.
                            audio.linkedId = (String) this.previous;
                        }
                    }
                }
                break;
            }
        }

    }

    @Override
    public final void removeListener(Project p) {
        int type = this.type;
        String trackId = this.trackId;
        switch(type) {
            case 0:
                // Type 0 applies previous here, which is the after range given to the constructor.
                this.applyRange(p, (ClipRange)this.previous);
                break;
            case 1: {
                LocatedClip location = SettingsKey.findLocation(p, trackId);
                if (location != null) {
                    Clip clip = location.clip;
                    if (clip != null) {
                        OffsetSettings settings = (OffsetSettings)this.previous;
                        clip.transform = OffsetSettings.copy(settings, CropRect.copy(settings.crop), 0, 191);
                    }
                }
                break;
            }
            case 2: {
                LocatedClip location = SettingsKey.findLocation(p, trackId);
                if (location != null) {
                    Clip clip = location.clip;
                    if (clip != null) {
                        // The cast matches the ArrayList type the constructor takes for previous.
                        ClipAnimator.replaceTracks(clip, (ArrayList)this.previous);
                    }
                }
                break;
            }
            default: {
                LocatedClip location = SettingsKey.findLocation(p, trackId);
                if (location != null) {
                    Clip clip = location.clip;
                    if (clip != null) {
                        AudioSettings audio = clip.audio;
                        if (audio != null) {
                            // Saves the current linked id before overwriting it with label;
                            // addListener later writes this saved id back.
                            this.previous = audio.linkedId;
                            audio.linkedId = this.label;
                        }
                    }
                }
                break;
            }
        }

    }

    public void applyRange(Project p, ClipRange range) {
        // Locates the clip by label, which holds the clip id for type 0.
        LocatedClip location = SettingsKey.findLocation(p, this.label);
        if (location != null) {
            Track track = location.track;
            Clip clip = location.clip;
            // Unless Intrinsics.a(track.id, range.trackId) holds, the clip leaves its current track and
            // is added to the track whose id is range.trackId. If no track has that id, the clip
            // ends up in no track.
            if (!Intrinsics.a(track.id, range.trackId)) {
                track.clips.remove(clip);
                String targetId = range.trackId;
                Iterator iterator = ((Iterable)p.tracks).iterator();

                Track found;
                // Linear search for the first track whose id matches range.trackId; found stays
                // null when none matches.
                while(true) {
                    if (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (!Intrinsics.a(((Track)candidate).id, targetId)) {
                            continue;
                        }

                        found = (Track)candidate;
                        break;
                    }

                    found = null;
                    break;
                }

                Track target = found;
                if (target != null) {
                    List clips = target.clips;
                    // A target track whose clips list is null also leaves the clip in no track.
                    if (clips != null) {
                        clips.add(clip);
                    }
                }
            }

            // Timing is copied from the range whether or not the clip changed tracks.
            clip.startUs = range.startUs;
            clip.endUs = range.endUs;
            clip.sourceInUs = range.sourceInUs;
            clip.sourceOutUs = range.sourceOutUs;
        }
    }

    public UndoableEdit(String trackId, String clipId, ClipRange before, ClipRange after) {
        super();
        this.type = 0;
        this.trackId = trackId;
        this.label = clipId;
        this.payload = before;
        this.previous = after;
    }

    public UndoableEdit(String clipId, OffsetSettings settings, OffsetSettings previous, String label) {
        super();
        this.type = 1;
        this.trackId = clipId;
        this.payload = settings;
        this.previous = previous;
        this.label = label;
    }

    public UndoableEdit(String clipId, List tracks, ArrayList previous, String label) {
        super();
        this.type = 2;
        this.trackId = clipId;
        this.payload = tracks;
        this.previous = previous;
        this.label = label;
    }

    /**
     * label keeps the linked id to set. A null id means unlinking, and it also picks the name
     * text.
     */
    public UndoableEdit(String clipId, String previousId) {
        super();
        this.type = 3;
        this.trackId = clipId;
        this.label = previousId;
        this.payload = previousId == null ? "Unlink audio" : "Link audio";
    }
}
