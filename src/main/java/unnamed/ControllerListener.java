package unnamed;

/** Told of a media controller's changes: disconnection, new commands, a new state, a custom command. */
public interface ControllerListener {
    void onDisconnected();

    void onCommandsChanged();

    void onStateChanged();

    /** The answer to a custom command the session sent. */
    ImmediateFuture onCustomCommand(CustomCommandDescriptor command);
}
