package unnamed;

import java.util.List;

/** Tells one controller about a change of the session's player. */
public interface NotifyHelper {
    void dispatch(PlayerWrapper player, ControllerInfo controller, List items);
}
