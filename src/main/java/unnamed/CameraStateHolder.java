/*
 * Pairs an arbitrary value with a MaskingMediaSource and exposes both through ConcatenationSource,
 * with a timeline taken from the source at construction. It also carries four LiveData holders:
 * camera state starting at StateValue.CLOSED, a session config with no initial value, and two maps
 * that start empty.
 */
package unnamed;

public final class CameraStateHolder implements ConcatenationSource {
    public final Object value;
    /**
     * Set from source.timeline only in the constructor; getState returns this field, so later
     * changes to the source are not seen unless state is reassigned.
     */
    public Timeline state;

    public final MaskingMediaSource source;

    /** Camera role: the camera's state (a StateValue), its session config (an Event2) and session parameters (Maps). */
    public final androidx.lifecycle.MutableLiveData<Object> cameraState = new androidx.lifecycle.MutableLiveData<>(StateValue.CLOSED);
    public final androidx.lifecycle.MutableLiveData<Object> sessionConfig = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Object> parameters = new androidx.lifecycle.MutableLiveData<>(new java.util.HashMap<>());
    public final androidx.lifecycle.MutableLiveData<Object> extraParameters = new androidx.lifecycle.MutableLiveData<>(new java.util.HashMap<>());

    public CameraStateHolder(Object obj, MaskingMediaSource maskingSource) {
        this.value = obj;
        this.source = maskingSource;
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
