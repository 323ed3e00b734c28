/*
 * Function that maps each value it is given to a new ContentLoadTask built from the stored
 * resolver, uri and onChange. The value is cast to Uri but not used, so a non-Uri, non-null value
 * throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.function.Function;

public final class ContentLoaderFunction implements Function {
    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable onChange;
    public ContentLoaderFunction(ContentResolver resolver, Uri uri, Runnable onChange) {
        this.resolver = resolver;
        this.uri = uri;
        this.onChange = onChange;
    }

    @Override
    public final Object apply(Object object) {
        Uri changedUri = (Uri) object;
        return new ContentLoadTask(this.resolver, this.uri, this.onChange);
    }
}
