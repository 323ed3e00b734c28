package unnamed;

/** Decides what a connecting controller may do. */
public interface SessionConnector {
    ConnectionResult onConnect(ControllerInfo controller);
}
