/*
 * Computes a value on the first getValue call and returns the stored value after that; the field
 * holds UNINITIALIZED until then. Racing callers may each run the initializer, but a
 * compare-and-set stores only the first result.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements Lazy, Serializable {
    // The updater finds the value field by its name "Y".
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "Y");
    public volatile Action2 initializer;
    public volatile Object Y;

    @Override
    public final Object getValue() {
        Object obj = this.Y;
        LockObject lockObject = LockObject.UNINITIALIZED;
        if (obj != lockObject) {
            return obj;
        }
        Action2 action2 = this.initializer;
        if (action2 != null) {
            Object invoke = action2.invoke();
            do {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
                // The winner drops the initializer. Losers loop until Y changes, then return the
                // winner's value.
                if (atomicReferenceFieldUpdater.compareAndSet(this, lockObject, invoke)) {
                    this.initializer = null;
                    return invoke;
                }
            } while (VALUE_UPDATER.get(this) == lockObject);
        }
        return this.Y;
    }

    @Override
    public final String toString() {
        // Tests Y first so toString never runs the initializer.
        return this.Y != LockObject.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
