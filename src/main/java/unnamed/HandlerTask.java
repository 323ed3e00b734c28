package unnamed;

/** Work posted to a handler; dispatch runs it on the handler's thread. */
public final class HandlerTask {
    public final Runnable work;

    public HandlerTask(Runnable work) {
        this.work = work;
    }

    public static void dispatch(HandlerTask task) {
        task.work.run();
    }
}
