/*
 * Schedules a FactoryProvider task and returns a ScheduledFuture that can track or cancel it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(FactoryProvider runnable);
}
