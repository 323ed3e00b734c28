package unnamed;

import androidx.media3.common.Player;

/** Listens to a media session's player and keeps the session's available commands current. */
public final class SessionPlayerListener implements Player.Listener {
    public final SessionParams session;
    public final Event player;

    public SessionPlayerListener(SessionParams session, Event player) {
        this.session = session;
        this.player = player;
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        // A listener left behind by a replaced player changes nothing.
        if (session.playerWrapper == player) {
            session.onAvailableCommandsChanged(availableCommands);
        }
    }
}
