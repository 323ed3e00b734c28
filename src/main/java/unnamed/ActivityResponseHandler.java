package unnamed;

import com.dranotix.dranotix.sella.SellaDetailActivity;

/** Kind 4: the answer to rating a Sella seller (a ResponseCallback). */
public final class ActivityResponseHandler extends ResponseCallback {
    public ActivityResponseHandler(SellaDetailActivity activity, int kind) {
        super(activity, kind);
    }
}
