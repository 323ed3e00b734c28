package unnamed;

/**
 * A use case bound to a camera (its connection): the surface request it made for that camera now,
 * and who is told when its surfaces were remade.
 */
public class ConnectionSession {
    /** The camera the use case is bound to; null while unbound. */
    public Connection connection;
    /** The use case's surface request for its camera; null before the first. */
    public SurfaceRequest current;
    /** Told when the use case's surfaces were remade, so the camera sets its session up again. */
    public Runnable onReset;

    public Connection getConnection() {
        return connection;
    }

    /** Tells the camera the use case's surfaces were remade. */
    public void refresh() {
        if (onReset != null) {
            onReset.run();
        }
    }
}
