package unnamed;

import android.content.Context;
import java.io.File;

/** Where an image source may spill its bytes: the app's cache directory. */
public final class HeaderCache {
    public final Context context;
    public final int kind;

    public HeaderCache(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public File directory() {
        return context.getCacheDir();
    }
}
