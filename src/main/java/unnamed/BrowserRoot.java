package unnamed;

/** One browser's connection to a media browser service, with the controller that made it. */
public final class BrowserRoot {
    public final ControllerInfo client;

    public BrowserRoot(ControllerInfo client) {
        this.client = client;
    }
}
