package unnamed;

/** One source of a playlist: its uid and the timeline it currently has (state). */
public class TimelineHolder {
    public final Object uid;
    public Timeline state;

    public TimelineHolder(Object uid, Timeline state) {
        this.uid = uid;
        this.state = state;
    }

    public Object getUid() {
        return uid;
    }

    public Timeline getTimeline() {
        return state;
    }
}
