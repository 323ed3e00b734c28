package unnamed;

import android.content.DialogInterface;

/**
 * What closing a dialog ends. Kind 0: target is the share sheet's cancelled flag (a BooleanRef),
 * set so running work stops; kind 1: target is the preview player, released.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            ((BooleanRef) target).element = true;
        } else {
            ((ExoPlayerHandle) target).release();
        }
    }
}
