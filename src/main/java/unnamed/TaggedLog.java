package unnamed;

import android.util.Log;

/**
 * A log writing every line to the Android log under one tag (a live push client's log).
 */
public final class TaggedLog {
    public final String tag;

    public TaggedLog(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.w(tag, message);
    }
}
