package unnamed;

/**
 * Brings a video encoder's output timestamps to uptime. The camera reports its timebase
 * ({@link #index}); the one actually in the frames ({@link #extra}) is detected from the first frame
 * unless the clocks agree. Realtime stamps have {@link #target}, the uptime-realtime offset
 * measured once (-1 until then), taken off.
 */
public final class TimebaseConverter {
    /** The clocks. */
    public final TimebaseSource kind;
    /** The timebase the camera reports (a TaskListener). */
    public final Object index;
    /** The CameraUseInconsistentTimebaseQuirk when the device has it, else null. */
    public final Object owner;
    /** The timebase found in the frames (a TaskListener), null until the first frame. */
    public Object extra;
    /** Realtime minus uptime (microseconds), -1 until measured. */
    public long target = -1L;

    public TimebaseConverter(TimebaseSource clocks, TaskListener reported, Object quirk) {
        this.kind = clocks;
        this.index = reported;
        this.owner = quirk;
    }
}
