package unnamed;

/** A media source made of child sources; told when a child, known by its id, has a new timeline. */
public interface CompositeSource {
    void onChildEvent(Object childId, MediaSourceBase child, Timeline timeline);
}
