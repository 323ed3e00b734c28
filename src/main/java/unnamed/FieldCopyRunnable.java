/*
 * Makes one of two updates to a HolderFragment when run: mode 0 copies pendingValue into
 * currentValue, and any other mode sets pendingValue to null. Running mode 0 after a clear
 * therefore copies null.
 */
package unnamed;

public final class FieldCopyRunnable implements Runnable {
    public final int mode;
    public final HolderFragment target;

    public FieldCopyRunnable(HolderFragment holderFragment, int i) {
        this.mode = i;
        this.target = holderFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        HolderFragment target = this.target;
        switch (i) {
            case 0:
                target.currentValue = target.pendingValue;
                return;
            default:
                target.pendingValue = null;
                return;
        }
    }
}
