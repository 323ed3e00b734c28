package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** Executors of a context. */
public final class yr5 {
    private yr5() {
    }

    /** Runs tasks on the context's main thread. */
    public static Executor d(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
