package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera stream combination: the streams a capture session is asked to open together, in the
 * order they were added.
 */
public final class SessionBuilder {
    public final List<SessionIntent> streams = new ArrayList<>();

    public final void add(SessionIntent intent) {
        streams.add(intent);
    }

    @Override
    public String toString() {
        return streams.toString();
    }
}
