/*
 * Abstract Binder subclass implementing BinderInterface with a zero transaction-code constant.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderBase extends Binder implements BinderInterface {
    public static final int NO_TRANSACTION_CODE;

    static {
        NO_TRANSACTION_CODE = 0;
    }
}
