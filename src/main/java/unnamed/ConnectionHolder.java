package unnamed;

import java.util.LinkedHashSet;

public final class ConnectionHolder extends BaseSheet {
    public final TimelineRefresher holder;
    /** Service role: the connection to the bound service, or null once disconnected. */
    public ConnectionHandle connection;

    /**
     * Builds a TimelineRefresher wired to clip through a CallbackAdapter tagged 17, then attaches
     * it to this sheet.
     */
    public ConnectionHolder(StateCallback clip) {
        super();
        CallbackAdapter adapter = new CallbackAdapter(17, clip);
        TimelineRefresher shader = new TimelineRefresher();
        shader.callback = adapter;
        shader.factory = new ViewFactory();
        new LinkedHashSet<>();
        shader.registered = new LinkedHashSet<>();
        shader.pending = new LinkedHashSet<>();
        shader.attach(this);
        this.holder = shader;
    }

    @Override
    public final void onStateChanged(boolean desiredState) {
    }

    /** Service role: releases the connection; later calls do nothing. */
    public final void disconnect() {
        ConnectionHandle current = this.connection;
        this.connection = null;
        if (current != null) {
            current.release();
        }
    }
}
