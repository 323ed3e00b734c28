package unnamed;

/** Tells a consumer (if any) that its surface (0 primary, 1 extra, 2 secondary) has terminated. */
public final class SurfaceTask implements Runnable {
    public final SurfaceConsumer consumer;
    public final int which;

    public SurfaceTask(SurfaceConsumer consumer, int which) {
        this.consumer = consumer;
        this.which = which;
    }

    @Override
    public void run() {
        if (consumer != null) {
            consumer.onSurfaceTerminated(which);
        }
    }
}
