package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

/** Reports and throws the failures of the helper classes. */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** Logs a failure the caller recovers from. */
    public static void report(Throwable error) {
        Log.e("ExceptionHelper", "Recovered from failure", error);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
