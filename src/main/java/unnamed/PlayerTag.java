package unnamed;

/** Names the player a renderer works for. */
public interface PlayerTag {
}
