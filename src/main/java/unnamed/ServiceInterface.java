/*
 * Marks an Android binder interface type by extending IInterface without adding methods.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {}
