package unnamed;

import java.util.ArrayDeque;

/** Which cameras are present: the current value, how many were seen and the updates waiting, under lock. */
public final class PresenceState {
    public final Object lock = new Object();
    public boolean active = true;
    public Object current;
    public int count;
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
}
