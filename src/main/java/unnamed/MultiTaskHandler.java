/*
 * Bundles many small callbacks behind one class. The int kind picks the behaviour inside each
 * interface method, and kinds a method does not name fall to its default branch. Alongside these
 * are static helpers that build and throw exceptions, some of them checked exceptions thrown
 * without a declaration. The methods do not share state: insets padding, object conversion, player
 * listener dispatch, extractor factories, reading a registration id out of a completed task's
 * Bundle, and picking executors from the Firebase registrars.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.dranotix.dranotix.profile.FollowersActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiTaskHandler implements ValueSink, Converter2, Applier, Handler2, TaskChainContinuation, Provider2, ExtractorProvider, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction. Each method switches on it separately, so the same value can mean
     * different things in different methods.
     */
    public final int kind;

    public MultiTaskHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws a RejectedExecutionException whose message names obj.
     */
    public static void throwShuttingDown(Object obj) {
        throw new RejectedExecutionException(obj + " is shutting down");
    }

    /**
     * Throws a checked IOException without a throws clause. Callers need no try/catch, yet the
     * exception still propagates as an IOException.
     */
    public static void throwIoError(String message) {
        IOException actual = new IOException(message);
        throw sneakyThrow(actual);
    }

    /**
     * The message is the prefix followed by obj's string form; for example, ("bad: ", 5) gives
     * "bad: 5".
     */
    public static void throwIllegalStateWith(String prefix, Object obj) {
        IllegalStateException illegalStateException = new IllegalStateException(new StringBuilder(prefix).append(obj).toString().toString());
        throw illegalStateException;
    }

    public static void throwIoWithMessage(String prefix, Object obj) throws IOException {
        String message = new StringBuilder(prefix).append(obj).toString();
        IOException iOException = new IOException(message);
        throw iOException;
    }

    public static void throwFileNotFound(String prefix, Object obj) {
        FileNotFoundException fileNotFoundException = new FileNotFoundException(new StringBuilder(prefix).append(obj).toString());
        throw sneakyThrow(fileNotFoundException);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsState) {
        int i = FollowersActivity.REQUEST_CODE;
        view.getClass();
        Insets insets = insetsState.getInsets(519);
        insets.getClass();
        // Only the top and bottom insets are applied; the left and right padding keep their
        // current values.
        int top = insets.top;
        int bottom = insets.bottom;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return insetsState;
    }

    @Override // unnamed.Converter2
    public Object convert(Object obj) {
        switch (this.kind) {
            case 7:
                return new Player((ClockSource) obj);
            case 23:
                // Joins key and value as "key: value", so key "w" with value 3 gives "w: 3".
                // String.valueOf turns a null value into "null".
                LocalizedLabel namedValue2 = (LocalizedLabel) obj;
                String valueOf = String.valueOf(namedValue2.value);
                return ((Object) namedValue2.key) + ": " + valueOf;
            default:
                // Any other kind returns the input unchanged, and fails with ClassCastException if
                // it is not an Output.
                return (Output) obj;
        }
    }

    @Override // unnamed.ValueSink
    public void accept(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so every kind requires a PlayerEventListener.
        PlayerEventListener listener = (PlayerEventListener) obj;
        switch (i) {
            case 8:
                // Kind 8 reports a PlayerReleaseException wrapped in a PlayerEvent. Every other
                // kind asks the listener to flush.
                PlayerReleaseException playerReleaseException = new PlayerReleaseException(1);
                listener.dispatch(new PlayerEvent(2, playerReleaseException, 1003));
                return;
            default:
                listener.flush();
                return;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 20:
                return new Extractor[]{new PrimaryExtractor()};
            default:
                return new Extractor[]{new SecondaryExtractor()};
        }
    }

    @Override // unnamed.Provider2
    public void subscribe(Object obj, SparseBoolSet bitSet) {
        ((PlayerEventListener) obj).register(new ListenerAdapter(bitSet));
    }

    @Override // unnamed.TaskChainContinuation
    public Object read(Task task) {
        Object obj;
        switch (this.kind) {
            // Kinds 11 and 12 ignore the task and return the boxed constants 403 and -1.
            case 11:
                return 403;
            case 12:
                return -1;
            default:
                Object result;
                synchronized (task.lock) {
                    // Reading before completion fails this check. A canceled task throws
                    // CancellationException, an IOException is rethrown as it is, and any other
                    // exception is wrapped in TaskExecutionException.
                    Checks.checkState("Task is not yet complete", task.complete);
                    if (task.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    if (IOException.class.isInstance(task.exception)) {
                        throw sneakyThrow(IOException.class.cast(task.exception));
                    }
                    if (task.exception != null) {
                        throw new TaskExecutionException(task.exception);
                    }
                    // The result is read under the same lock as the state flags, so the two are
                    // seen together.
                    result = task.result;
                }
                Bundle bundle = (Bundle) result;
                if (bundle != null) {
                    String string = bundle.getString("registration_id");
                    // registration_id takes precedence, and unregistered is returned only when it
                    // is absent. For example, a bundle holding only unregistered="x" returns "x".
                    if (string != null || (string = bundle.getString("unregistered")) != null) {
                        obj = string;
                    } else {
                        String error = bundle.getString("error");
                        // An error of "RST" is reported as INSTANCE_ID_RESET and any other error
                        // text is passed on as it is. A bundle with neither an id nor an error is
                        // logged and then reported as SERVICE_NOT_AVAILABLE.
                        if ("RST".equals(error)) {
                            throwIoError("INSTANCE_ID_RESET");
                            obj = null;
                        } else if (error != null) {
                            throwIoError(error);
                            obj = null;
                        } else {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throwIoError("SERVICE_NOT_AVAILABLE");
                            obj = null;
                        }
                    }
                } else {
                    // A null result bundle is also reported as SERVICE_NOT_AVAILABLE.
                    throwIoError("SERVICE_NOT_AVAILABLE");
                    obj = null;
                }
                return obj;
        }
    }

    @Override
    public Object create(ExportSession exportSession) {
        // Delegates to createExecutor, so both entry points give the same result for a given kind.
        return createExecutor(exportSession);
    }

    @Override
    public Object createExecutor(ExportSession exportSession) {
        switch (this.kind) {
            case 2:
                // Kinds 2 to 4 each return a ScheduledExecutorService read from a different
                // registrar field, and kind 5 returns the direct executor.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 5:
                LazyValue lazyValue = ExecutorsRegistrar.a;
                return DirectExecutor.INSTANCE;
            default:
                // Every other kind hands the session to FirebaseInstallationsRegistrar.
                return FirebaseInstallationsRegistrar.a(exportSession);
        }
    }

    // The second argument is not kept.
    public MultiTaskHandler(int kind, Object extra) {
        this.kind = kind;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
