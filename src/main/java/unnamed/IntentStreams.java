/*
 * Reads the android.intent.extra.STREAM extra from an Intent as one Uri or as a list of Uris,
 * using the typed Parcelable getters.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public abstract class IntentStreams {
    public static Object getStreamExtra(Intent intent) {
            return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }

    public static ArrayList getStreamExtraList(Intent intent) {
            return intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
    }
}
