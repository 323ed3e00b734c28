package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The media browser service's client book-keeping: connected clients (a DeathWatcher under their
 * messenger's binder), connections still waiting to be matched to a client, and the handler the
 * service's work runs on.
 */
public final class MediaService {
    public final ConstructorCache connections = new ConstructorCache(4);
    public final ArrayList waiting = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
}
