/*
 * Base for an action that carries start and end times as raw longs. Subclasses supply execute.
 */
package unnamed;

public abstract class TimedAction {
    public long startTime;

    public long endTime;

    public abstract void execute();
}
