package unnamed;

import java.util.List;

/** A session command run with a controller's media items on the session's player. */
public interface MediaItemsTask {
    void writeList(Event player, ControllerInfo controller, List items);
}
