package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The client an ApiCallTask runs against: its registered listeners by key. */
public final class TaskClient {
    public final Map<Object, Object> callbackMap = new HashMap<>();
}
