/*
 * Keeps a kind tag and an object; create hands back that object whatever session or kind, and
 * accept only checks its argument is non-null.
 */
package unnamed;

public final class ConstantHolder implements ValueSink, Applier {
    public final int kind;
    public final Object value;

    public ConstantHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Fixes kind at 2 and ignores both owner and extra.
     */
    public ConstantHolder(ValueOwner owner, Object obj, long extra) {
        this.kind = 2;
        this.value = obj;
    }

    @Override
    public Object create(ExportSession exportSession) {
        int i = this.kind;
        return this.value;
    }

    @Override
    public void accept(Object obj) {
        PlaybackMetricsReporter playbackMetricsReporter = (PlaybackMetricsReporter) obj;
        // getClass on a null argument throws NullPointerException.
        playbackMetricsReporter.getClass();
    }
}
