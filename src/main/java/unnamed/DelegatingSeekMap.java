package unnamed;

/**
 * A seek map that hands every call on to the map it wraps; subclasses override what they change.
 */
public class DelegatingSeekMap implements SeekMap2 {
    public final SeekMap2 wrapped;

    public DelegatingSeekMap(SeekMap2 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean isSeekable() {
        return wrapped.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return wrapped.getDurationUs();
    }

    @Override
    public KeyPair getSeekPoints(long timeUs) {
        return wrapped.getSeekPoints(timeUs);
    }
}
