/*
 * Applies a stored BundledException to an object chosen by kind: kind 0 stores it as the
 * drmSessionManager of a PlaybackMetricsReporter, kinds 1 and 3 report it through onPlayerError,
 * and kind 2 and every other value through onPlayerWarning on a PlayerEventListener.
 */
package unnamed;

public final class ApplierAdapter implements Applier {

    public final BundledException value;

    public final int kind;

    public ApplierAdapter(int kind, BundledException value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Always produces kind 0; the first argument has no effect on the result.
     */
    public ApplierAdapter(ValueOwner playbackInfo, BundledException value) {
        this(0, value);
    }

    @Override
    public final void accept(Object object) {
        BundledException exception = this.value;

        // Each case casts object to the type its kind expects, so a mismatched object throws
        // ClassCastException before any state is touched.
        switch (this.kind) {
            case 0:
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) object;
                reporter.drmSessionManager = exception;
                return;
            case 1:
                PlayerEventListener playerEventListener = (PlayerEventListener) object;
                playerEventListener.onPlayerError(exception);
                return;
            case 2:
                playerEventListener = (PlayerEventListener) object;
                playerEventListener.onPlayerWarning(exception);
                return;
            case 3:
                PlayerEventListener listener = (PlayerEventListener) object;
                listener.onPlayerError(exception);
                return;
            default:
                playerEventListener = (PlayerEventListener) object;
                playerEventListener.onPlayerWarning(exception);
        }
    }

}
