package unnamed;

import java.util.Deque;

/** Takes batches of events: it removes from the front of batch what it takes. */
public interface BatchCollector {
    void emit(Deque<Object> batch);
}
