package unnamed;

import android.os.IInterface;

/** The binder of a remote callback a result is reported for; callers use no members of it yet. */
public interface RemoteCallbackBinder extends IInterface {
}
