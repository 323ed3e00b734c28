/*
 * A reversible edit on a Project, whose behavior is chosen by kind: 0 carries a Track, 1 a list of
 * child operations, 2 a clip duplication, and any other kind a set of track order changes.
 * removeListener and addListener work in opposite directions. For kind 2 one inserts a duplicate
 * clip and the other removes it. For kind 0 one adds the track and the other removes tracks picked
 * by a predicate built from this operation. The order kind applies its value map in addListener
 * and its payload map in removeListener.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class EditOperation implements ObserverRegistry {
    /**
     * 0, 1 and 2 are handled as in getName; every other value, including 3 from the map
     * constructor, takes the default branches that set track order.
     */
    public final int kind;
    /**
     * This holds a display name for kinds 0 and 1, the source clip id for kind 2, and an
     * id-to-order map for the default kind.
     */
    public final Object value;
    /**
     * It is reassigned only for kind 2, where it stays null until removeListener stores the id of
     * the clip it created.
     */
    public Object payload;

    public EditOperation(Map map, LinkedHashMap linkedHashMap) {
        this.kind = 3;
        this.value = map;
        this.payload = linkedHashMap;
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return (String) this.value;
            case 1:
                return (String) this.value;
            case 2:
                return "Duplicate";
            default:
                return "Move track";
        }
    }

    @Override
    public final void addListener(Project project) {
        String findTrackOwner;
        switch (this.kind) {
            case 0:
                CollectionAdder.removeIf(project.tracks, new MultiActionCallback(3, this));
                return;
            case 1:
                // Children are walked from last to first, the opposite of the order removeListener
                // uses.
                ListIterator it = ((List) this.payload).listIterator(((List) this.payload).size());
                while (true) {
                    if (it.hasPrevious()) {
                        ((ObserverRegistry) it.previous()).addListener(project);
                    } else {
                        return;
                    }
                }
            case 2:
                Object obj = this.payload;
                // Nothing is removed when no duplicate id has been recorded yet, or when that clip
                // can no longer be found.
                if (obj != null) {
                    findTrackOwner = (String) obj;
                    LocatedClip findLocation = SettingsKey.findLocation(project, findTrackOwner);
                    if (findLocation != null) {
                        Clip clip = findLocation.track.clips.remove(findLocation.index);
                    }
                }
                return;
            default:
                // Each entry's track is found by a linear search for the first matching id, and
                // ids with no track are skipped. Only the order field changes, not the track's
                // position in the list.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.value).entrySet()) {
                    findTrackOwner = (String) entry.getKey();
                    int intValue = ((Number) entry.getValue()).intValue();
                    Iterator iterator = ((Iterable) project.tracks).iterator();
                    Object next;
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                    } while (!Intrinsics.a(((Track) next).id, findTrackOwner));
                    Track row = (Track) next;
                    if (row != null) {
                        row.order = intValue;
                    }
                }
                return;
        }
    }

    @Override
    public final void removeListener(Project project) {
        switch (this.kind) {
            case 0: {
                Track added = (Track) this.payload;
                List tracks = project.tracks;
                Iterable iterable = tracks;
                // The stored track is appended only when no track in the list already has its id,
                // so repeating this step never adds a second copy. An empty list skips the search.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            tracks.add(added);
                            return;
                        }
                    } while (!Intrinsics.a(((Track) iterator.next()).id, added.id));
                    return;
                }
                tracks.add(added);
                return;
            }
            case 1: {
                for (ObserverRegistry registry : (List<ObserverRegistry>) this.payload) {
                    registry.removeListener(project);
                }
                return;
            }
            case 2: {
                LocatedClip findLocation = SettingsKey.findLocation(project, (String) this.value);
                if (findLocation != null) {
                    Clip original = findLocation.clip;
                    // Each call makes a new id, so running this step again after addListener
                    // inserts a fresh, distinct duplicate.
                    String newId = HashUtils.randomId(8, "c_");
                    Clip source = findLocation.clip;
                    long endTime = source.endUs;
                    // The copy starts where the original ends. For example, an original ending at
                    // 5000 whose durationUs() is 3000 gives a copy spanning 5000 to 8000.
                    Clip duplicate = Clip.copy(original, newId, 0L, 0L, endTime, source.durationUs() + endTime, null, null, null, 67108766);
                    // The id is recorded so that addListener can find and remove exactly this
                    // duplicate.
                    this.payload = duplicate.id;
                    // The duplicate is inserted directly after the original, in the same track.
                    findLocation.track.clips.add(findLocation.index + 1, duplicate);
                }
                return;
            }
            default: {
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.payload).entrySet()) {
                    String trackId = (String) entry.getKey();
                    int intValue = ((Number) entry.getValue()).intValue();
                    Iterator iterator = ((Iterable) project.tracks).iterator();
                    Object next;
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                    } while (!Intrinsics.a(((Track) next).id, trackId));
                    Track row = (Track) next;
                    if (row != null) {
                        row.order = intValue;
                    }
                }
                return;
            }
        }
    }

    /**
     * This builds kind 2, with str as the source clip id; payload starts as null.
     */
    public EditOperation(String str) {
        this.kind = 2;
        this.value = str;
    }

    /**
     * str becomes the name that getName returns for kinds 0 and 1, and obj becomes the Track or
     * the child list.
     */
    public EditOperation(int i, Object obj, String str) {
        this.kind = i;
        this.value = str;
        this.payload = obj;
    }
}
