/*
 * Implements several unrelated callback interfaces in one class, picking behaviour per instance
 * from the kind passed to the constructor. convert and accept switch on kind, while the other
 * callbacks ignore it. The static helpers build exception messages by plain concatenation and
 * throw, all except logWarning, which only logs.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.firebase.components.ComponentRegistrar;
import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.EOFException;
import java.text.SimpleDateFormat;
import java.util.List;

public final class DispatchingAdapter implements Converter2, EventConsumer, ComponentRegistry, ClipItemFilter, SurfaceProvider, Applier, VideoSinkListener {
    /**
     * Selects the branch in convert and accept; kinds outside the listed cases take each switch's
     * default.
     */
    public final int kind;

    public DispatchingAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Throws a checked EOFException from a method that declares none, by routing it through
     * sneakyThrow.
     */
    public static void throwUnchecked() {
        try {
            throw new EOFException();
        } catch (Throwable th) {
            // sneakyThrow never returns; this throw only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    public static void throwIllegalArgumentWithValue(int number, Object value, String message) {
        // Parts are joined with no separator: message "bad ", number 3 and value "x" give "bad
        // 3x".
        throw new IllegalArgumentException(new StringBuilder(message).append(number).append(value).toString());
    }

    public static void throwIllegalArgumentWithChar(int number, String message, int ch) {
        // ch is appended as a character, so 65 adds A rather than the digits 65.
        throw new IllegalArgumentException(new StringBuilder(message).append(number).append((char) ch).toString());
    }

    public static void throwAssertion(Object value) {
        throw new AssertionError(value);
    }

    public static void throwIllegalStateValues(Object value1, Object value2, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).toString());
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with {@code message}. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** Same as {@link #reportError}. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs {@code message} as a warning and goes on. */
    public static void logWarning(String message) {
        android.util.Log.w("DispatchingAdapter", message);
    }

    public static void throwIllegalArgumentBuilder(StringBuilder builder, Object value) {
        // Appends into the caller's builder, which is left holding the full message.
        throw new IllegalArgumentException(builder.append(value).toString());
    }

    public static void throwIllegalArgumentValue(Object value) {
        // A null value makes toString throw NullPointerException before any
        // IllegalArgumentException is built.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateDetail(Object value1, Object value2, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).toString());
    }

    @Override
    public void onError(FrameError frameError) {
        // Logs under the tag DebugViewShaderProgram and does not rethrow.
        LogUtil.error("DebugViewShaderProgram", "Exception caught by errorListener.", frameError);
    }

    @Override
    public Object convert(Object obj) {
        switch (this.kind) {
            case 4:
                Extractor extractor = (Extractor) obj;
                // Throws NullPointerException on a null extractor before the name is read.
                extractor.getClass();
                // Simple class name without package, e.g. a FooExtractor instance gives
                // FooExtractor.
                return extractor.getClass().getSimpleName();
            case 13:
                // Kind 13 maps every input to null.
                return null;
            case 14:
                return ((Snapshot) obj).value;
            default:
                // Every other kind treats obj as a TimeRange; any other type throws
                // ClassCastException.
                long startUs = ((TimeRange) obj).startUs;
                // The sentinel -9223372036854775807 (Long.MIN_VALUE + 1) is reported as 0 and any
                // other start as is, e.g. 5000 stays 5000; both come back boxed as Long.
                return startUs == -9223372036854775807L ? 0L : startUs;
        }
    }

    @Override
    public void accept(Object obj) {
        // Every kind does the same thing: cast to PlaybackMetricsReporter and call getClass, so a
        // null or wrongly typed argument throws and nothing else happens.
        switch (this.kind) {
            case 17:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 18:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 19:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 20:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 21:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 22:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 23:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 24:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 25:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 26:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 27:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            case 28:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
            default:
                ((PlaybackMetricsReporter) obj).getClass();
                break;
        }
    }

    @Override
    public boolean test(ClipData.Item item) {
        // Reading the static field makes sure ChatThreadActivity is initialized.
        SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
        // Only items carrying a URI pass; text-only or intent-only items are filtered out.
        return item.getUri() != null;
    }

    @Override
    public void provideSurface(SurfaceRequest surfaceRequest) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer takes the requested width and height, e.g. 1280 by 720.
        surfaceTexture.setDefaultBufferSize(surfaceRequest.size.getWidth(), surfaceRequest.size.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The callback object is handed both the surface and its texture and is invoked through
        // the executor from ExecutorHolder.
        surfaceRequest.provide(surface, ExecutorHolder.get(), new ActionDispatcher(0, surface, surfaceTexture));
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own list with no filtering.
        return componentRegistrar.getComponents();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged whatever its
        // type.
        throw (T) thrown;
    }
}
