package unnamed;

import java.util.List;

/** Told about events that were never delivered because their channel closed. */
public interface DropHandler {
    void onUndelivered(List<Object> events);
}
