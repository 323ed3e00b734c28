package unnamed;

import android.service.media.MediaBrowserService;

/** The framework media browser service a MediaBrowserServiceBase runs in. */
public abstract class BrowserService extends MediaBrowserService {
}
