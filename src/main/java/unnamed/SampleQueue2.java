package unnamed;

/**
 * One small value or callback picked by kind. Kind 14: an encoder's new output format, handed to
 * ErrorReporter3.report (first is the MediaFormat). As a listener event (kind 0 with an ExportJob
 * second): tells an export listener that the export succeeded. With (event time, Gate): the
 * video renderer was disabled, told to the analytics listeners.
 */
public final class SampleQueue2 implements ListenerEvent {
    public final int kind;
    public final Object first;
    public final Object second;

    public SampleQueue2(int kind, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = null;
    }

    /** A pair of values; the kind is 0. */
    public SampleQueue2(Object first, Object second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispatchResult(Object listener) {
        if (this.second instanceof Gate) {
            // Video disabled (1020): first is the event time, second the decoder counters.
            if (listener instanceof ResultCallback9) {
                ((ResultCallback9) listener).invoke(new Object[] {this.first, this.second});
            }
            return;
        }
        if (!(this.second instanceof ExportJob)) {
            throw new IllegalStateException("SampleQueue2 kind " + this.kind + " is no listener event");
        }
        ExportJob job = (ExportJob) this.second;
        ((CallbackListener) listener).onSuccess(job.session, job.details);
    }
}
