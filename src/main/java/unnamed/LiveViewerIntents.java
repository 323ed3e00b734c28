/*
 * Builds an explicit Intent for LiveViewerActivity that carries the given id as the long extra
 * "live_id".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.live.LiveViewerActivity;

public abstract class LiveViewerIntents {
    public static Intent createIntent(Context context, long j) {
        Intent intentPutExtra = new Intent(context, LiveViewerActivity.class).putExtra("live_id", j);
        return intentPutExtra;
    }
}
