/*
 * Callback interface whose defaults return null and ignore packets.
 */
package unnamed;

public interface DataHandler {
    default TrackFormat getRequest() {
        return null;
    }

    default byte[] getBytes() {
        return null;
    }

    default void accept(Packet packet) {
    }
}
