package unnamed;

public abstract class DefaultSchedulerHolder {

    public static volatile SchedulerConfig sharedConfig = null;

    static
    {
        ConfigHolder companion = ConfigHolder.DEFAULT;
        final MainThreadExecutor mainAsync = MainExecutorHolder.main();
        Task task = new Task(1, new SchedulerFactory(0));
        // Runs once at class load, posting the factory task to MainExecutorHolder.main().
        companion.scheduler.post(mainAsync, task);
    }

}
