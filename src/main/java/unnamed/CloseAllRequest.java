/*
 * Request subtype named RequestCloseAll that holds a list of pending events.
 */
package unnamed;

public final class CloseAllRequest extends Request4 {
    public final EventList pending = new EventList();

    @Override
    public final String toString() {
        return "RequestCloseAll";
    }
}
