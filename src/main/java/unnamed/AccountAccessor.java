package unnamed;

import android.os.IInterface;

/** The account accessor a resolve-account answer hands back (a binder interface). */
public interface AccountAccessor extends IInterface {
}
