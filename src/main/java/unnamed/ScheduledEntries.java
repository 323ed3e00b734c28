/*
 * Contract to add a callback with a millisecond delay, and to clear.
 */
package unnamed;

public interface ScheduledEntries {
    void addEntry(long delayMs, Callback callback);

    void clear();
}
