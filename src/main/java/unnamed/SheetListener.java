package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Handed to a sheet's content so it can act on its sheet: kind 0 closes the sheet (owner, a
 * DialogFragment) when run.
 */
public final class SheetListener implements Runnable {
    public final int kind;
    public final Object owner;

    public SheetListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((DialogFragment) owner).dismiss();
        }
    }
}
