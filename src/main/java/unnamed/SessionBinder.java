package unnamed;

/** A session's binder side: the controllers connected through it. */
public final class SessionBinder {
    public final ConnectedControllers controllers;

    public SessionBinder(ConnectedControllers controllers) {
        this.controllers = controllers;
    }
}
