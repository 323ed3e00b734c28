package unnamed;

public abstract class DefaultSchedulerHolder {

    public static volatile SchedulerConfig sharedConfig = null;

    static
    {
        ConfigHolder companion = ConfigHolder.DEFAULT;
        final MainThreadExecutor mainAsync = Dispatchers2.main();
        Task task = new Task(1, new SchedulerFactory(0));
        // Runs once at class load, posting the factory task to Dispatchers2.main().
        companion.scheduler.post(mainAsync, task);
    }

}
