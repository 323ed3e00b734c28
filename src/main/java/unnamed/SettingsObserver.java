/*
 * Content observer that, on a change to the watched uri, recomputes the audio route from the
 * AudioRouter's context, settings and device, then applies it. The handler given to the
 * constructor decides which thread runs onChange.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final AudioRouter owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(AudioRouter audioRouter, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.owner = audioRouter;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        AudioRouter audioRouter = this.owner;
        audioRouter.applyRoute(AudioRoute.resolveRoute((Context) audioRouter.context, (RenderConfig) audioRouter.settings, (AudioDeviceInfo) audioRouter.device));
    }
}
