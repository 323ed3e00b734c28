package unnamed;

public final class CameraStateHolder implements ConcatenationSource {
    public final Object value;
    public Timeline state;

    public final MaskingMediaSource source;

    public CameraStateHolder(Object obj, MaskingMediaSource maskingSource) {
        this.value = obj;
        this.source = maskingSource;
        // state is taken from the source's timeline once here; later changes to source.timeline
        // are not seen unless state is reassigned.
        this.state = maskingSource.timeline;
    }

    @Override // unnamed.ConcatenationSource
    public final Object getValue() {
        return this.value;
    }

    @Override // unnamed.ConcatenationSource
    public final Timeline getState() {
        return this.state;
    }
}
