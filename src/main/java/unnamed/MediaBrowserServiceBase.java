package unnamed;

import android.service.media.MediaBrowserService;

/** The platform side of a browser service host: the framework service it runs in and who is calling. */
public abstract class MediaBrowserServiceBase {
    public final ServiceHost host;
    /** The framework service, once it is created. */
    public MediaBrowserService frameworkService;

    public MediaBrowserServiceBase(ServiceHost host) {
        this.host = host;
    }

    /** The browser whose request is being served now. */
    public abstract ControllerInfo getCallingBrowserInfo();
}
