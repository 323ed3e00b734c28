package unnamed;

/** One source of a playlist: its uid and the timeline it currently has (state). */
public class TimelineHolder implements SourceInfoHolder {
    public final Object uid;
    public Timeline state;

    public TimelineHolder(Object uid, Timeline state) {
        this.uid = uid;
        this.state = state;
    }

    @Override
    public Object getUid() {
        return uid;
    }

    @Override
    public Timeline getTimeline() {
        return state;
    }
}
