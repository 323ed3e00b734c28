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

    /** Adds items at the end of the playlist. */
    public void appendItems(java.util.List items) {
        player.addMediaItems(items);
    }

    /** Adds items at index of the playlist. */
    public void insertItems(int index, java.util.List items) {
        if (player instanceof ExoPlayerHandle) {
            ((ExoPlayerHandle) player).addMediaItemsAt(index, items);
        } else {
            player.addMediaItems(items);
        }
    }
}
