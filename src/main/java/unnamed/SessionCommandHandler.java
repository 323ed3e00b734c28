package unnamed;

/** Runs controllers' commands on a media session's player. */
public interface SessionCommandHandler {
    /**
     * The player item a controller's item index stands for: a player whose playlist controllers
     * can't see (no COMMAND_GET_TIMELINE) has only its current item to offer.
     */
    default int resolveIndex(ControllerInfo controller, Event player, int index) {
        return player.isCommandAvailable(androidx.media3.common.Player.COMMAND_GET_TIMELINE)
                ? index : player.getCurrentMediaItemIndex();
    }
}
