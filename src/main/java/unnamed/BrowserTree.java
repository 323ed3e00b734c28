package unnamed;

/** A library session's browse tree; it answers the controller attached to it. */
public final class BrowserTree {
    public ControllerInfo controller;
}
