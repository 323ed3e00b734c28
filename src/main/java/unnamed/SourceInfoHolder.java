package unnamed;

/** One source of a playlist as a player sees it: its uid and the timeline it currently has. */
public interface SourceInfoHolder {
    Object getUid();

    Timeline getTimeline();
}
