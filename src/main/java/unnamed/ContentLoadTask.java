package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches one content uri: registers itself with the resolver when made and runs onChange on the
 * main thread whenever the content there (or below it) changes.
 */
public final class ContentLoadTask extends ContentObserver {
    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable onChange;

    public ContentLoadTask(ContentResolver resolver, Uri uri, Runnable onChange) {
        super(new Handler(Looper.getMainLooper()));
        this.resolver = resolver;
        this.uri = uri;
        this.onChange = onChange;
        resolver.registerContentObserver(uri, true, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange.run();
    }
}
