/*
 * Supplies a context-bound object chosen by type. Type 0 wraps the context in a ContextResource,
 * and any other type returns the app's cache directory, creating it first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class CacheDirProvider implements Action2 {
    public final int type;
    public final Context context;

    public CacheDirProvider(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        File file = null;
        Context context = this.context;
        switch (type) {
            case 0:
                return new ContextResource(context);
            case 1: {
                Bitmap.Config[] configs = ImageUtils.SUPPORTED_CONFIGS;
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    // The result of mkdirs is not checked, since the directory may already exist.
                    cacheDir.mkdirs();
                    file = cacheDir;
                } else {
                    // The value returned here is null whenever Checks.fail returns normally.
                    Checks.fail("cacheDir == null");
                }
                return file;
            }
            // This branch does the same as type 1, so any type other than 0 yields the cache
            // directory.
            default: {
                Bitmap.Config[] configs = ImageUtils.SUPPORTED_CONFIGS;
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                    file = cacheDir;
                } else {
                    Checks.fail("cacheDir == null");
                }
                return file;
            }
        }
    }
}
