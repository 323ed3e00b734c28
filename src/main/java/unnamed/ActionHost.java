package unnamed;

import android.content.Context;
import android.content.Intent;

/** A view part showing a link (url): update redraws it, startIntent opens an intent from its context. */
public abstract class ActionHost {
    public final Context context;
    public String url;

    public ActionHost(Context context) {
        this.context = context;
    }

    /** Redraws the part; animate and force as the caller asks. */
    public abstract void update(boolean animate, boolean force);

    public void startIntent(Intent intent) {
        this.context.startActivity(intent);
    }
}
