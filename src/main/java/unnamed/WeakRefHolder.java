package unnamed;

import java.lang.ref.WeakReference;

/** Holds its owner only through a weak reference. */
public final class WeakRefHolder extends BaseCallback {
    public final WeakReference ref;

    public WeakRefHolder(CallbackOwner presenter) {
        // Only a weak reference is kept, so the presenter can be collected while this holder is
        // still alive.
        this.ref = new WeakReference(presenter);
    }
}
