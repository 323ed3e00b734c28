package unnamed;

import android.os.IInterface;

/** The app's callback the measurement service tells of the events it handles, over a binder. */
public interface EventCallback2 extends IInterface {
}
