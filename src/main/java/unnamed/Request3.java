package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Handler;

/**
 * The inside of a media session as its notification reads it: whether a play button shows while
 * playback is suppressed, how artwork is loaded (on handler), the session's uri and the intent
 * that opens the app.
 */
public class Request3 {
    /** Show the play button while playback is suppressed. */
    public boolean playWhenReady;
    public ArtworkLoader artworkLoader;
    /** The session's thread. */
    public Handler handler;
    public Uri uri;
    /** Opens the app from the notification; may be null. */
    public PendingIntent contentIntent;
}
