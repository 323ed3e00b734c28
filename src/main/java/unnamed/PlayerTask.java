package unnamed;

/** A session command run on the session's player for a controller. */
public interface PlayerTask {
    void write(Event player, ControllerInfo controller);
}
