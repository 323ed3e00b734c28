package unnamed;

import android.net.Uri;

/** The address of the app's settings store. */
public final class StoreContract {
    public static final Uri CONTENT_URI = Uri.parse("content://com.dranotix.meetup.store");
}
