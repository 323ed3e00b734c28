package unnamed;

/** Told when an event has been scheduled for upload; error is null on success. */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
