package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification tags of push messages, and the listeners waiting to hear about a new push.
 * Guard {@link #pending} with {@link #lock}.
 */
public final class PendingTags {
    public static final PendingTags lock = new PendingTags();
    /** Listeners told (on the main thread) the url of each push that arrives. */
    public static final List<ResultCallback9> pending = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private PendingTags() {
    }

    /** The tag for a push that opens {@code url}: one notification per url. */
    public static String tagFor(String url) {
        return "push:" + url;
    }
}
