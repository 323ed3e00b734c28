package unnamed;

/**
 * The lifecycle of the whole process, built from its activities: it pauses once no activity is
 * resumed (pauseCount 0) and stops once none is started (startCount 0).
 */
public final class LifecycleHolder {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    /** Activities resumed now. */
    public int pauseCount;
    /** Activities started now. */
    public int startCount;
    public boolean paused = true;
    public boolean stopped = true;
}
