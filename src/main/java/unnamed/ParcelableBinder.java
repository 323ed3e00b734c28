package unnamed;

import android.os.Binder;

/** Carries an object to a controller in the same process, inside a binder. */
public final class ParcelableBinder extends Binder {
    public final Object value;

    public ParcelableBinder(Object value) {
        this.value = value;
    }
}
