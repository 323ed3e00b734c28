package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the observers registered on it; an observer leaves when the job it watches completes.
 */
public final class ObserverHost {
    public final List<ObserverEntry> observers = new CopyOnWriteArrayList<>();
}
