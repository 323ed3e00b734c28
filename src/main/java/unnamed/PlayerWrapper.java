package unnamed;

/** A media session's player as the session hands it to its controllers. */
public final class PlayerWrapper {
    public final PlayerControl player;

    public PlayerWrapper(PlayerControl player) {
        this.player = player;
    }

    /** The commands the player can run now. */
    public CommandSet commands() {
        return player.getAvailableCommands();
    }
}
