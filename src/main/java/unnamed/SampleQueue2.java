package unnamed;

/**
 * One small value or callback picked by kind. Kind 14: an encoder's new output format, handed to
 * EncoderListener.report (first is the MediaFormat). As a listener event (kind 0 with an ExportJob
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

    /**
     * Commit-content role (first is the View the keyboard writes into): hands content the keyboard
     * commits (value an InputContentWrapper) to the view's receive-content listener, asking for
     * read access first when flags has bit 1. True when the view took it.
     */
    public boolean onCommitContent(AudioPlayerHost content, int flags, android.os.Bundle opts) {
        if (content == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N_MR1) {
            return false;
        }
        android.view.inputmethod.InputContentInfo info = ((InputContentWrapper) content.value).contentInfo;
        if ((flags & 1) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        android.content.ClipData clip = new android.content.ClipData(info.getDescription(),
                new android.content.ClipData.Item(info.getContentUri()));
        androidx.core.view.ContentInfoCompat payload = new androidx.core.view.ContentInfoCompat.Builder(clip,
                androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(info.getLinkUri()).setExtras(opts).build();
        return androidx.core.view.ViewCompat.performReceiveContent((android.view.View) this.first, payload) == null;
    }
}
