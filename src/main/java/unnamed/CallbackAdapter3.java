/*
 * Gathers many small callback behaviours in one class, and the mode given to the constructor
 * decides which branch each switching method runs. The static helpers build an exception message
 * by plain concatenation and throw it, so a caller can end a path with one call. Window-inset
 * handling resizes a view's margins or padding. convert turns records into Bundles and turns one
 * Bundle back into a BaseWrapper. The other methods forward to player listeners, binder callbacks,
 * sessions or executors, and rank, test and onResult do not read the mode at all.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranotix.dranotix.MainActivity;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class CallbackAdapter3 implements Converter2, ItemConsumer, ItemFunction, Resolver3, OnApplyWindowInsetsListener, ResultCallback10, ListenerAction, BinderAction, Applier, RangeCheck, ResultListener {
    /**
     * Set once at construction and never changed. Each switching method maps specific values, such
     * as 10 and 11 in onApplyWindowInsets, to their own branches, and every other value goes to
     * its default branch.
     */
    public final int mode;

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public CallbackAdapter3(int i) {
        this.mode = i;
    }

    /**
     * The message is string2, then n, then snapshot, then n2, with no separators added: (5, 3, ",
     * Size: ", "Index: ") gives "Index: 5, Size: 3".
     */
    public static void throwIndexOutOfBounds(int n, int n2, Object snapshot, String string2) {
        StringBuilder sb = new StringBuilder(string2);
        sb.append(n);
        sb.append(snapshot);
        sb.append(n2);
        String strB = sb.toString();
        throw new IndexOutOfBoundsException(strB);
    }

    /**
     * The message is string followed by obj, and th is kept as the cause so its stack trace
     * survives.
     */
    public static void throwIllegalArgument(String string, Object obj, Throwable th) {
        StringBuilder sb = new StringBuilder(string);
        sb.append(obj);
        String strB = sb.toString();
        throw new IllegalArgumentException(strB, th);
    }

    /**
     * Appends to the caller's own builder, so that builder is left holding the full message; obj
     * and then obj2 are added with no separator.
     */
    public static void throwIllegalState(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        String strB = sb.toString();
        throw new IllegalStateException(strB.toString());
    }

    /** Rethrows a checked throwable wrapped in a RuntimeException. */
    public static void throwUnchecked(Throwable th) {
        throw new RuntimeException(th);
    }

    /**
     * Every throwable is wrapped again, even one that is already unchecked, so code catching a
     * specific type has to look at getCause().
     */
    public static void throwWrapped(Throwable th) {
        throw new RuntimeException(th);
    }

    /**
     * Builds the same string-plus-object message as throwIllegalArgument but raises
     * IllegalStateException, keeping th as the cause.
     */
    public static void throwIllegalStateCaused(String string, Object obj, Throwable th) {
        String strB = new StringBuilder(string).append(obj).toString();
        throw new IllegalStateException(strB, th);
    }

    /**
     * Applies window insets to view. Mode 10 sets margins, mode 11 sets padding and returns
     * WindowInsetsCompat.CONSUMED, and other modes set padding with no bottom.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.mode) {
            case 10:
                boolean installChecked = MainActivity.installChecked;
                // getClass() fails fast with NullPointerException on a null view before any inset
                // is read.
                view.getClass();
                Insets insets = windowInsets.getInsets(647);
                insets.getClass();
                ViewGroup.LayoutParams layoutParamsAsView = view.getLayoutParams();
                layoutParamsAsView.getClass();
                // The cast requires FrameLayout params on the view; any other LayoutParams type
                // throws ClassCastException here.
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParamsAsView;
                frameLayoutParams.leftMargin = Dimens.dpToPxFor(view, 12) + insets.left;
                frameLayoutParams.rightMargin = Dimens.dpToPxFor(view, 12) + insets.right;
                // The bottom margin stacks two fixed gaps on top of the inset: if dpToPxFor gives
                // 20 and 124 and insets.bottom is 30, bottomMargin is 174. The top margin is left
                // as it was.
                frameLayoutParams.bottomMargin = Dimens.dpToPxFor(view, 10) + Dimens.dpToPxFor(view, 62) + insets.bottom;
                // Setting the params back is what makes the changed margins trigger a new layout;
                // editing the object alone would not.
                view.setLayoutParams(frameLayoutParams);
                return windowInsets;
            case 11:
                boolean installChecked2 = MainActivity.installChecked;
                view.getClass();
                Insets insets2 = windowInsets.getInsets(647);
                insets2.getClass();
                Insets insets3 = windowInsets.getInsets(8);
                insets3.getClass();
                // The bottom padding takes the larger of the two inset bottoms, so 24 and 300 give
                // 300, and the view clears whichever one is taller.
                view.setPadding(insets2.left, insets2.top, insets2.right, Math.max(insets2.bottom, insets3.bottom));
                // Returns WindowInsetsCompat.CONSUMED rather than the incoming insets, unlike the
                // other modes.
                return WindowInsetsCompat.CONSUMED;
            default:
                boolean installChecked3 = MainActivity.installChecked;
                view.getClass();
                Insets insets4 = windowInsets.getInsets(647);
                insets4.getClass();
                // Bottom padding is forced to 0, so any bottom inset is ignored, while left, top
                // and right still follow the insets.
                view.setPadding(insets4.left, insets4.top, insets4.right, 0);
                return windowInsets;
        }
    }

    /**
     * Scores codec entries by name: names starting with "OMX.google" or "c2.android" score 1,
     * "OMX.MTK.AUDIO.DECODER.RAW" scores -1 only below Android O, and every other name scores 0.
     */
    @Override
    public int rank(Object obj) {
        CodecEntry codec = (CodecEntry) obj;
        String str = codec.name;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    /**
     * Mode 9 treats the argument as an ExecutorService and shuts it down. Every other mode casts
     * it to Event and disposes it, so a mismatched argument throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 9:
                ((ExecutorService) obj).shutdown();
                break;
            default:
                ((Event) obj).dispose();
                break;
        }
    }

    /**
     * Each mode expects a different argument type, and a mismatch surfaces as ClassCastException
     * at the cast.
     */
    @Override
    public Object convert(Object obj) {
        switch (this.mode) {
            case 0:
                PlayerCore player = (PlayerCore) obj;
                player.verifyThread();
                ColumnBatch columnBatch = player.state.columns;
                SwitchDispatcher switchDispatcher = new SwitchDispatcher(10);
                return ImmutableList2.copyOf(ListUtils.map(columnBatch, switchDispatcher));
            case 4:
                List list = (List) obj;
                ChatDefaults chatDefaults = ImageCaptureSource.DEFAULT;
                return null;
            case 23:
                IntTriple triple = (IntTriple) obj;
                triple.getClass();
                int i = triple.first;
                Bundle bundle = new Bundle();
                // Zero values are left out, so a reader that defaults to 0 gets the same triple
                // back; (3, 0, 7) stores only KIND_4 and KIND_6.
                if (i != 0) {
                    bundle.putInt(IntTriple.KIND_4, i);
                }
                int i2 = triple.second;
                if (i2 != 0) {
                    bundle.putInt(IntTriple.KIND_5, i2);
                }
                int i3 = triple.third;
                if (i3 != 0) {
                    bundle.putInt(IntTriple.KIND_6, i3);
                }
                return bundle;
            case 24:
                BaseWrapper wrapper = (BaseWrapper) obj;
                wrapper.getClass();
                Bundle bundle2 = new Bundle();
                // The URI is always written, while null strings and zero flags are left out; the
                // default branch reads those missing entries back as null and 0.
                bundle2.putParcelable(BaseWrapper.KEY_URI, wrapper.uri);
                String str = wrapper.mimeType;
                if (str != null) {
                    bundle2.putString(BaseWrapper.KEY_MIME_TYPE, str);
                }
                String str2 = wrapper.language;
                if (str2 != null) {
                    bundle2.putString(BaseWrapper.KEY_LANGUAGE, str2);
                }
                int i4 = wrapper.selectionFlags;
                if (i4 != 0) {
                    bundle2.putInt(BaseWrapper.KEY_SELECTION_FLAGS, i4);
                }
                int i5 = wrapper.roleFlags;
                if (i5 != 0) {
                    bundle2.putInt(BaseWrapper.KEY_ROLE_FLAGS, i5);
                }
                String str3 = wrapper.label;
                if (str3 != null) {
                    bundle2.putString(BaseWrapper.KEY_LABEL, str3);
                }
                String str4 = wrapper.id;
                if (str4 != null) {
                    bundle2.putString(BaseWrapper.KEY_ID, str4);
                }
                return bundle2;
            default:
                Bundle bundle3 = (Bundle) obj;
                // getClass() makes a Bundle without KEY_URI fail with NullPointerException,
                // because the URI is the one required field.
                Uri parcelable = (Uri) bundle3.getParcelable(BaseWrapper.KEY_URI);
                parcelable.getClass();
                String string2 = bundle3.getString(BaseWrapper.KEY_MIME_TYPE);
                String string3 = bundle3.getString(BaseWrapper.KEY_LANGUAGE);
                // Missing flags read as 0, the same value case 24 skips writing, so these fields
                // survive a round trip.
                int i6 = bundle3.getInt(BaseWrapper.KEY_SELECTION_FLAGS, 0);
                int i7 = bundle3.getInt(BaseWrapper.KEY_ROLE_FLAGS, 0);
                String string4 = bundle3.getString(BaseWrapper.KEY_LABEL);
                String string5 = bundle3.getString(BaseWrapper.KEY_ID);
                ComponentBuilder componentBuilder = new ComponentBuilder();
                componentBuilder.interfaces = parcelable;
                // Only the MIME type passes through MimeTypeUtils.normalize; the other values go
                // into the builder as they were read.
                componentBuilder.scope = MimeTypeUtils.normalize(string2);
                componentBuilder.dependencies = string3;
                componentBuilder.subcomponentMode = i6;
                componentBuilder.flags = i7;
                componentBuilder.subcomponents = string4;
                componentBuilder.factory = string5;
                return new BaseWrapper(componentBuilder);
        }
    }

    /**
     * Mode 16 reports onModeChanged(1) to the listener; every other mode reports
     * onLevelChanged(0.0f).
     */
    @Override
    public void dispatch(Object obj) {
        switch (this.mode) {
            case 16:
                ((PlayerEventListener) obj).onModeChanged(1);
                break;
            default:
                ((PlayerEventListener) obj).onLevelChanged(0.0f);
                break;
        }
    }

    /**
     * Modes 26 and 27 only null-check the callback and report nothing. Every other mode passes the
     * code i to onError, which may throw RemoteException.
     */
    @Override
    public void run(BinderCallback binderCallback, int i) throws RemoteException {
        switch (this.mode) {
            case 26:
                binderCallback.getClass();
                break;
            case 27:
                binderCallback.getClass();
                break;
            default:
                binderCallback.onError(i);
                break;
        }
    }

    public void handle(MediaListAdapter mediaListAdapter) {
        switch (this.mode) {
            case 19:
                if (mediaListAdapter.isReady()) {
                    SessionImpl session = mediaListAdapter.session;
                    session.getClass();
                    // This branch runs only when the adapter is ready. checkState then rejects any
                    // call made from a thread other than the one running the session handler's
                    // looper.
                    Preconditions2.checkState(Looper.myLooper() == session.handler.getLooper());
                    session.callback.getClass();
                    break;
                }
                break;
            case 20:
                // Sends event 26 with a new MultiTaskHandler(10) through the adapter's listeners.
                mediaListAdapter.listeners.send(26, new MultiTaskHandler(10));
                break;
            case 21:
                SessionImpl session2 = mediaListAdapter.session;
                Objects.requireNonNull(session2);
                // After the non-null check, a DispatchTask9 built around the session is posted to
                // it rather than run here.
                session2.post(new DispatchTask9(3, session2));
                break;
            default:
                // Any mode other than 19, 20 and 21 throws ClassCastException.
                throw new ClassCastException();
        }
    }

    /**
     * Returns false whatever the five arguments are.
     */
    @Override
    public boolean test(int i, int n2, int n3, int n4, int n5) {
        return false;
    }

    /**
     * Both branches wrap the flag set in a new EventsWrapper and pass it to onEvents, so the mode
     * makes no difference here.
     */
    @Override
    public void finish(Object obj, SparseBoolSet sparseBoolSet) {
        switch (this.mode) {
            case 15:
                ((PlayerEventListener) obj).onEvents(new EventsWrapper(sparseBoolSet));
                break;
            default:
                ((PlayerEventListener) obj).onEvents(new EventsWrapper(sparseBoolSet));
                break;
        }
    }

    /**
     * Delegates to onResult, so both entry points behave the same.
     */
    @Override
    public void onActivityResult(Object obj) {
        onResult(obj);
    }

    /**
     * The cast and the unboxing throw if obj is null or is not a Boolean.
     */
    @Override
    public void onResult(Object obj) {
        ((Boolean) obj).booleanValue();
        boolean installChecked = MainActivity.installChecked;
    }

    public CallbackAdapter3(SessionHost host, int i) {
        this.mode = i;
    }
}
