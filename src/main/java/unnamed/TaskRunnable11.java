package unnamed;

/**
 * Hands a result fetched in the background to its receiver on the main thread; kind picks the
 * receiver: 24 the status feed to the updates tab's sink, 28 a status's viewer report to its
 * callback, 5/6 and 18/19 an export's outcome (ApiRequest's cases).
 */
public final class TaskRunnable11 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunnable11(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /** Hands one map entry to its owner. */
    public void handleEntry(EntryOwner owner, java.util.Map.Entry entry) {
        owner.onEntry(entry.getKey(), entry.getValue());
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 24:
                // A null feed (the fetch failed) still reaches the sink, which stops its spinner.
                ((AdSink) this.target).onFeed((StatusFeed) this.value);
                return;
            case 5:
            case 6:
            case 18:
            case 19:
                // An editor export's finished file (5) and failure (6), the slideshow build's
                // failure (18) and finished file (19): ApiRequest's cases.
                new ApiRequest(this.kind, this.target, this.value).run();
                return;
            case 28:
                ((ResultCallback9) this.target).invoke(this.value);
                return;
            default:
                throw new IllegalArgumentException("No task of kind " + this.kind);
        }
    }
}
