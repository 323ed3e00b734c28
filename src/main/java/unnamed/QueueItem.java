package unnamed;

/** An item a LockFreeSegmentQueue carries (a task waiting to run). */
public interface QueueItem {
}
