package unnamed;

import java.util.ArrayDeque;

/**
 * The first-in, first-out queue of tasks an event loop runs in place.
 */
public final class TaskDeque extends ArrayDeque<QueuedTask> {
}
