package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Timed events of the video pipeline, for debugging; guarded by the class lock. */
public final class TraceLog {
    /** Event name to the elapsed-realtime times (ms) it was logged at, in order. */
    public static final LinkedHashMap<String, List<Long>> events = new LinkedHashMap<>();

    private TraceLog() {
    }

    /** Logs that a bitmap input stream ended. */
    public static synchronized void markEnd() {
        events.computeIfAbsent("BitmapInputEnded", k -> new ArrayList<>()).add(SystemClock.elapsedRealtime());
    }
}
