/*
 * Passes adapter change events to every AdapterObserver registered through the inherited
 * android.database.Observable. Each observer gets the same method called with the same arguments.
 */
package unnamed;

import android.database.Observable;

public final class AdapterDataObservable extends Observable<AdapterObserver> {

    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Walks from the last observer to the first, so an observer that unregisters itself during
        // its callback shifts only entries already notified. Every dispatch method below loops the
        // same way.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }

    public final void dispatchItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public final void dispatchItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void dispatchItemInserted(int position) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemInserted(position);
        }
    }

    public final void dispatchInvalidated() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onInvalidated();
        }
    }
}
