package unnamed;

import android.util.Log;

/** The log of the script engine. */
public final class ScriptLog {
    private ScriptLog() {
    }

    public static void warn(String message) {
        Log.w("Script", message);
    }
}
