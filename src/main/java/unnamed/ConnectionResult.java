package unnamed;

/**
 * A session's answer to a connecting controller: the session and player commands it may use, and
 * its own custom layout and media buttons (null to take the session's defaults).
 */
public final class ConnectionResult {
    public final CommandSet sessionCommands;
    public final CommandSet playerCommands;
    public final ItemList customLayout;
    public final ItemList mediaButtons;

    public ConnectionResult(CommandSet sessionCommands, CommandSet playerCommands, ItemList customLayout, ItemList mediaButtons) {
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
        this.customLayout = customLayout;
        this.mediaButtons = mediaButtons;
    }
}
