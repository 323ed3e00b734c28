package unnamed;

import android.view.SurfaceControl;

/**
 * Makes empty surface transactions, applied to flush a synced change.
 */
public abstract class Transactions {
    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
