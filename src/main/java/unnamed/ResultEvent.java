package unnamed;

/** An event an output sends its owner (e.g. asking it to close the output); eventCode says which. */
public final class ResultEvent {
    public final int eventCode;

    public ResultEvent(int eventCode) {
        this.eventCode = eventCode;
    }
}
