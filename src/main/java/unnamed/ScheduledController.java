package unnamed;

/** Something that can be refreshed and released by scheduled tasks. */
public interface ScheduledController {
    void refresh(boolean force);

    void release();
}
