package unnamed;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat;

/** Hands a font request's result to its callback on the handler's thread: the typeface, or the failure reason. */
public final class FontCallbackAdapter {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Handler handler;

    public FontCallbackAdapter(FontsContractCompat.FontRequestCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void onResult(TypefaceOrResId result) {
        if (result.typeface != null) {
            handler.post(() -> callback.onTypefaceRetrieved(result.typeface));
        } else {
            handler.post(() -> callback.onTypefaceRequestFailed(result.resId));
        }
    }
}
