package unnamed;

/**
 * A media session: the player it controls and its inside ({@link #params}).
 */
public class MediaSession2 {
    public final PlayerControl player;
    public final MediaSessionImpl params;

    public MediaSession2(PlayerControl player, MediaSessionImpl params) {
        this.player = player;
        this.params = params;
    }

    public PlayerControl getPlayer() {
        return player;
    }
}
