package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/** The signed-in session kept on this phone: the backend's cookies in the WebView store. */
public final class LocalSession {
    private LocalSession() {
    }

    /** Signs out locally: every cookie goes, so the next request has no session. */
    public static void clear(Context context) {
        CookieManager cookies = CookieManager.getInstance();
        cookies.removeAllCookies(null);
        cookies.flush();
    }
}
