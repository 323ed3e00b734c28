package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A task posted on a handler; {@link #pending} holds its value until it runs or is removed. */
public abstract class ScheduledTask implements Runnable {
    public final AtomicReference pending = new AtomicReference();
}
