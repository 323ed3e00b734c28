package unnamed;

import android.content.Context;

/**
 * Builder input of the media notification provider: the context its notifications are posted from.
 */
public final class BackgroundEffectHandler {
    public final Context context;

    public BackgroundEffectHandler(Context context) {
        this.context = context;
    }
}
