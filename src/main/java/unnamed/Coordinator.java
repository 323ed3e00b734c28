package unnamed;

/** Hands a player's media period queue updates to its analytics collector (player). */
public final class Coordinator {
    public final Player player;

    public Coordinator(Player player) {
        this.player = player;
    }
}
