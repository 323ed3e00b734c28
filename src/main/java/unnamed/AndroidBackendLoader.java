package unnamed;

import android.util.Log;

import java.util.logging.Level;

/** The log backend on Android: entries of level INFO and up go to android.util.Log. */
public final class AndroidBackendLoader implements LogBackend {
    public static final AndroidBackendLoader INSTANCE = new AndroidBackendLoader();

    public AndroidBackendLoader() {
    }

    @Override
    public boolean isLoggable(Level level) {
        return level.intValue() >= Level.INFO.intValue();
    }

    @Override
    public void log(LogData logData) {
        Log.i("Dranotix", String.valueOf(logData));
    }
}
