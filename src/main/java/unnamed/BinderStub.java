/*
 * Abstract Binder base for remote interfaces, exposing a defaultFlags constant of 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteInterface, IInterface {
    public static final int defaultFlags;
    
    static {
        defaultFlags = 0;
    }
}
