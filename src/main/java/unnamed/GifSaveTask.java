package unnamed;

import android.app.Activity;

/**
 * Makes a sticker from a post's photo or GIF, on its own thread: fetches the media, sends it to
 * the stickers backend (with the background removed when {@link #removeBackground}) and tells
 * the user how it went. Kind 4 is the post viewer's save.
 */
public final class GifSaveTask implements Runnable {
    public final String url;
    public final Activity activity;
    /** The media is a GIF and is sent as one. */
    public final boolean gif;
    public final boolean removeBackground;
    public final int kind;

    public GifSaveTask(String url, Activity activity, boolean gif, boolean removeBackground, int kind) {
        this.url = url;
        this.activity = activity;
        this.gif = gif;
        this.removeBackground = removeBackground;
        this.kind = kind;
    }

    @Override
    public void run() {
        byte[] bytes = MediaSaver.download(url.startsWith("/") ? AppBackend.url().concat(url) : url);
        sendSticker(activity, bytes, MediaSaver.fileName(url, false), gif ? "image/gif" : "image/jpeg", removeBackground);
    }

    /**
     * Sends bytes (the media, named name) to the stickers backend and tells the user on activity how
     * it went; no bytes says the photo could not be loaded.
     */
    static void sendSticker(Activity activity, byte[] bytes, String name, String mimeType, boolean removeBackground) {
        if (bytes == null || bytes.length == 0) {
            activity.runOnUiThread(() -> BiometricLoginHelper.showToast(activity, "Couldn't load that photo."));
            return;
        }
        new TaskRunnable3(new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                GifResult result = (GifResult) value;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    BiometricLoginHelper.showToast(activity, result.success ? "Sticker added to your stickers"
                            : result.error != null ? result.error : "Couldn't make that sticker.");
                }
                return KotlinUnit.INSTANCE;
            }
        }, name, mimeType, removeBackground, bytes).run();
    }
}
