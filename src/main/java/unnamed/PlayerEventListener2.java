package unnamed;

/** A listener of a player's events (every event of EventListener2), as MulticastListener fans them out. */
public interface PlayerEventListener2 extends EventListener2 {
}
