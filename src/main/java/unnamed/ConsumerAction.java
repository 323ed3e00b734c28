/*
 * Carries two ints and a kind tag, and forwards the ints to whichever callback it is used as: an
 * event, a player listener, a binder callback or a list adapter. Only accept lets the kind pick
 * the method; the other entry points ignore it.
 */
package unnamed;

import android.os.RemoteException;

public final class ConsumerAction implements Applier, EventReceiver, Resolver3, BinderAction {
    public final int first;
    public final int kind;
    public final int second;

    public ConsumerAction(int i, int i2, int i3) {
        this.kind = i3;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 4 adjusts stream volume with first and second; every other kind goes to
            // updateAsync.
            case 4:
                ((Event) obj).adjustStreamVolume(this.first, this.second);
                return;
            default:
                ((Event) obj).updateAsync(this.first, this.second);
                return;
        }
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            // Both branches call onSurfaceSizeChanged, so the kind does not change the result
            // here.
            case 0:
                ((PlayerEventListener) obj).onSurfaceSizeChanged(this.first, this.second);
                return;
            default:
                ((PlayerEventListener) obj).onSurfaceSizeChanged(this.first, this.second);
                return;
        }
    }

    @Override
    public final void run(BinderCallback binderCallback, int i) throws RemoteException {
        // The transaction id arrives as i and is passed ahead of the two stored ints.
        binderCallback.onTransactionUpdate(i, this.first, this.second);
    }

    public final void applyTo(MediaListAdapter mediaListAdapter) {
        mediaListAdapter.notifyRange(this.first, this.second);
    }
}
