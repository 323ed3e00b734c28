package unnamed;

/**
 * A media session: the player it controls and its inside ({@link #params}).
 */
public class MediaSession2 {
    public final PlayerControl player;
    public final Request3 params;

    public MediaSession2(PlayerControl player, Request3 params) {
        this.player = player;
        this.params = params;
    }

    public PlayerControl getPlayer() {
        return player;
    }
}
