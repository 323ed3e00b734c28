package unnamed;

/** One source of a concatenated playlist: its uid (value) and the timeline it has now (state). */
public interface ConcatenationSource {
    Object getValue();

    Timeline getState();
}
